/*
 * Checks the whole text an edit would produce, not just the typed characters. The text must
 * contain only digits and stay within the maximum that the constructor picks from the type code.
 */
package com.dallatia.camviewplus.customwidget.edittext.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field to digits within the range of its code: 100 for a percentage (0-100), 101
 * for a result count (up to 200), 102 for up to 9999, 255 for up to 255, and 104 for any digits
 * (a phone number). An edit that would leave anything else is refused.
 */
public class NumberFilter implements InputFilter {

    /**
     * Largest allowed value, or -1 when only digits are required (any code not listed).
     */
    private final long mMax;

    public NumberFilter(int type) {
        switch (type) {
            case 100:
                mMax = 100;
                break;
            case 101:
                mMax = 200;
                break;
            case 102:
                mMax = 9999;
                break;
            case 255:
                mMax = 255;
                break;
            default:
                mMax = -1;
                break;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the field's text as it would be after the edit: the kept text before, the
        // inserted part, and the kept text after.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Clearing the field is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        for (int i = 0; i < result.length(); i++) {
            if (!Character.isDigit(result.charAt(i))) {
                // Returning the slice of dest being replaced cancels the edit and leaves the field
                // unchanged.
                return dest.subSequence(dstart, dend);
            }
        }
        // The length check runs first, so parseLong gets at most 10 digits and cannot overflow.
        // For example, with a maximum of 255, typing 6 after 25 gives 256 and is refused.
        if (mMax >= 0 && (result.length() > 10 || Long.parseLong(result) > mMax)) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
