/*
 * Turns user intents for one retailer screen into view states and one-off events, and builds the
 * list of screen sections from a view state. Intents pushed into intentSubject are deduplicated,
 * mapped by processIntent into markers, and shared. View markers pass through the injected view
 * processor, and viewReducer folds the result into RetailerViewState values published by a
 * BehaviorSubject. Event markers pass through the event processor into eventSubject.
 * buildViewItems is separate from the stream: it reads a state plus feature flags, config and the
 * current user to choose which section holders appear and in what order.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PhoneVerificationStatus;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.retailer2.DashboardViewModel;
import com.norrarex.norrarex.retailer2.DataHolderPresenter;
import com.norrarex.norrarex.retailer2.DiscountDataHolder;
import com.norrarex.norrarex.retailer2.ErrorViewState;
import com.norrarex.norrarex.retailer2.MenuDataHolder;
import com.norrarex.norrarex.retailer2.OfferDataHolder;
import com.norrarex.norrarex.retailer2.OrderingDataHolder;
import com.norrarex.norrarex.retailer2.OutletDataHolder;
import com.norrarex.norrarex.retailer2.ReferralDataHolder;
import com.norrarex.norrarex.retailer2.RetailerActionProcessor;
import com.norrarex.norrarex.retailer2.RetailerRepository;
import com.norrarex.norrarex.retailer2.RetailerViewState;
import com.norrarex.norrarex.retailer2.RewardDataHolder;
import com.norrarex.norrarex.retailer2.SeasonDataHolder;
import com.norrarex.norrarex.retailer2.StampCardDataHolder;
import com.norrarex.norrarex.retailer2.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer2.TicketDataHolder;
import com.norrarex.norrarex.retailer2.TutorialDataHolder;
import com.norrarex.norrarex.retailer2.VoucherDataHolder;
import com.norrarex.norrarex.actions.AnalyticsIntent;
import com.norrarex.norrarex.actions.AnalyticsTriggerAction;
import com.norrarex.norrarex.actions.ChangeFavouriteStatusAction;
import com.norrarex.norrarex.actions.ChangeFavouritedStatusIntent;
import com.norrarex.norrarex.actions.RetailerDismissAction;
import com.norrarex.norrarex.actions.DismissIntent;
import com.norrarex.norrarex.actions.DismissOnboardingCellIntent;
import com.norrarex.norrarex.actions.DismissOnboardingCellTriggerAction;
import com.norrarex.norrarex.actions.DismissStudentVerificationCellIntent;
import com.norrarex.norrarex.actions.DismissStudentVerificationCellTriggerAction;
import com.norrarex.norrarex.actions.EmptyIntent;
import com.norrarex.norrarex.actions.EmptyTriggerAction;
import com.norrarex.norrarex.actions.FavouriteRetailerAction;
import com.norrarex.norrarex.actions.FavouriteRetailerIntent;
import com.norrarex.norrarex.actions.InitialIntent;
import com.norrarex.norrarex.actions.InitialViewAction;
import com.norrarex.norrarex.actions.LoadBannerAction;
import com.norrarex.norrarex.retailer2.actions.LoadContentStartAction;
import com.norrarex.norrarex.actions.LoadInAppPurchaseAction;
import com.norrarex.norrarex.actions.LoadMenuAction;
import com.norrarex.norrarex.actions.LoadOrderingAction;
import com.norrarex.norrarex.actions.LoadPointsAction;
import com.norrarex.norrarex.actions.LoadRefferalsAction;
import com.norrarex.norrarex.actions.LoadSeasonAction;
import com.norrarex.norrarex.actions.LoadStampCardsAction;
import com.norrarex.norrarex.retailer2.actions.LoadStudentVerificationAction;
import com.norrarex.norrarex.actions.LoadVouchersAction;
import com.norrarex.norrarex.actions.NavigateToAllOfferTriggerAction;
import com.norrarex.norrarex.actions.NavigateToAllOffersIntent;
import com.norrarex.norrarex.actions.NavigateToChallengeIntent;
import com.norrarex.norrarex.actions.NavigateToChallengeTriggerAction;
import com.norrarex.norrarex.actions.NavigateToLinkCardIntent;
import com.norrarex.norrarex.actions.NavigateToLinkCardTriggerAction;
import com.norrarex.norrarex.actions.NavigateToMenuIntent;
import com.norrarex.norrarex.actions.NavigateToMenuTriggerAction;
import com.norrarex.norrarex.actions.NavigateToOfferIntent;
import com.norrarex.norrarex.actions.NavigateToOfferTriggerAction;
import com.norrarex.norrarex.actions.NavigateToOrderingAction;
import com.norrarex.norrarex.actions.NavigateToOrderingIntent;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerAction;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerIntent;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedViewAction;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedViewIntent;
import com.norrarex.norrarex.actions.NavigateToReferralCampaignIntent;
import com.norrarex.norrarex.actions.NavigateToReferralCampaignTriggerAction;
import com.norrarex.norrarex.actions.NavigateToShopOnlineAction;
import com.norrarex.norrarex.actions.NavigateToShopOnlineIntent;
import com.norrarex.norrarex.actions.NavigateToVoucherIntent;
import com.norrarex.norrarex.actions.NavigateToVoucherTriggerAction;
import com.norrarex.norrarex.actions.NoOpAction;
import com.norrarex.norrarex.actions.NoOpIntent;
import com.norrarex.norrarex.actions.OrderAheadIntent;
import com.norrarex.norrarex.actions.OrderAheadTriggerAction;
import com.norrarex.norrarex.retailer2.actions.PhoneVerificationTriggerAction;
import com.norrarex.norrarex.actions.PullToRefreshIntent;
import com.norrarex.norrarex.actions.RefreshRetailersIntent;
import com.norrarex.norrarex.actions.RetailerAppTutorialContentState;
import com.norrarex.norrarex.actions.RetailerChangeFavouriteState;
import com.norrarex.norrarex.actions.RetailerContentBannerEmptyState;
import com.norrarex.norrarex.actions.RetailerContentBannerErrorState;
import com.norrarex.norrarex.actions.RetailerContentBannerSuccessState;
import com.norrarex.norrarex.actions.RetailerContentBase;
import com.norrarex.norrarex.retailer2.actions.RetailerContentItemState;
import com.norrarex.norrarex.actions.RetailerContentListState;
import com.norrarex.norrarex.actions.RetailerContentListViewAction;
import com.norrarex.norrarex.actions.RetailerContentModuleOrderingEmptyState;
import com.norrarex.norrarex.actions.RetailerContentModuleOrderingSuccessState;
import com.norrarex.norrarex.actions.RetailerContentOffersEmptyState;
import com.norrarex.norrarex.actions.RetailerContentOffersErrorState;
import com.norrarex.norrarex.actions.RetailerContentOffersSuccessState;
import com.norrarex.norrarex.actions.RetailerContentRewardEmptyState;
import com.norrarex.norrarex.actions.RetailerContentRewardErrorState;
import com.norrarex.norrarex.actions.RetailerContentRewardSuccessState;
import com.norrarex.norrarex.actions.RetailerContentStampCardEmptyState;
import com.norrarex.norrarex.actions.RetailerContentStampCardErrorState;
import com.norrarex.norrarex.actions.RetailerContentStampCardSuccessState;
import com.norrarex.norrarex.actions.RetailerContentState;
import com.norrarex.norrarex.actions.RetailerContentState2;
import com.norrarex.norrarex.actions.RetailerContentUpdateViewAction;
import com.norrarex.norrarex.retailer2.actions.RetailerContentVoucherEmptyState;
import com.norrarex.norrarex.actions.RetailerContentVoucherErrorState;
import com.norrarex.norrarex.actions.RetailerContentVoucherSuccessState;
import com.norrarex.norrarex.actions.RetailerDefaultContentState2;
import com.norrarex.norrarex.actions.RetailerDefaultMenuState;
import com.norrarex.norrarex.actions.RetailerEmptyContent;
import com.norrarex.norrarex.actions.RetailerEventActions;
import com.norrarex.norrarex.actions.RetailerEventBase;
import com.norrarex.norrarex.actions.RetailerFavouriteEmptyAction;
import com.norrarex.norrarex.actions.RetailerInitContentState;
import com.norrarex.norrarex.actions.RetailerListContent;
import com.norrarex.norrarex.actions.RetailerMarker;
import com.norrarex.norrarex.actions.RetailerMenuErrorState;
import com.norrarex.norrarex.actions.RetailerMenuSuccessState;
import com.norrarex.norrarex.actions.RetailerOnboardingCellErrorState;
import com.norrarex.norrarex.actions.RetailerOnboardingCellLoadingState;
import com.norrarex.norrarex.actions.RetailerOnboardingCellSuccessState;
import com.norrarex.norrarex.actions.RetailerOrderingErrorState;
import com.norrarex.norrarex.actions.RetailerOrderingLoadingState;
import com.norrarex.norrarex.actions.RetailerOrderingSuccessState;
import com.norrarex.norrarex.actions.RetailerReferralsErrorState;
import com.norrarex.norrarex.actions.RetailerReferralsLoadingState;
import com.norrarex.norrarex.actions.RetailerReferralsSuccessState;
import com.norrarex.norrarex.actions.RetailerRefreshViewAction;
import com.norrarex.norrarex.actions.RetailerRefreshingContentState;
import com.norrarex.norrarex.actions.RetailerSeasonErrorState;
import com.norrarex.norrarex.actions.RetailerSeasonLoadingState;
import com.norrarex.norrarex.actions.RetailerSeasonSuccessState;
import com.norrarex.norrarex.actions.RetailerStateBase;
import com.norrarex.norrarex.actions.RetailerStudentVerificationCellSuccessState;
import com.norrarex.norrarex.actions.RetailerViewAction;
import com.norrarex.norrarex.actions.RetailerViewActions;
import com.norrarex.norrarex.actions.RetailerViewStateEmpty;
import com.norrarex.norrarex.actions.RetailerViewStateHidden;
import com.norrarex.norrarex.actions.RetailerViewStateIdle;
import com.norrarex.norrarex.actions.RewardsActionBase;
import com.norrarex.norrarex.actions.ShareVoucherIntent;
import com.norrarex.norrarex.actions.ShareVoucherTriggerAction;
import com.norrarex.norrarex.actions.UnfavouriteRetailerAction;
import com.norrarex.norrarex.actions.UnfavouriteRetailerIntent;
import com.norrarex.norrarex.actions.UpdateBannerAction;
import com.norrarex.norrarex.retailer2.actions.UpdateContentStartAction;
import com.norrarex.norrarex.actions.UpdateInAppPurchaseAction;
import com.norrarex.norrarex.actions.UpdateMenuAction;
import com.norrarex.norrarex.actions.UpdatePointsAction;
import com.norrarex.norrarex.actions.UpdateReferralsAction;
import com.norrarex.norrarex.actions.UpdateSeasonAction;
import com.norrarex.norrarex.actions.UpdateStampCardsAction;
import com.norrarex.norrarex.actions.UpdateVouchersAction;
import com.norrarex.norrarex.actions.VouchersUpdateIntent;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ticket.TicketFiltersKt;
import com.norrarex.norrarex.utils.context.RetailerSpaceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

/**
 * The whole pipeline is wired in the constructor, so a new instance starts working as soon as an
 * intent is pushed into getIntentObserver().
 */
