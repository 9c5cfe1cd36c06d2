/*
 * Fills a CompetitionView for a qualified-entry feed item. Every FeedItemPresenter callback is
 * handed to FeedItemPresenterDefaults, and only bindQualifiedEntry then writes to the view itself,
 * after its defaults call. The competition type string in the payload picks the resources through
 * CompetitionTypeParser. The optional CompetitionEntry picks one of three layouts: no entry, an
 * entry of the expiring type whose expiry has passed, or any other entry. showRetailerName holds
 * the rule for when the retailer name becomes the title and serves the first and third layouts.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.activityfeed.view.CompetitionView;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.FeedItemPresenter.FeedItemPresenterDefaults;
import com.norrarex.lib.io.model.yoyo.Competition;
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
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.CompetitionTypeParser;

import java.util.Date;

public final class QualifiedEntryPresenter implements FeedItemPresenter {

    private final CompetitionView view;

    public QualifiedEntryPresenter(CompetitionView viewHolderView) {
        this.view = viewHolderView;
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
    public void bindReferral(ReferralPayload referralPayload, Boolean received, Boolean deviceSupported) {
        FeedItemPresenterDefaults.bindReferral(this, referralPayload, received, deviceSupported);
    }

    @Override
    public void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedItemPresenterDefaults.bindLoyaltyStats(this, retailerLoyaltyStatsPayload);
    }

    @Override
    public void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        FeedItemPresenterDefaults.bindSharedVoucher(this, sharedVoucherPayload, received);
    }

    @Override
    public void bindTriggered(TriggeredPayload triggeredPayload) {
        FeedItemPresenterDefaults.bindTriggered(this, triggeredPayload);
    }

    @Override
    public void bindQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry entry) {
        FeedItemPresenterDefaults.bindQualifiedEntry(this, qualifiedEntryPayload, entry);

        String competitionType = qualifiedEntryPayload.getCompetitionType();
        // A null competition type becomes an empty string before parsing, so the parser always
        // receives a non-null value.
        CompetitionType type = CompetitionTypeParser.parseCompetitionType(competitionType == null ? "" : competitionType);

        // No entry gives the earned layout: the title is flagged true, the icon comes from the
        // type's earned title resource, and the count is cleared.
        if (entry == null) {
            showRetailerName(true, qualifiedEntryPayload.getRetailerName());
            view.setIconRes(type.getEarnedTitleRes());
            view.showQualifiedEntry(qualifiedEntryPayload);
            view.setCount(null);
        } else {
            CompetitionEntry competitionEntry = entry;

            Competition competition = competitionEntry.getCompetition();
            // The competition's type is compared with the Expiring type's name case-sensitively
            // and without failing on null; a missing competition gives a null left side, which
            // does not match a non-null name.
            boolean isExpiring = kotlin.text.StringsKt.equals(competition != null ? competition.getType() : null, CompetitionType.Expiring.instance.getName(), false);
            Date expiresAt = competitionEntry.getExpiresAt();
            // An entry without an expiry date counts as not expired, so it takes the detail layout
            // below. Example: expiresAt one second before now gives true, and one second after now
            // gives false.
            boolean isExpired = expiresAt != null ? expiresAt.before(new Date()) : false;

            // Both conditions are needed. An expiring competition still before its date, or a
            // passed date on any other type, takes the detail layout. This branch sets the title
            // with setTitle, without the flag that showRetailerName passes.
            if (isExpiring && isExpired) {
                view.setIconRes(R.string.competition_expired_activity_subtitle);
                view.setCount(null);
                view.showQualifiedEntry(qualifiedEntryPayload);
                if (AppConfig.Companion.isRetailerNameEnabled()) {
                    view.setTitle(qualifiedEntryPayload.getRetailerName());
                } else {
                    view.setTitle(null);
                }
            } else {
                // An unexpired or non-expiring entry gets a title flagged false and the detail
                // view with the entry. It also gets a count set from a resource id and a labelled
                // count built from the type's unopened resources and name.
                showRetailerName(false, qualifiedEntryPayload.getRetailerName());
                view.showQualifiedEntryDetail(qualifiedEntryPayload, entry);
                view.setCount(Integer.valueOf(R.drawable.ic_activityfeed_card_background_342dp));
                view.setCountWithLabel(type.getUnopenedTitleRes(),
                        type.getUnopenedSubstringRes(), type.getName());
            }
        }
        // Runs after every branch, so each layout ends with the subtitle taken from the type's
        // image resource.
        view.setSubtitleRes(type.getImageRes());
    }

    // Shows the retailer name only when the app configuration allows it.
    public final void showRetailerName(boolean isEarnedEntry, String retailerName) {
        // Both branches pass the same title value and differ only in the flag, which is
        // isEarnedEntry itself. The title is the name when the configuration enables it and the
        // name is non-null, otherwise null. Example: names enabled, name present and isEarnedEntry
        // false give setTitleWithFlag(name, false).
        if (isEarnedEntry) {
            if (AppConfig.Companion.isRetailerNameEnabled()) {
                if (retailerName == null) {
                    view.setTitleWithFlag(null, true);
                } else {
                    view.setTitleWithFlag(retailerName, true);
                }
            } else {
                view.setTitleWithFlag(null, true);
            }
        } else {
            if (AppConfig.Companion.isRetailerNameEnabled()) {
                if (retailerName == null) {
                    view.setTitleWithFlag(null, false);
                } else {
                    view.setTitleWithFlag(retailerName, false);
                }
            } else {
                view.setTitleWithFlag(null, false);
            }
        }
    }
}
