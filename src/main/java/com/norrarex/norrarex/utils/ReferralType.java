/*
 * Maps referral label strings to enum constants, with UNKNOWN as the fallback for any label that
 * matches no constant.
 */
package com.norrarex.norrarex.utils;

import kotlin.jvm.internal.Intrinsics;

public enum ReferralType {
    PARTNER_REFERRAL("Partner Referral"), UNKNOWN("UNKNOWN");

    public static final Companion Companion = new Companion();

    /**
     * Kotlin call form of Companion.fromLabel.
     */
    public static ReferralType forLabel(String value) {
        return Companion.fromLabel(value);
    }

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    ReferralType(String label) {
        this.label = label;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ReferralType fromLabel(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            // Scans values() and compares labels exactly and case-sensitively, so "Partner
            // Referral" yields PARTNER_REFERRAL and "partner referral" yields UNKNOWN; a null
            // value throws before the scan.
            for (ReferralType type : ReferralType.values()) {
                if (Intrinsics.areEqual(type.getLabel(), value)) {
                    return type;
                }
            }
            return ReferralType.UNKNOWN;
        }
    }

}
