/*
 * Turns a stream of retailer-screen actions into one stream of RetailerEventBase events.
 * buildEventsTransformer multicasts the incoming actions and splits them by concrete type with
 * ofType. Each type goes either to a small helper that wraps the action's data in a navigation or
 * state event, or to one of five transformers built once in the constructor that do repository,
 * preference or network work on the io scheduler. Those five use switchMap, so a newer action of
 * the same type disposes the work still running for the older one, and each turns its failures
 * into error or fallback events. All branches are merged back into one output stream.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.addcard.CardExpiry;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.orderahead.OrderAheadType;
import com.norrarex.norrarex.actions.AnalyticsTriggerAction;
import com.norrarex.norrarex.actions.DismissAction;
import com.norrarex.norrarex.actions.EmptyTriggerAction;
import com.norrarex.norrarex.actions.FavouriteRetailerAction;
import com.norrarex.norrarex.actions.NavigateToAllOfferTriggerAction;
import com.norrarex.norrarex.actions.NavigateToChallengeTriggerAction;
import com.norrarex.norrarex.actions.NavigateToLinkCardTriggerAction;
import com.norrarex.norrarex.actions.NavigateToMenuTriggerAction;
import com.norrarex.norrarex.actions.NavigateToOfferTriggerAction;
import com.norrarex.norrarex.actions.NavigateToOrderingAction;
import com.norrarex.norrarex.actions.NavigateToOrderingPartnerAction;
import com.norrarex.norrarex.actions.NavigateToOutletDetailedViewAction;
import com.norrarex.norrarex.actions.NavigateToReferralCampaignTriggerAction;
import com.norrarex.norrarex.actions.NavigateToShopOnlineAction;
import com.norrarex.norrarex.actions.NavigateToVoucherTriggerAction;
import com.norrarex.norrarex.actions.NoOpAction;
import com.norrarex.norrarex.actions.OfferCampaignTriggerAction;
import com.norrarex.norrarex.actions.OrderAheadTriggerAction;
import com.norrarex.norrarex.actions.RetailerAnalyticsEvent;
import com.norrarex.norrarex.actions.RetailerAnnouncementErrorState;
import com.norrarex.norrarex.actions.RetailerAnnouncementOptinState;
import com.norrarex.norrarex.actions.RetailerBackEvent;
import com.norrarex.norrarex.actions.RetailerDefaultEvent;
import com.norrarex.norrarex.actions.RetailerDefaultEvent2;
import com.norrarex.norrarex.actions.RetailerDismissAction;
import com.norrarex.norrarex.actions.RetailerEventBase;
import com.norrarex.norrarex.actions.RetailerFavouriteErrorState;
import com.norrarex.norrarex.actions.RetailerFavouritedState;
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
import com.norrarex.norrarex.actions.RewardsActionBase;
import com.norrarex.norrarex.actions.RewardsTriggerAction;
import com.norrarex.norrarex.actions.ShareVoucherTriggerAction;
import com.norrarex.norrarex.actions.StampCardTriggerAction;
import com.norrarex.norrarex.actions.UnfavouriteRetailerAction;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * All fields are final and set in the constructor. The only state read or written across calls
 * lives in the injected stores, such as the announcement counters and the cached retailer spaces
 * subject.
 */
