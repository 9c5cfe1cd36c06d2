package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

public interface ReferralContract {

    /**
     * Setters the referral presenter calls. Either setBackgroundImage or showDefaultBackground is
     * used per bind, never both.
     */
    public interface ReferralView {
        void applyMediumSpacing();

        void applyNanoSpacing();

        void bindCampaign(ReferredCampaign referredCampaign);

        void bindItemWidth();

        void setBackgroundImage(String str);

        void setSubtitle(String str);

        void setTitle(String str);

        void showDefaultBackground();
    }
}
