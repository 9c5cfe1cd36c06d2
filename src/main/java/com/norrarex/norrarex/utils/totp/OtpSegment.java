/*
 * Numbers each code segment; lengthPrefixed writes "0", the digit count, then the number, so 2
 * gives "012".
 */
package com.norrarex.norrarex.utils.totp;

public enum OtpSegment {
    SESSION(1),
    PASSWORD(2),
    CARD_IDENTIFIER(3),
    ENTITY(4);

    private final int value;

    OtpSegment(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final String lengthPrefixed(int value) {
        return '0' + String.valueOf(String.valueOf(value).length()) + value;
    }
}
