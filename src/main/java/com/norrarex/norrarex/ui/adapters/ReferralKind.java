/*
 * Referral list entry kinds, referral or error, with a factory that maps an ordinal back to its
 * constant and throws when out of range.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

public enum ReferralKind {
    REFERRAL,
    ERROR;

    public static final ReferralKindFactory Companion = new ReferralKindFactory();

    public static final class ReferralKindFactory {
        private ReferralKindFactory() {
        }

        @NonNull
        public final ReferralKind fromOrdinal(int ordinal) {
            return ReferralKind.values()[ordinal];
        }
    }
}