public final class RetailerViewModel implements RetailerRepository {
    /**
     * Fallback section order, used by buildViewItems whenever the view state carries an empty
     * module ordering.
     */
    private final List<ModuleOrderType> moduleOrder;
    private final AppConfigService appConfigService;
    private final ExperimentService experimentService;
    private final UserProfileRepository userInteractor;
    private final RetailerSpaceRepository placesService;
    /**
     * A BehaviorSubject replays the latest state to each new subscriber, so a screen that
     * subscribes late still renders the current state.
     */
    private final BehaviorSubject<RetailerViewState> viewStateSubject;
    /**
     * A PublishSubject delivers events only to current subscribers; an event emitted while nobody
     * is subscribed is not replayed.
     */
    private final PublishSubject<RetailerEventBase> eventSubject;
    /**
     * Entry point for intents. It is also the source of the whole action pipeline built in the
     * constructor.
     */
    private final PublishSubject<RetailerStateBase> intentSubject;

    /**
     * Pure reducer used as the scan accumulator. Every branch returns a copy of the incoming state
     * made with copy$default. In each call, an argument whose bit is clear in the two trailing int
     * masks replaces its field: bits 0 to 31 are in the first mask, and later fields are in the
     * second. Every other field keeps its previous value, and -1, -1 changes nothing.
     */
    private RetailerViewState viewReducer(RetailerViewState previousState, RetailerContentState2 partialState) {
        if (partialState instanceof RetailerInitContentState) {
            RetailerInitContentState initState = (RetailerInitContentState) partialState;
            RetailerSpace retailer = initState.getRetailer();
            // Mask -32913 clears only bits 4, 7 and 15, so exactly three fields change: the
            // has-stamps flag, the has-points flag and the retailer. Every loaded list stays as it
            // was.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0,
                    RetailerSpaceExtKt.getHasStamps(initState.getRetailer()), 0, 0,
                    RetailerSpaceExtKt.getHasPoints(initState.getRetailer()), 0, 0, null, false, null, false, null,
                    retailer, null, false, null, null, false, null, null, false, null, false, null, null, false, null,
                    null, false, null, null, false, null, null, null, false, null, false, false, null, false, false,
                    null, false, null, false, null, false, null, false, null, false, null, false, null, null, false,
                    null, null, null, false, -32913, -1, null);
        }

