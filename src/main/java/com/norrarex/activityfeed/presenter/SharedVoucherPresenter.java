/*
 * Fills a TriggeredViewHolder for a voucher shared between friends. Every FeedItemPresenter
 * callback goes to FeedItemPresenterDefaults. Only bindSharedVoucher adds its own work: it binds
 * the click listener, sets the background, then chooses the received or sent image, subtitle and
 * title flag. The private showRetailerName applies the configuration rule for the title through
 * setTitleOrDefault, using the received choice as its flag. The view and listener are fixed at
 * construction.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.binding.TriggeredViewHolder;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.app.AppConfig;

public final class SharedVoucherPresenter implements FeedItemPresenter {

    private final TriggeredViewHolder view;
    private final ActivityItemListener listener;

    public SharedVoucherPresenter(TriggeredViewHolder viewHolderView, ActivityItemListener listener) {
        this.view = viewHolderView;
        this.listener = listener;
    }

    @Override
    public void reset() {
        FeedItemPresenterDefaults.reset(this);
    }

    @Override
    public void bindDateHeader(DateHeader dateHeader) {
        FeedItemPresenterDefaults.bindDateHeader(this, dateHeader);
    }

    @Override
    public void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        FeedItemPresenterDefaults.bindEarnedPrize(this, earnedPrizePayload);
    }

    @Override
    public void bindEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        FeedItemPresenterDefaults.bindEarnedVoucher(this, earnedVoucherPayload);
    }

    @Override
    public void bindPayload(Payload payload) {
        FeedItemPresenterDefaults.bindPayload(this, payload);
    }

    @Override
    public void bindQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry entry) {
        FeedItemPresenterDefaults.bindQualifiedEntry(this, qualifiedEntryPayload, entry);
    }

    @Override
    public void bindReferral(ReferralPayload referralPayload, Boolean received, Boolean deviceSupported) {
        FeedItemPresenterDefaults.bindReferral(this, referralPayload, received, deviceSupported);
    }

    @Override
    public void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedItemPresenterDefaults.bindLoyaltyStats(this, retailerLoyaltyStatsPayload);
    }

    @Override
    public void bindTriggered(TriggeredPayload triggeredPayload) {
        FeedItemPresenterDefaults.bindTriggered(this, triggeredPayload);
    }

    /**
     * True for received means the voucher was received from a friend, and false or null means it
     * was sent.
     */
    @Override
    public void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        FeedItemPresenterDefaults.bindSharedVoucher(this, sharedVoucherPayload, received);
        // The raw Boolean goes to the click binding before the branch, so the listener sees null
        // as null, not as the false the branch below treats it as.
        view.bindVoucherClickListener(received, sharedVoucherPayload);
        view.setBackgroundColor(R.drawable.ic_activityfeed_card_background_342dp);

        // The unboxing is guarded so that a null received does not throw. sharedVoucherPayload
        // must be non-null on both paths, since getRetailerName is called on it.
        if (received != null ? received.booleanValue() : false) {
            showRetailerName(true, sharedVoucherPayload.getRetailerName());
            view.setImage(R.drawable.ic_activityfeed_received_voucher_50dp);
            // Only the received case passes a substring resource with the subtitle; the sent case
            // passes null for it.
            view.setSubtitle(R.string.voucher_received_friend, Integer.valueOf(R.string.voucher_received_friend_substring));
        } else {
            showRetailerName(false, sharedVoucherPayload.getRetailerName());
            view.setImage(R.drawable.ic_activityfeed_voucher_sent_50dp);
            view.setSubtitle(R.string.voucher_sent_friend, null);
        }
    }

    // Shows the retailer name only when the app configuration allows it.
    private void showRetailerName(boolean isEarnedEntry, String retailerName) {
        // The title is the name only when the configuration enables it and the name is non-null,
        // otherwise null. isEarnedEntry only picks the second argument. Example: a received
        // voucher with names disabled gives setTitleOrDefault(null, true).
        if (isEarnedEntry) {
            if (AppConfig.Companion.isRetailerNameEnabled()) {
                if (retailerName == null) {
                    view.setTitleOrDefault(null, true);
                } else {
                    view.setTitleOrDefault(retailerName, true);
                }
            } else {
                view.setTitleOrDefault(null, true);
            }
        } else {
            if (AppConfig.Companion.isRetailerNameEnabled()) {
                if (retailerName == null) {
                    view.setTitleOrDefault(null, false);
                } else {
                    view.setTitleOrDefault(retailerName, false);
                }
            } else {
                view.setTitleOrDefault(null, false);
            }
        }
    }
}
