/*
 * Fills the announcement detail view from an announcement or a discount picked from a list. A
 * selection looks up both by position and id through the finder, records an analytics event for
 * each one found, renders it and then closes the view. Rendering hides images in legacy mode and
 * otherwise shows them, and it sets call-to-action visibility from the announcement's fields. A
 * separate opt-in hook writes a stored flag only when the session reports the user as opted in.
 */
package com.norrarex.norrarex.presentation.announcement;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.norrarex.announcement.AnnouncementFinder;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class AnnouncementPresenter extends BasePresenter implements AnnouncementContract.Presenter {
    private final AppConfigService2 appConfigService;
    private final AnnouncementContract.View2 currentView;
    private final Observable<Lifecycle.Event> lifecycle;
    private final KeyValueStore preferenceService;
    private final AnalyticsTracker analyticsService;
    private final SessionStore securedPreferenceService;
    private final AnnouncementFinder retailerBannerInteractor;

    @Inject
    public AnnouncementPresenter(AnnouncementContract.View2 view,
                                 Observable<Lifecycle.Event> lifecycle,
                                 AnnouncementFinder retailerBannerInteractor,
                                 AnalyticsTracker analyticsService,
                                 SessionStore securedPreferenceService,
                                 KeyValueStore preferenceService,
                                 AppConfigService2 appConfigService) {
        this.currentView = view;
        this.lifecycle = lifecycle;
        this.retailerBannerInteractor = retailerBannerInteractor;
        this.analyticsService = analyticsService;
        this.securedPreferenceService = securedPreferenceService;
        this.preferenceService = preferenceService;
        this.appConfigService = appConfigService;
    }

    public AnnouncementContract.View2 currentView() {
        return this.currentView;
    }

    @Override
    public void onItemSelected(int position, long id) {
        // Both lookups use the same position and id, so one selection can render an announcement,
        // a discount, both or neither, and close() runs in every case.
        Announcement announcement = this.retailerBannerInteractor.findAnnouncement(position, id);
        Discount discount = this.retailerBannerInteractor.findDiscount(position, id);
        if (announcement != null) {
            // A brand announcement is tracked by name and retailer id, and any other announcement
            // is passed whole to trackBannerShown.
            if (announcement.isBrandAnnouncement()) {
                this.analyticsService.trackNamedValue("Brand Announcement Detail", (long) announcement.getRetailerId());
            } else {
                this.analyticsService.trackBannerShown(announcement);
            }
            renderAnnouncement(announcement);
        }
        if (discount != null) {
            this.analyticsService.trackNamedValue("Discount Detail", (long) discount.getRetailerId());
            renderDiscount(discount);
        }
        currentView().close();
    }

    public void renderAnnouncement(Announcement announcement) {
        if (this.appConfigService.isLegacyMode()) {
            currentView().hideImages();
        } else {
            BrandAnnouncementContent brandAnnouncementAssets = announcement.getBrandAnnouncementAssets();
            // The assets and their image array may each be null, and then this source is skipped.
            // The single image below is still shown when it is non-empty, as a second showImages
            // call.
            if (brandAnnouncementAssets != null) {
                String[] imagesArray = brandAnnouncementAssets.getImagesArray();
                if (imagesArray != null) {
                    currentView().showImages(imagesArray);
                }
            }
            // getImage() is dereferenced without a null check, so the announcement must supply a
            // non-null image string; an empty one shows nothing.
            if (announcement.getImage().length() > 0) {
                currentView().showImages(new String[]{announcement.getImage()});
            }
        }
        // The call to action needs both a title and a link. With title "Shop" and an empty link,
        // both parts are hidden. Only a non-empty title with a non-empty link shows them, and only
        // then is the announcement passed to showAnnouncement.
        CharSequence callToActionTitle = announcement.getCallToActionTitle();
        boolean titleMissing = callToActionTitle == null || callToActionTitle.length() == 0;
        if (!titleMissing) {
            CharSequence callToActionLink = announcement.getCallToActionLink();
            boolean linkMissing = callToActionLink == null || callToActionLink.length() == 0;
            if (linkMissing) {
                currentView().hideCallToActionLink();
                currentView().hideCallToAction();
            } else {
                currentView().showCallToActionLink();
                currentView().showAnnouncement(announcement);
                currentView().showCallToAction();
            }
        } else {
            currentView().hideCallToActionLink();
            currentView().hideCallToAction();
        }
        // Text, visibility and the details block are set on every path, after the call-to-action
        // decision.
        currentView().showTitle(announcement.getTitle());
        currentView().showSubtitle(announcement.getSubtitle());
        currentView().showDescription(announcement.getDescription());
        currentView().showVisibility(announcement.getRule(), announcement.getVisibleTo(), announcement.getDisplayVisibleTo());
        currentView().showDetailsBlock();
    }

    @Override
    public void onOptInChanged() {
        // Writes 0 under the opt-in key only when the session store reports the user as opted in;
        // otherwise nothing is stored.
        if (this.securedPreferenceService.getUserOptInStatus()) {
            this.preferenceService.putInt("announcements_opt_in_status", 0);
        }
    }

    public void renderDiscount(Discount discount) {
        // A discount supplies at most one image, its secondary asset, and a null URL leaves the
        // images untouched.
        if (this.appConfigService.isLegacyMode()) {
            currentView().hideImages();
        } else {
            String secondaryAssetUrl = discount.getSecondaryAssetUrl();
            if (secondaryAssetUrl != null) {
                currentView().showImages(new String[]{secondaryAssetUrl});
            }
        }
        String name = discount.getName();
        // A null name leaves whatever title the view already shows. A null description is hidden.
        if (name != null) {
            currentView().showTitle(name);
        }
        currentView().showDiscount(discount);
        String description = discount.getDescription();
        if (description != null) {
            currentView().showDescription(description);
        } else {
            currentView().hideDescription();
        }
        // Both call-to-action parts are hidden on every discount, after the terms are shown.
        currentView().showDiscountTerms(discount);
        currentView().hideCallToAction();
        currentView().hideCallToActionLink();
    }
}
