/*
 * Declares the binding callbacks a feed item presenter receives on top of Bindable: one for each
 * payload kind, plus one for a date header. The nested FeedItemPresenterDefaults supplies static
 * fallbacks that implementations call first. All of them except bindReferralDefaults have empty
 * bodies and do nothing. bindReferralDefaults rebuilds a call with an omitted argument from a bit
 * mask and dispatches it to the presenter's own bindReferral.
 */
package com.norrarex.activityfeed.view;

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
import com.norrarex.norrarex.viewholder.Bindable;

public interface FeedItemPresenter extends Bindable {

    void bindDateHeader(DateHeader dateHeader);

    void bindEarnedPrize(EarnedPrizePayload earnedPrizePayload);

    void bindEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload);

    /**
     * Receives general payloads; TransactionItemPresenter uses it for purchase and reversal items.
     */
    void bindPayload(Payload payload);

    void bindQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry);

    void bindReferral(ReferralPayload referralPayload, Boolean received, Boolean hasMarkdown);

    void bindRetailerLoyaltyStats(RetailerLoyaltyStatsPayload payload);

    void bindSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean received);

    void bindTriggered(TriggeredPayload triggeredPayload);

    /**
     * Each method takes the presenter as its first argument so that implementations can forward to
     * it. bindRetailerLoyaltyStats forwards to bindLoyaltyStats, which has a different name from
     * the interface method.
     */
    public final class FeedItemPresenterDefaults {
        /**
         * Empty like the fallbacks below it, so forwarding here leaves the view untouched.
         */
        public static void reset(FeedItemPresenter feedItemPresenter) {
        }

        public static void bindDateHeader(FeedItemPresenter feedItemPresenter, DateHeader dateHeader) {
        }

        public static void bindEarnedPrize(FeedItemPresenter feedItemPresenter, EarnedPrizePayload earnedPrizePayload) {
        }

        public static void bindEarnedVoucher(FeedItemPresenter feedItemPresenter, EarnedVoucherPayload earnedVoucherPayload) {
        }

        public static void bindPayload(FeedItemPresenter feedItemPresenter, Payload payload) {
        }

        public static void bindQualifiedEntry(FeedItemPresenter feedItemPresenter, QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry) {
        }

        public static void bindReferral(FeedItemPresenter feedItemPresenter, ReferralPayload referralPayload, Boolean received, Boolean hasMarkdown) {
        }

        public static void bindLoyaltyStats(FeedItemPresenter feedItemPresenter, RetailerLoyaltyStatsPayload payload) {
        }

        public static void bindSharedVoucher(FeedItemPresenter feedItemPresenter, SharedVoucherPayload sharedVoucherPayload, Boolean received) {
        }

        public static void bindTriggered(FeedItemPresenter feedItemPresenter, TriggeredPayload triggeredPayload) {
        }

        // Bit 4 of the mask marks the last argument as left out, which then defaults to null
        public static void bindReferralDefaults(FeedItemPresenter feedItemPresenter, ReferralPayload referralPayload, Boolean received, Boolean hasMarkdown, int defaultMask, Object superCall) {
            // A non-null superCall throws before any binding happens, so callers must pass null.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
            }
            // Only the value 4 is tested. For example, mask 4 passes null for hasMarkdown, while
            // mask 0 passes it through unchanged. referralPayload and received are always passed
            // as given.
            feedItemPresenter.bindReferral(referralPayload, received, (defaultMask & 4) != 0 ? null : hasMarkdown);
        }
    }
}
