/*
 * String helpers for card input: a non-empty digits-only check and removal of separators.
 */
package com.norrarex.lib.app.payment;

import android.text.TextUtils;

public final class StringUtilsKt {

    public static boolean isNumeric(String $this$isNumeric) {
        // TextUtils.isDigitsOnly is true for an empty string, so the length check is what rejects
        // "".
        return TextUtils.isDigitsOnly($this$isNumeric) && $this$isNumeric.length() > 0;
    }

    public static String cleanCardNumber(String $this$cleanCardNumber) {
        return stripSeparators($this$cleanCardNumber);
    }

    // Trims the value and removes all whitespace runs and dashes.
    private static String stripSeparators(String $this$stripSeparators) {
        // Example: " 4111-1111 1111 " is trimmed to "4111-1111 1111", then the dash and space are
        // removed, giving "411111111111".
        String separatorRegex = "\\s+|-";
        return new kotlin.text.Regex(separatorRegex).replace($this$stripSeparators.trim(), "");
    }
}
