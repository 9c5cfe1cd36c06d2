/*
 * Supplies the names for retailer, student-verification and ordering analytics events by reading
 * each from the app's string resources. The injected Context is the only state, and each getter is
 * one getString lookup with a fixed resource ID. The lookup is done again on every call rather
 * than cached.
 */
package com.norrarex.norrarex.retailer2;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

public final class AnalyticsStrings implements RetailerAnalyticsValues {
    /**
     * Each getter dereferences this field, so a null Context would fail with a
     * NullPointerException on the first name requested, not at construction.
     */
    private final Context context;

    /**
     * Constructor injection lets the dependency-injection container choose the Context, and so
     * whose resources and configuration the names come from.
     */
    @Inject
    public AnalyticsStrings(Context context) {
        this.context = context;
    }

    @Override
    public String getRetailerScreenName() {
        // The name is resolved against the Context's current resources, so locale-specific
        // variants of a resource would yield different names. The same holds for every getter
        // below.
        String string = this.context.getString(R.string.analytics_retailer_screen);
        return string;
    }

    @Override
    public String getRetailerSwitcherBannerName() {
        String string = this.context.getString(R.string.analytics_retailer_switcher_banner);
        return string;
    }

    @Override
    public String getRetailerAnnouncementViewedName() {
        String string = this.context.getString(R.string.analytics_retailer_announcement_viewed);
        return string;
    }

    @Override
    public String getRetailerShareWithFriendName() {
        String string = this.context.getString(R.string.analytics_retailer_share_with_friend);
        return string;
    }

    @Override
    public String getRetailerVoucherPressedName() {
        String string = this.context.getString(R.string.analytics_retailer_voucher_pressed);
        return string;
    }

    @Override
    public String getRetailerVouchersViewAllPressedName() {
        String string = this.context.getString(R.string.analytics_retailer_vouchers_view_all_pressed);
        return string;
    }

    @Override
    public String getRetailerStampViewAllPressedName() {
        String string = this.context.getString(R.string.analytics_retailer_stamp_view_all_pressed);
        return string;
    }

    @Override
    public String getRetailerRewardViewAllPressedName() {
        String string = this.context.getString(R.string.analytics_retailer_reward_view_all_pressed);
        return string;
    }

    @Override
    public String getRetailerTicketViewAllPressedName() {
        String string = this.context.getString(R.string.analytics_retailer_ticket_view_all_pressed);
        return string;
    }

    /**
     * The student verification getters follow the same shape. A new event needs a string resource,
     * an interface method and one more getter like these.
     */
    @Override
    public String getStudentVerificationDismissedName() {
        String string = this.context.getString(R.string.analytics_student_verification_dismissed);
        return string;
    }

    @Override
    public String getStudentVerificationReverifyDismissedName() {
        String string = this.context.getString(R.string.analytics_student_verification_reverify_dismissed);
        return string;
    }

    @Override
    public String getStudentVerificationReverifyNowName() {
        String string = this.context.getString(R.string.analytics_student_verification_reverify_now);
        return string;
    }

    @Override
    public String getStudentVerificationResendEmailName() {
        String string = this.context.getString(R.string.analytics_student_verification_resend_email);
        return string;
    }

    @Override
    public String getStudentVerificationVerifyNowName() {
        String string = this.context.getString(R.string.analytics_student_verification_verify_now);
        return string;
    }

    @Override
    public String getOrderingRetailerHomeScreenName() {
        // Like the rest, this returns exactly what getString yields, with no fallback or
        // formatting applied.
        String string = this.context.getString(R.string.analytics_ordering_retailer_home_screen);
        return string;
    }
}
