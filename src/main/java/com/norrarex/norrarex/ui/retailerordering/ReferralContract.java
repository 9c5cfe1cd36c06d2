/*
 * Declares two view contracts for referral tiles: ReferralView for a menu-backed tile and
 * CampaignView for a referred campaign tile. Both have title, subtitle, background image and nano
 * or medium spacing calls.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

public interface ReferralContract {

    interface ReferralView {
        void setTitle(String title);

        void setSubtitle(String subtitle);

        void setBackgroundImage(String backgroundImageUrl);

        void showMenu(Menu menu);

        void showHighlight();

        void applyNanoSpacing();

        void applyMediumSpacing();
        /**
         * ReferralViewHolder implements this by setting the row width to the retailer space cell
         * width when one is available.
         */
        void resize();
    }

    /**
     * View side of the referral campaign tile; implemented by ReferralRetailerViewHolder.
     */
    interface CampaignView {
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
