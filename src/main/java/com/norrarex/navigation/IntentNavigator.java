/*
 * Turns navigation requests into explicit Android Intents and starts them from one injected
 * Context. intentFor maps each Destination to an activity class. Most of those mappings are fixed,
 * but two are chosen at call time from the AppConfigService and ExperimentService flags. Many
 * navigate methods reuse intentFor, then add task flags and extras before calling startActivity.
 * Others build their Intent directly, hand off to another activity's own start helper, or show a
 * dialog fragment on a FragmentManager the caller passes in. Nothing is kept between calls beyond
 * the three final collaborators.
 */
package com.norrarex.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.main.MainActivity;
import com.norrarex.ordering.ui.BasketErrorDialogFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingNavigationDestination;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.norrarex.app.navigation.Destination;
import com.norrarex.norrarex.app.navigation.GamifiedCampaign;
import com.norrarex.norrarex.app.navigation.HomeDestination;
import com.norrarex.norrarex.app.navigation.LoginDestination;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.navigation.OnboardingDestination;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.app.navigation.OutletsDestination;
import com.norrarex.norrarex.app.navigation.ProfileDestination;
import com.norrarex.norrarex.app.navigation.RewardsDestination;
import com.norrarex.norrarex.app.navigation.SettingsDestination;
import com.norrarex.norrarex.app.navigation.Signin;
import com.norrarex.norrarex.app.navigation.SplashDestination;
import com.norrarex.norrarex.app.navigation.SupportDestination;
import com.norrarex.norrarex.app.navigation.VouchersDestination;
import com.norrarex.norrarex.app.navigation.WalletDestination;
import com.norrarex.norrarex.offersheet.PaymentDismissListener;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.WebViewActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import java.io.Serializable;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Article;

/**
 * Maps each Destination and navigation call to an explicit Intent and starts it from the injected
 * Context. Every Intent built in this class carries FLAG_ACTIVITY_NEW_TASK, alone or
 * combined with other flags, because Android rejects an activity start from a non-Activity Context
 * without it.
 */
public final class IntentNavigator implements Navigator {
    /**
     * Used by every Intent this class builds and by every start helper it calls. NavigationModule
     * supplies it from its appContext parameter.
     */
    private final Context context;
    /**
     * Queried afresh on each createHomeIntent call rather than cached here.
     */
    private final AppConfigService appConfig;
    /**
     * Consulted on each relevant call for isSignUpV2Enabled, which picks between the V1 and V2
     * sign-up and terms screens.
     */
    private final ExperimentService experimentService;

