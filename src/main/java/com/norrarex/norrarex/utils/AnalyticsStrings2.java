/*
 * Turns fixed Android string resources into the plain String labels used by analytics tracking:
 * screen names, event names, property keys and property values. It also builds a few registration
 * links and a Play Store URL. Every getter reads from the one injected Context, and the class
 * keeps no other state, so the methods can be called in any order and any number of times. Most
 * getters map one resource id to one result. getTutorialSource is the only one that picks between
 * resources by its argument, and getPlayStoreUrl is the only one that builds its value from the
 * package name instead of a resource.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

/**
 * Both interfaces are served by this same set of getters, so a caller typed as either interface
 * gets identical text. The class is final, so the mapping from method to resource cannot be
 * changed by a subclass.
 */
public final class AnalyticsStrings2 implements AnalyticsStringValueService, AnalyticsStringProvider {
   /**
    * Every lookup goes through this Context, so the injected Context decides which resource set
    * and locale the returned text comes from.
    */
   private final Context context;

   /**
    * The injector builds the instance through this constructor. Nothing here checks the Context
    * for null, so a null Context fails with a NullPointerException on the first getter call, not
    * at construction.
    */
   @Inject
   public AnalyticsStrings2(Context context) {
      this.context = context;
   }

   /**
    * Every getter in the class follows this shape: it calls Context.getString with a compile-time
    * R.string id and returns the text unchanged. The class keeps no copy, so each call resolves
    * the resource again. If a resource has locale variants, a configuration change can make later
    * calls return different text.
    */
   public final String getFindStoreMatchingLocations() {
      String value = this.context.getString(R.string.analytics_find_store_matching_locations);
      return value;
   }

   public final String getFindStoreFinder() {
      String value = this.context.getString(R.string.analytics_find_store_finder);
      return value;
   }

   public final String getSearchThisArea() {
      String value = this.context.getString(R.string.analytics_search_this_area);
      return value;
   }

   /**
    * getFindStoreMatchingLocations, getFindStoreFinder, getSearchThisArea and this method each
    * read a separate resource. Callers can therefore tell the store-finder screens and actions
    * apart by the exact string.
    */
   public final String getFindAStore() {
      String value = this.context.getString(R.string.analytics_find_a_store);
      return value;
   }

   public final String getBasketScreen() {
      String value = this.context.getString(R.string.analytics_basket_screen);
      return value;
   }

   public final String getOrderingVoucherPrompt() {
      String value = this.context.getString(R.string.analytics_ordering_voucher_prompt);
      return value;
   }

   /**
    * This and getOrderingVoucherPrompt read two different resources, so the prompt being shown and
    * an option chosen in it are recorded under separate labels.
    */
   public final String getOrderingVoucherPromptOptionSelected() {
      String value = this.context.getString(R.string.analytics_ordering_voucher_prompt_option_selected);
      return value;
   }

   /**
    * The positive and negative button getters read separate resources. A caller picks one of them
    * according to which dialog button was pressed.
    */
   public final String getConfirmationDialogPositiveButton() {
      String value = this.context.getString(R.string.analytics_confirmation_dialog_positive_button);
      return value;
   }

   public final String getConfirmationDialogNegativeButton() {
      String value = this.context.getString(R.string.analytics_confirmation_dialog_negative_button);
      return value;
   }

   public final String getOrdering() {
      String value = this.context.getString(R.string.analytics_ordering);
      return value;
   }

   public final String getVoucherEmptyState() {
      String value = this.context.getString(R.string.analytics_voucher_empty_state);
      return value;
   }

   /**
    * The update screens each have their own getter and resource: notification preferences, soft
    * prompt, hard prompt, competition push and competition regular. A caller chooses among them by
    * the screen shown, since no method here takes the kind of screen as an argument.
    */
   public final String getUpdateNotificationPreferencesScreen() {
      String value = this.context.getString(R.string.analytics_update_notification_preferences_screen);
      return value;
   }

   public final String getUpdateSoftPromptScreen() {
      String value = this.context.getString(R.string.analytics_update_soft_prompt_screen);
      return value;
   }

   public final String getUpdateHardPromptScreen() {
      String value = this.context.getString(R.string.analytics_update_hard_prompt_screen);
      return value;
   }

