/*
 * Fills a TransactionView from a purchase or reversal payload in the activity feed. bindPayload is
 * the only binder with its own behaviour: it runs the shared no-op default, hides the detail
 * section, then sends a PurchasedPayload to bindPurchased and every other payload to bindReversed.
 * Both paths set names, amount and icon on the one view held since construction, and end with
 * showPurchase or showReversal once the fields are set. The remaining binders only forward to
 * FeedItemPresenterDefaults, whose methods do nothing.
 */
package com.norrarex.activityfeed.presenter;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.TransactionView;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.PurchasedLoyaltyStamps;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.app.AppConfig;

import java.util.List;

public final class TransactionItemPresenter implements FeedItemPresenter {

    /**
     * Set once in the constructor and written by every bind path; the presenter keeps no other
     * state.
     */
    private final TransactionView view;

    public TransactionItemPresenter(TransactionView viewHolderView) {
        view = viewHolderView;
    }

    @Override
    public void reset() {
        FeedItemPresenter.FeedItemPresenterDefaults.reset(this);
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
    }

    @Override
    public void bindPayload(Payload payload) {
        FeedItemPresenter.FeedItemPresenterDefaults.bindPayload(this, payload);
        // Runs before either branch, so purchases and reversals both start with details hidden.
        view.hideDetails();
        // Only PurchasedPayload is tested, so callers must pass either a PurchasedPayload or a
        // ReversedPayload.
        if (payload instanceof PurchasedPayload) {
            bindPurchased((PurchasedPayload) payload);
        } else {
            bindReversed((ReversedPayload) payload);
        }
    }

    private void bindPurchased(PurchasedPayload payload) {
        String basketSource = payload.getBasketSource();

        if (basketSource != null) {
            // The hash case is confirmed with equals, so only the exact ORDERING_COLLECT source
            // gets the order-ahead icon. Any other value, including one that only shares the hash,
            // gets the plain transaction icon, as does a null source.
            switch (basketSource.hashCode()) {
                case 368154015:
                    if (basketSource.equals("ORDERING_COLLECT")) {
                        view.setIconRes(R.drawable.ic_activityfeed_basket_source_order_ahead_50dp);
                        break;
                    } else {
                        view.setIconRes(R.drawable.ic_activityfeed_transaction_50dp);
                        break;
                    }
                default:
                    view.setIconRes(R.drawable.ic_activityfeed_transaction_50dp);
            }
        } else {
            view.setIconRes(R.drawable.ic_activityfeed_transaction_50dp);
        }

        // With the flag on, retailer and outlet go to their own fields. With it off, the outlet
        // name is shown as the retailer name and getRetailerName is not read. A null name skips
        // its setter.
        if (AppConfig.Companion.isEnabled()) {
            String retailerName = payload.getRetailerName();
            if (retailerName != null) {
                view.setRetailerName(retailerName);
            }

            String outletName = payload.getOutletName();
            if (outletName != null) {
                view.setOutletName(outletName);
            }
        } else {
            String outletName = payload.getOutletName();
            if (outletName != null) {
                view.setRetailerName(outletName);
            }
        }

        // The shown amount is the sum of both parts, for example 4 and 2.5 give 7.5.
        double amount = (payload.getAmount() + payload.getAmountNonYoyo());
        TransactionView transactionView = view;
        String currency = payload.getCurrency();
        // A missing currency becomes an empty string, so setAmount never receives null.
        if (currency == null) {
            currency = "";
        }
        transactionView.setAmount(currency, amount);

        // Zero or negative points leave setPointsRes uncalled.
        int points = payload.getPoints();
        if (points > 0) {
            view.setPointsRes(points);
        }

        List<PurchasedLoyaltyStamps> stamps;
        // Stamp counts are summed over all entries, for example entries of 2 and 3 give
        // setStampCount(5). An empty list skips the setter.
        if (!((stamps = payload.getStamps()).isEmpty())) {
            TransactionView transactionView2 = view;

            int total = 0;
            for (PurchasedLoyaltyStamps item : stamps) {
                total += item.getStampCount();
            }
            transactionView2.setStampCount(total);
        }

        // clearVouchers runs only when at least one voucher was used.
        if (payload.getVouchersUsed() > 0) {
            view.clearVouchers();
        }

        Activity.InAppPurchaseType inAppPurchaseType = payload.getInAppPurchaseType();
        // The purchase type is passed without a check, and showPurchase comes last, after every
        // field above is set.
        view.setPurchaseType(inAppPurchaseType);
        view.showPurchase(payload);
    }

    private void bindReversed(ReversedPayload payload) {
        // Uses the same name rule as bindPurchased.
        if (AppConfig.Companion.isEnabled()) {
            String retailerName = payload.getRetailerName();
            if (retailerName != null) {
                view.setRetailerName(retailerName);
            }

            String outletName = payload.getOutletName();
            if (outletName != null) {
                view.setOutletName(outletName);
            }
        } else {
            String outletName = payload.getOutletName();
            if (outletName != null) {
                view.setRetailerName(outletName);
            }
        }

        // The int amount widens to double for setReversedAmount. The currency gets the same
        // empty-string fallback as a purchase.
        int amount = payload.getAmount();

        TransactionView transactionView = view;
        String currency = payload.getCurrency();
        if (currency == null) {
            currency = "";
        }

        transactionView.setReversedAmount(currency, amount);
        // Every reversal gets the same icon and status, and showReversal runs last.
        view.setIconRes(R.drawable.ic_activityfeed_refund_50dp);
        view.setStatusRes(R.string.transaction_reversed);
        view.showReversal(payload);
    }
}
