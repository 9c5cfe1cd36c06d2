/*
 * Binds one banner item to a BannerView and treats every item that is not an Announcement as a
 * Discount. Announcements supply the image, title, subtitle, optional visibility and both id
 * calls. Discounts supply their secondary asset image, a title or placeholder, the discount tag
 * and the discount itself. Each call ends with exactly one of the enabled or disabled states,
 * picked by isAtThisRetailer.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.Discount;

import kotlin.jvm.internal.Intrinsics;

public final class BannerPresenter implements BannerPresenter2 {
    private final BannerContract.BannerView view;

    public BannerPresenter(BannerContract.BannerView view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void reset() {
        BannerPresenter2.BannerPresenterDefaultImpls.noOp(this);
    }

    @Override
    public void showBanner(BannerItem bannerItem, boolean isAtThisRetailer, boolean highlightFeaturedInteraction) {
        Intrinsics.checkParameterIsNotNull(bannerItem, "bannerItem");
        if(bannerItem instanceof Announcement) {
            // Brand and non-brand announcements both take their image from getImage.
            if(((Announcement)bannerItem).isBrandAnnouncement()) {
                this.view.setImage(((Announcement)bannerItem).getImage());
            }
            else {
                this.view.setImage(((Announcement)bannerItem).getImage());
            }

            this.view.setTitle(((Announcement)bannerItem).getTitle());
            this.view.setSubtitle(((Announcement)bannerItem).getSubtitle());
            // showVisibility is called only when a visibleTo date exists; without one it is
            // skipped entirely.
            if(((Announcement)bannerItem).getVisibleTo() != null) {
                this.view.showVisibility(((Announcement)bannerItem).getRule(), ((Announcement)bannerItem).getVisibleTo(), ((Announcement)bannerItem).getDisplayVisibleTo());
            }

            this.view.showRetailerAnnouncement(((Announcement)bannerItem).getRetailerId(), ((Announcement)bannerItem).getAnnouncementId());
            this.view.showAnnouncementDetails(((Announcement)bannerItem).getId(), ((Announcement)bannerItem).getName(), ((Announcement)bannerItem).getRetailerId());
        }
        else {
            this.view.setImage(((Discount)bannerItem).getSecondaryAssetUrl());
            String discountName = ((Discount)bannerItem).getName();
            // A null discount name makes this Boolean null, so throwNpe raises a
            // NullPointerException before any title is set. The discount image has already been
            // set by then.
            Boolean discountTitleIsEmpty = discountName != null ? discountName.length() == 0 : null;
            if(discountTitleIsEmpty == null) {
                Intrinsics.throwNpe();
            }
            // Example: a name of "" shows the placeholder title, while a name of "Spring sale"
            // becomes the title.
            if(discountTitleIsEmpty.booleanValue()) {
                this.view.showPlaceholderTitle();
            }
            else {
                // The name is read a second time and checked for null again before it is passed to
                // the view.
                String title = ((Discount)bannerItem).getName();
                if(title == null) {
                    Intrinsics.throwNpe();
                }

                this.view.setTitle(title);
            }

            this.view.showDiscountTag();
            this.view.showDiscount(((Discount)bannerItem));
            this.view.showRetailerAnnouncement(((Discount)bannerItem).getRetailerId(), ((Discount)bannerItem).getId());
        }

        if(isAtThisRetailer) {
            this.view.showEnabledState();
        }
        else {
            this.view.showDisabledState();
        }
    }
}
