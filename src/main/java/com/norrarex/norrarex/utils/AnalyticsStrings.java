/*
 * Supplies the event property keys and labels that analytics calls attach, resolving nearly all of
 * them from string resources through the one injected Context. Nothing is cached: each call asks
 * getString again, so results follow whatever locale and configuration that Context has at the
 * time. Most getters pass the looked-up string through a Kotlin non-null check before returning
 * it. Two labels are fixed literals, one method picks a plural form for a star count, and one
 * chooses between two privacy-policy resources by a boolean.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state besides the Context, so one instance can be shared between callers, and the
 * getters are independent of each other and can be called in any order.
 */
public final class AnalyticsStrings implements AnalyticsStringService {

    /**
     * Its resources decide what the resource-backed getters return; which kind of Context is bound
     * is decided by whoever constructs this class.
     */
    private final Context context;

    @Inject
    public AnalyticsStrings(final Context context) {
        // Throws at once if context is null, so the getters can dereference the field without
        // checks of their own.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public String getScreenNameProperty() {
        // This key runs property-then-name (analytics_property_screen_name) while several other
        // keys put property last, so find each id by search rather than deriving it from the
        // method name.
        String string = context.getString(R.string.analytics_property_screen_name);
        // Throws if the lookup yielded null instead of handing null to analytics code; the quoted
        // text is only the failure message and does not affect the returned value.
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_property_screen_name)");
        return string;
    }

    public String getSourceProperty() {
        // A key absent from the default values folder makes getString throw
        // Resources.NotFoundException on devices whose locale has no override, so the default
        // resources must define it.
        String string = context.getString(R.string.analytics_source_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…nalytics_source_property)");
        return string;
    }

    public String getPaymentPolicyProperty() {
        // The key analytics_payment_policy has no _property suffix even though the method name
        // does.
        String string = context.getString(R.string.analytics_payment_policy);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…analytics_payment_policy)");
        return string;
    }

    public String getCardTypeProperty() {
        // Likewise analytics_card_type carries no _property suffix.
        String string = context.getString(R.string.analytics_card_type);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_card_type)");
        return string;
    }

    public String getRetailerNameProperty() {
        // Paired with getRetailerIdProperty, whose key uses the other word order
        // (analytics_property_retailer_id); if the two resource values were made equal, events
        // would carry one property name for both.
        String string = context.getString(R.string.analytics_retailer_name_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_retailer_name_property)");
        return string;
    }

    public String getFeedbackIdProperty() {
        String string = context.getString(R.string.analytics_feedback_id_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_feedback_id_property)");
        return string;
    }

    public String getScreenStateProperty() {
        // Screen state has its own resource, separate from the screen-name key, so the two are
        // sent under separate property names.
        String string = context.getString(R.string.analytics_screen_state_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…cs_screen_state_property)");
        return string;
    }

    public String getFeedbackStarRatingProperty() {
        // Returns the property key only; the text for a given star count comes from
        // getStarRatingText.
        String string = context.getString(R.string.analytics_feedback_star_rating);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_feedback_star_rating)");
        return string;
    }

    public String getAdditionalFeedbackProperty() {
        String string = context.getString(R.string.analytics_additional_feedback_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tional_feedback_property)");
        return string;
    }

    public String getComponentProperty() {
        String string = context.getString(R.string.analytics_component_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_component_property)");
        return string;
    }

    public String getTypeLabel() {
        // A literal rather than a resource, so it is identical in every locale and no strings.xml
        // edit changes it; no null check is needed because a literal is never null.
        return "Type";
    }

    public String getWhatLabel() {
        // Fixed like getTypeLabel; the Context is not touched.
        return "What";
    }

    public String getStarRatingText(final int rating) {
        // rating is used twice: as the quantity that selects the plural form under the Context's
        // locale rules, and as the format argument placed into that form. In English, 1 selects
        // the one form and 4 the other form, which then receives 4. If the chosen form has no
        // placeholder, the number does not appear in the text.
        String quantityString = context.getResources().getQuantityString(R.plurals.analytics_star_rating_property, rating, rating);
        Intrinsics.checkExpressionValueIsNotNull(quantityString, "context.resources.getQua…     rating\n            )");
        return quantityString;
    }

    public String getCategoryName() {
        String string = context.getString(R.string.analytics_category_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….analytics_category_name)");
        return string;
    }

    public String getPopularArticleName() {
        // The popular-article key and the plain article-name key read by getArticleName are
        // separate resources; one does not stand in for the other.
        String string = context.getString(R.string.analytics_popular_article_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_popular_article_name)");
        return string;
    }

    public String getHelpCentreMenu() {
        // The resource id uses the spelling centre, so a search for center will not find it.
        String string = context.getString(R.string.analytics_help_centre_menu);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…alytics_help_centre_menu)");
        return string;
    }

    public String getSearchScreen() {
        String string = context.getString(R.string.analytics_search_screen);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….analytics_search_screen)");
        return string;
    }

    public String getArticleName() {
        String string = context.getString(R.string.analytics_article_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_article_name)");
        return string;
    }

    public String getRetailerIdProperty() {
        String string = context.getString(R.string.analytics_property_retailer_id);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_property_retailer_id)");
        return string;
    }

    public String getReferralCampaignIdProperty() {
        // Id and name of a referral campaign come from two separate resources, so changing one key
        // leaves the other untouched.
        String string = context.getString(R.string.analytics_property_referral_campaign_id);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…rty_referral_campaign_id)");
        return string;
    }

    public String getReferralCampaignNameProperty() {
        String string = context.getString(R.string.analytics_property_referral_campaign_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…y_referral_campaign_name)");
        return string;
    }

    public String getMenuName() {
        // analytics_menu_name is a different resource from analytics_menu_ordering_name used by
        // getMenuOrderingName; the two getters are not interchangeable.
        String string = context.getString(R.string.analytics_menu_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_menu_name)");
        return string;
    }

    public String getStepProperty() {
        // Step, url and update-prompt-type each map to one resource with property in the key,
        // again in mixed order: first here, last in the next two.
        String string = context.getString(R.string.analytics_property_step);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….analytics_property_step)");
        return string;
    }

    public String getUrlProperty() {
        String string = context.getString(R.string.analytics_url_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_url_property)");
        return string;
    }

    public String getUpdatePromptTypeProperty() {
        String string = context.getString(R.string.analytics_update_prompt_type_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ate_prompt_type_property)");
        return string;
    }

    public String getPaymentSwitchType() {
        // The key analytics_payment_switch_type has no _property suffix, matching the method name.
        String string = context.getString(R.string.analytics_payment_switch_type);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tics_payment_switch_type)");
        return string;
    }

    public String getSupportTicketSentProperty() {
        // The key carries a tag_selected segment
        // (analytics_tag_selected_support_ticket_sent_property) that the method name omits.
        String string = context.getString(R.string.analytics_tag_selected_support_ticket_sent_property);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ort_ticket_sent_property)");
        return string;
    }

    public String getStatus() {
        // analytics_status is separate from analytics_prop_order_status, which getPropOrderStatus
        // returns.
        String string = context.getString(R.string.analytics_status);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_status)");
        return string;
    }

    public String getTurnedOnContacts() {
        // Contacts and friend-count keys are returned as names only; the flags or counts they
        // label come from the caller.
        String string = context.getString(R.string.analytics_turned_on_contacts);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_turned_on_contacts)");
        return string;
    }

    public String getNumberOfFriends() {
        String string = context.getString(R.string.analytics_number_of_friends);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_number_of_friends)");
        return string;
    }

    public String getEnabledProperty() {
        // A generic enabled key; the loyalty-enabled getter that follows uses its own resource
        // rather than building on this one.
        String string = context.getString(R.string.analytics_property_enabled);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…alytics_property_enabled)");
        return string;
    }

    public String getYoyoLoyaltyEnabled() {
        // Its resource id lacks the analytics_ prefix shared by the neighbouring keys, so a search
        // of strings.xml for that prefix will not find it.
        String string = context.getString(R.string.yoyo_loyalty_enabled);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.yoyo_loyalty_enabled)");
        return string;
    }

    public String getButtonName() {
        String string = context.getString(R.string.analytics_button_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_button_name)");
        return string;
    }

    public String getCompetitionName() {
        String string = context.getString(R.string.analytics_competition_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…alytics_competition_name)");
        return string;
    }

    public String getTermsPrivacyNotice() {
        // The three terms getters read three unrelated resources; none formats or joins another's
        // value.
        String string = context.getString(R.string.analytics_terms_privacy_notice);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_terms_privacy_notice)");
        return string;
    }

    public String getTermsMarketingOptIn() {
        String string = context.getString(R.string.analytics_terms_marketing_opt_in);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_terms_marketing_opt_in)");
        return string;
    }

    public String getTermsSource() {
        String string = context.getString(R.string.analytics_terms_source);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_terms_source)");
        return string;
    }

    public String getStudentVerificationChoice() {
        String string = context.getString(R.string.analytics_student_verification_choice);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…dent_verification_choice)");
        return string;
    }

    public String getMenuOrderingName() {
        String string = context.getString(R.string.analytics_menu_ordering_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_menu_ordering_name)");
        return string;
    }

    public String getOutlet() {
        // Outlet and outlet id are separate keys; the id getter does not append anything to this
        // one.
        String string = context.getString(R.string.analytics_outlet);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_outlet)");
        return string;
    }

    public String getOutletId() {
        String string = context.getString(R.string.analytics_outlet_id);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_outlet_id)");
        return string;
    }

    public String getPrepTime() {
        // Prep time, item quantity and basket id are one key each, and none of these three formats
        // a value into its text.
        String string = context.getString(R.string.analytics_prep_time);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_prep_time)");
        return string;
    }

    public String getItemQty() {
        // Returns the key name only; the quantity itself is supplied by the caller, unlike
        // getStarRatingText, which formats its number into the text.
        String string = context.getString(R.string.analytics_item_qty);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_item_qty)");
        return string;
    }

    public String getBasketId() {
        String string = context.getString(R.string.analytics_basket_id);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_basket_id)");
        return string;
    }

    @Override
    public String getMenuItemDetailedViewed() {
        String string = context.getString(R.string.analytics_menu_item_detailed_viewed);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…enu_item_detailed_viewed)");
        return string;
    }

    public String getIsFirstItem() {
        String string = context.getString(R.string.analytics_is_first_item);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri….analytics_is_first_item)");
        return string;
    }

    public String getBasketItemSelected() {
        String string = context.getString(R.string.analytics_basket_item_selected);
        // The message argument here is written out in full rather than shortened; it only affects
        // the text of a failure, not the result.
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_basket_item_selected)");
        return string;
    }

    public String getItemName() {
        String string = context.getString(R.string.analytics_item_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_item_name)");
        return string;
    }

    @Override
    public String getBasketNotes() {
        String string = context.getString(R.string.analytics_basket_notes);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_basket_notes)");
        return string;
    }

    @Override
    public String getApplyVoucherToBasket() {
        String string = context.getString(R.string.analytics_apply_voucher_to_basket);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_apply_voucher_to_basket)");
        return string;
    }

    @Override
    public String getOrderReview() {
        String string = context.getString(R.string.analytics_order_review);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_order_review)");
        return string;
    }

    @Override
    public String getAddItemToBasket() {
        String string = context.getString(R.string.analytics_add_item_to_basket);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_add_item_to_basket)");
        return string;
    }

    @Override
    public String getFoodAllergyDisclaimer() {
        String string = context.getString(R.string.analytics_food_allergy_disclaimer);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_food_allergy_disclaimer)");
        return string;
    }

    @Override
    public String getUseVoucher() {
        // getUseVoucher and getApplyVoucherToBasket read different resources, as do
        // getAddBasketNotes, getSaveBasketNotes and getBasketNotes, so pick the getter by resource
        // rather than by the similar names.
        String string = context.getString(R.string.analytics_use_voucher);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_use_voucher)");
        return string;
    }

    @Override
    public String getAddBasketNotes() {
        String string = context.getString(R.string.analytics_add_basket_notes);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…alytics_add_basket_notes)");
        return string;
    }

    @Override
    public String getSaveBasketNotes() {
        String string = context.getString(R.string.analytics_save_basket_notes);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_save_basket_notes)");
        return string;
    }

    @Override
    public String getOrderingCheckout() {
        // The checkout, payment and store-query keys share the analytics_ordering_ prefix, unlike
        // getViewBasket and getCollectionInstructions.
        String string = context.getString(R.string.analytics_ordering_checkout);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_ordering_checkout)");
        return string;
    }

    @Override
    public String getOrderingPayment() {
        String string = context.getString(R.string.analytics_ordering_payment);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…alytics_ordering_payment)");
        return string;
    }

    @Override
    public String getOrderingStoreQuery() {
        String string = context.getString(R.string.analytics_ordering_store_query);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ics_ordering_store_query)");
        return string;
    }

    @Override
    public String getViewBasket() {
        String string = context.getString(R.string.analytics_view_basket);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_view_basket)");
        return string;
    }

    @Override
    public String getCollectionInstructions() {
        String string = context.getString(R.string.analytics_collection_instructions);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_collection_instructions)");
        return string;
    }

    @Override
    public String getOrderingOrderCollect() {
        String string = context.getString(R.string.analytics_ordering_order_collect);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_ordering_order_collect)");
        return string;
    }

    /**
     * These four getters read keys with the analytics_prop_ prefix, but only getPropOrderStatus
     * keeps Prop in its method name.
     */
    public String getPropOrderStatus() {
        String string = context.getString(R.string.analytics_prop_order_status);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_prop_order_status)");
        return string;
    }

    public String getCollectionPointInfo() {
        String string = context.getString(R.string.analytics_prop_collection_point_info);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…op_collection_point_info)");
        return string;
    }

    public String getStoreContact() {
        String string = context.getString(R.string.analytics_prop_store_contact);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ytics_prop_store_contact)");
        return string;
    }

    public String getOrderNumber() {
        String string = context.getString(R.string.analytics_prop_order_number);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_prop_order_number)");
        return string;
    }

    public String getActionBarName() {
        String string = context.getString(R.string.analytics_action_bar_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…nalytics_action_bar_name)");
        return string;
    }

    @Override
    public String getPlaces() {
        String string = context.getString(R.string.analytics_places);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_places)");
        return string;
    }

    public String getCount() {
        String string = context.getString(R.string.analytics_count);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_count)");
        return string;
    }

    public String getSelection() {
        // Count and selection are plain names; getCount counts nothing and takes no argument.
        String string = context.getString(R.string.analytics_selection);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_selection)");
        return string;
    }

    public String getApplicableVouchers() {
        String string = context.getString(R.string.analytics_applicable_vouchers);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tics_applicable_vouchers)");
        return string;
    }

    public String getOrderingVoucherVariation() {
        String string = context.getString(R.string.analytics_ordering_voucher_variation);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…dering_voucher_variation)");
        return string;
    }

    public String getPaymentKind() {
        String string = context.getString(R.string.analytics_payment_kind);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_payment_kind)");
        return string;
    }

    public String getMethod() {
        String string = context.getString(R.string.analytics_method);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.analytics_method)");
        return string;
    }

    public String getFindStoreSearchText() {
        // Returns the key under which search text is reported, not the search text itself.
        String string = context.getString(R.string.analytics_find_store_search_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_find_store_search_text)");
        return string;
    }

    public String getAvailableOutlets() {
        String string = context.getString(R.string.analytics_available_outlets);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_available_outlets)");
        return string;
    }

    public String getGooglePaySetup() {
        // This setup getter and the next one read different resources.
        String string = context.getString(R.string.analytics_google_pay_setup);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…alytics_google_pay_setup)");
        return string;
    }

    public String getSamsungPaySetup() {
        String string = context.getString(R.string.analytics_samsung_pay_setup);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…lytics_samsung_pay_setup)");
        return string;
    }

    public String getPrivacyPolicyTypeProperty() {
        // Returns the property name; the value sent with it comes from getPrivacyPolicyProperty.
        String string = context.getString(R.string.analytics_property_privacy_policy_type);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…erty_privacy_policy_type)");
        return string;
    }

    public String getPrivacyPolicyProperty(boolean isYoyoPolicy) {
        // The flag picks one of two resources: true selects the first id in the conditional and
        // false the retailer one, and both then pass the same null check.
        String string = context.getString(isYoyoPolicy ? R.string.analytics_property_privacy_policy_yoyo : R.string.analytics_property_privacy_policy_retailer);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(if (is…_privacy_policy_retailer)");
        return string;
    }

    public String getBasketEditChange() {
        String string = context.getString(R.string.analytics_property_basket_edit_change);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…perty_basket_edit_change)");
        return string;
    }

    @Override
    public String getLoadMenusEvent() {
        // Unlike the other resource-backed getters, the result goes straight from getString to the
        // caller with no Kotlin non-null check in between.
        return context.getString(R.string.analytics_load_menus_event);
    }

    @Override
    public String getRefreshMenuEvent() {
        // Like getLoadMenusEvent, no null check is applied to the looked-up string.
        return context.getString(R.string.analytics_refresh_menu_event);
    }
}
