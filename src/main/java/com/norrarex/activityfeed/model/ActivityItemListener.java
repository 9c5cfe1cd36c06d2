/*
 * Callbacks handed to every feed view holder: selecting a position, running an action against an
 * AnalyticsTracker, and opening a reversal, purchase or earned-prize payload.
 */
package com.norrarex.activityfeed.model;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import kotlin.Unit;

public interface ActivityItemListener {
   void onPositionSelected(int position);

   void applyFilter(kotlin.jvm.functions.Function1<? super AnalyticsTracker, Unit> action);

   void showReversal(ReversedPayload payload);

   void showPurchase(PurchasedPayload payload);

   void showEarnedPrize(EarnedPrizePayload payload);
}
