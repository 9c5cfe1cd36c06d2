/*
 * Turns events of type ShareVoucherEventBase into RetailerStateBase intents through the single
 * method toAction. The event is tested against each known subtype in turn, and the payload fields
 * of the first match are copied into the matching intent's constructor. Single-instance events map
 * to the intents' shared INSTANCE objects. The mapper keeps no state, so calls need no particular
 * order.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.AnalyticsIntent;
import com.norrarex.norrarex.actions.ChangeFavouritedStatusIntent;
import com.norrarex.norrarex.actions.DismissEvent;
import com.norrarex.norrarex.actions.DismissIntent;
import com.norrarex.norrarex.actions.DismissOnboardingCellEvent;
import com.norrarex.norrarex.actions.DismissOnboardingCellIntent;
import com.norrarex.norrarex.actions.DismissStudentVerificationCellEvent;
import com.norrarex.norrarex.actions.DismissStudentVerificationCellIntent;
import com.norrarex.norrarex.actions.EmptyEvent;
import com.norrarex.norrarex.actions.EmptyIntent;
import com.norrarex.norrarex.actions.FavouriteRetailerEvent;
import com.norrarex.norrarex.actions.FavouriteRetailerIntent;
import com.norrarex.norrarex.actions.NavigateToAllOffersEvent;
import com.norrarex.norrarex.actions.NavigateToAllOffersIntent;
import com.norrarex.norrarex.actions.NavigateToChallengeEvent;
import com.norrarex.norrarex.actions.NavigateToChallengeIntent;
import com.norrarex.norrarex.actions.NavigateToLinkCardEvent;
import com.norrarex.norrarex.actions.NavigateToLinkCardIntent;
import com.norrarex.norrarex.actions.NavigateToMenuEvent;
import com.norrarex.norrarex.actions.NavigateToMenuIntent;
import com.norrarex.norrarex.actions.NavigateToOfferEvent;
import com.norrarex.norrarex.actions.NavigateToOfferIntent;
import com.norrarex.norrarex.actions.NavigateToOrderingEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingIntent;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerEvent;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerIntent;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedView;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedViewIntent;
import com.norrarex.norrarex.actions.NavigateToPreODayEvent;
import com.norrarex.norrarex.actions.NavigateToQikServeEvent;
import com.norrarex.norrarex.actions.NavigateToReferralCampaign;
import com.norrarex.norrarex.actions.NavigateToReferralCampaignIntent;
import com.norrarex.norrarex.actions.NavigateToShopOnlineEvent;
import com.norrarex.norrarex.actions.NavigateToShopOnlineIntent;
import com.norrarex.norrarex.actions.NavigateToVoucherEvent;
import com.norrarex.norrarex.actions.NavigateToVoucherIntent;
import com.norrarex.norrarex.actions.NoOpEvent;
import com.norrarex.norrarex.actions.NoOpIntent;
import com.norrarex.norrarex.actions.OrderAheadIntent;
import com.norrarex.norrarex.actions.RefreshRetailersEvent;
import com.norrarex.norrarex.actions.RefreshRetailersIntent;
import com.norrarex.norrarex.actions.RetailerFavouritedStatusEvent;
import com.norrarex.norrarex.actions.RetailerStateBase;
import com.norrarex.norrarex.actions.ShareVoucherEvent;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.actions.ShareVoucherIntent;
import com.norrarex.norrarex.actions.UnfavouriteRetailerEvent;
import com.norrarex.norrarex.actions.UnfavouriteRetailerIntent;
import com.norrarex.norrarex.actions.VouchersUpdateEvent;
import com.norrarex.norrarex.actions.VouchersUpdateIntent;
import com.norrarex.norrarex.orderahead.OrderAheadType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so the result of toAction depends only on the event passed in.
 */
public final class AdapterEventMapper {