   public final String getUpdateCompetitionPushScreen() {
      String value = this.context.getString(R.string.analytics_update_competition_push_screen);
      return value;
   }

   public final String getUpdateCompetitionRegularScreen() {
      String value = this.context.getString(R.string.analytics_update_competition_regular_screen);
      return value;
   }

   public final String getUserPreferencesPrompts() {
      String value = this.context.getString(R.string.analytics_user_preferences_prompts);
      return value;
   }

   /**
    * The method name and the resource id differ here. The text comes from
    * analytics_t_and_c_consent, so renaming the method does not change the value sent.
    */
   public final String getTermsAndConditionsConsent() {
      String value = this.context.getString(R.string.analytics_t_and_c_consent);
      return value;
   }

   public final String getNotificationPreferencesSettings() {
      String value = this.context.getString(R.string.analytics_notification_preferences_settings);
      return value;
   }

   public final String getVoucherCarousel() {
      String value = this.context.getString(R.string.analytics_voucher_carousel);
      return value;
   }

   public final String getVouchers() {
      String value = this.context.getString(R.string.analytics_vouchers);
      return value;
   }

   /**
    * This reads a different resource from getVoucherEmptyState, so the two empty states stay
    * distinguishable even if their screens look alike.
    */
   public final String getVoucherListEmptyState() {
      String value = this.context.getString(R.string.analytics_voucher_list_empty_state);
      return value;
   }

   public final String getWalletOnboarding() {
      String value = this.context.getString(R.string.analytics_wallet_onboarding);
      return value;
   }

   public final String getLinkCardBanner() {
      String value = this.context.getString(R.string.analytics_link_card_banner);
      return value;
   }

   public final String getCollectLoyaltyOnly() {
      String value = this.context.getString(R.string.analytics_collect_loyalty_only);
      return value;
   }

   /**
    * The linked-with-loyalty and linked-without-loyalty outcomes read separate resources. The
    * caller must choose the right getter, because nothing here inspects the card.
    */
   public final String getLoyaltyCardLinkedLoyalty() {
      String value = this.context.getString(R.string.analytics_loyalty_card_linked_loyalty);
      return value;
   }

   public final String getLoyaltyCardLinkedNoLoyalty() {
      String value = this.context.getString(R.string.analytics_loyalty_card_linked_no_loyalty);
      return value;
   }

   public final String getLoyaltyCardMerged() {
      String value = this.context.getString(R.string.analytics_loyalty_card_merged);
      return value;
   }

   public final String getSignUpFacebook() {
      String value = this.context.getString(R.string.analytics_sign_up_facebook);
      return value;
   }

   public final String getConfirmDetailsScreen() {
      String value = this.context.getString(R.string.analytics_confirm_details_screen);
      return value;
   }

   public final String getIntroScreen() {
      String value = this.context.getString(R.string.analytics_intro_screen);
      return value;
   }

   public final String getButtonPressedCreateAccount() {
      String value = this.context.getString(R.string.analytics_button_pressed_create_account);
      return value;
   }

   public final String getSignUpScreen() {
      String value = this.context.getString(R.string.analytics_sign_up_screen);
      return value;
   }

   /**
    * getSignUpScreen and this method read two different resources, so the with-loyalty variant of
    * sign-up is recorded under its own screen label.
    */
   public final String getSignUpScreenWithLoyalty() {
      String value = this.context.getString(R.string.analytics_sign_up_screen_with_loyalty);
      return value;
   }

   public final String getButtonPressedRegistration() {
      String value = this.context.getString(R.string.analytics_button_pressed_registration);
      return value;
   }

   public final String getButtonPressedNoLoyalty() {
      String value = this.context.getString(R.string.analytics_button_pressed_no_loyalty);
      return value;
   }

   public final String getMergingLoyalty() {
      String value = this.context.getString(R.string.analytics_merging_loyalty);
      return value;
   }

   public final String getLoyaltyTransferringFromCard() {
      String value = this.context.getString(R.string.analytics_loyalty_transferring_from_card);
      return value;
   }

