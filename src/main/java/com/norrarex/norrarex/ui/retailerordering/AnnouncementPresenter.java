/*
 * Binds one banner item to an AnnouncementView by pushing titles, images, badges and ids into it.
 * showBanner takes one of three branches: brand announcements, other announcements, and every item
 * that is not an Announcement, which is cast to Discount. It then applies selection styling from
 * the two flags. The presenter holds no state besides the view, so each call rebinds the view from
 * the item alone.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnnouncementPresenter implements BannerPresenter2 {
    private final AnnouncementContract.AnnouncementView view;
    public AnnouncementPresenter(AnnouncementContract.AnnouncementView view) {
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
            if(((Announcement)bannerItem).isBrandAnnouncement()) {
                BrandAnnouncementContent brandAnnouncementAssets = ((Announcement)bannerItem).getBrandAnnouncementAssets();
                // Brand announcements take their picture from the brand assets' banner image; when
                // there are no assets, setImage receives null.
                this.view.setImage(brandAnnouncementAssets != null ? brandAnnouncementAssets.getBannerImage() : null);
                this.view.setTitle(((Announcement)bannerItem).getTitle());
                this.view.setSubtitle(((Announcement)bannerItem).getSubtitle());
                this.view.showVisibility(((Announcement)bannerItem).getRule(), ((Announcement)bannerItem).getVisibleTo(), ((Announcement)bannerItem).getDisplayVisibleTo());
                // The match ignores case, so a type of "brand" or "BRAND" hides the brand badge
                // and every other type shows it.
                if(StringsKt.compareTo(((Announcement)bannerItem).getType(), "brand", true) == 0) {
                    this.view.hideBrandBadge();
                }
                else {
                    this.view.showBrandBadge();
                }

                this.view.showRetailerAnnouncement(((Announcement)bannerItem).getRetailerId(), ((Announcement)bannerItem).getAnnouncementId());
            }
            else {
                // Non-brand announcements get the trophy icon instead of an image and always show
                // the brand badge.
                this.view.setIconResource(R.drawable.ic_announcement_trophy);
                this.view.setTitle(((Announcement)bannerItem).getTitle());
                this.view.setSubtitle(((Announcement)bannerItem).getSubtitle());
                this.view.showVisibility(((Announcement)bannerItem).getRule(), ((Announcement)bannerItem).getVisibleTo(), ((Announcement)bannerItem).getDisplayVisibleTo());
                this.view.showBrandBadge();
                this.view.showRetailerAnnouncement(((Announcement)bannerItem).getRetailerId(), ((Announcement)bannerItem).getAnnouncementId());
            }

            // Runs for both kinds of announcement, after the retailer announcement ids have been
            // set.
            this.view.showAnnouncementDetails(((Announcement)bannerItem).getId(), ((Announcement)bannerItem).getName(), ((Announcement)bannerItem).getRetailerId());
        }
        else {
            this.view.setIconResource(R.drawable.ic_announcement_discount);
            String discountName = ((Discount)bannerItem).getName();
            // A null name sets neither a title nor the untitled state. An empty name shows the
            // untitled state, and any other name becomes the title.
            if(discountName != null) {
                if(discountName.length() == 0) {
                    this.view.showUntitled();
                }
                else {
                    this.view.setTitle(discountName);
                }
            }

            this.view.showDiscountTag();
            this.view.showDiscount(((Discount)bannerItem));
            this.view.showBrandBadge();
            // Discounts pass their own id in the place where announcements pass getAnnouncementId.
            this.view.showRetailerAnnouncement(((Discount)bannerItem).getRetailerId(), ((Discount)bannerItem).getId());
        }

        // Being at this retailer wins over highlighting: with both flags true only showSelected
        // runs, and with both false the presenter leaves the selection styling untouched.
        if(isAtThisRetailer) {
            this.view.showSelected();
        }
        else if(highlightFeaturedInteraction) {
            this.view.showHighlighted();
        }
    }
}