public final class RetailerActionProcessor {
    /**
     * Handles ShareVoucherTriggerAction. When the experiment flag is on it emits a share-activity
     * state. Otherwise it fetches the voucher's barcode and emits a link success or link error
     * state.
     */
    private final ObservableTransformer<ShareVoucherTriggerAction, RetailerEventBase> retailerSpaceTransformer;
    /**
     * Read once per share voucher action, so a flag change takes effect on the next such action.
     */
    private final ExperimentService experimentService;
    /**
     * Receives the onGift call made by logAnalytics for offer campaign, stamp card and rewards
     * actions.
     */
    private final RetailerScreenListener analytics;
    /**
     * Holds the announcement opt-in status and limit integers that optInAnnouncements compares and
     * resets.
     */
    private final KeyValueStore sharedPreferenceService;
    /**
     * Handles RetailerDismissAction by running optInAnnouncements and mapping errors from the
     * opt-in stream to RetailerAnnouncementErrorState.
     */
    private final ObservableTransformer<RetailerDismissAction, RetailerEventBase> announcementsTransformer;
    /**
     * Only isLoggedIn is used, as the first gate in optInAnnouncements.
     */
    private final SessionStore securedPreferenceService;
    /**
     * Its user stream decides which of the two shop online navigation events is emitted.
     */
    private final UserProfileRepository userInteractor;
    /**
     * The favourite and unfavourite transformers use it twice: they start a lookup by id, then
     * read the current value of its cached retailer spaces subject.
     */
    private final RetailerSpaceRepository retailerInteractor;
    /**
     * Source of payment cards. Only the first list it emits per order-ahead action is used.
     */
    private final PaymentCardsDataSource cardsInteractor;
    /**
     * Handles OrderAheadTriggerAction by taking one card list and passing it to
     * buildOrderAheadEvent.
     */
    private final ObservableTransformer<OrderAheadTriggerAction, RetailerEventBase> orderAheadTransformer;
    /**
     * Supplies the barcode string when the share-activity experiment is off.
     */
    private final VoucherRepository shareVoucherInteractor;
    /**
     * Handles NavigateToShopOnlineAction. It resolves the shop URL through orderingRequester into
     * a signed URL, then picks the plain or the verification navigation event from the user's
     * phone verification state.
     */
    private final ObservableTransformer<NavigateToShopOnlineAction, RetailerEventBase> signedUrlTransformer;
    /**
     * Its getOrderStatus call is used only to turn a shop online URL into the string that
     * signedUrlTransformer passes on as the signed URL.
     */
    private final BasketApi orderingRequester;
    /**
     * Handles FavouriteRetailerAction, emitting RetailerFavouritedState with true or a favourite
     * error state.
     */
    private final ObservableTransformer<FavouriteRetailerAction, RetailerEventBase> retailerLookupTransformer;
    /**
     * Handles UnfavouriteRetailerAction through the cached lookup, emitting
     * RetailerFavouritedState with false or a favourite error state.
     */
    private final ObservableTransformer<UnfavouriteRetailerAction, RetailerEventBase> retailerFavouriteTransformer;

