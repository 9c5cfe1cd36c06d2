/*
 * Declares the view side that AnnouncementPresenter drives when it binds an Announcement or
 * Discount banner item. The presenter only calls these methods and never reads anything back from
 * the view.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface AnnouncementContract {

    interface AnnouncementView {
        void showSelected();

        void showHighlighted();

        void setImage(String imageUrl);

        void setTitle(String title);

        void setSubtitle(String subtitle);

        void showDiscountTag();

        /**
         * The presenter passes an announcement's visibleTo date as expiresAt and its
         * displayVisibleTo flag as alwaysDisplay.
         */
        void showVisibility(Rule rule, Date expiresAt, boolean alwaysDisplay);

        void showDiscount(Discount discount);

        void showRetailerAnnouncement(int retailerId, long announcementId);

        void showAnnouncementDetails(int announcementId, String announcementName, int announcementRetailerId);

        void hideBrandBadge();

        void showBrandBadge();

        void setIconResource(int iconResource);

        void showUntitled();
    }
}
