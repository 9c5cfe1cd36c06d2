/*
 * Kinds of feed rows. ActivityFeedAdapter uses each constant's ordinal as the RecyclerView view
 * type, so reordering the constants changes those integers.
 */
package com.norrarex.activityfeed.model;

public enum ActivityItemType {
   TRIGGERED_RULE_TYPE,
   PURCHASED_BASKET_TYPE,
   REVERSED_BASKET_TYPE,
   DATE_HEADER_TYPE,
   EARNED_VOUCHER_TYPE,
   EARNED_PRIZE_THIRDPARTY_TYPE,
   EARNED_PRIZE_VOUCHER_TYPE,
   EARNED_PRIZE_STAMP_TYPE,
   EARNED_PRIZE_POINTS_TYPE,
   QUALIFIED_ENTRY_TYPE,
   SHARED_VOUCHER,
   REFERRAL_TYPE,
   TRANSFERRED_RETAILER_LOYALTY_STATS,
   NOT_EXISTENT;
}
