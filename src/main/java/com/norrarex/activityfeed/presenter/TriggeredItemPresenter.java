/*
 * Fills a TriggeredView for a triggered-rule feed item. bindTriggered is the only binder with its
 * own behaviour. After the no-op default, it picks a title, sets the rule feedback message and a
 * fixed icon and background, and then hands the payload to showTriggered. The title comes from the
 * retailer name when AppConfig is enabled, and otherwise from the announcement fields. Every other
 * binder, bindPayload included, only forwards to FeedItemPresenterDefaults and so leaves the view
 * unchanged.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.TriggeredView;
import com.norrarex.activityfeed.model.DateHeader;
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

import kotlin.text.StringsKt;
import com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults;

public final class TriggeredItemPresenter implements FeedItemPresenter {

    /**
     * Held from construction; this is the only state, and only bindTriggered writes to it.
     */
    private final TriggeredView view;

    public TriggeredItemPresenter(TriggeredView viewHolderView) {
        view = viewHolderView;
    }

    @Override
    public void reset() {
        FeedItemPresenterDefaults.reset(this);
    }

    @Override
    public void bindDateHeader(DateHeader dateHeader) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindDateHeader(this, dateHeader);
    }

    @Override
    public void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedPrize(this, earnedPrizePayload);
    }

    @Override
    public void bindEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindEarnedVoucher(this, earnedVoucherPayload);
    }

    @Override
    public void bindPayload(Payload payload) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindPayload(this, payload);
    }

    @Override
    public void bindQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
    }

    @Override
    public void bindReferral(ReferralPayload referralPayload, Boolean received, Boolean hasMarkdown) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindReferral(this, referralPayload, received, hasMarkdown);
    }

    @Override
    public void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload payload) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindLoyaltyStats(this, payload);
    }

    @Override
    public void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindSharedVoucher(this, sharedVoucherPayload, received);
    }

    @Override
    public void bindTriggered(TriggeredPayload triggeredPayload) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindTriggered(this, triggeredPayload);
        // With the flag on, only the retailer name is used and the announcement fields are not
        // read. A null retailer name leaves setTitle uncalled, so the title is not changed.
        if (AppConfig.Companion.isEnabled()) {
            String retailerName = triggeredPayload.getRetailerName();
            if (retailerName != null) {
                view.setTitle(retailerName);
            }
        } else {
            // Title falls back from the announcement title to the announcement name
            CharSequence announcementTitle = triggeredPayload.getAnnouncementTitle();
            // isBlank counts empty and whitespace-only text as missing. When both the title and
            // the name are null or blank, the title is set to null explicitly instead of being
            // left alone. For example, a title of two spaces with a name of "Summer Deal" fails
            // this test and the next one, so the title becomes "Summer Deal".
            if ((announcementTitle == null || StringsKt.isBlank(announcementTitle)) && ((announcementTitle = triggeredPayload.getAnnouncementName()) == null || StringsKt.isBlank(announcementTitle))) {
                view.setTitle(null);
            } else if ((announcementTitle = triggeredPayload.getAnnouncementTitle()) != null && !StringsKt.isBlank(announcementTitle)) {
                // Reaching this branch means at least one of the two fields is non-blank, so
                // either this call or the name call below runs. The title wins when both are
                // usable.
                view.setTitle(triggeredPayload.getAnnouncementTitle());
            } else if ((announcementTitle = triggeredPayload.getAnnouncementName()) != null && !StringsKt.isBlank(announcementTitle)) {
                view.setTitle(triggeredPayload.getAnnouncementName());
            }
        }
        String ruleFeedbackMessage = triggeredPayload.getRuleFeedbackMessage();
        // A null feedback message skips setMessage, but an empty one is still passed.
        if (ruleFeedbackMessage != null) {
            view.setMessage(ruleFeedbackMessage);
        }
        // The icon and background are the same for every triggered item. showTriggered runs after
        // all fields are set.
        view.setIconRes(R.drawable.ic_activityfeed_reward_50dp);
        view.setBackgroundRes(R.drawable.ic_activityfeed_card_background_342dp);
        view.showTriggered(triggeredPayload);
    }
}
