/*
 * Decides whether one piece of text is acceptable input. Text that is empty or made only of blank
 * characters fails; any other text must wholly match the shared input pattern.
 */
package com.norrarex.norrarex.utils;

import kotlin.jvm.internal.Intrinsics;

public final class InputValidator {
    
    private final String currentText;

    
    public InputValidator(String currentText) {
        Intrinsics.checkParameterIsNotNull(currentText, "currentText");
        this.currentText = currentText;
    }

    public final boolean isValid() {
        String $receiver$iv = this.currentText;
        // Trims every character at or below a space from both ends, the same rule as String.trim:
        // startIndex moves right until a non-blank character, then length moves left. Example: " a
        // " ends with startIndex 1 and length 1, leaving "a"; "  " ends with startIndex 2 and
        // length 1, an empty range.
        int length = $receiver$iv.length() - 1;
        int startIndex = 0;
        boolean startFound = false;
        while (startIndex <= length) {
            boolean match$iv;

            int index = !startFound ? startIndex : length;
            match$iv = $receiver$iv.charAt(index) <= ' ';

            if (!startFound) {
                if (!match$iv)
                    startFound = true;
                else
                    startIndex++;
            } else {
                if (!match$iv)
                    break;
                length--;
            }
        }

        // An empty trimmed range means the text held only spaces or control characters, so the
        // pattern is never consulted.
        boolean condition = $receiver$iv.subSequence(startIndex, length + 1).toString().length() == 0;
        if (condition) {
            return false;
        }

        // The pattern is matched against the untrimmed text, and matches() needs the whole string
        // to fit, so leading or trailing spaces fail unless the pattern allows them.
        return InputPatterns.getInputPattern().matcher(this.currentText).matches();
    }
}