   /**
    * The bottom navigation tabs each read their own resource: home, places, stores, activity,
    * settings and wallet. A tab label comes only from the getter the caller picks.
    */
   public final String getBottomNavHome() {
      String value = this.context.getString(R.string.analytics_bottom_nav_home);
      return value;
   }

   public final String getHomeOnboarding() {
      String value = this.context.getString(R.string.analytics_home_onboarding);
      return value;
   }

   public final String getBottomNavPlaces() {
      String value = this.context.getString(R.string.analytics_bottom_nav_places);
      return value;
   }

   public final String getBottomNavStores() {
      String value = this.context.getString(R.string.analytics_bottom_nav_stores);
      return value;
   }

   public final String getBottomNavActivity() {
      String value = this.context.getString(R.string.analytics_bottom_nav_activity);
      return value;
   }

   public final String getBottomNavSettings() {
      String value = this.context.getString(R.string.analytics_bottom_nav_settings);
      return value;
   }

   public final String getBottomNavWallet() {
      String value = this.context.getString(R.string.analytics_bottom_nav_wallet);
      return value;
   }

   public final String getFeedbackStarRating() {
      String value = this.context.getString(R.string.analytics_feedback_star_rating);
      return value;
   }

   public final String getFeedbackBanner() {
      String value = this.context.getString(R.string.analytics_feedback_banner);
      return value;
   }

   public final String getSearchEmptyResults() {
      String value = this.context.getString(R.string.analytics_search_empty_results);
      return value;
   }

   public final String getArticle() {
      String value = this.context.getString(R.string.analytics_article);
      return value;
   }

   public final String getHelpCentreMenu() {
      String value = this.context.getString(R.string.analytics_help_centre_menu);
      return value;
   }

   /**
    * Three support-ticket getters map to longer resource ids than their method names suggest: this
    * one reads analytics_ticket_list_support_ticket_list_viewed. The resource id, not the method
    * name, decides the text.
    */
   public final String getTicketListViewed() {
      String value = this.context.getString(R.string.analytics_ticket_list_support_ticket_list_viewed);
      return value;
   }

   public final String getCreateTicketViewed() {
      String value = this.context.getString(R.string.analytics_create_ticket_new_support_ticket_viewed);
      return value;
   }

   public final String getTicketThreadViewed() {
      String value = this.context.getString(R.string.analytics_ticket_thread_existing_support_ticket_viewed);
      return value;
   }

   /**
    * The new-ticket and existing-ticket status getters read separate property resources. A
    * sent-ticket event can carry either one, depending on which thread the caller is in.
    */
   public final String getNewTicketStatusSentProperty() {
      String value = this.context.getString(R.string.analytics_new_ticket_status_support_ticket_sent_property);
      return value;
   }

   public final String getExistingTicketStatusSentProperty() {
      String value = this.context.getString(R.string.analytics_existing_ticket_status_support_ticket_sent_property);
      return value;
   }

   public final String getLoyaltyScreenName() {
      String value = this.context.getString(R.string.analytics_loyalty_screen_name);
      return value;
   }

   /**
    * getOpenGooglePay and getAddGooglePay read two different resources. getGooglePay further down
    * reads a third, analytics_google_pay, so these three values are not interchangeable.
    */
   public final String getOpenGooglePay() {
      String value = this.context.getString(R.string.analytics_open_google_pay);
      return value;
   }

   public final String getAddGooglePay() {
      String value = this.context.getString(R.string.analytics_add_google_pay);
      return value;
   }

   public final String getLinkCard() {
      String value = this.context.getString(R.string.analytics_link_card);
      return value;
   }

   public final String getPayNowScreen() {
      String value = this.context.getString(R.string.analytics_pay_now_screen);
      return value;
   }

   public final String getAddCard() {
      String value = this.context.getString(R.string.analytics_add_card);
      return value;
   }

   public final String getReferralDetailedView() {
      String value = this.context.getString(R.string.analytics_referral_detailed_view);
      return value;
   }

   public final String getManageAccount() {
      String value = this.context.getString(R.string.analytics_manage_account);
      return value;
   }

   /**
    * The five payment card source getters (drawer, iap, orderahead, wallet, payment methods) each
    * return a distinct value. A caller passes the one matching where the card flow began; no
    * method here derives it.
    */
   public final String getPaymentCardSourceDrawer() {
      String value = this.context.getString(R.string.analytics_payment_card_source_drawer);
      return value;
   }