    /**
     * Stores the injected collaborators and builds the five switchMap transformers once, so every
     * transformer returned by buildEventsTransformer shares them. Building them calls nothing; no
     * repository, store or requester is touched until an action flows through a subscribed stream.
     */
    @Inject
    public RetailerActionProcessor(RetailerScreenListener analytics, VoucherRepository shareVoucherInteractor, ExperimentService experimentService, KeyValueStore sharedPreferenceService, SessionStore securedPreferenceService, PaymentCardsDataSource cardsInteractor, UserProfileRepository userInteractor, BasketApi orderingRequester, RetailerSpaceRepository retailerInteractor) {
        this.analytics = analytics;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.experimentService = experimentService;
        this.sharedPreferenceService = sharedPreferenceService;
        this.securedPreferenceService = securedPreferenceService;
        this.cardsInteractor = cardsInteractor;
        this.userInteractor = userInteractor;
        this.orderingRequester = orderingRequester;
        this.retailerInteractor = retailerInteractor;
        this.retailerSpaceTransformer = new ObservableTransformer<ShareVoucherTriggerAction, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<ShareVoucherTriggerAction> upstream) {
                // With switchMap, a second share action that arrives before the first finishes
                // disposes the first request, so only the latest voucher yields an event.
                return upstream.switchMap(new Function<ShareVoucherTriggerAction, Observable<RetailerEventBase>>() {
                    @Override
                    public final Observable<RetailerEventBase> apply(final ShareVoucherTriggerAction shareVoucherTriggerAction) {
                        // With the experiment on, no barcode request is made and the voucher goes
                        // straight into the share-activity state.
                        if (experimentService.isShareVoucherActivityEnabled()) {
                            return Observable.<RetailerEventBase>fromCallable(new Callable<RetailerEventBase>() {

                                @Override
                                public final RetailerEventBase call() {
                                    return new RetailerVoucherShareActivityState(shareVoucherTriggerAction.getVoucher());
                                }
                            }).onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                                // Only a failure while building the share-activity state reaches
                                // this handler. It becomes a link error state, so the merged
                                // stream keeps running.
                                public final RetailerVoucherLinkErrorState toErrorEvent(Throwable it) {
                                    return new RetailerVoucherLinkErrorState(it);
                                }

                                @Override
                                public final RetailerEventBase apply(Throwable it) {
                                    return this.toErrorEvent(it);
                                }
                            }).subscribeOn(Schedulers.io());
                        }
                        // With the flag off, the voucher id drives a barcode lookup. Each barcode
                        // string emitted becomes a link success state paired with the same voucher
                        // object from the action.
                        return shareVoucherInteractor.getVoucherBarcode(shareVoucherTriggerAction.getVoucher().getId()).map(new Function<String, RetailerEventBase>() {
                            public final RetailerVoucherLinkSuccessState toLinkEvent(String it) {
                                return new RetailerVoucherLinkSuccessState(shareVoucherTriggerAction.getVoucher(), it);
                            }

                            @Override
                            public final RetailerEventBase apply(String it) {
                                return this.toLinkEvent(it);
                            }
                        }).onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                            // A failing barcode lookup becomes a single
                            // RetailerVoucherLinkErrorState, after which this inner stream
                            // completes.
                            public final RetailerVoucherLinkErrorState toErrorEvent(Throwable it) {
                                return new RetailerVoucherLinkErrorState(it);
                            }

                            @Override
                            public final RetailerEventBase apply(Throwable it) {
                                return this.toErrorEvent(it);
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                });
            }
        };
        this.retailerLookupTransformer = new ObservableTransformer<FavouriteRetailerAction, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<FavouriteRetailerAction> upstream) {
                return upstream.switchMap(new Function<FavouriteRetailerAction, Observable<RetailerEventBase>>() {
                    @Override
                    public final Observable<RetailerEventBase> apply(final FavouriteRetailerAction favouriteRetailerAction) {
                        // The id is wrapped in a one-element array for the lookup. handle ignores
                        // the list the lookup emits and runs once per emission, reading the cache
                        // instead.
                        return retailerInteractor.getRetailerSpacesByIds(new Integer[]{favouriteRetailerAction.getRetailerId()}).map(new Function<List<? extends RetailerSpace>, RetailerEventBase>() {
                            public final RetailerFavouritedState handle(List<? extends RetailerSpace> it) {
                                // Reads the subject's value at the moment the lookup emits, so the
                                // result reflects whatever the cache holds then, not what the
                                // lookup returned.
                                List cachedSpaces = retailerInteractor.getCachedRetailerSpacesSubject().getValue();
                                RetailerSpace retailerSpace;
                                // Example: the cache holds retailers 4 and 9 and the action
                                // carries 9. The loop skips 4, stops on 9, and the state carries
                                // that space. A null cache skips the search and yields a state
                                // with a null space instead of an error.
                                if (cachedSpaces != null) {
                                    // The cached spaces must contain the retailer; otherwise the error state is emitted
                                    Iterator iterator = cachedSpaces.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                        retailerSpace = (RetailerSpace) iterator.next();
                                    } while (retailerSpace.getRetailerId() != favouriteRetailerAction.getRetailerId());
                                } else {
                                    retailerSpace = null;
                                }
                                // Passes true here where the unfavourite handler passes false;
                                // apart from the lookup call, the two handlers match.
                                return new RetailerFavouritedState(retailerSpace, true);
                            }

                            @Override
                            public final RetailerEventBase apply(List<? extends RetailerSpace> it) {
                                return this.handle(it);
                            }
                        }).onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                            // Lookup failures and the no-match exception above both end up here,
                            // as one favourite error state.
                            public final RetailerFavouriteErrorState toErrorEvent(Throwable it) {
                                return new RetailerFavouriteErrorState(it);
                            }

                            @Override
                            public final RetailerEventBase apply(Throwable it) {
                                return this.toErrorEvent(it);
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                });
            }
        };
        this.retailerFavouriteTransformer = new ObservableTransformer<UnfavouriteRetailerAction, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<UnfavouriteRetailerAction> upstream) {
                return upstream.switchMap(new Function<UnfavouriteRetailerAction, Observable<RetailerEventBase>>() {
                    @Override
                    public final Observable<RetailerEventBase> apply(final UnfavouriteRetailerAction unfavouriteRetailerAction) {
                        // Same shape as the favourite path, but the lookup goes through
                        // getCachedRetailerSpacesByIds. Its emitted list is likewise ignored in
                        // favour of the subject's current value.
                        return retailerInteractor.getCachedRetailerSpacesByIds(new Integer[]{unfavouriteRetailerAction.getRetailerId()}).map(new Function<List<? extends RetailerSpace>, RetailerEventBase>() {
                            public final RetailerFavouritedState handle(List<? extends RetailerSpace> it) {
                                List cachedSpaces = retailerInteractor.getCachedRetailerSpacesSubject().getValue();
                                RetailerSpace retailerSpace;
                                if (cachedSpaces != null) {
                                    // The cached spaces must contain the retailer; otherwise the error state is emitted
                                    Iterator iterator = cachedSpaces.iterator();
                                    // Example: action id 5 with cache [5] matches on the first
                                    // pass. With an empty, non-null cache the first hasNext check
                                    // fails and the exception is thrown.
                                    do {
                                        if (!iterator.hasNext()) {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                        retailerSpace = (RetailerSpace) iterator.next();
                                    } while (retailerSpace.getRetailerId() != unfavouriteRetailerAction.getRetailerId());
                                } else {
                                    retailerSpace = null;
                                }
                                // The false flag is the only difference between the state built
                                // here and the one built by the favourite handler.
                                return new RetailerFavouritedState(retailerSpace, false);
                            }

                            @Override
                            public final RetailerEventBase apply(List<? extends RetailerSpace> it) {
                                return this.handle(it);
                            }
                        }).onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                            public final RetailerFavouriteErrorState toErrorEvent(Throwable it) {
                                return new RetailerFavouriteErrorState(it);
                            }

                            @Override
                            public final RetailerEventBase apply(Throwable it) {
                                return this.toErrorEvent(it);
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                });
            }
        };
        this.signedUrlTransformer = new ObservableTransformer<NavigateToShopOnlineAction, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<NavigateToShopOnlineAction> upstream) {
                // With switchMap, another shop online action drops any unfinished signed URL
                // request, along with its user stream subscription.
                return upstream.switchMap(new Function<NavigateToShopOnlineAction, Observable<RetailerEventBase>>() {
                    // A failure in getOrderStatus produces no event at all, because
                    // onErrorResumeNext swaps in an empty stream. The screen then sees only the
                    // RetailerDefaultEvent2 from the other shop online branch.
                    @Override
                    public final Observable<RetailerEventBase> apply(NavigateToShopOnlineAction navigateToShopOnlineAction) {
                        // Each string getOrderStatus emits for the shop URL is treated as the
                        // signed URL and fans out into its own user stream subscription via
                        // flatMap.
                        return orderingRequester.getOrderStatus(navigateToShopOnlineAction.getShopOnlineUrl()).flatMap(new Function<String, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(final String signedUrl) {
                                // Each User emitted maps to one event. If the user stream emits
                                // again, another navigation event follows for the same signed URL.
                                return userInteractor.getUserStream().map(new Function<User, RetailerEventBase>() {
                                    public final RetailerEventBase toSignedUrlEvent(User it) {
                                        // Example: a user for whom isPhoneVerificationNotVerified
                                        // returns false gets RetailerNavigateToShopOnlineEvent. A
                                        // true result gives the verification variant, carrying the
                                        // same URL.
                                        return !AbTestKt.isPhoneVerificationNotVerified(it) ? (RetailerEventBase) new RetailerNavigateToShopOnlineEvent(signedUrl) : (RetailerEventBase) new RetailerNavigateToShopOnlineVerificationEvent(signedUrl);
                                    }

                                    @Override
                                    public final RetailerEventBase apply(User it) {
                                        return this.toSignedUrlEvent(it);
                                    }
                                }).onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                                    // If the user stream fails, the verification event is chosen,
                                    // so the signed URL is still delivered.
                                    public final RetailerNavigateToShopOnlineVerificationEvent toSignedUrlErrorEvent(Throwable it) {
                                        return new RetailerNavigateToShopOnlineVerificationEvent(signedUrl);
                                    }

                                    @Override
                                    public final RetailerEventBase apply(Throwable it) {
                                        return this.toSignedUrlErrorEvent(it);
                                    }
                                }).subscribeOn(Schedulers.io());
                            }
                        }).onErrorResumeNext(Observable.<RetailerEventBase>empty());
                    }
                });
            }
        };
        this.announcementsTransformer = new ObservableTransformer<RetailerDismissAction, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<RetailerDismissAction> upstream) {
                // Each dismiss gets its own opt-in check. A newer dismiss disposes the older
                // check's stream.
                return upstream.switchMap(new Function<RetailerDismissAction, Observable<RetailerEventBase>>() {
                    @Override
                    public final Observable<RetailerEventBase> apply(RetailerDismissAction dismissAction) {
                        // optInAnnouncements does its preference reads and writes right here, when
                        // switchMap calls apply, on the thread delivering the action.
                        // subscribeOn(io) moves only the callable that builds the opt-in state.
                        return optInAnnouncements().onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                            public final RetailerAnnouncementErrorState toErrorEvent(Throwable it) {
                                return new RetailerAnnouncementErrorState(it);
                            }

                            @Override
                            public final RetailerEventBase apply(Throwable it) {
                                return this.toErrorEvent(it);
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                });
            }
        };
        this.orderAheadTransformer = new ObservableTransformer<OrderAheadTriggerAction, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<OrderAheadTriggerAction> upstream) {
                return upstream.switchMap(new Function<OrderAheadTriggerAction, Observable<RetailerEventBase>>() {
                    @Override
                    public final Observable<RetailerEventBase> apply(final OrderAheadTriggerAction orderAheadTriggerAction) {
                        // take(1) uses only the first card list, so this inner stream completes
                        // after one event even if the card source keeps emitting. switchMap
                        // disposes it early if another order-ahead action arrives.
                        return cardsInteractor.getPaymentCards().take(1).map(new Function<List<PaymentCard>, RetailerEventBase>() {
                            public final RetailerEventBase handle(List<PaymentCard> it) {
                                // The action's order-ahead type and retailer id are copied into
                                // the event unchanged. The card list only decides the event's
                                // boolean.
                                return RetailerActionProcessor.this.buildOrderAheadEvent(orderAheadTriggerAction.getOrderAheadType(), orderAheadTriggerAction.getRetailerId(), it);
                            }

                            @Override
                            public final RetailerEventBase apply(List<PaymentCard> it) {
                                return this.handle(it);
                            }
                        }).onErrorReturn(new Function<Throwable, RetailerEventBase>() {
                            // A failing card source becomes RetailerOrderAheadErrorEvent instead
                            // of a success event.
                            public final RetailerOrderAheadErrorEvent toErrorEvent(Throwable it) {
                                return new RetailerOrderAheadErrorEvent(it);
                            }

                            @Override
                            public final RetailerEventBase apply(Throwable it) {
                                return this.toErrorEvent(it);
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                });
            }
        };
    }

    /**
     * Returns a new transformer on each call, but all of them share the five transformers built in
     * the constructor. publish subscribes to the action stream once and lets every ofType branch
     * see the same actions. An action whose type no branch selects produces no event.
     */
    public final ObservableTransformer<RewardsActionBase, RetailerEventBase> buildEventsTransformer() {
        return new ObservableTransformer<RewardsActionBase, RetailerEventBase>() {
            @Override
            public final Observable<RetailerEventBase> apply(Observable<RewardsActionBase> action) {
                // Inside publish, branches are subscribed in list order, and each action is handed
                // to them in that order. For the shop online, favourite and unfavourite types,
                // which have two branches each, the synchronous map's event is therefore passed on
                // before the work started by the compose branch.
                return action.publish(new Function<Observable<RewardsActionBase>, ObservableSource<RetailerEventBase>>() {
                    public final Observable<RetailerEventBase> handle(Observable<RewardsActionBase> shared) {
                        // Offer campaign, stamp card and rewards actions each make one gift
                        // analytics call and emit nothing downstream.
                        Observable[] streams = new Observable[]{shared.ofType(OfferCampaignTriggerAction.class).flatMap(new Function<OfferCampaignTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(OfferCampaignTriggerAction offerCampaignTriggerAction) {
                                return trackShareEvent((CampaignBase) offerCampaignTriggerAction.getOfferCampaign());
                            }
                        }), shared.ofType(StampCardTriggerAction.class).flatMap(new Function<StampCardTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(StampCardTriggerAction stampCardTriggerAction) {
                                return trackShareEvent((CampaignBase) stampCardTriggerAction.getStampCardsCampaign());
                            }
                        }), shared.ofType(RewardsTriggerAction.class).flatMap(new Function<RewardsTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(RewardsTriggerAction rewardsTriggerAction) {
                                return trackShareEvent((CampaignBase) rewardsTriggerAction.getPointRewardsCampaign());
                            }
                        }), shared.ofType(ShareVoucherTriggerAction.class).compose(retailerSpaceTransformer), shared.ofType(RetailerDismissAction.class).compose(announcementsTransformer), shared.ofType(NavigateToVoucherTriggerAction.class).flatMap(new Function<NavigateToVoucherTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToVoucherTriggerAction navigateToVoucherTriggerAction) {
                                return navigateToVoucher(navigateToVoucherTriggerAction.getVoucher());
                            }
                        }), shared.ofType(NavigateToAllOfferTriggerAction.class).flatMap(new Function<NavigateToAllOfferTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToAllOfferTriggerAction navigateToAllOfferTriggerAction) {
                                return navigateToOffers(navigateToAllOfferTriggerAction.getOffers(), navigateToAllOfferTriggerAction.getRetailerId());
                            }
                        }), shared.ofType(AnalyticsTriggerAction.class).flatMap(new Function<AnalyticsTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(AnalyticsTriggerAction analyticsTriggerAction) {
                                // The analytics callback travels inside RetailerAnalyticsEvent and
                                // is not called by this class.
                                return emitAnalyticsEvent(analyticsTriggerAction.getAnalyticsEvent());
                            }
                        }), shared.ofType(NavigateToOfferTriggerAction.class).flatMap(new Function<NavigateToOfferTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToOfferTriggerAction navigateToOfferTriggerAction) {
                                return navigateToOffer(navigateToOfferTriggerAction.getOffer());
                            }
                        }), shared.ofType(OrderAheadTriggerAction.class).compose(orderAheadTransformer), shared.ofType(NavigateToMenuTriggerAction.class).flatMap(new Function<NavigateToMenuTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToMenuTriggerAction navigateToMenuTriggerAction) {
                                return navigateToMenu(navigateToMenuTriggerAction.getMenu());
                            }
                        }), shared.ofType(NavigateToReferralCampaignTriggerAction.class).flatMap(new Function<NavigateToReferralCampaignTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToReferralCampaignTriggerAction navigateToReferralCampaignTriggerAction) {
                                return navigateToReferral(navigateToReferralCampaignTriggerAction.getReferralCampaign());
                            }
                        }), shared.ofType(EmptyTriggerAction.class).map(new Function<EmptyTriggerAction, RetailerEventBase>() {
                            // Each EmptyTriggerAction maps to the shared RetailerDefaultEvent
                            // instance.
                            public final RetailerDefaultEvent toActiveEvent(EmptyTriggerAction it) {
                                return RetailerDefaultEvent.INSTANCE;
                            }

                            @Override
                            public final RetailerEventBase apply(EmptyTriggerAction it) {
                                return this.toActiveEvent(it);
                            }
                        }), shared.ofType(NoOpAction.class).map(new Function<NoOpAction, RetailerEventBase>() {
                            // Each NoOpAction maps to the shared RetailerBackEvent instance.
                            public final RetailerBackEvent toRefreshEvent(NoOpAction it) {
                                return RetailerBackEvent.INSTANCE;
                            }

                            @Override
                            public final RetailerEventBase apply(NoOpAction it) {
                                return this.toRefreshEvent(it);
                            }
                        }), shared.ofType(NavigateToOrderingAction.class).flatMap(new Function<NavigateToOrderingAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToOrderingAction navigateToOrderingAction) {
                                return navigateToMenuType(navigateToOrderingAction.getMenuType(), navigateToOrderingAction.getRetailerId());
                            }
                        }), shared.ofType(NavigateToChallengeTriggerAction.class).flatMap(new Function<NavigateToChallengeTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToChallengeTriggerAction navigateToChallengeTriggerAction) {
                                return navigateToChallenge(navigateToChallengeTriggerAction.getSeason(), navigateToChallengeTriggerAction.getChallengeGroup(), navigateToChallengeTriggerAction.getRetailerName());
                            }
                        }), shared.ofType(NavigateToShopOnlineAction.class).map(new Function<NavigateToShopOnlineAction, RetailerEventBase>() {
                            // Shop online actions feed two branches. This one emits
                            // RetailerDefaultEvent2 at once; the next emits the navigation event
                            // once the signed URL resolves.
                            public final RetailerDefaultEvent2 toSyncEvent(NavigateToShopOnlineAction it) {
                                return RetailerDefaultEvent2.INSTANCE;
                            }

                            @Override
                            public final RetailerEventBase apply(NavigateToShopOnlineAction it) {
                                return this.toSyncEvent(it);
                            }
                        }), shared.ofType(NavigateToShopOnlineAction.class).compose(signedUrlTransformer), shared.ofType(NavigateToLinkCardTriggerAction.class).flatMap(new Function<NavigateToLinkCardTriggerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToLinkCardTriggerAction navigateToLinkCardTriggerAction) {
                                // Link card actions carry only an action bar name, which is passed
                                // on inside RetailerNavigateToLinkCardEvent.
                                return updateActionBarName(navigateToLinkCardTriggerAction.getOrderAheadActionBarName());
                            }
                        }), shared.ofType(DismissAction.class).flatMap(new Function<DismissAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(DismissAction dismissAction) {
                                // Unlike RetailerDismissAction above, DismissAction ignores its
                                // payload and always yields RetailerRefreshEvent.
                                return phoneVerificationEvent();
                            }
                        }), shared.ofType(NavigateToOrderingPartnerAction.class).flatMap(new Function<NavigateToOrderingPartnerAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToOrderingPartnerAction navigateToOrderingPartnerAction) {
                                return navigateToOrderingPartner(navigateToOrderingPartnerAction.getOrderingPartner(), navigateToOrderingPartnerAction.getRetailerId(), navigateToOrderingPartnerAction.getRetailerName());
                            }
                        }), shared.ofType(NavigateToOutletDetailedViewAction.class).flatMap(new Function<NavigateToOutletDetailedViewAction, Observable<RetailerEventBase>>() {
                            @Override
                            public final Observable<RetailerEventBase> apply(NavigateToOutletDetailedViewAction navigateToOutletDetailedViewAction) {
                                return navigateToOutlet(navigateToOutletDetailedViewAction.getOutlet(), navigateToOutletDetailedViewAction.getRetailer());
                            }
                        }), shared.ofType(FavouriteRetailerAction.class).map(new Function<FavouriteRetailerAction, RetailerEventBase>() {
                            // Favourite and unfavourite actions each emit RetailerIdleState first,
                            // then the favourited or error state from their transformer.
                            public final RetailerIdleState toOpenEvent(FavouriteRetailerAction it) {
                                return RetailerIdleState.INSTANCE;
                            }

                            @Override
                            public final RetailerEventBase apply(FavouriteRetailerAction it) {
                                return this.toOpenEvent(it);
                            }
                        }), shared.ofType(FavouriteRetailerAction.class).compose(retailerLookupTransformer), shared.ofType(UnfavouriteRetailerAction.class).map(new Function<UnfavouriteRetailerAction, RetailerEventBase>() {
                            public final RetailerIdleState toOpenEvent(UnfavouriteRetailerAction it) {
                                return RetailerIdleState.INSTANCE;
                            }

                            @Override
                            public final RetailerEventBase apply(UnfavouriteRetailerAction it) {
                                return this.toOpenEvent(it);
                            }
                        }), shared.ofType(UnfavouriteRetailerAction.class).compose(retailerFavouriteTransformer)};
                        // merge subscribes to every branch together and interleaves their events
                        // in arrival order. An error escaping any branch would end the combined
                        // stream; the transformer branches turn their errors into events, so their
                        // failures do not end it.
                        return Observable.merge((Iterable) kotlin.collections.CollectionsKt.listOf(streams));
                    }

                    @Override
                    public final ObservableSource<RetailerEventBase> apply(Observable<RewardsActionBase> shared) {
                        return this.handle(shared);
                    }
                });
            }
        };
    }

    /**
     * Wraps the callback without invoking it, then emits one event and completes.
     */
    private final Observable<RetailerEventBase> emitAnalyticsEvent(Function1<? super RetailerScreenListener, Unit> analyticsEvent) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerAnalyticsEvent(analyticsEvent));
        return just;
    }

    /**
     * Logging runs inside fromCallable, so it happens once per subscription, which here means once
     * per action. The flatMap to empty then completes without emitting anything, so these actions
     * add no event to the stream.
     */
    private final Observable<RetailerEventBase> trackShareEvent(final CampaignBase campaign) {
        return Observable.fromCallable(new Callable<Unit>() {
            @Override
            public final Unit call() {
                this.logEvent();
                return Unit.INSTANCE;
            }

            private final void logEvent() {
                RetailerActionProcessor.this.logAnalytics(campaign);
            }
        }).flatMap(new Function<Unit, Observable<RetailerEventBase>>() {

            @Override
            public final Observable<RetailerEventBase> apply(Unit it) {
                return Observable.empty();
            }
        });
    }

    /**
     * Runs on the thread that delivers the action, because trackShareEvent sets no scheduler.
     */
    private final void logAnalytics(CampaignBase campaign) {
        this.analytics.onGift(campaign.getId(), campaign.getScreenName(), campaign.getName(), campaign.getOutlets(), campaign.getRetailerId());
    }

    // Reports an opt-in once the stored status reaches its limit, resetting both stored values
    private final Observable<RetailerEventBase> optInAnnouncements() {
        // Example: a stored status of 3 with no stored limit compares 3 >= 3, so both keys are
        // rewritten and true is emitted. A status of 2 gives false and writes nothing. A
        // logged-out session short-circuits to false before either key is read, and a fresh store
        // compares 0 >= 3, which is false.
        if (this.securedPreferenceService.isLoggedIn() && this.sharedPreferenceService.getInt("announcements_opt_in_status", 0) >= this.sharedPreferenceService.getInt("announcements_opt_in_limit", 3)) {
            // After this reset, the next dismiss sees 0 >= 3 and emits false unless the stored
            // status has changed in between.
            this.sharedPreferenceService.putInt("announcements_opt_in_status", 0);
            this.sharedPreferenceService.putInt("announcements_opt_in_limit", 3);
            Observable<RetailerEventBase> fromCallable = Observable.<RetailerEventBase>fromCallable(new Callable<RetailerAnnouncementOptinState>() {

                @Override
                public final RetailerAnnouncementOptinState call() {
                    return new RetailerAnnouncementOptinState(true);
                }
            });
            return fromCallable;
        }
        // Any session or count that fails the check emits false, and nothing is written on this
        // path.
        Observable<RetailerEventBase> fromCallable = Observable.<RetailerEventBase>fromCallable(new Callable<RetailerAnnouncementOptinState>() {

            @Override
            public final RetailerAnnouncementOptinState call() {
                return new RetailerAnnouncementOptinState(false);
            }
        });
        return fromCallable;
    }

    /**
     * This and every other Observable-returning helper below emits exactly one event and
     * completes, with no I/O and no scheduler. The event is built from the helper's arguments
     * where it takes any.
     */
    private final Observable<RetailerEventBase> navigateToVoucher(Voucher voucher) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToVoucherEvent(voucher));
        return just;
    }

    private final Observable<RetailerEventBase> navigateToOffers(List<InAppPurchase> offers, int retailerId) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToAllOffersEvent(offers, retailerId));
        return just;
    }

    private final Observable<RetailerEventBase> navigateToOffer(InAppPurchase offer) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToOfferEvent(offer));
        return just;
    }

    /**
     * Keeps only the cards that CardExpiry.isExpired, given each card's month and year, does not
     * reject. The boolean passed to the event is true when more than one card is unexpired, or
     * when there were cards and every one had expired. Examples: three cards with one expired
     * leave two, so true; one unexpired card gives false; two expired cards give true; an empty
     * list gives false.
     */
    private final RetailerEventBase buildOrderAheadEvent(OrderAheadType orderAheadType, int retailerId, List<PaymentCard> it) {
        Collection<PaymentCard> destination = new ArrayList<>();
        for (PaymentCard paymentCard : it) {
            if (CardExpiry.isExpired(paymentCard.getExpMonth(), paymentCard.getExpYear())) continue;
            destination.add(paymentCard);
        }
        List<PaymentCard> validCards = (List<PaymentCard>) destination;
        // Checks the original list, not the filtered one, so an empty card list does not count as
        // all expired.
        boolean allCardsExpired = !((Collection) it).isEmpty() && validCards.isEmpty();
        boolean needsCardSelection = validCards.size() > 1 || allCardsExpired;
        return needsCardSelection ? (RetailerEventBase) new RetailerOrderAheadSuccessEvent(orderAheadType, retailerId, true) : (RetailerEventBase) new RetailerOrderAheadSuccessEvent(orderAheadType, retailerId, false);
    }

    private final Observable<RetailerEventBase> navigateToReferral(ReferredCampaign referralCampaign) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToReferredCampaignEvent(referralCampaign));
        return just;
    }

    private final Observable<RetailerEventBase> navigateToMenu(Menu menu) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToMenuEvent(menu));
        return just;
    }

    private final Observable<RetailerEventBase> navigateToMenuType(MenuType menuType, long retailerId) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToOrderingEvent(menuType, retailerId));
        return just;
    }

    private final Observable<RetailerEventBase> navigateToChallenge(Season season, ChallengeGroup challenges, String retailerName) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToChallengeEvent(season, challenges, retailerName));
        return just;
    }

    private final Observable<RetailerEventBase> updateActionBarName(String orderAheadActionBarName) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToLinkCardEvent(orderAheadActionBarName));
        return just;
    }

    /**
     * Takes no arguments and emits the shared RetailerRefreshEvent instance, which is why the
     * DismissAction branch can ignore its action.
     */
    private final Observable<RetailerEventBase> phoneVerificationEvent() {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) RetailerRefreshEvent.INSTANCE);
        return just;
    }

    private final Observable<RetailerEventBase> navigateToOrderingPartner(OrderingPartner orderingPartner, long retailerId, String retailerName) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToOrderingPartnerEvent(orderingPartner, retailerId, retailerName));
        return just;
    }

    /**
     * The outlet and the retailer space travel together in one event; neither is checked for null
     * here.
     */
    private final Observable<RetailerEventBase> navigateToOutlet(Outlet outlet, RetailerSpace retailer) {
        Observable<RetailerEventBase> just = Observable.just((RetailerEventBase) new RetailerNavigateToOutletEvent(outlet, retailer));
        return just;
    }
}
