/*
 * Declares the view side that BannerPresenter fills from an Announcement or Discount banner item.
 * Every bind ends with either the enabled or the disabled state.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface BannerContract {

    public static interface BannerView {
        public void setImage(String imageUrl);

        public void setTitle(String title);

        /**
         * Used instead of setTitle when a discount's name is empty.
         */
        public void showPlaceholderTitle();

        public void showDiscountTag();

        public void showDiscount(Discount discount);

        public void setSubtitle(String subtitle);

        public void showVisibility(Rule rule, Date expiresAt, boolean alwaysDisplay);

        public void showRetailerAnnouncement(int retailerId, long announcementId);

        public void showAnnouncementDetails(int announcementId, String announcementName, int announcementRetailerId);

        /**
         * Called when the item belongs to the current retailer.
         */
        public void showEnabledState();

        public void showDisabledState();
    }
}