   public final String getPaymentCardSourceIap() {
      String value = this.context.getString(R.string.analytics_payment_card_source_iap);
      return value;
   }

   public final String getPaymentCardSourceOrderAhead() {
      String value = this.context.getString(R.string.analytics_payment_card_source_orderahead);
      return value;
   }

   public final String getPaymentCardSourceWallet() {
      String value = this.context.getString(R.string.analytics_payment_card_source_wallet);
      return value;
   }

   public final String getPaymentCardSourcePaymentMethods() {
      String value = this.context.getString(R.string.analytics_payment_card_source_payment_methods);
      return value;
   }

   public final String getSettingsAppTutorialButton() {
      String value = this.context.getString(R.string.analytics_settings_app_tutorial_button);
      return value;
   }

   public final String getSettingsScreenName() {
      String value = this.context.getString(R.string.analytics_settings_screen_name);
      return value;
   }

   public final String getStampCardDetail() {
      String value = this.context.getString(R.string.analytics_stamp_card_detail);
      return value;
   }

   public final String getSettingsAddLoyaltyCardButton() {
      // The resource id is used exactly as written, analytics_settings_add_loyality_card_button. A
      // resource renamed to match the method name would break this reference at compile time.
      String value = this.context.getString(R.string.analytics_settings_add_loyality_card_button);
      return value;
   }

   public final String getSettingsRateUs() {
      String value = this.context.getString(R.string.analytics_settings_rate_us);
      return value;
   }

   /**
    * getTutorialStep gives a fixed label, while the tutorial's entry point comes separately from
    * getTutorialSource.
    */
   public final String getTutorialStep() {
      String value = this.context.getString(R.string.analytics_tutorial_step);
      return value;
   }