        if (partialState instanceof RetailerRefreshingContentState) {
            // Mask -32769 clears only bit 15, so a refresh swaps in the new retailer and keeps all
            // other content.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                    null, false, null, ((RetailerRefreshingContentState) partialState).getRetailer(), null, false, null,
                    null, false, null, null, false, null, false, null, null, false, null, null, false, null, null,
                    false, null, null, null, false, null, false, false, null, false, false, null, false, null, false,
                    null, false, null, false, null, false, null, false, null, null, false, null, null, null, false,
                    -32769, -1, null);
        }

        if (partialState instanceof RetailerContentListState) {
            // Mask -16385 clears bit 14 and replaces only the stored list.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                    null, false, ((RetailerContentListState) partialState).getList(), null, null, false, null, null,
                    false, null, null, false, null, false, null, null, false, null, null, false, null, null, false,
                    null, null, null, false, null, false, false, null, false, false, null, false, null, false, null,
                    false, null, false, null, false, null, false, null, null, false, null, null, null, false, -16385,
                    -1, null);
        }

        // A list of item states is folded one item at a time. Each branch copies the running state
        // rather than previousState, so later items see the changes made by earlier ones. If two
        // items touch the same field, the later one wins.
        if (partialState instanceof RetailerListContent) {
            Iterator iterator = ((Iterable) ((RetailerListContent) partialState).getContentListOfPartialStates())
                    .iterator();
            RetailerViewState state = previousState;
            while (iterator.hasNext()) {
                RetailerContentItemState item = (RetailerContentItemState) iterator.next();
                RetailerViewState newState;
                String message;
                if (item instanceof RetailerContentBannerSuccessState) {
                    // Mask -3145729 clears bits 20 and 21. The banners are stored, and the flag
                    // that RetailerContentBannerEmptyState sets to true is reset to false, so an
                    // earlier empty result is cleared.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false,
                            ((RetailerContentBannerSuccessState) item).getBanners(), null, false, null, false, null,
                            null, false, null, null, false, null, null, false, null, null, null, false, null, false,
                            false, null, false, false, null, false, null, false, null, false, null, false, null, false,
                            null, false, null, null, false, null, null, null, false, -3145729, -1, null);
                } else if (item instanceof RetailerContentBannerErrorState) {
                    // Mask -1572865 clears bits 19 and 20. It stores an ErrorViewState and also
                    // resets the banner-empty flag. A null localized message becomes an empty
                    // string, so the error text is never null.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null,
                            new ErrorViewState(true,
                                    (message = ((RetailerContentBannerErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, null, false, null, false, null, null, false, null, null, false, null, null,
                            false, null, null, null, false, null, false, false, null, false, false, null, false, null,
                            false, null, false, null, false, null, false, null, false, null, null, false, null, null,
                            null, false, -1572865, -1, null);
                } else if (item instanceof RetailerContentBannerEmptyState) {
                    // Only bit 20 is cleared: the banner-empty flag becomes true, and any banners
                    // or error already stored are kept.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, true, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -1048577, -1, null);
                } else if (item instanceof RetailerContentOffersSuccessState) {
                    // Mask -25165825 clears bits 23 and 24. It stores the in-app purchases and
                    // resets the flag that RetailerContentOffersEmptyState sets.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false,
                            ((RetailerContentOffersSuccessState) item).getInAppPurchase(), false, null, null, false,
                            null, null, false, null, null, false, null, null, null, false, null, false, false, null,
                            false, false, null, false, null, false, null, false, null, false, null, false, null, false,
                            null, null, false, null, null, null, false, -25165825, -1, null);
                } else if (item instanceof RetailerContentOffersErrorState) {
                    // Bits 22 and 23: it stores the offers error and resets the offers-empty flag.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null,
                            new ErrorViewState(true,
                                    (message = ((RetailerContentOffersErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, false, null, null, false, null, null, false, null, null, false, null, null,
                            null, false, null, false, false, null, false, false, null, false, null, false, null, false,
                            null, false, null, false, null, false, null, null, false, null, null, null, false,
                            -12582913, -1, null);
                } else if (item instanceof RetailerContentOffersEmptyState) {
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, true, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -8388609, -1, null);
                } else if (item instanceof RetailerContentModuleOrderingSuccessState) {
                    // Mask -100663297 clears bits 25 and 26. It stores the module ordering that
                    // buildViewItems uses and resets the flag that
                    // RetailerContentModuleOrderingEmptyState sets.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, ((RetailerContentModuleOrderingSuccessState) item).getModuleOrdering(), null, false,
                            null, null, false, null, null, false, null, null, null, false, null, false, false, null,
                            false, false, null, false, null, false, null, false, null, false, null, false, null, false,
                            null, null, false, null, null, null, false, -100663297, -1, null);
                } else if (item instanceof RetailerContentModuleOrderingEmptyState) {
                    // The module ordering list itself is left as it was. If it is empty,
                    // buildViewItems falls back to moduleOrder.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            true, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -33554433, -1, null);
                } else if (item instanceof RetailerContentRewardSuccessState) {
                    // The header total is the sum of currentPoints over all entries. For example,
                    // entries with 30 and 20 points give 50, and an empty list gives 0. The header
                    // count read from the running state before this update is stored alongside the
                    // new total.
                    RetailerContentRewardSuccessState rewardState = (RetailerContentRewardSuccessState) item;
                    List<Points> points = rewardState.getPoints();
                    int previousPoints = state.getHeaderPointCount();
                    int totalPoints = 0;
                    for (Points entry : rewardState.getPoints()) {
                        totalPoints += entry.getCurrentPoints();
                    }
                    // Mask -805306465 clears bits 5, 6, 28 and 29. That means the earlier header
                    // count, the new total, a false reward-empty flag and the points list. The int
                    // sum can overflow if the entries add up to more than Integer.MAX_VALUE.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, previousPoints,
                            totalPoints, false, 0, 0, null, false, null, false, null, null, null, false, null, null,
                            false, null, null, false, null, false, null, null, false, points, null, false, null, null,
                            false, null, null, null, false, null, false, false, null, false, false, null, false, null,
                            false, null, false, null, false, null, false, null, false, null, null, false, null, null,
                            null, false, -805306465, -1, null);
                } else if (item instanceof RetailerContentRewardErrorState) {
                    // Bits 27 and 28: it stores the reward error and resets the reward-empty flag.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null,
                            new ErrorViewState(true,
                                    (message = ((RetailerContentRewardErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, null, false, null, null, false, null, null, null, false, null, false, false,
                            null, false, false, null, false, null, false, null, false, null, false, null, false, null,
                            false, null, null, false, null, null, null, false, -402653185, -1, null);
                } else if (Intrinsics.areEqual(item, RetailerContentRewardEmptyState.instance)) {
                    // Matched by equality with the singleton, not by type. Only bit 28 changes,
                    // setting the reward-empty flag to true.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, true, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -268435457, -1, null);
                } else if (item instanceof RetailerContentVoucherSuccessState) {
                    // The header voucher total is the sum of redemptionsLeft. For example,
                    // vouchers with 2 and 3 redemptions left give 5. The header count read before
                    // the update is kept beside it, the same way as for points.
                    RetailerContentVoucherSuccessState voucherState = (RetailerContentVoucherSuccessState) item;
                    List<Voucher> vouchers = voucherState.getVouchers();
                    int previousVouchers = state.getHeaderVoucherCount();
                    int totalRedemptions = 0;
                    for (Voucher voucher : voucherState.getVouchers()) {
                        totalRedemptions += voucher.getRedemptionsLeft();
                    }
                    // The first mask, 2147482879, clears bits 8, 9 and 31, and the second mask,
                    // -2, clears its bit 0. So the earlier count, the new total, a false
                    // voucher-empty flag and the voucher list all change together.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false,
                            previousVouchers, totalRedemptions, null, false, null, false, null, null, null, false,
                            null, null, false, null, null, false, null, false, null, null, false, null, null, false,
                            vouchers, null, false, null, null, null, false, null, false, false, null, false, false,
                            null, false, null, false, null, false, null, false, null, false, null, false, null, null,
                            false, null, null, null, false, 2147482879, -2, null);
                } else if (item instanceof RetailerContentVoucherErrorState) {
                    // Mask -1073741825 clears only bit 30, so only the voucher error is stored.
                    // The voucher-empty flag is left as it was.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null,
                            new ErrorViewState(true,
                                    (message = ((RetailerContentVoucherErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, null, false, null, null, null, false, null, false, false, null, false, false,
                            null, false, null, false, null, false, null, false, null, false, null, false, null, null,
                            false, null, null, null, false, -1073741825, -1, null);
                } else if (Intrinsics.areEqual(item, RetailerContentVoucherEmptyState.INSTANCE)) {
                    // Integer.MAX_VALUE clears only bit 31, setting the voucher-empty flag to true
                    // and keeping every other field.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, true, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, Integer.MAX_VALUE,
                            -1, null);
                } else if (item instanceof RetailerContentStampCardSuccessState) {
                    // The stamp header total is the sum of getCount over all cards. For example,
                    // cards with 4 and 6 stamps give 10.
                    RetailerContentStampCardSuccessState stampCardState = (RetailerContentStampCardSuccessState) item;
                    List<StampCard> stampCards = stampCardState.getStampCards();
                    int previousStamps = state.getHeaderStampCount();
                    int totalStamps = 0;
                    for (StampCard card : stampCardState.getStampCards()) {
                        totalStamps += card.getCount();
                    }
                    // Both masks are -13, which clears bits 2 and 3 in each. In the first mask
                    // those are the earlier stamp count and the new total. In the second they are
                    // a false stamp-empty flag and the stamp card list.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, previousStamps, totalStamps, false, 0,
                            0, false, 0, 0, null, false, null, false, null, null, null, false, null, null, false, null,
                            null, false, null, false, null, null, false, null, null, false, null, null, false,
                            stampCards, null, null, false, null, false, false, null, false, false, null, false, null,
                            false, null, false, null, false, null, false, null, false, null, null, false, null, null,
                            null, false, -13, -13, null);
                } else if (item instanceof RetailerContentStampCardErrorState) {
                    // Second mask -7 clears bits 1 and 2, storing the stamp card error and
                    // resetting the stamp-empty flag.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null,
                            new ErrorViewState(true,
                                    (message = ((RetailerContentStampCardErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, null, null, false, null, false, false, null, false, false, null, false, null,
                            false, null, false, null, false, null, false, null, false, null, null, false, null, null,
                            null, false, -1, -7, null);
                } else if (Intrinsics.areEqual(item, RetailerContentStampCardEmptyState.instance)) {
                    // Second mask -5 sets only the stamp-empty flag to true.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, true, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -1, -5, null);
                } else if (item instanceof RetailerOnboardingCellSuccessState) {
                    // Second mask -20481 stores the show-onboarding value. It also resets the flag
                    // that RetailerOnboardingCellLoadingState sets, so a finished load is no
                    // longer shown as loading.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false,
                            ((RetailerOnboardingCellSuccessState) item).getShowOnboarding(), null, false, null, false,
                            null, false, null, false, null, false, null, false, null, null, false, null, null, null,
                            false, -1, -20481, null);
                } else if (item instanceof RetailerOnboardingCellErrorState) {
                    // Second mask -49153 stores the onboarding error and also resets the
                    // onboarding loading flag.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false,
                            new ErrorViewState(true,
                                    (message = ((RetailerOnboardingCellErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, false, null, false, null, false, null, false, null, null, false, null, null,
                            null, false, -1, -49153, null);
                } else if (Intrinsics.areEqual(item, RetailerOnboardingCellLoadingState.INSTANCE)) {
                    // Second mask -16385 only sets the onboarding loading flag to true.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, true, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -1, -16385, null);
                } else if (Intrinsics.areEqual(item, RetailerViewStateEmpty.INSTANCE)) {
                    // It uses the same -5 mask and the same argument position as
                    // RetailerContentStampCardEmptyState, so this state sets that same empty flag
                    // to true.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, true, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -1, -5, null);
                } else if (item instanceof RetailerReferralsSuccessState) {
                    // Second mask -3145729 stores the referrals and resets the flag that
                    // RetailerReferralsLoadingState sets.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            ((RetailerReferralsSuccessState) item).getReferrals(), false, null, false, null, null,
                            false, null, null, null, false, -1, -3145729, null);
                } else if (item instanceof RetailerReferralsErrorState) {
                    // Second mask -524289 clears only the bit for the referrals error, so the
                    // referrals loading flag is left as it was.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false,
                            new ErrorViewState(true,
                                    (message = ((RetailerReferralsErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, false, null, false, null, null, false, null, null, null, false, -1, -524289,
                            null);
                } else if (Intrinsics.areEqual(item, RetailerReferralsLoadingState.INSTANCE)) {
                    // Second mask -1048577 only sets the referrals loading flag to true.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, true,
                            null, false, null, false, null, null, false, null, null, null, false, -1, -1048577, null);
                } else if (item instanceof RetailerMenuSuccessState) {
                    // Second mask -50331649 stores the menus and resets the flag that
                    // RetailerDefaultMenuState sets.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, ((RetailerMenuSuccessState) item).getMenu(), null, false, null,
                            null, null, false, -1, -50331649, null);
                } else if (item instanceof RetailerMenuErrorState) {
                    // Only the menu error is stored; the menus and the default-menu flag keep
                    // their values.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false,
                            new ErrorViewState(true,
                                    (message = ((RetailerMenuErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, null, false, null, null, null, false, -1, -8388609, null);
                } else if (Intrinsics.areEqual(item, RetailerDefaultMenuState.INSTANCE)) {
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, true, null, null, false, null, null, null, false, -1, -16777217, null);
                } else if (item instanceof RetailerViewStateHidden) {
                    // Second mask -262145 sets only the flag that RetailerViewStateHidden
                    // controls.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, true, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -1, -262145, null);
                } else if (item instanceof RetailerStudentVerificationCellSuccessState) {
                    RetailerStudentVerificationCellSuccessState studentState =
                            (RetailerStudentVerificationCellSuccessState) item;
                    String contentFlag = studentState.getContentFlag();
                    // Second mask -458753 clears three bits. It stores whether to show the student
                    // verification cell, stores its content flag, and resets the flag that
                    // RetailerViewStateHidden sets.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, studentState.getStudentVerificationShowCell(),
                            contentFlag, false, null, false, null, false, null, false, null, null, false, null, null,
                            null, false, -1, -458753, null);
                } else if (item instanceof RetailerViewStateIdle) {
                    // Second mask -327681 sets both the student verification show value and the
                    // hidden flag to false. The content flag is kept.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -1, -327681, null);
                } else if (item instanceof RetailerSeasonLoadingState) {
                    // First mask -2049 sets only the season loading flag to true.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            true, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -2049, -1, null);
                } else if (item instanceof RetailerSeasonSuccessState) {
                    // Mask -6145 clears bits 11 and 12, storing the season and resetting the
                    // season loading flag.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, ((RetailerSeasonSuccessState) item).getSeason(), false, null, null, null, false,
                            null, null, false, null, null, false, null, false, null, null, false, null, null, false,
                            null, null, false, null, null, null, false, null, false, false, null, false, false, null,
                            false, null, false, null, false, null, false, null, false, null, false, null, null, false,
                            null, null, null, false, -6145, -1, null);
                } else if (item instanceof RetailerSeasonErrorState) {
                    // Same mask as the loading branch, but it passes false, so an error only
                    // clears the loading flag. No error is stored, and any season already loaded
                    // stays visible.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false, null, null, null, false, -2049, -1, null);
                } else if (item instanceof RetailerOrderingSuccessState) {
                    // The supported types are copied to a list before being stored. The
                    // shop-online URL is stored as given, including null.
                    RetailerOrderingSuccessState orderingState = (RetailerOrderingSuccessState) item;
                    // Second mask -939524097 clears three bits. It resets the flag that
                    // RetailerOrderingLoadingState sets, stores the supported menu types, and
                    // stores the shop-online URL.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, false,
                            kotlin.collections.CollectionsKt.toList(orderingState.getMenuTypes()),
                            orderingState.getShopOnlineUrl(), null, false, -1, -939524097, null);
                } else if (item instanceof RetailerOrderingErrorState) {
                    // Second mask -67108865 stores only the ordering error. The ordering loading
                    // flag is left as it was.
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null,
                            new ErrorViewState(true,
                                    (message = ((RetailerOrderingErrorState) item).getError()
                                            .getLocalizedMessage()) == null ? "" : message),
                            false, null, null, null, false, -1, -67108865, null);
                } else {
                    // Any item type not handled above throws here, inside scan. That makes the
                    // view-state stream terminate with an error.
                    if (!Intrinsics.areEqual(item, RetailerOrderingLoadingState.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    newState = RetailerViewState.copy$default(state, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null,
                            false, null, false, null, null, null, false, null, null, false, null, null, false, null,
                            false, null, null, false, null, null, false, null, null, false, null, null, null, false,
                            null, false, false, null, false, false, null, false, null, false, null, false, null, false,
                            null, false, null, false, null, null, true, null, null, null, false, -1, -134217729, null);
                }
                // After every item, mask -8193 sets the flag that RetailerEmptyContent turns on
                // back to false. Receiving any content item therefore clears an earlier
                // empty-content state.
                state = RetailerViewState.copy$default(newState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                        null, false, null, null, null, false, null, null, false, null, null, false, null, false, null,
                        null, false, null, null, false, null, null, false, null, null, null, false, null, false, false,
                        null, false, false, null, false, null, false, null, false, null, false, null, false, null,
                        false, null, null, false, null, null, null, false, -8193, -1, null);
            }
            // If the list is empty, the state comes back unchanged.
            return state;
        } else if (partialState instanceof RetailerDefaultContentState2) {
            // Second mask -131073 sets the student verification content flag to null.
            // buildViewItems then omits the student verification cell.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                    null, false, null, null, null, false, null, null, false, null, null, false, null, false, null,
                    null, false, null, null, false, null, null, false, null, null, null, false, null, false, false,
                    null, false, false, null, false, null, false, null, false, null, false, null, false, null, false,
                    null, null, false, null, null, null, false, -1, -131073, null);
        } else if (Intrinsics.areEqual(partialState, RetailerEmptyContent.INSTANCE)) {
            // Mask -8193 sets the empty-content flag to true. It is the same field the list branch
            // resets after each item.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                    null, true, null, null, null, false, null, null, false, null, null, false, null, false, null,
                    null, false, null, null, false, null, null, false, null, null, null, false, null, false, false,
                    null, false, false, null, false, null, false, null, false, null, false, null, false, null, false,
                    null, null, false, null, null, null, false, -8193, -1, null);
        } else if (partialState instanceof RetailerAppTutorialContentState) {
            // Second mask -4194305 stores whether buildViewItems adds TutorialDataHolder.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                    null, false, null, null, null, false, null, null, false, null, null, false, null, false, null,
                    null, false, null, null, false, null, null, false, null, null, null, false, null, false, false,
                    null, false, false, null, false, null, false, null, false, null, false, null,
                    ((RetailerAppTutorialContentState) partialState).getShowTutorial(), null, false, null, null,
                    false, null, null, null, false, -1, -4194305, null);
        } else if (partialState instanceof RetailerChangeFavouriteState) {
            // The second mask, Integer.MAX_VALUE, clears only its bit 31 and stores the favourite
            // status.
            return RetailerViewState.copy$default(previousState, 0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                    null, false, null, null, null, false, null, null, false, null, null, false, null, false, null,
                    null, false, null, null, false, null, null, false, null, null, null, false, null, false, false,
                    null, false, false, null, false, null, false, null, false, null, false, null, false, null, false,
                    null, null, false, null, null, null,
                    ((RetailerChangeFavouriteState) partialState).getIsFavourited(), -1, Integer.MAX_VALUE, null);
        } else {
            // A partial state of an unhandled type throws, which terminates the view-state stream
            // with an error.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps one intent to zero or more markers. RetailerViewActions markers go to the view branch
     * and become state, and RetailerEventActions markers go to the event branch. The constructor
     * flatMaps this method over every intent, so any exception thrown here ends the shared action
     * stream.
     */
    private Observable<RetailerMarker> processIntent(RetailerStateBase intent) {
        Observable result;
        if (intent instanceof InitialIntent) {
            InitialIntent initialIntent = (InitialIntent) intent;
            // An InitialIntent without a retailer space produces no markers at all, so the screen
            // stays in its previous state.
            if (initialIntent.getRetailerSpace() != null) {
                // The order is fixed: set up the retailer, request content, dismiss, then refresh.
                // fromIterable emits them in list order, so the reducer applies the retailer
                // before any content arrives.
                result = Observable.fromIterable(kotlin.collections.CollectionsKt.listOf(new RetailerMarker[]{
                        (RetailerMarker) new RetailerViewActions(
                                (RetailerViewAction) new InitialViewAction(initialIntent.getRetailerSpace())),
                        (RetailerMarker) new RetailerViewActions(
                                buildRetailerContent(initialIntent.getRetailerSpace(), initialIntent.isFavorited())),
                        (RetailerMarker) new RetailerEventActions((RewardsActionBase) RetailerDismissAction.INSTANCE),
                        (RetailerMarker) new RetailerViewActions((RetailerViewAction) RetailerRefreshViewAction.INSTANCE)}));
            } else {
                result = Observable.empty();
            }
            Intrinsics.checkExpressionValueIsNotNull(result, "if(intent.retailer != nu\u2026ervable.empty()\n        }");
        } else if (intent instanceof PullToRefreshIntent) {
            // A pull to refresh always uses the Update variants from buildBasicContentList,
            // whatever the favourite status is.
            result = Observable.just(new RetailerViewActions((RetailerViewAction) new RetailerContentListViewAction(
                    buildBasicContentList(((PullToRefreshIntent) intent).getRetailer()))));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026tions(intent.retailer))))");
        } else if (intent instanceof DismissOnboardingCellIntent) {
            // The onboarding dismissal goes through the view branch as a content update, carrying
            // the cell's content flag.
            result = Observable.just(new RetailerViewActions((RetailerViewAction) new RetailerContentUpdateViewAction(
                    (RetailerContentBase) new DismissOnboardingCellTriggerAction(
                            ((DismissOnboardingCellIntent) intent).getContentFlag()))));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026on(intent.contentFlag))))");
        } else if (intent instanceof DismissStudentVerificationCellIntent) {
            // Unlike the onboarding dismissal above, this trigger is wrapped directly as a view
            // action, not inside RetailerContentUpdateViewAction.
            result = Observable.just(new RetailerViewActions((RetailerViewAction) new DismissStudentVerificationCellTriggerAction(
                    ((DismissStudentVerificationCellIntent) intent).getContentFlag())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ion(intent.contentFlag)))");
        } else if (intent instanceof ShareVoucherIntent) {
            // Sharing, analytics and navigation intents below become one-off events only and do
            // not change the view state.
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new ShareVoucherTriggerAction(
                    ((ShareVoucherIntent) intent).getVoucher())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026rAction(intent.voucher)))");
        } else if (intent instanceof AnalyticsIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new AnalyticsTriggerAction(
                    ((AnalyticsIntent) intent).getAnalyticsEvent())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026(intent.analyticsEvent)))");
        } else if (intent instanceof NavigateToVoucherIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToVoucherTriggerAction(
                    ((NavigateToVoucherIntent) intent).getVoucher())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026rAction(intent.voucher)))");
        } else if (intent instanceof NavigateToOfferIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToOfferTriggerAction(
                    ((NavigateToOfferIntent) intent).getInAppPurchase())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026(intent.inAppPurchases)))");
        } else if (intent instanceof NavigateToAllOffersIntent) {
            NavigateToAllOffersIntent allOffersIntent = (NavigateToAllOffersIntent) intent;
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToAllOfferTriggerAction(
                    allOffersIntent.getOffers(), allOffersIntent.getRetailerId())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ers, intent.retailerId)))");
        } else if (intent instanceof OrderAheadIntent) {
            OrderAheadIntent orderAheadIntent = (OrderAheadIntent) intent;
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new OrderAheadTriggerAction(
                    orderAheadIntent.getOrderAheadType(), orderAheadIntent.getRetailerId())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ype, intent.retailerId)))");
        } else if (intent instanceof NavigateToReferralCampaignIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToReferralCampaignTriggerAction(
                    ((NavigateToReferralCampaignIntent) intent).getReferralCampaign())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ntent.referralCampaign)))");
        } else if (intent instanceof NavigateToMenuIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToMenuTriggerAction(
                    ((NavigateToMenuIntent) intent).getMenu())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ggerAction(intent.menu)))");
        } else if (Intrinsics.areEqual(intent, RefreshRetailersIntent.INSTANCE)) {
            // Singleton intents are matched by equality, not by type.
            result = Observable.just(new RetailerViewActions((RetailerViewAction) RetailerFavouriteEmptyAction.INSTANCE));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ismissAppTutorialAction))");
        } else if (Intrinsics.areEqual(intent, EmptyIntent.INSTANCE)) {
            // This intent has an effect on both streams: the view action is emitted first, then
            // the event.
            result = Observable.fromIterable(kotlin.collections.CollectionsKt.listOf(new RetailerMarker[]{
                    (RetailerMarker) new RetailerViewActions((RetailerViewAction) RetailerFavouriteEmptyAction.INSTANCE),
                    (RetailerMarker) new RetailerEventActions((RewardsActionBase) EmptyTriggerAction.INSTANCE)}));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.fromIterable(\u2026pTutorial))\n            )");
        } else if (Intrinsics.areEqual(intent, NoOpIntent.INSTANCE)) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) NoOpAction.INSTANCE));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026udentVerificationAction))");
        } else if (intent instanceof NavigateToChallengeIntent) {
            NavigateToChallengeIntent challengeIntent = (NavigateToChallengeIntent) intent;
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToChallengeTriggerAction(
                    challengeIntent.getSeason(), challengeIntent.getChallengeGroup(), challengeIntent.getRetailerName())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026p, intent.retailerName)))");
        } else if (intent instanceof NavigateToOrderingIntent) {
            NavigateToOrderingIntent orderingIntent = (NavigateToOrderingIntent) intent;
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToOrderingAction(
                    orderingIntent.getMenuType(), orderingIntent.getRetailerId())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ype, intent.retailerId)))");
        } else if (intent instanceof NavigateToShopOnlineIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToShopOnlineAction(
                    ((NavigateToShopOnlineIntent) intent).getShopOnlineUrl())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026n(intent.shopOnlineUrl)))");
        } else if (intent instanceof VouchersUpdateIntent) {
            // Re-requests only the vouchers, by wrapping a one-item content list, rather than
            // rebuilding the whole content list.
            result = Observable.just(new RetailerViewActions((RetailerViewAction) new RetailerContentListViewAction(
                    kotlin.collections.CollectionsKt.listOf(new UpdateVouchersAction(((VouchersUpdateIntent) intent).getRetailerId())))));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026on(intent.retailerId)))))");
        } else if (intent instanceof NavigateToLinkCardIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToLinkCardTriggerAction(
                    ((NavigateToLinkCardIntent) intent).getOrderAheadActionBarName())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026rderAheadActionBarName)))");
        } else if (intent instanceof DismissIntent) {
            // A DismissIntent of any kind emits the singleton PhoneVerificationTriggerAction
            // event; nothing from the intent is used.
            result = Observable.just(new RetailerEventActions((RewardsActionBase) PhoneVerificationTriggerAction.INSTANCE));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026ationPhoneTriggerAction))");
        } else if (intent instanceof NavigateToOrderingPartnerIntent) {
            NavigateToOrderingPartnerIntent partnerIntent = (NavigateToOrderingPartnerIntent) intent;
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToOrderingPartnerAction(
                    partnerIntent.getOrderingPartner(), partnerIntent.getRetailerId(), partnerIntent.getRetailerName())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026d, intent.retailerName)))");
        } else if (intent instanceof NavigateToOutletDetailedViewIntent) {
            NavigateToOutletDetailedViewIntent outletIntent = (NavigateToOutletDetailedViewIntent) intent;
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new NavigateToOutletDetailedViewAction(
                    outletIntent.getOutlet(), outletIntent.getRetailer())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026utlet, intent.retailer)))");
        } else if (intent instanceof UnfavouriteRetailerIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new UnfavouriteRetailerAction(
                    ((UnfavouriteRetailerIntent) intent).getRetailerId())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026tion(intent.retailerId)))");
        } else if (intent instanceof FavouriteRetailerIntent) {
            result = Observable.just(new RetailerEventActions((RewardsActionBase) new FavouriteRetailerAction(
                    ((FavouriteRetailerIntent) intent).getRetailerId())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026tion(intent.retailerId)))");
        } else {
            // ChangeFavouritedStatusIntent is the only remaining supported type; anything else
            // throws.
            if (!(intent instanceof ChangeFavouritedStatusIntent)) {
                throw new NoWhenBranchMatchedException();
            }
            ChangeFavouritedStatusIntent favouritedIntent = (ChangeFavouritedStatusIntent) intent;
            // The favourite change goes to the view branch, not the event branch, so it can change
            // the view state.
            result = Observable.just(new RetailerViewActions((RetailerViewAction) new ChangeFavouriteStatusAction(
                    favouritedIntent.getRetailer(), favouritedIntent.getFavorited())));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(Retailer\u2026er, intent.isFavorited)))");
        }
        return result;
    }

    /**
     * A favourited retailer gets the Load variants from buildFullContentList. Any other retailer
     * gets the Update variants from buildBasicContentList.
     */
    private RetailerViewAction buildRetailerContent(RetailerSpace retailer, boolean isFavourited) {
        return isFavourited ? (RetailerViewAction) new RetailerContentListViewAction(buildFullContentList(retailer))
                : (RetailerViewAction) new RetailerContentListViewAction(buildBasicContentList(retailer));
    }

    /**
     * Builds the load requests in a fixed order that starts with LoadContentStartAction. Each
     * optional action is added only when the retailer's capability flag, and the experiment flag
     * where one applies, are both true.
     */
    private List<RetailerContentBase> buildFullContentList(RetailerSpace retailer) {
        List<RetailerContentBase> actionsList = new ArrayList<>();
        actionsList.add(LoadContentStartAction.INSTANCE);
        if (RetailerSpaceExtKt.getHasSeasonalChallenges(retailer) && experimentService.isSeasonalChallengesEnabled()) {
            actionsList.add(new LoadSeasonAction(retailer.getRetailerId()));
        }
        if (RetailerSpaceUtils.isTargetingStudents(retailer) && experimentService.isStudentVerificationEnabled()) {
            actionsList.add(LoadStudentVerificationAction.INSTANCE);
        }
        // Both announcements and discounts lead to the same pair of actions. A retailer with both
        // still adds the pair only once.
        if (RetailerSpaceExtKt.getHasAnnouncements(retailer) || RetailerSpaceExtKt.getHasDiscounts(retailer)) {
            actionsList.add(new LoadBannerAction(retailer.getRetailerId()));
            actionsList.add(LoadMenuAction.INSTANCE);
        }
        if (RetailerSpaceExtKt.getHasOffers(retailer) || RetailerSpaceExtKt.getHasTickets(retailer)) {
            actionsList.add(new LoadInAppPurchaseAction(retailer.getRetailerId()));
        }
        if (RetailerSpaceExtKt.getHasPoints(retailer)) {
            actionsList.add(new LoadPointsAction(retailer.getRetailerId()));
        }
        // Vouchers, referrals and ordering are requested for every retailer, whatever its flags
        // are.
        actionsList.add(new LoadVouchersAction(retailer.getRetailerId()));
        if (RetailerSpaceExtKt.getHasStamps(retailer)) {
            actionsList.add(new LoadStampCardsAction(retailer.getRetailerId()));
        }
        actionsList.add(new LoadRefferalsAction(retailer.getRetailerId()));
        // The menu is requested with UpdateMenuAction in both lists; there is no separate load
        // variant here.
        if (experimentService.isMenuEnabled()) {
            actionsList.add(new UpdateMenuAction(retailer.getRetailerId()));
        }
        actionsList.add(new LoadOrderingAction(retailer.getRetailerId()));
        return actionsList;
    }

    /**
     * Mirrors buildFullContentList step for step, but uses the Update actions where they exist.
     * The student verification, menu and ordering actions are the same in both lists, so a change
     * to one list usually needs the same change in the other.
     */
    private List<RetailerContentBase> buildBasicContentList(RetailerSpace retailer) {
        List<RetailerContentBase> actionsList = new ArrayList<>();
        actionsList.add(UpdateContentStartAction.INSTANCE);
        if (RetailerSpaceExtKt.getHasSeasonalChallenges(retailer) && experimentService.isSeasonalChallengesEnabled()) {
            actionsList.add(new UpdateSeasonAction(retailer.getRetailerId()));
        }
        if (RetailerSpaceUtils.isTargetingStudents(retailer) && experimentService.isStudentVerificationEnabled()) {
            actionsList.add(LoadStudentVerificationAction.INSTANCE);
        }
        if (RetailerSpaceExtKt.getHasAnnouncements(retailer) || RetailerSpaceExtKt.getHasDiscounts(retailer)) {
            actionsList.add(new UpdateBannerAction(retailer.getRetailerId()));
            actionsList.add(LoadMenuAction.INSTANCE);
        }
        if (RetailerSpaceExtKt.getHasOffers(retailer) || RetailerSpaceExtKt.getHasTickets(retailer)) {
            actionsList.add(new UpdateInAppPurchaseAction(retailer.getRetailerId()));
        }
        if (RetailerSpaceExtKt.getHasPoints(retailer)) {
            actionsList.add(new UpdatePointsAction(retailer.getRetailerId()));
        }
        actionsList.add(new UpdateVouchersAction(retailer.getRetailerId()));
        if (RetailerSpaceExtKt.getHasStamps(retailer)) {
            actionsList.add(new UpdateStampCardsAction(retailer.getRetailerId()));
        }
        actionsList.add(new UpdateReferralsAction(retailer.getRetailerId()));
        if (experimentService.isMenuEnabled()) {
            actionsList.add(new UpdateMenuAction(retailer.getRetailerId()));
        }
        actionsList.add(new LoadOrderingAction(retailer.getRetailerId()));
        return actionsList;
    }

    @Override
    public boolean hasRetailer(int retailerId) {
        // blockingFirst blocks the calling thread until the repository emits its first list. If
        // the source completes empty or fails, the call throws instead of returning.
        List<RetailerSpace> retailers = placesService.getRetailerSpaces().blockingFirst();
        RetailerSpace match = null;
        // A null list counts as no match. Otherwise the scan stops at the first retailer whose id
        // matches.
        if (retailers != null) {
            for (RetailerSpace space : retailers) {
                if (space.getRetailerId() == retailerId) {
                    match = space;
                    break;
                }
            }
        }
        return match != null;
    }

    @Override
    public Observable<RetailerViewState> getViewState() {
        // Returns the subject itself, typed as an Observable, so callers can only subscribe.
        return viewStateSubject;
    }

    @Override
    public Observable<RetailerEventBase> getEventStream() {
        return eventSubject;
    }

    @Override
    public Observer<RetailerStateBase> getIntentObserver() {
        // Callers push intents here; each one is first moved to the computation scheduler.
        return intentSubject;
    }

    private ObservableTransformer<RetailerStateBase, RetailerStateBase> intentTransformer() {
        return IntentTransformer.INSTANCE;
    }

    /**
     * Section order is fixed: outlet, tutorial, season, student verification and ordering come
     * first, followed by the modules in the order chosen below. The capability checks read the
     * retailer stored in viewState, but each holder is given the retailer parameter.
     */
    @Override
    public List<DataHolderPresenter> buildViewItems(RetailerViewState viewState, RetailerSpace retailer) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        List<DataHolderPresenter> list = new ArrayList<>();
        // The outlet holder needs both an outlet and a retailer in the state; if either is
        // missing, the outlet is skipped.
        if (viewState.getOutlet() != null && viewState.getRetailer() != null) {
            Outlet outlet = viewState.getOutlet();
            if (outlet == null) {
                Intrinsics.throwNpe();
            }
            list.add(new OutletDataHolder(outlet, viewState.getRetailer(), viewState.isFavorited()));
        }

        if (viewState.getShowAppTutorial()) {
            list.add(TutorialDataHolder.INSTANCE);
        }

        if (viewState.getSeason() != null) {
            Season season = viewState.getSeason();
            RetailerSpace seasonRetailer = viewState.getRetailer();
            String name = seasonRetailer != null ? seasonRetailer.getName() : null;
            // A missing retailer or name becomes an empty string, so the season holder always gets
            // a non-null name.
            list.add(new SeasonDataHolder(season, name == null ? "" : name));
        }

        RetailerSpace currentRetailer = viewState.getRetailer();
        // All four conditions must hold. The content flag is null after
        // RetailerDefaultContentState2, which hides the cell even if the show value is still true.
        if (currentRetailer != null && RetailerSpaceUtils.isTargetingStudents(currentRetailer)
                && viewState.getStudentVerificationContentFlag() != null
                && viewState.getStudentVerificationCellShow()) {
            list.add(buildRetailerSummary(viewState, retailer));
        }

        // Exactly one ordering holder is always added here, ahead of the ordered modules.
        addOrderAheadSection(viewState, retailer, list);
        // A non-empty ordering from the server wins. Otherwise the default moduleOrder is used,
        // which starts with announcements and referrals.
        Iterable<ModuleOrderType> moduleOrdering = !viewState.getModuleOrdering().isEmpty()
                ? viewState.getModuleOrdering() : moduleOrder;
        List<DataHolderPresenter> sections = new ArrayList<>();
        for (ModuleOrderType type : moduleOrdering) {
            DataHolderPresenter section;
            switch (type) {
                case DISCOUNTS_ANNOUNCEMENTS:
                    section = buildAnnouncementsSection(viewState, retailer);
                    break;
                case OFFERS:
                    section = buildOffersSection(viewState, retailer);
                    break;
                case TICKETS:
                    section = buildTicketsSection(viewState, retailer);
                    break;
                case POINT_REWARDS:
                    section = buildPointsSection(viewState, retailer);
                    break;
                case STAMP_CARDS:
                    section = buildStampsSection(viewState, retailer);
                    break;
                case VOUCHERS:
                    section = buildVouchersSection(viewState, retailer);
                    break;
                case REFERRALS:
                    section = buildReferralsSection(viewState, retailer);
                    break;
                case MENU:
                    section = buildMenuSection(viewState, retailer);
                    break;
                // These types have no section here; they fall through to the null check and add
                // nothing.
                case INSTAGRAM:
                    section = null;
                    break;
                case IN_APP_PURCHASES:
                case UNKNOWN:
                    section = null;
                    break;
                default:
                    // A type not listed above throws.
                    throw new NoWhenBranchMatchedException();
            }
            if (section != null) {
                sections.add(section);
            }
        }
        list.addAll(sections);
        return list;
    }

    /**
     * A null content flag is passed on as an empty string.
     */
    private DataHolderPresenter buildRetailerSummary(RetailerViewState viewState, RetailerSpace retailer) {
        String contentFlag;
        return new StudentVerificationDataHolder(retailer,
                (contentFlag = viewState.getStudentVerificationContentFlag()) == null ? "" : contentFlag,
                viewState.getStudentVerificationCellShow());
    }

    /**
     * Banners must be non-empty, and the state's retailer must have announcements or discounts. If
     * the state has no retailer, the result is null even when banners are present.
     */
    private DataHolderPresenter buildAnnouncementsSection(RetailerViewState viewState, RetailerSpace retailer) {
        if (!viewState.getBanners().isEmpty()) {
            RetailerSpace current = viewState.getRetailer();
            if (current == null || !RetailerSpaceExtKt.getHasAnnouncements(current)) {
                RetailerSpace currentForDiscounts = viewState.getRetailer();
                if (currentForDiscounts == null || !RetailerSpaceExtKt.getHasDiscounts(currentForDiscounts)) {
                    return null;
                }
            }
            return new DiscountDataHolder(viewState.getOnboardingCellShow(), viewState.getBanners(), retailer,
                    viewState.getOnboardingCellContentFlag());
        }
        return null;
    }

    private DataHolderPresenter buildOffersSection(RetailerViewState viewState, RetailerSpace retailer) {
        RetailerSpace current = viewState.getRetailer();
        DataHolderPresenter section = null;
        // Comparing a boxed value with true lets a missing retailer count the same as a retailer
        // without offers.
        if (Intrinsics.areEqual(current != null ? Boolean.valueOf(RetailerSpaceExtKt.getHasOffers(current)) : null,
                Boolean.valueOf(true))) {
            List<InAppPurchase> offers = new ArrayList<>();
            // Offers are the in-app purchases that are not tickets; buildTicketsSection takes the
            // complementary subset of the same list.
            for (InAppPurchase purchase : viewState.getInAppPurchases()) {
                if (!TicketFiltersKt.isTicket(purchase)) {
                    offers.add(purchase);
                }
            }
            // An empty filtered list is turned into null so that no holder is built; the section
            // only appears when at least one offer remains.
            if (offers.isEmpty()) {
                offers = null;
            }
            if (offers != null) {
                section = new OfferDataHolder(offers, retailer);
            }
        }
        return section;
    }

    private DataHolderPresenter buildTicketsSection(RetailerViewState viewState, RetailerSpace retailer) {
        RetailerSpace current = viewState.getRetailer();
        DataHolderPresenter section = null;
        // Only tickets are kept, and the section is omitted when none remain after filtering.
        if (current != null && RetailerSpaceExtKt.getHasTickets(current)) {
            List<InAppPurchase> tickets = new ArrayList<>();
            for (InAppPurchase purchase : viewState.getInAppPurchases()) {
                if (TicketFiltersKt.isTicket(purchase)) {
                    tickets.add(purchase);
                }
            }
            if (tickets.isEmpty()) {
                tickets = null;
            }
            if (tickets != null) {
                section = new TicketDataHolder(tickets, retailer);
            }
        }
        return section;
    }

    private DataHolderPresenter buildPointsSection(RetailerViewState viewState, RetailerSpace retailer) {
        RetailerSpace current = viewState.getRetailer();
        // Unlike offers and tickets, the points holder is built even when the points list is
        // empty, as long as the retailer has points.
        return current != null && RetailerSpaceExtKt.getHasPoints(current)
                ? (DataHolderPresenter) new RewardDataHolder(viewState.getPoints(), retailer) : null;
    }

    private DataHolderPresenter buildStampsSection(RetailerViewState viewState, RetailerSpace retailer) {
        // A remote config switch can hide stamp cards even when the retailer has them.
        boolean stampsFlagEnabled = !appConfigService.isStampCardsDisabled();
        RetailerSpace current = viewState.getRetailer();
        return current != null && RetailerSpaceExtKt.getHasStamps(current) && stampsFlagEnabled
                ? (DataHolderPresenter) new StampCardDataHolder(viewState.getStampCards(), retailer) : null;
    }

    private DataHolderPresenter buildVouchersSection(RetailerViewState viewState, RetailerSpace retailer) {
        User user;
        // This section depends only on the config switch and is added even with no vouchers.
        // Without a user, the phone-not-verified value is false.
        return !appConfigService.isVouchersDisabled()
                ? (DataHolderPresenter) new VoucherDataHolder(viewState.getVouchers(), retailer,
                        (user = viewState.getUser()) != null ? AbTestKt.isPhoneVerificationNotVerified(user) : false)
                : null;
    }

    private DataHolderPresenter buildReferralsSection(RetailerViewState viewState, RetailerSpace retailer) {
        // An empty referral list hides the section.
        return !viewState.getReferrals().isEmpty()
                ? (DataHolderPresenter) new ReferralDataHolder(viewState.getReferrals(), retailer) : null;
    }

    private DataHolderPresenter buildMenuSection(RetailerViewState viewState, RetailerSpace retailer) {
        // Both the experiment flag and a non-empty menu list are required.
        return experimentService.isMenuEnabled() && !viewState.getMenus().isEmpty()
                ? (DataHolderPresenter) new MenuDataHolder(viewState.getMenus(), retailer) : null;
    }

    /**
     * Chooses which menu types and user flags the single ordering holder receives. Ordering counts
     * as enabled only when its experiment is on and at least one supported type has been loaded.
     * Shop-online requires its experiment plus a URL that is not blank.
     */
    private void addOrderAheadSection(RetailerViewState viewState, RetailerSpace retailer, List<DataHolderPresenter> list) {
        boolean isOrderingEnabled = experimentService.isOrderingEnabled()
                && !viewState.getOrderingSupportedTypes().isEmpty();
        boolean isShopOnLineEnabled;
        if (experimentService.isOrderingShopOnlineEnabled()) {
            CharSequence shopOnlineUrl = viewState.getOrderingShopOnlineUrl();
            isShopOnLineEnabled = shopOnlineUrl != null && !StringsKt.isBlank(shopOnlineUrl);
        } else {
            isShopOnLineEnabled = false;
        }
        // The fallback list is every supported type except ORDER_AT_TABLE. For example, a
        // supported list of three types that includes ORDER_AT_TABLE becomes a two-type list.
        List<MenuType> removeOrderAtTableTypes = new ArrayList<>();
        for (MenuType type : viewState.getOrderingSupportedTypes()) {
            if (type != MenuType.ORDER_AT_TABLE) {
                removeOrderAtTableTypes.add(type);
            }
        }
        // The non-short-circuit | evaluates both retailer checks before combining them.
        boolean isOAEnabled = RetailerSpaceExtKt.getHasPreODayOrderAhead(retailer)
                | RetailerSpaceExtKt.getHasQikServeOrderAhead(retailer);
        // The user is read synchronously from the stream's current value; if no user has arrived
        // yet, both flags are false.
        User user = userInteractor.getUserStream().getValue();
        boolean hasFundingSource = user != null && user.getHasFundingSource();
        User currentUser = userInteractor.getUserStream().getValue();
        boolean isUserVerified = (currentUser != null ? currentUser.getPhoneVerificationStatus() : null)
                == PhoneVerificationStatus.VERIFIED;
        // Checked case by case across these branches: the full supported list is used exactly when
        // isOrderingEnabled is true, otherwise ORDER_AT_TABLE is removed. The funding-source and
        // verification values are passed only when isOAEnabled is true. isShopOnLineEnabled does
        // not change which call is made.
        if (isOrderingEnabled && !isShopOnLineEnabled && !isOAEnabled) {
            list.add(new OrderingDataHolder(viewState.getOrderingSupportedTypes(), retailer, appConfigService, experimentService, false, false, 48, null));
        } else if (!isOrderingEnabled && isShopOnLineEnabled && !isOAEnabled) {
            list.add(new OrderingDataHolder(removeOrderAtTableTypes, retailer, appConfigService, experimentService, false, false, 48, null));
        } else if (!isOrderingEnabled && !isShopOnLineEnabled && !isOAEnabled) {
            list.add(new OrderingDataHolder(removeOrderAtTableTypes, retailer, appConfigService, experimentService, false, false, 48, null));
        } else if (isOrderingEnabled && isShopOnLineEnabled && !isOAEnabled) {
            list.add(new OrderingDataHolder(viewState.getOrderingSupportedTypes(), retailer, appConfigService, experimentService, false, false, 48, null));
        } else if (isOrderingEnabled && !isShopOnLineEnabled && isOAEnabled) {
            list.add(new OrderingDataHolder(viewState.getOrderingSupportedTypes(), retailer, appConfigService, experimentService, hasFundingSource, isUserVerified));
        } else if (!isOrderingEnabled && isShopOnLineEnabled && isOAEnabled) {
            list.add(new OrderingDataHolder(removeOrderAtTableTypes, retailer, appConfigService, experimentService, hasFundingSource, isUserVerified));
        } else if (!isOrderingEnabled && !isShopOnLineEnabled && isOAEnabled) {
            list.add(new OrderingDataHolder(removeOrderAtTableTypes, retailer, appConfigService, experimentService, hasFundingSource, isUserVerified));
        } else if (isOrderingEnabled && isShopOnLineEnabled && isOAEnabled) {
            list.add(new OrderingDataHolder(viewState.getOrderingSupportedTypes(), retailer, appConfigService, experimentService, hasFundingSource, isUserVerified));
        } else {
            list.add(new OrderingDataHolder(viewState.getOrderingSupportedTypes(), retailer, appConfigService, experimentService, hasFundingSource, isUserVerified));
        }
    }

    /**
     * Stores the services, creates the three subjects, and subscribes the whole pipeline. The
     * subjects are assigned before the stream is built because the pipeline starts from
     * intentSubject. Subscriptions are made here and are not kept or disposed by this class.
     */
    @Inject
    public RetailerViewModel(DashboardViewModel viewProcessor, RetailerActionProcessor eventProcessor,
            ExperimentService experimentService, AppConfigService appConfigService,
            UserProfileRepository userInteractor, RetailerSpaceRepository placesServices) {
        Intrinsics.checkParameterIsNotNull(viewProcessor, "viewProcessor");
        Intrinsics.checkParameterIsNotNull(eventProcessor, "eventProcessor");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(userInteractor, "userInteractor");
        Intrinsics.checkParameterIsNotNull(placesServices, "placesServices");
        this.experimentService = experimentService;
        this.appConfigService = appConfigService;
        this.userInteractor = userInteractor;
        this.placesService = placesServices;
        BehaviorSubject<RetailerViewState> viewStates = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(viewStates, "BehaviorSubject.create<RetailerViewState>()");
        this.viewStateSubject = viewStates;
        PublishSubject<RetailerEventBase> events = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(events, "PublishSubject.create()");
        this.eventSubject = events;
        PublishSubject<RetailerStateBase> intents = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(intents, "PublishSubject.create<RetailerIntent>()");
        this.intentSubject = intents;
        // This order is used whenever a state carries no module ordering of its own.
        this.moduleOrder = kotlin.collections.CollectionsKt.mutableListOf(new ModuleOrderType[]{ModuleOrderType.DISCOUNTS_ANNOUNCEMENTS,
                ModuleOrderType.REFERRALS, ModuleOrderType.OFFERS, ModuleOrderType.TICKETS,
                ModuleOrderType.POINT_REWARDS, ModuleOrderType.STAMP_CARDS, ModuleOrderType.MENU,
                ModuleOrderType.VOUCHERS, ModuleOrderType.INSTAGRAM, ModuleOrderType.IN_APP_PURCHASES});
        // Intents move to the computation scheduler, are deduplicated by IntentTransformer, and
        // are expanded by processIntent. share() makes both branches below use one subscription,
        // so each intent is processed once and not once per branch.
        Observable<RetailerMarker> actions = intentSubject.observeOn(io.reactivex.schedulers.Schedulers.computation())
                .compose(intentTransformer())
                .flatMap(new Function<RetailerStateBase, Observable<RetailerMarker>>() {
                    @Override
                    public Observable<RetailerMarker> apply(RetailerStateBase it) {
                        return mapIntent(it);
                    }

                    public final Observable<RetailerMarker> mapIntent(RetailerStateBase it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return RetailerViewModel.this.processIntent(it);
                    }
                }).share();
        // View markers are unwrapped. The injected processor then turns each RetailerViewAction
        // into the partial states that viewReducer accepts.
        Observable viewActions = actions.ofType(RetailerViewActions.class)
                .map((Function) ViewActionMapper.VIEW_MAPPER)
                .compose(viewProcessor.getActionProcessor());
        // Both masks are -1, so every field starts at its declared default. This is the seed for
        // scan.
        RetailerViewState initialState = new RetailerViewState(0L, 0L, 0, 0, false, 0, 0, false, 0, 0, null, false,
                null, false, null, null, null, false, null, null, false, null, null, false, null, false, null, null,
                false, null, null, false, null, null, false, null, null, null, false, null, false, false, null, false,
                false, null, false, null, false, null, false, null, false, null, false, null, false, null, null, false,
                null, null, null, false, -1, -1, null);

        // Function reference to viewReducer, used as the scan accumulator
        final class ViewReducerReference extends FunctionReference
                implements Function2 {
            /**
             * Wraps viewReducer as a two-argument function whose receiver is this view model, so
             * scan can call a private method.
             */
            ViewReducerReference(RetailerViewModel owner) {
                super(2, owner);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                Intrinsics.checkParameterIsNotNull(p2, "p2");
                // Each argument is checked for null before the cast and the call to viewReducer.
                return ((RetailerViewModel) receiver).viewReducer((RetailerViewState) p1, (RetailerContentState2) p2);
            }

            @Override
            public final String getName() {
                return "viewReducer";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RetailerViewModel.class);
            }

            @Override
            public final String getSignature() {
                return "viewReducer(Lcom/norrarex/norrarex/retailerContentFragment/RetailerViewState;Lcom/norrarex/norrarex/retailerContentFragment/events/RetailerPartialContentState;)Lcom/norrarex/norrarex/retailerContentFragment/RetailerViewState;";
            }
        }
        Function2 reducer = new ViewReducerReference(this);
        // scan emits the seed first, then each folded state. distinctUntilChanged drops states
        // equal to the last one, so the subject only sees real changes.
        viewActions.scan(initialState, (BiFunction) new FunctionBiConsumer(reducer)).distinctUntilChanged()
                .subscribe((Observer) viewStateSubject);
        // Event markers are unwrapped and passed through the event processor's transformer, then
        // sent to eventSubject for one-off handling.
        actions.ofType(RetailerEventActions.class)
                .map((Function) ActionExtractor.ACTION_MAPPER)
                .compose(eventProcessor.buildEventsTransformer())
                .subscribe((Observer) eventSubject);
    }
}
