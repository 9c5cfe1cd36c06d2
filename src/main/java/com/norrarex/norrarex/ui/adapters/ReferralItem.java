/*
 * Single shared error entry of the referral list: its type is ERROR, and binding asks the referral
 * presenter to show the error.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

import com.norrarex.norrarex.ui.retailerordering.ReferralPresenter;

public final class ReferralItem implements StampCardReferralItem {
    private static final ReferralKind kind;
    public static final ReferralItem INSTANCE = new ReferralItem();

    private ReferralItem() {
    }

    @Override
    @NonNull
    public ReferralKind getType() {
        return ReferralItem.kind;
    }

    @Override
    public void bind(@NonNull ReferralPresenter retailerReferralCampaignDataBinder, boolean isFirst, boolean isLast) {
        retailerReferralCampaignDataBinder.showError(this);
    }

    static {
        kind = ReferralKind.ERROR;
    }
}