   /**
    * The EntryPoint value picks one of three resources. For example, EntryPoint.SettingsMenu
    * returns the text of analytics_tutorial_source_settings_menu. Because Java's switch on an enum
    * dereferences it, a null source throws a NullPointerException before any case runs.
    */
   public final String getTutorialSource(EntryPoint source) {
      String value;
      switch (source) {
      case Organic:
         value = this.context.getString(R.string.analytics_tutorial_source_organic);
         break;
      case SettingsMenu:
         value = this.context.getString(R.string.analytics_tutorial_source_settings_menu);
         break;
      case RetailerSpace:
         value = this.context.getString(R.string.analytics_tutorial_source_retailer_space);
         break;
      // An EntryPoint constant without a case lands here and throws, so such a value fails loudly
      // instead of returning a null label. A new constant needs its own case and resource added
      // above.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return value;
   }

   public final String getStartCompetition() {
      String value = this.context.getString(R.string.analytics_start_competition);
      return value;
   }

   /**
    * The register_ resources are read the same way as the analytics ones but serve the
    * registration screen. This method returns the link, getTransparencyStatement returns the
    * statement text, and getRegisterTermsOfUseLink returns the terms link.
    */
   public final String getRegisterTransparencyStatementLink() {
      String value = this.context.getString(R.string.register_transparency_statement_link);
      return value;
   }

   public final String getTransparencyStatement() { return this.context.getString(R.string.register_transparency_statement); }

   public final String getPlayStoreUrl() {
      StringBuilder builder = new StringBuilder();
      builder.append("https://play.google.com/store/apps/details?id=");
      builder.append(this.context.getPackageName());
      return builder.toString();
   }

   public final String getRegisterTermsOfUseLink() {
      String value = this.context.getString(R.string.register_terms_of_use_link);
      return value;
   }

   public final String getButtonPressedLogin() {
      String value = this.context.getString(R.string.analytics_button_pressed_login);
      return value;
   }

   public final String getLoyaltyCardSignUpScreen() {
      String value = this.context.getString(R.string.analytics_screen_loyalty_card_sign_up);
      return value;
   }

   public final String getAlternativeMethodSource() {
      String value = this.context.getString(R.string.analytics_alternative_method_source);
      return value;
   }

   public final String getButtonPressedConnectYoyo() {
      String value = this.context.getString(R.string.analytics_button_pressed_connect_yoyo);
      return value;
   }

   public final String getButtonPressedGotPromocode() {
      String value = this.context.getString(R.string.analytics_button_pressed_got_promocode);
      return value;
   }

   /**
    * The three transfer-direction getters read separate resources, one each for payment to
    * loyalty, loyalty to payment and payment to payment. A caller selects one per transition.
    */
   public final String getPaymentToLoyalty() {
      String value = this.context.getString(R.string.analytics_payment_to_loyalty);
      return value;
   }

   public final String getLoyaltyToPayment() {
      String value = this.context.getString(R.string.analytics_loyalty_to_payment);
      return value;
   }

   public final String getPaymentToPayment() {
      String value = this.context.getString(R.string.analytics_payment_to_payment);
      return value;
   }

   public final String getFirstTransaction() {
      String value = this.context.getString(R.string.analytics_first_transaction);
      return value;
   }

   public final String getYourVouchers() {
      String value = this.context.getString(R.string.analytics_your_vouchers);
      return value;
   }

   public final String getShareWithFriend() {
      String value = this.context.getString(R.string.analytics_share_with_friend);
      return value;
   }

   public final String getCardToCard() {
      String value = this.context.getString(R.string.analytics_card_to_card);
      return value;
   }

   /**
    * getCardToCard, getCardToPbba and getPbbaToCard each read their own resource, so every
    * direction between card and Pbba has a distinct value.
    */
   public final String getCardToPbba() {
      String value = this.context.getString(R.string.analytics_card_to_pbba);
      return value;
   }

   public final String getPbbaToCard() {
      String value = this.context.getString(R.string.analytics_pbba_to_card);
      return value;
   }

   public final String getTurnOnContacts() {
      String value = this.context.getString(R.string.analytics_turn_on_contacts);
      return value;
   }

   public final String getShareViaLink() {
      String value = this.context.getString(R.string.analytics_share_via_link);
      return value;
   }

   public final String getShareContactsScreen() {
      String value = this.context.getString(R.string.analytics_share_contacts_screen);
      return value;
   }

   public final String getShareVoucherConfirmation() {
      String value = this.context.getString(R.string.analytics_share_voucher_confirmation);
      return value;
   }

   /**
    * This reads the resource id spelled anayltics_screen_contacts_displayed. It must stay spelled
    * that way for as long as the resource itself is named so.
    */
   public final String getContactsDisplayedScreen() {
      String value = this.context.getString(R.string.anayltics_screen_contacts_displayed);
      return value;
   }

   public final String getDismissedCompetition() {
      String value = this.context.getString(R.string.analytics_dismissed_competition);
      return value;
   }

   public final String getPrivacyScreen() {
      String value = this.context.getString(R.string.analytics_privacy_screen);
      return value;
   }

   public final String getRetailerPlaceholder() {
      String value = this.context.getString(R.string.analytics_retailer_placeholder);
      return value;
   }

   /**
    * Sign-up and the update prompt read separate resources, so the same terms screen reached from
    * either place gives a different source value.
    */
   public final String getTermsSourceSignUp() {
      String value = this.context.getString(R.string.analytics_terms_source_sign_up);
      return value;
   }

   public final String getTermsSourceUpdatePrompt() {
      String value = this.context.getString(R.string.analytics_terms_source_update_prompt);
      return value;
   }

   public final String getStudentVerificationScreen() {
      String value = this.context.getString(R.string.analytics_student_verification_screen);
      return value;
   }

   public final String getStudentVerificationEmailSentScreen() {
      // This and the next two methods return the lookup directly without a local variable, which
      // behaves the same as the other getters.
      return this.context.getString(R.string.analytics_student_verification_email_sent_screen);
   }

   /**
    * offersOptInClickedEvent and offersOpenedEvent lack the get prefix but otherwise work like
    * every other getter: one resource, looked up on each call.
    */
   public final String offersOptInClickedEvent() {
      return this.context.getString(R.string.analytics_offers_opt_in_clicked);
   }

   public final String offersOpenedEvent() {
      return this.context.getString(R.string.analytics_offers_opened);
   }

   public final String getStudentVerificationScreenSuccess() {
      String value = this.context.getString(R.string.analytics_student_verification_screen_success);
      return value;
   }

   public final String getStudentVerificationSendEmail() {
      String value = this.context.getString(R.string.analytics_student_verification_send_email);
      return value;
   }

   public final String getStudentVerificationOpenEmail() {
      String value = this.context.getString(R.string.analytics_student_verification_open_email);
      return value;
   }

   /**
    * The five getSourceVal getters (completed order, banner, order list, receipt, deep link)
    * return distinct values. A caller picks the one matching where the flow was opened from.
    */
   public final String getSourceValCompletedOrder() {
      String value = this.context.getString(R.string.analytics_source_val_completed_order);
      return value;
   }

   public final String getSourceValBanner() {
      String value = this.context.getString(R.string.analytics_source_val_banner);
      return value;
   }

   public final String getSourceValOrderList() {
      String value = this.context.getString(R.string.analytics_source_val_order_list);
      return value;
   }

   public final String getSourceValReceipt() {
      String value = this.context.getString(R.string.analytics_source_val_receipt);
      return value;
   }

   public final String getSourceValDeepLink() {
      String value = this.context.getString(R.string.analytics_source_val_deep_link);
      return value;
   }

   /**
    * There is one getOrderStatusVal getter for each of six statuses: pending, accepted, declined,
    * cancelled, ready and completed. Nothing here maps a status object to its getter, so the
    * caller must make that choice.
    */
   public final String getOrderStatusValPending() {
      String value = this.context.getString(R.string.analytics_order_status_val_pending);
      return value;
   }

   public final String getOrderStatusValAccepted() {
      String value = this.context.getString(R.string.analytics_order_status_val_accepted);
      return value;
   }

   public final String getOrderStatusValDeclined() {
      String value = this.context.getString(R.string.analytics_order_status_val_declined);
      return value;
   }

   public final String getOrderStatusValCancelled() {
      String value = this.context.getString(R.string.analytics_order_status_val_cancelled);
      return value;
   }

   public final String getOrderStatusValReady() {
      String value = this.context.getString(R.string.analytics_order_status_val_ready);
      return value;
   }

   public final String getOrderStatusValCompleted() {
      String value = this.context.getString(R.string.analytics_order_status_val_completed);
      return value;
   }

   /**
    * The physical card, Google Pay and Apple Pay getters read separate resources that label
    * payment methods. Any of the three can be returned on any platform, since none checks the
    * device.
    */
   public final String getPhysicalCard() {
      String value = this.context.getString(R.string.analytics_physical_card);
      return value;
   }

   public final String getGooglePay() {
      String value = this.context.getString(R.string.analytics_google_pay);
      return value;
   }

   public final String getApplePay() {
      String value = this.context.getString(R.string.analytics_apple_pay);
      return value;
   }

   public final String getPaymentMethodPrompt() {
      String value = this.context.getString(R.string.analytics_payment_method_prompt);
      return value;
   }

   /**
    * The location, search term and manual search getters read separate resources, so each
    * search-related value gets its own label.
    */
   public final String getUsersLocation() {
      String value = this.context.getString(R.string.analytics_users_location);
      return value;
   }

   public final String getSearchTerm() {
      String value = this.context.getString(R.string.analytics_search_term);
      return value;
   }

   public final String getManualSearch() {
      String value = this.context.getString(R.string.analytics_manual_search);
      return value;
   }

   /**
    * The basket edit getters (modifier, quantity, modifier quantity, item removed, source) each
    * read their own resource. getBasketEditSource gives a separate label alongside the four kinds
    * of edit.
    */
   public final String getBasketEditModifier() {
      String value = this.context.getString(R.string.analytics_basket_edit_modifier);
      return value;
   }

   public final String getBasketEditQuantity() {
      String value = this.context.getString(R.string.analytics_basket_edit_quantity);
      return value;
   }

   public final String getBasketEditModifierQuantity() {
      String value = this.context.getString(R.string.analytics_basket_edit_modifier_quantity);
      return value;
   }

   public final String getBasketEditItemRemoved() {
      String value = this.context.getString(R.string.analytics_basket_edit_item_removed);
      return value;
   }

   public final String getBasketEditSource() {
      String value = this.context.getString(R.string.analytics_basket_edit_source);
      return value;
   }
}
