/*
 * Routes events from a prize-claim flow to a modal presenter. A voucher share selects the voucher,
 * an analytics event is run on the view, and voucher or offer navigation loads the voucher or the
 * purchase. Every other listed event kind is accepted and ignored. An event that matches no branch
 * raises NoWhenBranchMatchedException, so the chain works as an exhaustive match over the known
 * event kinds.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.DismissEvent;
import com.norrarex.norrarex.actions.DismissOnboardingCellEvent;
import com.norrarex.norrarex.actions.DismissStudentVerificationCellEvent;
import com.norrarex.norrarex.actions.EmptyEvent;
import com.norrarex.norrarex.actions.FavouriteRetailerEvent;
import com.norrarex.norrarex.actions.NavigateToAllOffersEvent;
import com.norrarex.norrarex.actions.NavigateToChallengeEvent;
import com.norrarex.norrarex.actions.NavigateToLinkCardEvent;
import com.norrarex.norrarex.actions.NavigateToMenuEvent;
import com.norrarex.norrarex.actions.NavigateToOfferEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerEvent;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedView;
import com.norrarex.norrarex.actions.NavigateToPreODayEvent;
import com.norrarex.norrarex.actions.NavigateToQikServeEvent;
import com.norrarex.norrarex.actions.NavigateToReferralCampaign;
import com.norrarex.norrarex.actions.NavigateToShopOnlineEvent;
import com.norrarex.norrarex.actions.NavigateToVoucherEvent;
import com.norrarex.norrarex.actions.NoOpEvent;
import com.norrarex.norrarex.actions.RefreshRetailersEvent;
import com.norrarex.norrarex.actions.RetailerFavouritedStatusEvent;
import com.norrarex.norrarex.actions.ShareVoucherEvent;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.actions.UnfavouriteRetailerEvent;
import com.norrarex.norrarex.actions.VouchersUpdateEvent;
import com.norrarex.norrarex.ui.activities.ModalContracts;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless implementation of PrizeClaimCallback: all its behaviour lives in onPrizeClaimed, which
 * keeps no data between calls.
 */
public final class AdapterEventRouter implements PrizeClaimCallback {
    /**
     * Dispatches one event to at most one presenter call and returns nothing.
     */
    @Override
    public void onPrizeClaimed(ShareVoucherEventBase adapterEvents, ModalContracts.ModalPresenter modalActivityPresenter) {
        // Both arguments must be non-null. A null event or presenter fails here, before any branch
        // runs and before the presenter is touched.
        Intrinsics.checkParameterIsNotNull(adapterEvents, "adapterEvents");
        Intrinsics.checkParameterIsNotNull(modalActivityPresenter, "modalActivityPresenter");
        // Tests run top to bottom and the first match wins, so an event that passes more than one
        // instanceof test is handled only by the earlier branch. RefreshRetailersEvent, EmptyEvent
        // and NoOpEvent are matched by equality with their INSTANCE rather than by type.
        if (adapterEvents instanceof ShareVoucherEvent) {
            // The voucher carried by the share event is passed to selectVoucher as returned by
            // getVoucher.
            modalActivityPresenter.selectVoucher(((ShareVoucherEvent) adapterEvents).getVoucher());
        } else if (adapterEvents instanceof AnalyticsEvent) {
            // Analytics events run on the view; navigation events load their voucher or purchase.
            modalActivityPresenter.runOnView(((AnalyticsEvent) adapterEvents).getAnalyticsEvent());
        } else if (adapterEvents instanceof NavigateToVoucherEvent) {
            // Navigation uses loadVoucher, whereas a share uses selectVoucher, even though both
            // events carry a voucher.
            modalActivityPresenter.loadVoucher(((NavigateToVoucherEvent) adapterEvents).getVoucher());
        } else if (adapterEvents instanceof NavigateToOfferEvent) {
            // The offer event supplies an in-app purchase rather than a voucher, and this is the
            // only branch that calls loadPurchase.
            modalActivityPresenter.loadPurchase(((NavigateToOfferEvent) adapterEvents).getInAppPurchase());
        } else if (Intrinsics.areEqual(adapterEvents, RefreshRetailersEvent.INSTANCE)) {
            // Do nothing
        } else if (Intrinsics.areEqual(adapterEvents, EmptyEvent.INSTANCE)) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToAllOffersEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToReferralCampaign) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToMenuEvent) {
            // Do nothing
        } else if (adapterEvents instanceof DismissOnboardingCellEvent) {
            // Do nothing
        } else if (adapterEvents instanceof DismissStudentVerificationCellEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToChallengeEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToOrderingEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToShopOnlineEvent) {
            // Do nothing
        } else if (adapterEvents instanceof VouchersUpdateEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToPreODayEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToQikServeEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToLinkCardEvent) {
            // Do nothing
        } else if (adapterEvents instanceof DismissEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToOrderingPartnerEvent) {
            // Do nothing
        } else if (adapterEvents instanceof NavigateToOutletDetailedView) {
            // Do nothing
        } else if (adapterEvents instanceof UnfavouriteRetailerEvent) {
            // Do nothing
        } else if (adapterEvents instanceof FavouriteRetailerEvent) {
            // Do nothing
        } else if (adapterEvents instanceof RetailerFavouritedStatusEvent) {
            // Do nothing
        } else if (Intrinsics.areEqual(adapterEvents, NoOpEvent.INSTANCE)) {
            // Do nothing
        } else {
            // Reached for any event that is neither one of the listed classes nor one of the
            // singletons compared above. A new event kind needs its own branch, even an empty one,
            // or handling it will throw here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
