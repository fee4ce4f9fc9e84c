/*
 * A list row showing the strength of the password held in its labelValue, with strengthOf scoring
 * a password by how many kinds of characters it mixes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * The password-strength row under a password row of the settings list; labelValue is the password
 * whose strength it shows.
 */
public class PasswordStrengthItem extends MultiItemBase<String> {

    public PasswordStrengthItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_password_strength;
    }

    /**
     * The strength of a password: 0 when empty, else the kinds of characters it mixes (lower-case
     * and upper-case letters, digits, others), at most 3 (strong).
     */
    public static int strengthOf(String password) {
        if (password == null || password.isEmpty()) {
            return 0;
        }
        boolean lower = false, upper = false, digit = false, other = false;
        for (char c : password.toCharArray()) {
            lower |= Character.isLowerCase(c);
            upper |= Character.isUpperCase(c);
            digit |= Character.isDigit(c);
            other |= !Character.isLetterOrDigit(c);
        }
        // Example: "Ab1!" mixes all four kinds and scores 4, which is capped to 3; "abc" scores 1;
        // a space or punctuation counts as other, since it is neither a letter nor a digit.
        int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
        return Math.min(kinds, 3);
    }
}
