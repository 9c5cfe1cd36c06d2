/*
 * Turns analytics event identifiers into label strings: each getter reads one string resource
 * through the injected Context and returns it, except the two push-notification labels, which are
 * fixed literals in code. The object holds no state beyond that Context, so every call repeats the
 * lookup and nothing is cached. Only the outlet-detailed-view getter belongs to the
 * AnalyticsLabels interface, so callers who need any other label must hold the concrete type.
 * Instances come from dependency injection, through the @Inject constructor or the factory in the
 * next file.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ContextAnalyticsLabels implements AnalyticsLabels {
    /**
     * Used only for string resource lookups, so whichever Context is injected decides which
     * resource set and configuration the labels come from.
     */
    private final Context context;

    @Inject
    public ContextAnalyticsLabels(Context context) {
        // Fails at construction with an exception if the Context is null, instead of failing later
        // at the first getter call.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public String getFundingSourceAddedEvent() {
        // getString resolves the resource against the Context's current configuration, so the text
        // comes from whichever qualified resource set matches at the moment of the call.
        String string = this.context.getString(R.string.analytics_funding_source_added);
        // Throws IllegalStateException if getString returned null. The second argument is only the
        // already shortened text of that exception's message and has no effect on the lookup.
        // Every resource-backed getter below repeats this same check.
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_funding_source_added)");
        return string;
    }

    public String getSourceCountEvent() {
        // Because nothing is cached, a caller that logs this label in a loop pays one resource
        // lookup per call, so it should hold the string locally if that matters.
        String string = this.context.getString(R.string.analytics_source_count);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_source_count)");
        return string;
    }

    public String getFundingSourceRemovedEvent() {
        String string = this.context.getString(R.string.analytics_funding_source_removed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_funding_source_removed)");
        return string;
    }

    public String getPrivacyNoticePressedEvent() {
        String string = this.context.getString(R.string.analytics_event_privacy_notice_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…t_privacy_notice_pressed)");
        return string;
    }

    public String getSwitchRetailerEvent() {
        String string = this.context.getString(R.string.analytics_event_switch_retailer);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…cs_event_switch_retailer)");
        return string;
    }

    /**
     * The feedback getters that follow differ only in the resource they read, so changing the text
     * of an event means editing the string resource, not this code.
     */
    public String getFeedbackPromptDismissedEvent() {
        String string = this.context.getString(R.string.analytics_feedback_prompt_dismissed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…eedback_prompt_dismissed)");
        return string;
    }

    public String getFeedbackScreenEnteredEvent() {
        String string = this.context.getString(R.string.analytics_feedback_screen_entered);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_feedback_screen_entered)");
        return string;
    }

    public String getFeedbackDismissedEvent() {
        String string = this.context.getString(R.string.analytics_feedback_dismissed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_feedback_dismissed)");
        return string;
    }

    public String getFeedbackSubmittedEvent() {
        String string = this.context.getString(R.string.analytics_feedback_submitted);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_feedback_submitted)");
        return string;
    }

    public String getLeaveAdditionalFeedbackTappedEvent() {
        String string = this.context.getString(R.string.analytics_leave_additional_feedback_tapped);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ditional_feedback_tapped)");
        return string;
    }

    public String getFeedbackPromptTappedEvent() {
        String string = this.context.getString(R.string.analytics_feedback_prompt_tapped);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_feedback_prompt_tapped)");
        return string;
    }

    public String getFeedbackPromptReceivedEvent() {
        String string = this.context.getString(R.string.analytics_feedback_prompt_received);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…feedback_prompt_received)");
        return string;
    }

    public String getFeedbackPromptSeenEvent() {
        String string = this.context.getString(R.string.analytics_feedback_prompt_seen);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_feedback_prompt_seen)");
        return string;
    }

    public String getHelpCentreCategoryPressedEvent() {
        // To add a label, add a string resource and a getter of this same shape. The key must
        // exist when the app is built, because the R.string fields are generated from the resource
        // files.
        String string = this.context.getString(R.string.analytics_help_centre_category_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_centre_category_pressed)");
        return string;
    }

    public String getPopularArticlePressedEvent() {
        String string = this.context.getString(R.string.analytics_popular_article_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_popular_article_pressed)");
        return string;
    }

    public String getContactSupportPressedEvent() {
        String string = this.context.getString(R.string.analytics_contact_support_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_contact_support_pressed)");
        return string;
    }

    public String getHelpCentreSearchFieldPressedEvent() {
        String string = this.context.getString(R.string.analytics_help_centre_search_field_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tre_search_field_pressed)");
        return string;
    }

    public String getHelpCentreArticleViewedEvent() {
        String string = this.context.getString(R.string.analytics_help_centre_article_viewed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lp_centre_article_viewed)");
        return string;
    }

    public String getSupportTicketSentEvent() {
        // Resource keys and method names need not match word for word; some keys carry an extra
        // event_ part or _event suffix. The returned value is only the resource's text.
        String string = this.context.getString(R.string.analytics_support_ticket_sent_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…upport_ticket_sent_event)");
        return string;
    }

    public String getReferralModulePressedEvent() {
        String string = this.context.getString(R.string.analytics_referral_module_pressed_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ral_module_pressed_event)");
        return string;
    }

    public String getReferralCtaPressedEvent() {
        String string = this.context.getString(R.string.analytics_referral_cta_pressed_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ferral_cta_pressed_event)");
        return string;
    }

    public String getMenuModulePressedEvent() {
        String string = this.context.getString(R.string.analytics_menu_module_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tics_menu_module_pressed)");
        return string;
    }

    public String getOnboardingCompletedEvent() {
        String string = this.context.getString(R.string.analytics_event_onboarding_completed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ent_onboarding_completed)");
        return string;
    }

    public String getOnboardingSkippedEvent() {
        String string = this.context.getString(R.string.analytics_event_onboarding_skipped);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…event_onboarding_skipped)");
        return string;
    }

    public String getUpdatePressedEvent() {
        String string = this.context.getString(R.string.analytics_update_pressed_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_update_pressed_event)");
        return string;
    }

    public String getButtonPressedEvent() {
        String string = this.context.getString(R.string.analytics_button_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…analytics_button_pressed)");
        return string;
    }

    public String getUpdateShownEvent() {
        String string = this.context.getString(R.string.analytics_update_shown_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_update_shown_event)");
        return string;
    }

    public String getDirectedUrlEvent() {
        String string = this.context.getString(R.string.analytics_directed_url_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_directed_url_event)");
        return string;
    }

    public String getSwitchedIapMethodEvent() {
        String string = this.context.getString(R.string.analytics_switched_iap_method);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tics_switched_iap_method)");
        return string;
    }

    public String getSwitchedWalletMethodEvent() {
        String string = this.context.getString(R.string.analytics_switched_wallet_method);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_switched_wallet_method)");
        return string;
    }

    public String getTurnedOnContactsEvent() {
        String string = this.context.getString(R.string.analytics_turned_on_contacts);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_turned_on_contacts)");
        return string;
    }

    public String getScreenViewedEvent() {
        String string = this.context.getString(R.string.analytics_screen_viewed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….analytics_screen_viewed)");
        return string;
    }

    public String getEventsTermsSeenEvent() {
        String string = this.context.getString(R.string.analytics_events_terms_seen);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_events_terms_seen)");
        return string;
    }

    public String getStudentVerificationBannerTappedEvent() {
        String string = this.context.getString(R.string.analytics_student_verification_banner_tapped);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…rification_banner_tapped)");
        return string;
    }

    public String getOrderingMenuViewedEvent() {
        // The ordering getters read keys under an ordering_ prefix even where the method name
        // leaves it out, for example getOutletSelectedEvent reading
        // analytics_ordering_outlet_selected.
        String string = this.context.getString(R.string.analytics_ordering_menu_viewed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_ordering_menu_viewed)");
        return string;
    }

    public String getItemPlacedInBasketEvent() {
        String string = this.context.getString(R.string.analytics_item_placed_in_basket);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…cs_item_placed_in_basket)");
        return string;
    }

    public String getItemRemovedFromBasketEvent() {
        String string = this.context.getString(R.string.analytics_item_removed_from_basket);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…item_removed_from_basket)");
        return string;
    }

    public String getOrderStatusViewedEvent() {
        String string = this.context.getString(R.string.analytics_event_order_status_viewed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…vent_order_status_viewed)");
        return string;
    }

    public String getOutletSelectedEvent() {
        String string = this.context.getString(R.string.analytics_ordering_outlet_selected);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ordering_outlet_selected)");
        return string;
    }

    public String getOrderCollectPressedEvent() {
        String string = this.context.getString(R.string.analytics_ordering_order_collect_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ng_order_collect_pressed)");
        return string;
    }

    /**
     * This is the one getter reachable through AnalyticsLabels, so code typed against the
     * interface, or a test double that implements it, needs to supply only this label.
     */
    @Override
    public String getOutletDetailedViewEvent() {
        String string = this.context.getString(R.string.analytics_ordering_outlet_detailed_view);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ing_outlet_detailed_view)");
        return string;
    }

    public String getActionBarPressedEvent() {
        String string = this.context.getString(R.string.analytics_action_bar_pressed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_action_bar_pressed)");
        return string;
    }

    public String getReviewPromptAttemptEvent() {
        String string = this.context.getString(R.string.analytics_review_prompt_attempt);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…cs_review_prompt_attempt)");
        return string;
    }

    public String getOutletsViewedEvent() {
        // This reads a different resource from the detailed-view getter above, so the list view
        // and the single-outlet view can be reported under separate names.
        String string = this.context.getString(R.string.analytics_ordering_outlets_viewed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_ordering_outlets_viewed)");
        return string;
    }

    public String getDeliveryPartnerLinkTappedEvent() {
        String string = this.context.getString(R.string.analytics_delivery_partner_link_tapped);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…very_partner_link_tapped)");
        return string;
    }

    public String getDeliveryPartnerModalSeenEvent() {
        String string = this.context.getString(R.string.analytics_delivery_partner_modal_seen);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ivery_partner_modal_seen)");
        return string;
    }

    public String getBasketEditItemChangeEvent() {
        // The two basket-edit getters read separate resources, so an item change and a quantity
        // change are reported under distinct names.
        String string = this.context.getString(R.string.analytics_basket_edit_item_change_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…t_edit_item_change_event)");
        return string;
    }

    public String getBasketEditQuantityChangeEvent() {
        String string = this.context.getString(R.string.analytics_basket_edit_quantity_change_event);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…it_quantity_change_event)");
        return string;
    }

    public String getPushReceivedPlatformEvent() {
        // Unlike the resource-backed labels, this one is a literal in code: it ignores the
        // Context, never varies with configuration, and can only be changed with a code change.
        return "Push Notification Received (Platform)";
    }

    public String getPushReceivedBrazeEvent() {
        // The two push literals differ only in the word in brackets, which keeps the two push
        // sources apart as distinct event names.
        return "Push Notification Received (Braze)";
    }
}