    // Maps each adapter event to the intent that handles it.
    public RetailerStateBase toAction(ShareVoucherEventBase adapterEvents) {
        // Every branch that does not throw assigns this exactly once, and it is returned unchanged
        // at the end.
        RetailerStateBase action;
        // Branches are tried from top to bottom and the first match wins, so a subtype of a type
        // tested earlier would be taken by the earlier branch.
        if (adapterEvents instanceof ShareVoucherEvent) {
            action = new ShareVoucherIntent(((ShareVoucherEvent)adapterEvents).getVoucher());
        } else if (adapterEvents instanceof AnalyticsEvent) {
            action = new AnalyticsIntent(((AnalyticsEvent)adapterEvents).getAnalyticsEvent());
        } else if (adapterEvents instanceof NavigateToOfferEvent) {
            action = new NavigateToOfferIntent(((NavigateToOfferEvent)adapterEvents).getInAppPurchase());
        } else if (adapterEvents instanceof NavigateToAllOffersEvent) {
            NavigateToAllOffersEvent allOffersEvent = (NavigateToAllOffersEvent)adapterEvents;
            // The all-offers intent carries both the offer list and the retailer id, in that
            // argument order.
            action = new NavigateToAllOffersIntent(allOffersEvent.getOffers(), allOffersEvent.getRetailerId());
        } else if (adapterEvents instanceof NavigateToVoucherEvent) {
            action = new NavigateToVoucherIntent(((NavigateToVoucherEvent)adapterEvents).getVoucher());
        } else if (adapterEvents instanceof NavigateToReferralCampaign) {
            action = new NavigateToReferralCampaignIntent(((NavigateToReferralCampaign)adapterEvents).getReferralCampaign());
        } else if (adapterEvents instanceof NavigateToMenuEvent) {
            action = new NavigateToMenuIntent(((NavigateToMenuEvent)adapterEvents).getMenu());
        } else if (adapterEvents instanceof DismissOnboardingCellEvent) {
            action = new DismissOnboardingCellIntent(((DismissOnboardingCellEvent)adapterEvents).getContentFlag());
        } else if (adapterEvents instanceof DismissStudentVerificationCellEvent) {
            action = new DismissStudentVerificationCellIntent(((DismissStudentVerificationCellEvent)adapterEvents).getContentFlag());
        } else if (Intrinsics.areEqual(adapterEvents, RefreshRetailersEvent.INSTANCE)) {
            action = RefreshRetailersIntent.INSTANCE;
        } else if (Intrinsics.areEqual(adapterEvents, EmptyEvent.INSTANCE)) {
            action = EmptyIntent.INSTANCE;
        } else if (Intrinsics.areEqual(adapterEvents, NoOpEvent.INSTANCE)) {
            action = NoOpIntent.INSTANCE;
        } else if (adapterEvents instanceof NavigateToChallengeEvent) {
            NavigateToChallengeEvent challengeEvent = (NavigateToChallengeEvent)adapterEvents;
            // The three challenge fields are passed in the order season, group, retailer name,
            // which must match the intent's constructor.
            action = new NavigateToChallengeIntent(challengeEvent.getSeason(), challengeEvent.getChallengeGroup(), challengeEvent.getRetailerName());
        } else if (adapterEvents instanceof NavigateToOrderingEvent) {
            NavigateToOrderingEvent orderingEvent = (NavigateToOrderingEvent)adapterEvents;
            action = new NavigateToOrderingIntent(orderingEvent.getMenuType(), orderingEvent.getRetailerId());
        } else if (adapterEvents instanceof NavigateToShopOnlineEvent) {
            action = new NavigateToShopOnlineIntent(((NavigateToShopOnlineEvent)adapterEvents).getShopOnlineUrl());
        } else if (adapterEvents instanceof VouchersUpdateEvent) {
            action = new VouchersUpdateIntent(((VouchersUpdateEvent)adapterEvents).getRetailerId());
        } else if (adapterEvents instanceof NavigateToPreODayEvent) {
            // Two different events both produce OrderAheadIntent and differ only in the
            // OrderAheadType: PRE_O_DAY here and QIK_SERVE in the next branch. Each passes on
            // nothing but the retailer id.
            action = new OrderAheadIntent(OrderAheadType.PRE_O_DAY, ((NavigateToPreODayEvent)adapterEvents).getRetailerId());
        } else if (adapterEvents instanceof NavigateToQikServeEvent) {
            action = new OrderAheadIntent(OrderAheadType.QIK_SERVE, ((NavigateToQikServeEvent)adapterEvents).getRetailerId());
        } else if (adapterEvents instanceof NavigateToLinkCardEvent) {
            action = new NavigateToLinkCardIntent(((NavigateToLinkCardEvent)adapterEvents).getOrderAheadActionBarName());
        } else if (adapterEvents instanceof DismissEvent) {
            action = DismissIntent.INSTANCE;
        } else if (adapterEvents instanceof NavigateToOrderingPartnerEvent) {
            NavigateToOrderingPartnerEvent orderingPartnerEvent = (NavigateToOrderingPartnerEvent)adapterEvents;
            // Partner, retailer id and retailer name are all forwarded, so the intent can open the
            // partner flow without looking up the retailer again.
            action = new NavigateToOrderingPartnerIntent(orderingPartnerEvent.getOrderingPartner(), orderingPartnerEvent.getRetailerId(), orderingPartnerEvent.getRetailerName());
        } else if (adapterEvents instanceof NavigateToOutletDetailedView) {
            NavigateToOutletDetailedView outletEvent = (NavigateToOutletDetailedView)adapterEvents;
            // The outlet and its full retailer object are passed on together.
            action = new NavigateToOutletDetailedViewIntent(outletEvent.getOutlet(), outletEvent.getRetailer());
        } else if (adapterEvents instanceof FavouriteRetailerEvent) {
            action = new FavouriteRetailerIntent(((FavouriteRetailerEvent)adapterEvents).getRetailerId());
        } else if (adapterEvents instanceof UnfavouriteRetailerEvent) {
            action = new UnfavouriteRetailerIntent(((UnfavouriteRetailerEvent)adapterEvents).getRetailerId());
        } else {
            // An event that reaches this point and is not a RetailerFavouritedStatusEvent matched
            // no branch. Kotlin's NoWhenBranchMatchedException is thrown instead of returning
            // null, so a new event subtype needs its own branch above or toAction will throw for
            // it.
            if (!(adapterEvents instanceof RetailerFavouritedStatusEvent)) {
                throw new NoWhenBranchMatchedException();
            }

            RetailerFavouritedStatusEvent statusEvent = (RetailerFavouritedStatusEvent)adapterEvents;
            // Carries the whole retailer space object, not just an id, together with the new
            // favourited flag.
            action = new ChangeFavouritedStatusIntent(statusEvent.getRetailerSpace(), statusEvent.isFavourited());
        }

        return action;
    }
}
