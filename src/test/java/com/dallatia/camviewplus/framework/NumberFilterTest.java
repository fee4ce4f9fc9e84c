/*
 * Puts a NumberFilter built from a code on a fresh EditText and feeds it text through setText,
 * append and replace, all of which pass through input filters.
 */
package com.dallatia.camviewplus.framework;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A number field keeps digits within the range of its code; any other edit is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberFilterTest {

    private EditText field(int code, String text) {
        EditText editText = new EditText(ApplicationProvider.getApplicationContext());
        // The filter is installed before the text is set, so the initial text is filtered too, and
        // a refused initial text leaves the field empty.
        editText.setFilters(new InputFilter[]{new NumberFilter(code)});
        editText.setText(text);
        return editText;
    }

    @Test
    public void keepsNumbersInRange() {
        EditText similarity = field(100, "70");
        // With code 100, appending "1" would give "701", which is refused. Replacing "70" with
        // "100" is kept, and a letter is refused.
        similarity.append("1");
        assertEquals("70", similarity.getText().toString());
        similarity.getText().replace(0, 2, "100");
        assertEquals("100", similarity.getText().toString());
        similarity.append("a");
        assertEquals("100", similarity.getText().toString());

        // Code 101 keeps "200", code 255 refuses "256", and code 104 keeps ten digits, including a
        // leading zero.
        assertEquals("200", field(101, "200").getText().toString());
        assertEquals("", field(255, "256").getText().toString());
        assertEquals("0123456789", field(104, "0123456789").getText().toString());
    }
}
