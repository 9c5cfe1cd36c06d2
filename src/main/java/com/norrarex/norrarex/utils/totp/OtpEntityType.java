/*
 * Defines the two kinds of code. Each gives the prefix written first, the password digit count
 * Totp uses, and the ordered segment list OtpToken encodes. Both start with SESSION then PASSWORD;
 * PAYMENT ends with CARD_IDENTIFIER and VOUCHER with ENTITY.
 */
package com.norrarex.norrarex.utils.totp;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public enum OtpEntityType {
    PAYMENT("4040", 12, 0, 8,
            CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), OtpSegment.SESSION), OtpSegment.PASSWORD), OtpSegment.CARD_IDENTIFIER)),
    VOUCHER("4041", 12, 16, 8,
            CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.emptyList(), OtpSegment.SESSION), OtpSegment.PASSWORD), OtpSegment.ENTITY));


    private final String code;
    private final int length;
    private final int offset;
    private final int digits;

    private final List<OtpSegment> components;

    OtpEntityType(String code, int length, int offset, int digits, List<? extends OtpSegment> components) {
        this.code = code;
        this.length = length;
        this.offset = offset;
        this.digits = digits;
        this.components = (List<OtpSegment>) components;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getDigits() {
        return this.digits;
    }

    public final List<OtpSegment> getComponents() {
        return this.components;
    }
}