    /**
     * Each null check below throws at construction time, so later methods can use the fields
     * without checking them.
     */
    @Inject
    public IntentNavigator(Context context, AppConfigService appConfig, ExperimentService experimentService) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        this.context = context;
        this.appConfig = appConfig;
        this.experimentService = experimentService;
    }

    /**
     * Singleton destinations are matched by equality, and Signin and GamifiedCampaign by
     * instanceof. The returned Intent is not started; callers add flags and start it. A
     * Destination with no branch here reaches the final else and throws
     * NoWhenBranchMatchedException, so every new Destination type needs a branch. Example: a
     * Signin whose getUnauthorised() is true yields a SigningActivity intent with NEW_TASK and
     * CLEAR_TASK set and SIGNING_UNAUTHORISED set to true.
     */
    @Override
    public Intent intentFor(Destination navigator) {
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intent intent;
        // OnboardingDestination names no fixed class; createHomeIntent lets the app config flag
        // choose between HomeActivity and MainActivity.
        if(Intrinsics.areEqual(navigator, OnboardingDestination.INSTANCE)) {
            intent = this.createHomeIntent();
        } else if(navigator instanceof Signin) {
            intent = (new Intent(this.context, SigningActivity.class));
            // This is the only branch that adds flags inside intentFor, so the sign-in screen
            // always starts in a cleared task.
            this.putSigningExtras(intent, ((Signin)navigator).getUnauthorised());
        } else if(Intrinsics.areEqual(navigator, HomeDestination.INSTANCE)) {
            intent = new Intent(this.context, HomeActivity.class);
        } else if(Intrinsics.areEqual(navigator, SettingsDestination.INSTANCE)) {
            // The sign-up version is decided per call, so the same destination can open a
            // different activity once the experiment flag changes.
            intent = this.experimentService.isSignUpV2Enabled()?new Intent(this.context, SignUpActivityV2.class):new Intent(this.context, SignUpActivity.class);
        } else if(Intrinsics.areEqual(navigator, RewardsDestination.INSTANCE)) {
            intent = new Intent(this.context, SignUpCompleteActivity.class);
        } else if(Intrinsics.areEqual(navigator, WalletDestination.INSTANCE)) {
            intent = new Intent(this.context, LoyaltySummaryActivity.class);
        } else if(Intrinsics.areEqual(navigator, LoginDestination.INSTANCE)) {
            intent = new Intent(this.context, HelpCentreActivity.class);
        } else if(Intrinsics.areEqual(navigator, OutletsDestination.INSTANCE)) {
            intent = new Intent(this.context, UpdateAppActivity.class);
        } else if(Intrinsics.areEqual(navigator, SplashDestination.INSTANCE)) {
            intent = new Intent(this.context, ConfirmDetailsActivity.class);
        } else if(Intrinsics.areEqual(navigator, ProfileDestination.INSTANCE)) {
            intent = new Intent(this.context, OrderingActivity.class);
        } else if(Intrinsics.areEqual(navigator, VouchersDestination.INSTANCE)) {
            intent = new Intent(this.context, TransactionDetailActivity.class);
        } else if(navigator instanceof GamifiedCampaign) {
            intent = (new Intent(this.context, GamifiedCampaignActivity.class));
            // intentForUrl reaches this branch by wrapping a raw link in a GamifiedCampaign.
            this.putGamifiedCampaignLink(intent, ((GamifiedCampaign)navigator).getLink());
        } else {
            // SupportDestination is checked last so that an unmatched destination is rejected
            // rather than falling through to the voucher screen.
            if(!Intrinsics.areEqual(navigator, SupportDestination.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            intent = new Intent(this.context, DetailedVoucherAlligatorActivity.class);
        }

        return intent;
    }

    /**
     * Reached only from the OnboardingDestination branch.
     */
    private final Intent createHomeIntent() {
        return this.appConfig.isHomeActivityEnabled()?new Intent(this.context, HomeActivity.class):new Intent(this.context, MainActivity.class);
    }

    @Override
    public void navigateToHome() {
        // NEW_TASK together with CLEAR_TASK makes the chosen home activity the only activity in a
        // fresh task, so Back leaves the app instead of returning to earlier screens.
        Intent intent = this.intentFor((Destination)OnboardingDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToSignIn() {
        // The same V1/V2 choice as intentFor's SettingsDestination branch is built here directly.
        // setFlags replaces any existing flags, but a new Intent has none.
        Intent intent = this.experimentService.isSignUpV2Enabled()?new Intent(this.context, SignUpActivityV2.class):new Intent(this.context, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToLink(String loyaltyCard, String loyaltyPin) {
        Intrinsics.checkParameterIsNotNull(loyaltyCard, "loyaltyCard");
        Intrinsics.checkParameterIsNotNull(loyaltyPin, "loyaltyPin");
        // Same target choice as navigateToSignIn. Both values are null-checked above, so the two
        // loyalty extras are always non-null strings.
        Intent intent = this.experimentService.isSignUpV2Enabled()?new Intent(this.context, SignUpActivityV2.class):new Intent(this.context, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_loyalty_card", loyaltyCard);
        intent.putExtra("extra_loyalty_pin", loyaltyPin);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToPaymentCard(PaymentCard paymentCard, boolean hasToggleChecked, boolean hasPasscode, boolean isFromYoyoLogin) {
        Intent intent = new Intent(this.context, CardLinkedActivity.class);
        // Coming from login, the task is cleared (NEW_TASK | CLEAR_TASK), so the card
        // screen becomes the root. Otherwise only NEW_TASK is set and the back stack is kept.
        intent.addFlags(isFromYoyoLogin?(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK):Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("card_linked_extra", paymentCard);
        // navigateToSignUpComplete writes these same two keys.
        intent.putExtra("TOGGLE_CHECKED", hasToggleChecked);
        intent.putExtra("HAS_PASSCODE", hasPasscode);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToSignUpComplete(Boolean hasToggleChecked, Boolean hasPasscode, Boolean isCardLinked, String phoneVerificationShopOnlineUrl) {
        Intent intent = new Intent(this.context, SignUpCompleteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Each nullable argument is written only when present, so the receiver can tell an absent
        // value apart from false. Example: (true, null, false, null) yields TOGGLE_CHECKED=true
        // and card_linked=false, with no HAS_PASSCODE or URL extra.
        if(hasToggleChecked != null) {
            intent.putExtra("TOGGLE_CHECKED", hasToggleChecked.booleanValue());
        }

        if(hasPasscode != null) {
            intent.putExtra("HAS_PASSCODE", hasPasscode.booleanValue());
        }

        if(isCardLinked != null) {
            intent.putExtra("card_linked", isCardLinked.booleanValue());
        }

        if(phoneVerificationShopOnlineUrl != null) {
            intent.putExtra("phone_verification_shop_online_url", phoneVerificationShopOnlineUrl);
        }

        this.context.startActivity(intent);
    }

    @Override
    public void navigateToLogin() {
        // Built directly rather than through intentFor. Only NEW_TASK is added, so the existing
        // back stack stays.
        Intent intent = new Intent(this.context, ResetPasswordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToWebPage(String url) {
        // The WalletDestination intent opens LoyaltySummaryActivity, and it carries no flags, so
        // setFlags loses nothing. The url argument only decides whether a marker extra is added.
        Intent intent = this.intentFor((Destination)WalletDestination.INSTANCE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CharSequence it = url;
        boolean isEmpty;
        // A null url and an empty url both count as empty and add no extra.
        if(it != null && it.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // The comparison ignores case, so "settings_menu" adds the marker, while any other text,
        // such as a web address, adds nothing.
        if(!isEmpty && kotlin.text.StringsKt.equals(url, "SETTINGS_MENU", true)) {
            intent.putExtra("SETTINGS_MENU", "SETTINGS_MENU");
        }
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToWallet() {
        // LoginDestination resolves to HelpCentreActivity; no extras are added.
        Intent intent = this.intentFor((Destination)LoginDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToOnboarding() {
        // This is the same HelpCentreActivity intent as navigateToWallet plus the
        // TicketListFragment extra. openTicketList builds an equivalent intent directly.
        Intent intent = this.intentFor((Destination)LoginDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TicketListFragment", "TicketListFragment");
        this.context.startActivity(intent);
    }

    /**
     * Called only from intentFor's Signin branch. Because unauthorised is a boxed Boolean, Java
     * binds putExtra to its Serializable overload, so a null value is stored as a null extra and
     * is never unboxed.
     */
    private final Intent putSigningExtras(Intent intent, Boolean unauthorised) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SIGNING_UNAUTHORISED", unauthorised);
        return intent;
    }

    /**
     * Called only from the GamifiedCampaign branch; the link is stored even when it is null.
     */
    private final Intent putGamifiedCampaignLink(Intent intent, String link) {
        intent.putExtra("gamified_campaign_link", link);
        return intent;
    }

    @Override
    public void showAppUpdateError(AppUpdateError updateError) {
        Intrinsics.checkParameterIsNotNull(updateError, "updateError");
        // OutletsDestination resolves to UpdateAppActivity, which receives the error's title and
        // text. showAppUpdateDialog presents the same error as a dialog instead.
        Intent intent = this.intentFor((Destination)OutletsDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("update_app_title", updateError.getTitle());
        intent.putExtra("update_app_desc", updateError.getText());
        this.context.startActivity(intent);
    }

    @Override
    public void showAppUpdateDialog(AppUpdateError updateError, FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(updateError, "updateError");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        // No Context or Intent is involved; the dialog is added to the caller's FragmentManager,
        // so it belongs to that caller's screen.
        UpdateAppDialogFragment.Companion.newInstance(updateError).show(fragmentManager, "modal_dialog_app_update");
    }

    /**
     * The error is shown as a basket error dialog on the caller's FragmentManager. The listener is
     * handed to the dialog, and the dialog's second constructor argument is passed as null.
     */
    @Override
    public void showError(FragmentManager fragmentManager, PaymentDismissListener purchaseBottomSheetListener, Throwable error) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(purchaseBottomSheetListener, "purchaseBottomSheetListener");
        Intrinsics.checkParameterIsNotNull(error, "error");
        (new BasketErrorDialogFragment(purchaseBottomSheetListener, null, error)).show(fragmentManager, "modal_dialog_payment_ordering");
    }

    @Override
    public void navigateToConfirmDetails(String token, String extraLoyaltyCard, String extraLoyaltyPin) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // SplashDestination resolves to ConfirmDetailsActivity. Only token is null-checked; a null
        // card or PIN is stored as a null string extra.
        Intent intent = this.intentFor((Destination)SplashDestination.INSTANCE);
        intent.putExtra("facebook_extra_token", token);
        intent.putExtra("extra_loyalty_card", extraLoyaltyCard);
        intent.putExtra("extra_loyalty_pin", extraLoyaltyPin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToVoucher(Voucher voucher) {
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        // Built directly, with the Voucher object itself as the extra.
        Intent intent = new Intent(this.context, ShareVoucherActivity.class);
        intent.putExtra("extra_voucher", voucher);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public void showArticle(Article article) {
        Intrinsics.checkParameterIsNotNull(article, "article");
        // This reuses the HelpCentreActivity intent. The TicketListFragment key carries
        // DetailedArticleFragment instead.
        Intent intent = this.intentFor((Destination)LoginDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TicketListFragment", "DetailedArticleFragment");
        // A new Gson is created per call. The article goes as a JSON string, so whoever reads it
        // must parse it with a matching field mapping.
        intent.putExtra("article_id_extra", (new Gson()).toJson(article));
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToMenu(Outlet outlet, MenuType menuType) {
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        // ProfileDestination resolves to OrderingActivity. SINGLE_TOP hands the intent to an
        // OrderingActivity already on top of the task through onNewIntent instead of creating a
        // second one. navigateWithSource and navigateToVouchers use the same pattern.
        Intent intent = this.intentFor((Destination)ProfileDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("NAVIGATE_TO_MENU_OUTLET", outlet);
        intent.putExtra("NAVIGATE_TO_MENU_SERVICE", menuType);
        this.context.startActivity(intent);
    }

    @Override
    public Intent intentForUrl(String link) {
        // Returns the intent without starting it and without flags, so a caller starting it from a
        // non-Activity Context must add FLAG_ACTIVITY_NEW_TASK itself.
        Intrinsics.checkParameterIsNotNull(link, "link");
        return this.intentFor((Destination)(new GamifiedCampaign(link)));
    }

    @Override
    public void navigateToRewards() {
        // With sign-up V2 on, TermsActivityV2's own start helper is called with 1; otherwise
        // TermsActivity is started here with NEW_TASK.
        if(this.experimentService.isSignUpV2Enabled()) {
            TermsActivityV2.Companion.start(this.context, 1);
        } else {
            Context launchContext = this.context;
            Intent intent = new Intent(launchContext, TermsActivity.class);
            launchContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    @Override
    public void navigateWithSource(String orderId, OrderEntryPoint source) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intent intent = this.intentFor((Destination)ProfileDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The OrderStatus destination object, the order id and the entry point all travel as
        // extras. navigateToVouchers uses the same destination key with LiveOrders and no order
        // id.
        intent.putExtra("EXTRA_NAVIGATION_DESTINATION", OrderingNavigationDestination.OrderStatus.instance);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        intent.putExtra("EXTRA_NAVIGATION_SOURCE", source);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToVouchers() {
        Intent intent = this.intentFor((Destination)ProfileDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_NAVIGATION_DESTINATION", OrderingNavigationDestination.LiveOrders.instance);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToBrowser(String transactionReference, String transactionType) {
        Intrinsics.checkParameterIsNotNull(transactionReference, "transactionReference");
        // VouchersDestination resolves to TransactionDetailActivity. transactionType is not
        // null-checked and may be stored as null.
        Intent intent = this.intentFor((Destination)VouchersDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ModalActivity.EXTRA_TRANSACTION", transactionReference);
        intent.putExtra("ModalActivity.EXTRA_TRANSACTION_TYPE", transactionType);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToChallengesActivity(int retailerId, Season retailerSeason, ChallengeGroup challengeGroup, String retailerName) {
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        Intent intent = new Intent(this.context, ChallengesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // retailerId is always written, while season and challenge group are added only when
        // non-null, so the receiver sees them as absent rather than as null.
        intent.putExtra("retailer_id_extra", retailerId);
        if(retailerSeason != null) {
            intent.putExtra("season_extra", retailerSeason);
        }

        if(challengeGroup != null) {
            intent.putExtra("challenge_group_extra", challengeGroup);
        }

        intent.putExtra("RETAILER_NAME", retailerName);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToSettings() {
        // Everything is delegated to PartnerLinkActivity's start helper with the shared Context;
        // no flags or extras are set here.
        PartnerLinkActivity.Companion.start(this.context);
    }

    @Override
    public void navigateToSupport(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Unlike navigateToWebPage, the url is null-checked and handed to WebViewActivity under
        // web_view_url.
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("web_view_url", url);
        this.context.startActivity(intent);
    }

    @Override
    public void openTicketList() {
        // The same target and extra as navigateToOnboarding, built here without going through
        // intentFor(LoginDestination).
        Intent intent = new Intent(this.context, HelpCentreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TicketListFragment", "TicketListFragment");
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToPhoneVerification(String phoneVerificationShopOnlineUrl) {
        // The url may be null and is stored anyway. navigateToSignUpComplete writes this key only
        // when the value is non-null.
        Context launchContext = this.context;
        Intent intent = new Intent(launchContext, VerificationPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phone_verification_shop_online_url", phoneVerificationShopOnlineUrl);
        launchContext.startActivity(intent);
    }

    @Override
    public void navigateToOrderDetails(long basketVoucherId, boolean showVoucherBlock, boolean isVoucherBlockRedeemButtonsVisible, boolean isVoucherChangeBackButtonVisible) {
        // SupportDestination resolves to DetailedVoucherAlligatorActivity. All three booleans and
        // the id are always written, and SINGLE_TOP reuses an instance already on top.
        Intent intent = this.intentFor((Destination)SupportDestination.INSTANCE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("voucher_block", showVoucherBlock);
        intent.putExtra("voucher_block_redeem_buttons_extra", isVoucherBlockRedeemButtonsVisible);
        intent.putExtra("voucher_change_back_button", isVoucherChangeBackButtonVisible);
        intent.putExtra("basket_voucher_id_extra", basketVoucherId);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToOrdering(OrderingPartner orderingPartner, long brandId, String address) {
        Intrinsics.checkParameterIsNotNull(orderingPartner, "orderingPartner");
        // Delegates to OrderingPartnerActivity's factory; brandId and address are forwarded
        // unchecked.
        OrderingPartnerActivity.Factory.start(this.context, orderingPartner, brandId, address);
    }

    @Override
    public void navigateToRetailerSpace(Outlet outlet, RetailerSpace retailerSpace) {
        // Only outlet is checked; a null retailerSpace is forwarded to StoreDetailActivity's start
        // helper as is.
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");

        StoreDetailActivity.Companion.start(this.context, outlet, retailerSpace);
    }


}
