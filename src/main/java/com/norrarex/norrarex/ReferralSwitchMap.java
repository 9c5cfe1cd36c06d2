package com.norrarex.norrarex;

import com.norrarex.norrarex.utils.ReferralType;

/**
 * Maps {@link ReferralType} constants to switch case indices.
 */
public final class ReferralSwitchMap {
    /**
     * Indexed by ordinal, so the array is sized by values().length.
     */
    public static final int[] $SwitchMap$com$norrarex$norrarex$utils$ReferralType = new int[ReferralType.values().length];

    static {
        // Only PARTNER_REFERRAL gets index 1. Other constants keep the default 0.
        $SwitchMap$com$norrarex$norrarex$utils$ReferralType[ReferralType.PARTNER_REFERRAL.ordinal()] = 1;
    }
}
