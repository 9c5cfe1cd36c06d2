/*
 * Turns a ReferralItem2's campaign into calls on a CampaignView: width, title, subtitle and click
 * target, then a background and spacing. Reset and errors go to the ReferralPresenter defaults, so
 * showError makes no view calls.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.ui.adapters.ReferralItem;
import com.norrarex.norrarex.ui.adapters.ReferralItem2;
import com.norrarex.norrarex.ui.retailerordering.ReferralContract.CampaignView;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralPresenterImpl implements ReferralPresenter {
    private final CampaignView view;

    public ReferralPresenterImpl(CampaignView referralView) {
        Intrinsics.checkParameterIsNotNull(referralView, "view");
        this.view = referralView;
    }

    @Override
    public void reset() {
        ReferralPresenterDefaults.reset(this);
    }

    @Override
    public void showError(ReferralItem referralItem) {
        Intrinsics.checkParameterIsNotNull(referralItem, "errorDataHolder");
        ReferralPresenterDefaults.showError(this, referralItem);
    }

    @Override
    public void showCampaign(ReferralItem2 referralItem2, boolean z, boolean z2) {
        Intrinsics.checkParameterIsNotNull(referralItem2, "referralCampaignHolder");
        // The campaign is read once and each setter below gets one piece of it; bindCampaign
        // receives the whole object so the click handler can carry it.
        ReferredCampaign referralCampaign = referralItem2.getReferralCampaign();
        this.view.bindItemWidth();
        this.view.setTitle(referralCampaign.getTitle());
        this.view.setSubtitle(referralCampaign.getSubtitle());
        this.view.bindCampaign(referralCampaign);
        // With isNewNCA on, the campaign image URL is ignored and the view shows its default
        // background instead.
        if (AppConfig.Companion.getCurrent().isNewNCA()) {
            this.view.showDefaultBackground();
        } else {
            this.view.setBackgroundImage(referralCampaign.getImageURL());
        }
        // z takes precedence over z2: when both are true only nano spacing is applied, and when
        // both are false neither spacing method is called.
        if (z) {
            this.view.applyNanoSpacing();
        } else if (z2) {
            this.view.applyMediumSpacing();
        }
    }
}
