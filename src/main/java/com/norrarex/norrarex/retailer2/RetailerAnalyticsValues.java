package com.norrarex.norrarex.retailer2;

/**
 * The event names that retailer screen events carry (AnalyticsStrings reads them from resources).
 * ForwardingAnalytics reads each of them afresh for every event.
 */
public interface RetailerAnalyticsValues {
    String getRetailerScreenName();

    String getRetailerSwitcherBannerName();

    String getRetailerAnnouncementViewedName();

    String getRetailerShareWithFriendName();

    String getRetailerVoucherPressedName();

    String getRetailerVouchersViewAllPressedName();

    String getRetailerStampViewAllPressedName();

    String getRetailerRewardViewAllPressedName();

    String getRetailerTicketViewAllPressedName();

    String getStudentVerificationDismissedName();

    String getStudentVerificationReverifyDismissedName();

    String getStudentVerificationReverifyNowName();

    String getStudentVerificationResendEmailName();

    String getStudentVerificationVerifyNowName();

    String getOrderingRetailerHomeScreenName();
}
