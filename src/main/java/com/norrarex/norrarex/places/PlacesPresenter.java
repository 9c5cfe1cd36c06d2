/*
 * Presenter for the places screen that turns intents into view states through an RxJava pipeline
 * built in the constructor. Intents pushed into intentSubject are filtered by
 * PlacesIntentTransformer, mapped to actions by handleIntent, turned into PlacesState events by
 * PlacesProcessorImpl, and folded by reduce into PlacesViewState values published on stateSubject.
 * The view reads states from viewState() and sends intents through intents(). Outside the
 * pipeline, the presenter forwards calls to the Navigator, branches on app-config flags, and
 * processes retailer-id sets stored in the key-value store.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.places.state.Dismiss;
import com.norrarex.norrarex.places.state.Loading;
import com.norrarex.norrarex.places.state.PlacesAction;
import com.norrarex.norrarex.places.state.PlacesErrorState;
import com.norrarex.norrarex.places.state.PlacesIntent;
import com.norrarex.norrarex.places.state.PlacesState;
import com.norrarex.norrarex.places.state.PlacesStateTransformer;
import com.norrarex.norrarex.places.state.PlacesSuccessState;
import com.norrarex.norrarex.places.state.PlacesView;
import com.norrarex.norrarex.places.state.PlacesViewCallbacks;
import com.norrarex.norrarex.places.state.PlacesViewState;
import com.norrarex.norrarex.places.state.Refresh;
import com.norrarex.norrarex.retailer2.ErrorViewState;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesPresenter extends BasePresenter implements PlacesView {
    private final PlacesViewCallbacks view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final RetailerSpaceRepository placesService;
    private final Navigator mainNavigator;
    private final KeyValueStore preferenceService;
    private final AppConfigService appConfigService;
    /**
     * Keeps the latest view state and replays it to each new subscriber of viewState().
     */
    private final BehaviorSubject<PlacesViewState> stateSubject;
    /**
     * Entry point for view intents; it emits only to current subscribers and does not replay.
     */
    private final PublishSubject<PlacesIntent> intentSubject;
    private final PlacesStateTransformer actionProcessor;

    /**
     * These static bridges let the anonymous pipeline functions reach the private reduce and
     * handleIntent methods.
     */
    public static final PlacesViewState reduceState(PlacesPresenter placesPresenter, PlacesViewState state, PlacesState event) {
        return placesPresenter.reduce(state, event);
    }

    public static final Observable<PlacesAction> handleIntentFor(PlacesPresenter placesPresenter, PlacesIntent intent) {
        return placesPresenter.handleIntent(intent);
    }

    public PlacesViewCallbacks getView() {
        return this.view;
    }

    @Inject
    public PlacesPresenter(PlacesViewCallbacks view,
                           Observable<Lifecycle.Event> lifecycle,
                           RetailerSpaceRepository placesService,
                           Navigator mainNavigator,
                           KeyValueStore preferenceService,
                           AppConfigService appConfigService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.placesService = placesService;
        this.mainNavigator = mainNavigator;
        this.preferenceService = preferenceService;
        this.appConfigService = appConfigService;
        BehaviorSubject<PlacesViewState> create = BehaviorSubject.create();
        this.stateSubject = create;
        PublishSubject<PlacesIntent> createIntents = PublishSubject.create();
        this.intentSubject = createIntents;
        // The high-street flag is read once here, while reduce reads it again on every success
        // event.
        this.actionProcessor = (PlacesStateTransformer) new PlacesProcessorImpl(this.placesService, this.appConfigService.isHighStreetEnabled());
        // Step order matters: filtering before flatMap stops repeated Refresh intents from
        // producing repeated Dismiss actions. scan emits its seed state first and then one reduced
        // state per event, and stateSubject caches each of them. Subscription to the intent
        // subject happens on the computation scheduler.
        this.intentSubject.subscribeOn(Schedulers.computation()).compose(getIntentTransformer()).flatMap(new Function<PlacesIntent, Observable<PlacesAction>>() {
            @Override
            public Observable<PlacesAction> apply(PlacesIntent intent) {
                return PlacesPresenter.handleIntentFor(PlacesPresenter.this, intent);
            }
        }).compose(this.actionProcessor.transformer()).scan(new PlacesViewState(null, null, 3, null), new BiFunction<PlacesViewState, PlacesState, PlacesViewState>() {
            @Override
            public PlacesViewState apply(PlacesViewState state, PlacesState event) {
                return PlacesPresenter.reduceState(PlacesPresenter.this, state, event);
            }
        }).subscribe(this.stateSubject);
    }

    @Override
    public void addSpace(RetailerSpace retailer) {
        // Uses the Navigator's default helper to open the given retailer space on the stack.
        Navigator.NavigatorDefaultImpls.navigateToRetailerSpaceOnStack(this.mainNavigator, retailer, null, 2, null);
    }

    @Override
    public void clearSpaces() {
        // Only hides the navigator's loading indicator; the state pipeline is not touched.
        this.mainNavigator.hideLoading();
    }

    @Override
    public void refresh() {
        // Only shows the navigator's loading indicator; no Refresh intent is sent.
        this.mainNavigator.showLoading();
    }

    @Override
    public Observable<PlacesViewState> viewState() {
        return this.stateSubject;
    }

    @Override
    public Observer<PlacesIntent> intents() {
        return this.intentSubject;
    }

    /**
     * Only Refresh is mapped, to a single Dismiss action. Any other intent throws
     * NoWhenBranchMatchedException inside flatMap, which sends an error down the pipeline into
     * stateSubject.
     */
    private final Observable<PlacesAction> handleIntent(PlacesIntent intent) {
        if (!Intrinsics.areEqual(intent, Refresh.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        Observable<PlacesAction> just = Observable.just(Dismiss.INSTANCE);
        return just;
    }

    private final ObservableTransformer<PlacesIntent, PlacesIntent> getIntentTransformer() {
        return PlacesIntentTransformer.instance;
    }

    /**
     * Loading, success and error events each produce a new state copied from the previous one. Any
     * other event type throws NoWhenBranchMatchedException.
     */
    private final PlacesViewState reduce(PlacesViewState state, PlacesState event) {
        PlacesViewState copy;
        if (Intrinsics.areEqual(event, Loading.INSTANCE)) {
            copy = PlacesViewState.copy$default(state, null, null, 3, null);
        } else if (event instanceof PlacesSuccessState) {
            // With high street enabled, the list starts with a university entry and a workplace
            // entry, followed by every retailer in the order received with no filtering. The error
            // part is replaced with a non-shown ErrorViewState.
            if (this.appConfigService.isHighStreetEnabled()) {
                List spaceGroups = CollectionsKt.listOf(new UniversityItem(((PlacesSuccessState) event).isUserSelectedUni()), new WorkplaceItem(((PlacesSuccessState) event).isUserSelectedWork()));
                Iterable<RetailerSpace> retailers = (Iterable<RetailerSpace>) ((PlacesSuccessState) event).getRetailers();
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(retailers, 10));
                int index = 0;
                for (RetailerSpace retailer : retailers) {
                    int nextIndex = index + 1;
                    // Guards the running index against int overflow on very large iterables.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    RetailerSpace retailer2 = retailer;
                    List isFavorited = ((PlacesSuccessState) event).isFavorited();
                    // isFavorited is read by position, so when present it needs at least as many
                    // entries as there are retailers. A null list or a null entry counts as not
                    // favourited.
                    arrayList.add(new StoreDataHolder(retailer2, (isFavorited == null || ((Boolean) isFavorited.get(index)) == null) ? false : ((Boolean) isFavorited.get(index)).booleanValue()));
                    index = nextIndex;
                }
                copy = state.copy(CollectionsKt.plus(spaceGroups, arrayList), new ErrorViewState(false, null, 3, null));
            } else {
                Iterable<RetailerSpace> retailers2 = (Iterable<RetailerSpace>) ((PlacesSuccessState) event).getRetailers();
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(retailers2, 10));
                int index = 0;
                for (RetailerSpace retailer3 : retailers2) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    RetailerSpace retailer2 = retailer3;
                    List isFavorited = ((PlacesSuccessState) event).isFavorited();
                    arrayList.add(new StoreDataHolder(retailer2, (isFavorited == null || ((Boolean) isFavorited.get(index)) == null) ? false : ((Boolean) isFavorited.get(index)).booleanValue()));
                    index = nextIndex;
                }
                List zipDataHolders = (List) arrayList;
                boolean hasHolders = !((Collection) zipDataHolders).isEmpty();
                // The result is favourites, then visible non-favourites, then favourited test
                // retailers, each sorted by name. Non-favourited invisible stores and
                // non-favourited test retailers are dropped. Example: A favourite, B favourited
                // test retailer, C invisible, D plain gives A, D, B.
                if (hasHolders) {
                    List favorites = filterFavorites(zipDataHolders);
                    List visible = filterVisible(zipDataHolders);
                    List filterTestRetailers = filterTestRetailers(zipDataHolders);
                    zipDataHolders = concatLists(favorites, visible, filterTestRetailers);
                } else {
                    zipDataHolders = CollectionsKt.emptyList();
                }
                // Only the list argument is supplied here, unlike the high-street branch, which
                // also sets a fresh ErrorViewState.
                copy = PlacesViewState.copy$default(state, zipDataHolders, null, 2, null);
            }
        } else if (event instanceof PlacesErrorState) {
            // A null localized message becomes an empty string, so the error view receives a
            // non-null message.
            String obj = ((PlacesErrorState) event).getError().getLocalizedMessage();
            if (obj == null) {
                obj = "";
            }
            copy = PlacesViewState.copy$default(state, null, new ErrorViewState(true, obj), 1, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return copy;
    }

    @Override
    public void showLoading() {
        // Ids stored under this key are requested from the cached retailer spaces, together with
        // the popular spaces. The key is removed only after both requests have been passed to
        // syncOnIo. An empty set does nothing.
        Integer[] retailerIds = parseRetailerIds(this.preferenceService.getStringSet("yoyo_delete_retailers"));
        if (retailerIds.length != 0) {
            ObservableExtensionsKt.syncOnIo(this.placesService.getCachedRetailerSpacesByIds(retailerIds));
            ObservableExtensionsKt.syncOnIo(this.placesService.getPopularRetailerSpaces());
            this.preferenceService.remove("yoyo_delete_retailers");
        }
    }

    @Override
    public void showError() {
        // Same flow as showLoading, but for the add key, and it requests the spaces by id instead
        // of from the cache.
        Integer[] retailerIds = parseRetailerIds(this.preferenceService.getStringSet("yoyo_add_retailers"));
        if (retailerIds.length != 0) {
            ObservableExtensionsKt.syncOnIo(this.placesService.getRetailerSpacesByIds(retailerIds));
            ObservableExtensionsKt.syncOnIo(this.placesService.getPopularRetailerSpaces());
            this.preferenceService.remove("yoyo_add_retailers");
        }
    }

    /**
     * Converts the stored strings to ints in the set's iteration order. A non-numeric entry throws
     * NumberFormatException before any request is made.
     */
    private final Integer[] parseRetailerIds(Set<String> ids) {
        int size = ids.size();
        Integer[] result = new Integer[size];
        int index = 0;
        // The zero fill is fully overwritten by the parse loop, because both loops cover the same
        // size.
        for (int i = 0; i < size; i++) {
            result[i] = 0;
        }
        for (String next : ids) {
            result[index] = Integer.parseInt(next);
            index++;
        }
        return result;
    }

    @Override
    public void showEmpty() {
        // With the university flow enabled, the view gets onFavouriteClicked and then
        // onRetryClicked; otherwise the view is dismissed.
        if (this.appConfigService.isUniversityFlowEnabled()) {
            getView().onFavouriteClicked();
            getView().onRetryClicked();
            return;
        }
        getView().onDismissed();
    }

    // Favourited stores that are not test retailers.
    private final List<StoreDataHolder> filterFavorites(List<StoreDataHolder> holders) {
        Collection destination = new ArrayList();
        for (StoreDataHolder it : holders) {
            if (!Intrinsics.areEqual(it.getRetailer().getType(), "Test Retailer") && it.isFavorited()) {
                destination.add(it);
            }
        }
        // A new comparator instance is created on each call; all three sections sort by retailer
        // name.
        return CollectionsKt.sortedWith((List) destination, new FavoritesComparator());
    }

    // Visible, non-favourited stores that are not test retailers.
    private final List<StoreDataHolder> filterVisible(List<StoreDataHolder> holders) {
        Collection destination = new ArrayList();
        for (StoreDataHolder it : holders) {
            // Favourited stores are excluded here, so no store appears twice once the lists are
            // concatenated.
            if (!Intrinsics.areEqual(it.getRetailer().getType(), "Test Retailer") && !it.isFavorited() && !it.getRetailer().getInvisible()) {
                destination.add(it);
            }
        }
        return CollectionsKt.sortedWith((List) destination, new VisibleRetailerComparator());
    }

    // Favourited test retailers.
    private final List<StoreDataHolder> filterTestRetailers(List<StoreDataHolder> holders) {
        Collection destination = new ArrayList();
        for (StoreDataHolder it : holders) {
            // Non-favourited test retailers match none of the three filters and never reach the
            // view.
            if (Intrinsics.areEqual(it.getRetailer().getType(), "Test Retailer") && it.isFavorited()) {
                destination.add(it);
            }
        }
        return CollectionsKt.sortedWith((List) destination, new TestRetailerComparator());
    }

    private final <T> List<T> concatLists(List<? extends T>... lists) {
        // Flattens the lists in argument order, so the order of the call's arguments sets the
        // order of the sections on screen.
        return CollectionsKt.flatten((Iterable) CollectionsKt.listOf((List[]) Arrays.copyOf(lists, lists.length)));
    }
}
