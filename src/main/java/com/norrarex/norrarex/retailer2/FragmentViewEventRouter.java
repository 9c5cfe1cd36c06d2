/*
 * Turns retailer-screen events into UI actions. handleViewEvent matches each event's class and
 * calls a helper that starts an activity, shows a ModalDialogFragment, navigates through one of
 * two navigators, records an error to Crashlytics or toggles the fragment's loading view. Helpers
 * that need a Context read it from the hosting fragment on each call and skip their UI step when
 * the fragment is detached. Voucher sharing keeps one boolean, "yoyo_share_voucher_click", in the
 * KeyValueStore, and that flag decides whether the onboarding dialog appears before the share
 * message. The favourited-state branch feeds a RetailerFavouritedStatusEvent back into the subject
 * supplied by ViewEventsSource, and dialog buttons report to the RetailerScreenListener.
 */
package com.norrarex.norrarex.retailer2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.activitymodules.TutorialSourceState;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.nav.WalletBottomNav;
import com.norrarex.norrarex.orderahead.OrderAheadType;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.actions.RetailerAnalyticsEvent;
import com.norrarex.norrarex.actions.RetailerAnnouncementErrorState;
import com.norrarex.norrarex.actions.RetailerAnnouncementOptinState;
import com.norrarex.norrarex.actions.RetailerBackEvent;
import com.norrarex.norrarex.actions.RetailerDefaultEvent;
import com.norrarex.norrarex.actions.RetailerDefaultEvent2;
import com.norrarex.norrarex.actions.RetailerEventBase;
import com.norrarex.norrarex.actions.RetailerFavouriteErrorState;
import com.norrarex.norrarex.actions.RetailerFavouritedState;
import com.norrarex.norrarex.actions.RetailerFavouritedStatusEvent;
import com.norrarex.norrarex.actions.RetailerIdleState;
import com.norrarex.norrarex.actions.RetailerNavigateToAllOffersEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToChallengeEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToLinkCardEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToMenuEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToOfferEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToOrderingEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToOrderingPartnerEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToOutletEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToReferredCampaignEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToShopOnlineEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToShopOnlineVerificationEvent;
import com.norrarex.norrarex.actions.RetailerNavigateToVoucherEvent;
import com.norrarex.norrarex.actions.RetailerOrderAheadErrorEvent;
import com.norrarex.norrarex.actions.RetailerOrderAheadSuccessEvent;
import com.norrarex.norrarex.actions.RetailerRefreshEvent;
import com.norrarex.norrarex.actions.RetailerVoucherLinkErrorState;
import com.norrarex.norrarex.actions.RetailerVoucherLinkSuccessState;
import com.norrarex.norrarex.actions.RetailerVoucherShareActivityState;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.ticket.TicketFiltersKt;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.fragments.push.PushType;
import com.norrarex.norrarex.utils.EntryPoint;
import com.norrarex.norrarex.utils.ShareVoucherKt;
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FragmentViewEventRouter implements RetailerContract {

    /**
     * Source of the Context, activity, arguments and optional LoadingView. Helpers re-read these
     * on every call because getContext() returns null once the fragment is detached.
     */
    private final Fragment fragment;

    /**
     * Manager the dialogs are shown on. Each dialog is tagged with a PushType name.
     */
    private final FragmentManager fragmentManager;

    /**
     * Activity-module navigator, used for the tutorial state, the wallet tab and menu items. The
     * app-level appNavigator below handles the other destinations.
     */
    private final Navigator navigator;

    /**
     * Holds the subject that favourite results are published back into.
     */
    private final ViewEventsSource eventsInterface;

    /**
     * Stores the share-voucher onboarding flag. shareVoucher reads it and the share dialog
     * listeners set it.
     */
    private final KeyValueStore preferenceService;

    private final com.norrarex.norrarex.app.navigation.Navigator appNavigator;

    /**
     * Receives analytics callbacks from dialog buttons, from referral and menu openings, and from
     * the functions carried by RetailerAnalyticsEvent.
     */
    private final RetailerScreenListener analytics;

    public FragmentViewEventRouter(Fragment fragment, FragmentManager fragmentManager, Navigator navigator, ViewEventsSource eventsInterface, KeyValueStore preferenceService, com.norrarex.norrarex.app.navigation.Navigator appNavigator, RetailerScreenListener analytics) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        this.eventsInterface = eventsInterface;
        this.preferenceService = preferenceService;
        this.appNavigator = appNavigator;
        this.analytics = analytics;
    }

    /**
     * Dispatches on runtime class through an instanceof chain, so the first matching branch wins.
     * RetailerDefaultEvent is matched by equality with its single INSTANCE rather than by type. An
     * event that matches no branch ends in NoWhenBranchMatchedException instead of being ignored.
     */
    public final void handleViewEvent(RetailerEventBase viewEvent) {
        if (viewEvent instanceof RetailerVoucherShareActivityState) {
            openVoucher(((RetailerVoucherShareActivityState) viewEvent).getVoucher());
        } else if (viewEvent instanceof RetailerVoucherLinkSuccessState) {
            RetailerVoucherLinkSuccessState linkSuccess = (RetailerVoucherLinkSuccessState) viewEvent;
            shareVoucher(linkSuccess.getVoucher(), linkSuccess.getVoucherLink());
        } else if (viewEvent instanceof RetailerAnnouncementOptinState) {
            showMarketingOptIn(((RetailerAnnouncementOptinState) viewEvent).getAnnouncementsOptedIn());
        } else if (viewEvent instanceof RetailerOrderAheadSuccessEvent) {
            RetailerOrderAheadSuccessEvent success = (RetailerOrderAheadSuccessEvent) viewEvent;
            // The success event carries the order-ahead type and whether card selection is needed;
            // routeOrderAhead uses both to pick the screen.
            routeOrderAhead(success.getOrderAheadType(), success.getRetailerId(), success.getShowCardSelection());
        } else if (viewEvent instanceof RetailerNavigateToVoucherEvent) {
            openWalletVoucher(((RetailerNavigateToVoucherEvent) viewEvent).getVoucher());
        } else if (viewEvent instanceof RetailerNavigateToAllOffersEvent) {
            RetailerNavigateToAllOffersEvent allOffers = (RetailerNavigateToAllOffersEvent) viewEvent;
            showOffersModal(allOffers.getOffers(), allOffers.getRetailerId());
        } else if (viewEvent instanceof RetailerNavigateToOfferEvent) {
            openOfferDetail(((RetailerNavigateToOfferEvent) viewEvent).getOffer());
        } else if (viewEvent instanceof RetailerNavigateToReferredCampaignEvent) {
            openReferredCampaign(((RetailerNavigateToReferredCampaignEvent) viewEvent).getReferredCampaign());
        } else if (viewEvent instanceof RetailerNavigateToMenuEvent) {
            openMenu(((RetailerNavigateToMenuEvent) viewEvent).getMenu());
        } else if (viewEvent instanceof RetailerBackEvent) {
            openModal();
        } else if (viewEvent instanceof RetailerAnalyticsEvent) {
            runOnAnalytics(((RetailerAnalyticsEvent) viewEvent).getAnalyticsEvent());
        } else if (viewEvent instanceof RetailerNavigateToOrderingEvent) {
            RetailerNavigateToOrderingEvent orderingEvent = (RetailerNavigateToOrderingEvent) viewEvent;
            openMenuType(orderingEvent.getMenuType(), orderingEvent.getRetailerId());
        } else if (viewEvent instanceof RetailerNavigateToChallengeEvent) {
            RetailerNavigateToChallengeEvent challengeEvent = (RetailerNavigateToChallengeEvent) viewEvent;
            openSeason(challengeEvent.getSeason(), challengeEvent.getChallengeGroup(), challengeEvent.getRetailerName());
        } else if (viewEvent instanceof RetailerNavigateToShopOnlineEvent) {
            openLink(((RetailerNavigateToShopOnlineEvent) viewEvent).getShopOnlineUrl());
        } else if (viewEvent instanceof RetailerNavigateToShopOnlineVerificationEvent) {
            openDeepLink(((RetailerNavigateToShopOnlineVerificationEvent) viewEvent).getShopOnlineUrl());
        } else if (viewEvent instanceof RetailerDefaultEvent2) {
            // RetailerDefaultEvent2 and RetailerIdleState both show the loading indicator through
            // refreshFragment. Only the favourite, shop-online and verification branches hide it
            // again.
            refreshFragment();
        } else if (viewEvent instanceof RetailerNavigateToLinkCardEvent) {
            showModalWithTransition(((RetailerNavigateToLinkCardEvent) viewEvent).getOrderAheadActionBarName());
        } else if (viewEvent instanceof RetailerRefreshEvent) {
            // A refresh event leaves the screen for the home destination through appNavigator.
            openDashboard();
        } else if (viewEvent instanceof RetailerNavigateToOrderingPartnerEvent) {
            RetailerNavigateToOrderingPartnerEvent partnerEvent = (RetailerNavigateToOrderingPartnerEvent) viewEvent;
            openOrderingPartner(partnerEvent.getOrderingPartner(), partnerEvent.getRetailerId(), partnerEvent.getRetailerName());
        } else if (viewEvent instanceof RetailerNavigateToOutletEvent) {
            RetailerNavigateToOutletEvent outletEvent = (RetailerNavigateToOutletEvent) viewEvent;
            openOutlet(outletEvent.getOutlet(), outletEvent.getRetailer());
        } else if (viewEvent instanceof RetailerFavouritedState) {
            RetailerFavouritedState favouritedState = (RetailerFavouritedState) viewEvent;
            // The favourite result goes back to the event stream rather than straight to the UI.
            emitRetailerSpace(favouritedState.getRetailerSpace(), favouritedState.isFavourited());
        } else if (viewEvent instanceof RetailerIdleState) {
            refreshFragment();
        } else if (viewEvent instanceof RetailerAnnouncementErrorState) {
            // All four error states share one path: the throwable is recorded in Crashlytics, the
            // user sees nothing from this router, and the loading view is left as it is.
            logError(((RetailerAnnouncementErrorState) viewEvent).getError());
        } else if (viewEvent instanceof RetailerVoucherLinkErrorState) {
            logError(((RetailerVoucherLinkErrorState) viewEvent).getError());
        } else if (viewEvent instanceof RetailerOrderAheadErrorEvent) {
            logError(((RetailerOrderAheadErrorEvent) viewEvent).getError());
        } else if (viewEvent instanceof RetailerFavouriteErrorState) {
            logError(((RetailerFavouriteErrorState) viewEvent).getError());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewEvent, RetailerDefaultEvent.INSTANCE)) {
            navigateToRetailerSpace();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Hides the loader first, then publishes on the PublishSubject. A PublishSubject delivers only
     * to observers subscribed at that moment, so the event is lost if nothing is subscribed yet.
     */
    private final void emitRetailerSpace(RetailerSpace space, boolean isFavourited) {
        hideFragmentLoader();
        eventsInterface.events().onNext(new RetailerFavouritedStatusEvent(space, isFavourited));
    }

    /**
     * Does nothing while detached. offers must be non-empty: get(0) throws
     * IndexOutOfBoundsException on an empty list, and the first element alone sets the ticket flag
     * for the whole modal. The list is copied into a new ArrayList before it reaches the intent
     * factory.
     */
    public void showOffersModal(List<InAppPurchase> offers, int retailerId) {
        Context context = fragment.getContext();
        if (context != null) {
            ModalActivity.Companion modalCompanion = ModalActivity.Companion;
            context.startActivity(modalCompanion.createRetailerOffersIntent(context, new ArrayList<>(offers), TicketFiltersKt.isTicket(offers.get(0))));
        }
    }

    private final void openOfferDetail(InAppPurchase offer) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        // The offer travels under the "prebuy" extra.
        Intent intent = new Intent(context, DetailedOfferAlligatorActivity.class)
                .putExtra("prebuy", offer);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Started from the activity rather than the fragment, so the result with request code
            // 20001 goes to the activity's onActivityResult. Both a context and an activity are
            // required.
            activity.startActivityForResult(intent, 20001);
        }
    }

    private final void navigateToRetailerSpace() {
        // Navigates with a TutorialSourceState whose entry point is RetailerSpace.
        navigator.navigate(new TutorialSourceState(EntryPoint.RetailerSpace));
    }

    /**
     * Shows the opt-in dialog only when the flag is true and the fragment is attached; otherwise
     * it returns silently.
     */
    public void showMarketingOptIn(boolean shouldShowDialog) {
        if (shouldShowDialog) {
            Context context = fragment.getContext();
            if (context != null) {
                // The primary button runs PreferenceDeclineAction, which reports analytics.onOpen.
                // The secondary button runs PreferenceAcceptAction, which reports
                // analytics.onClose. Cancelling runs the shared NoOpAction.
                ModalDialogFragment dialog = new ModalDialogFragment().withDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE);
                String string = context.getString(R.string.user_preference_modal_title);
                // The description takes no rewards text
                dialog.withTitle(string)
                        .withDescription(Integer.valueOf(R.string.user_preference_modal_subtitle), null)
                        .withImage(R.drawable.ic_user_preferences_modal)
                        .withButtonText(R.string.user_preference_modal_button)
                        .withPrimaryListener(new PreferenceDeclineAction())
                        .withSecondaryListener(new PreferenceAcceptAction())
                        .withCancelListener(NoOpAction.INSTANCE)
                        .show(fragmentManager, PushType.MARKETING_OPT_IN_ANNOUNCEMENTS.name());
            }
        }
    }

    /**
     * Zero-arity Kotlin lambda passed as the opt-in dialog's secondary listener. invoke returns
     * Unit, as Function0 requires.
     */
    private final class PreferenceAcceptAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        PreferenceAcceptAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return kotlin.Unit.INSTANCE;
        }

        public final void perform() {
            analytics.onClose();
        }
    }

    /**
     * Primary listener of the opt-in dialog. It reports analytics.onOpen.
     */
    private final class PreferenceDeclineAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        PreferenceDeclineAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return kotlin.Unit.INSTANCE;
        }

        public final void perform() {
            analytics.onOpen();
        }
    }

    @Override
    public void onVoucherRedeem(Voucher voucher, String link) {
        Context context = fragment.getContext();
        if (context != null) {
            ModalDialogFragment dialog = new ModalDialogFragment();
            String string = context.getString(R.string.voucher_share_multi_dialog);
            dialog.withTitle(string)
                    .withDescription(R.string.voucher_share_multi_description, String.valueOf(voucher.getRedemptionsLeft() - 1))
                    .withImage(R.drawable.ic_share_voucher_multiuse)
                    .withButtonText(R.string.voucher_share_first_button)
                    .withSecondaryListener(new MultiUseShareAction())
                    .withPrimaryListener(new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            perform();
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void perform() {
                            analytics.onRefresh();
                            ShareVoucherKt.sendShareVoucherMessage(context, voucher.getName(), voucher.getRetailerName(), link);
                        }
                    })
                    .show(fragmentManager, PushType.MULTI_USE_VOUCHER.name());
        }
    }

    @Override
    public void onVoucherShare(Voucher voucher, String link) {
        Context context = fragment.getContext();
        if (context != null) {
            ModalDialogFragment dialog = new ModalDialogFragment();
            String string = context.getString(R.string.voucher_share_first_dialog);
            // The description takes no rewards text
            dialog.withTitle(string)
                    .withDescription(Integer.valueOf(R.string.voucher_share_first_description), null)
                    .withButtonText(R.string.voucher_share_first_button)
                    .withImage(R.drawable.ic_share_voucher_about)
                    .withPrimaryListener(new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            perform();
                            return kotlin.Unit.INSTANCE;
                        }

                        public final void perform() {
                            preferenceService.putBoolean("yoyo_share_voucher_click", true);
                            ShareVoucherKt.sendShareVoucherMessage(context, voucher.getName(), voucher.getRetailerName(), link);
                        }
                    }).withSecondaryListener(new FirstUseShareAction())
                    .show(fragmentManager, PushType.SHARE_VOUCHER_ONBOARDING.name());
        }
    }

    /**
     * Secondary listener of the onboarding dialog. It marks onboarding as seen without sharing.
     */
    private final class FirstUseShareAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        FirstUseShareAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return kotlin.Unit.INSTANCE;
        }

        public final void perform() {
            preferenceService.putBoolean("yoyo_share_voucher_click", true);
        }
    }

    /**
     * Secondary listener of the multi-use dialog. It sets the same flag as FirstUseShareAction
     * without sharing.
     */
    private final class MultiUseShareAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        MultiUseShareAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            perform();
            return kotlin.Unit.INSTANCE;
        }

        public final void perform() {
            preferenceService.putBoolean("yoyo_share_voucher_click", true);
        }
    }

    /**
     * Reports a handled error to Crashlytics as a non-fatal exception. No UI feedback follows.
     */
    private final void logError(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }

    /**
     * Opens the wallet tab focused on this voucher's id, boxed as a Long.
     */
    private final void openWalletVoucher(Voucher voucher) {
        // Mask 3 leaves the first two properties at their default values
        navigator.navigateToTab(new WalletBottomNav(new WalletDeepLinkProperties(false, false, Long.valueOf(voucher.getId()), 3, null)));
    }

    private final void openVoucher(Voucher voucher) {
        appNavigator.navigateToVoucher(voucher);
    }

    /**
     * Chooses one of three paths. The multi-use dialog opens when the voucher has a limit and both
     * redemptionsLeft and maxRedemptions exceed 1, e.g. 3 left of 5. A voucher with 1 left of 5
     * falls through to the flag check. While the flag is false the first-share dialog opens;
     * otherwise this reports analytics.onRefresh and shares at once, skipping the send when
     * detached.
     */
    private final void shareVoucher(Voucher voucher, String link) {
        if (voucher.getHasRedemptionLimit() && voucher.getRedemptionsLeft() > 1 && voucher.getMaxRedemptions() > 1) {
            onVoucherRedeem(voucher, link);
        } else if (!preferenceService.getBoolean("yoyo_share_voucher_click")) {
            onVoucherShare(voucher, link);
        } else {
            analytics.onRefresh();
            Context context = fragment.getContext();
            if (context != null) {
                ShareVoucherKt.sendShareVoucherMessage(context, voucher.getName(), voucher.getRetailerName(), link);
            }
        }
    }

    /**
     * QIK_SERVE always opens the order-ahead activity directly. PRE_O_DAY goes through card
     * selection only when showConsumer is true. Any other type does nothing, and a null type makes
     * the switch throw NullPointerException.
     */
    private final void routeOrderAhead(OrderAheadType orderAheadType, int retailerId, boolean showConsumer) {
        switch (orderAheadType) {
            case QIK_SERVE:
                openOrderAheadActivity(orderAheadType, retailerId);
                break;
            case PRE_O_DAY:
                if (showConsumer) {
                    openOrderAheadForResult(orderAheadType, retailerId);
                } else {
                    openOrderAheadActivity(orderAheadType, retailerId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens card selection with the retailer id and type as extras. It is started from the
     * activity with request code 4101, so the activity receives the result. Nothing happens if the
     * fragment has no activity.
     */
    public void openOrderAheadForResult(OrderAheadType orderAheadType, int retailerId) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ModalActivity.Companion modalCompanion = ModalActivity.Companion;
            activity.startActivityForResult(modalCompanion.createSelectCardIntent(activity)
                    .putExtra("retailer_id_extra", retailerId)
                    .putExtra("order_ahead_type_extra", orderAheadType), 4101);
        }
    }

    /**
     * Starts OrderAheadActivity through its companion starter, with the retailer id boxed as an
     * Integer. Skipped while detached.
     */
    public void openOrderAheadActivity(OrderAheadType orderAheadType, int retailerId) {
        Context context = fragment.getContext();
        if (context != null) {
            OrderAheadActivity.Companion orderAheadCompanion = OrderAheadActivity.Companion;
            // The third argument is passed as its default, null
            orderAheadCompanion.start(context, Integer.valueOf(retailerId), null, orderAheadType);
        }
    }

    /**
     * Analytics is reported before the context check, so the referral open is recorded even when
     * the activity cannot be started.
     */
    private final void openReferredCampaign(ReferredCampaign referredCampaign) {
        analytics.onReferralOpened(referredCampaign);
        Context context = fragment.getContext();
        if (context != null) {
            context.startActivity(new Intent(context, DetailedReferralCampaignAlligatorActivity.class)
                    .putExtra("referral_campaign_extra", referredCampaign));
        }
    }

    /**
     * Reports the menu opening to analytics before the context check, then opens the menu's URL.
     */
    private final void openMenu(Menu menu) {
        Bundle arguments = fragment.getArguments();
        RetailerSpace retailerSpace;
        // The retailer name comes from the fragment's "retailer_extra" parcelable. It stays null
        // when the arguments or the parcelable are missing.
        String name = null;
        if (arguments != null && (retailerSpace = (RetailerSpace) arguments.getParcelable("retailer_extra")) != null) {
            name = retailerSpace.getName();
        }
        analytics.onMenuOpened(menu.getTitle(), name);
        Context context = fragment.getContext();
        if (context != null) {
            // Uses an implicit ACTION_VIEW intent. If no installed app handles the URL,
            // startActivity throws ActivityNotFoundException.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(menu.getUrl())));
        }
    }

    /**
     * Handles the back event by opening the student verification modal. Skipped while detached.
     */
    private final void openModal() {
        Context context = fragment.getContext();
        if (context != null) {
            ModalActivity.Companion modalCompanion = ModalActivity.Companion;
            context.startActivity(modalCompanion.createStudentVerificationIntent(context));
        }
    }

    private final void openMenuType(MenuType menuType, long retailerId) {
        navigator.navigateToMenuItem(menuType, retailerId);
    }

    private final void openSeason(Season season, ChallengeGroup challengeGroup, String retailerName) {
        // The retailer id comes from the season, not from the event.
        appNavigator.navigateToChallengesActivity(season.getRetailerId(), season, challengeGroup, retailerName);
    }

    /**
     * Shows the loading indicator, not hides it, and only when the fragment implements
     * LoadingView. For any other fragment it does nothing.
     */
    private final void refreshFragment() {
        LoadingView loadingView = (LoadingView) (!(fragment instanceof LoadingView) ? null : fragment);
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    /**
     * Counterpart to refreshFragment. It hides the indicator, again only for LoadingView
     * fragments.
     */
    private final void hideFragmentLoader() {
        LoadingView loadingView = (LoadingView) (!(fragment instanceof LoadingView) ? null : fragment);
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    /**
     * Hides the loader, then hands the shop-online URL to appNavigator.navigateToSupport.
     */
    private final void openLink(String shopOnlineUrl) {
        hideFragmentLoader();
        appNavigator.navigateToSupport(shopOnlineUrl);
    }

    /**
     * Hides the loader, then passes the verification deep link to navigateToPhoneVerification.
     */
    private final void openDeepLink(String deepLink) {
        hideFragmentLoader();
        appNavigator.navigateToPhoneVerification(deepLink);
    }

    /**
     * The event carries a function over the listener, so any RetailerScreenListener call can be
     * requested without a dedicated branch. The function runs synchronously on the calling thread.
     */
    private final void runOnAnalytics(kotlin.jvm.functions.Function1<? super RetailerScreenListener, kotlin.Unit> action) {
        action.invoke(analytics);
    }

    /**
     * getContext() is checked first because requireContext() throws IllegalStateException when the
     * fragment is detached. The intent is marked with "modal_transition" set to true.
     */
    private final void showModalWithTransition(String retailerName) {
        Context context = fragment.getContext();
        if (context != null) {
            ModalActivity.Companion modalCompanion = ModalActivity.Companion;
            Context fragmentContext = fragment.requireContext();
            // The third argument is passed as its default, false
            context.startActivity(modalCompanion.createLinkCardIntent(fragmentContext, retailerName, false)
                    .putExtra("modal_transition", true));
        }
    }

    private final void openDashboard() {
        appNavigator.navigateToHome();
    }

    private final void openOrderingPartner(OrderingPartner orderingPartner, long retailerId, String retailerName) {
        appNavigator.navigateToOrdering(orderingPartner, retailerId, retailerName);
    }

    /**
     * Opens the retailer space for a given outlet through appNavigator. navigateToRetailerSpace
     * above goes through the tutorial Navigator instead.
     */
    private final void openOutlet(Outlet outlet, RetailerSpace retailer) {
        appNavigator.navigateToRetailerSpace(outlet, retailer);
    }

    /**
     * Stateless singleton used as the opt-in dialog's cancel listener. invoke does nothing and
     * returns Unit.
     */
    private static final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override
        public Object invoke() {
            perform();
            return kotlin.Unit.INSTANCE;
        }

        private NoOpAction() {
            super(0);
        }

        public final void perform() {
        }
    }
}
