/*
 * Drives a retailer switcher screen as a one-way loop. SwitchState intents pushed into the
 * observer from observeSwitches pass through EventTransformer and become base states in mapIntent.
 * The PlacesLoader source's transformer then turns them into RetailerSwitcherState values, which
 * reducer folds into RetailerSwitcherViewState values that observeUiState replays. The constructor
 * wires and subscribes the whole chain once. Separately, showRetailerSpace and onDefaultSwitch
 * push PresenterBase actions to observeModules subscribers, while refresh and onItemRemoved act on
 * the view directly.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.places2.PlacesLoader;
import com.norrarex.norrarex.retailerswitcher.state.ErrorState;
import com.norrarex.norrarex.retailerswitcher.state.IdleState;
import com.norrarex.norrarex.retailerswitcher.state.LoadingState;
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherBaseState;
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherState;
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherStateSource;
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherViewState;
import com.norrarex.norrarex.retailerswitcher.state.SuccessState;
import com.norrarex.norrarex.retailer2.ErrorViewState;
import com.norrarex.norrarex.retailer2.FavouriteStoreItem;
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;
import com.norrarex.norrarex.retailer2.StoreSwitcherItem;
import com.norrarex.norrarex.services.AppConfigService;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class RetailerSwitcherPresenter extends BasePresenter implements HomeSwitchView {
    private final Observable<Lifecycle.Event> lifecycle;
    private final RetailerSwitcherView view;
    private final RetailerSpaceRepository placesService;
    private final AppConfigService appConfigService;
    /**
     * A PublishSubject for PresenterBase actions; a subscriber to observeModules sees only the
     * actions emitted after it subscribes.
     */
    private final PublishSubject<PresenterBase> actionSubject;
    /**
     * Holds the latest view state and replays it to each new observeUiState subscriber; it
     * receives initialState as soon as the constructor subscribes the scan.
     */
    private final BehaviorSubject<RetailerSwitcherViewState> stateSubject;
    /**
     * The entry point for intents, handed out only as an Observer through observeSwitches.
     */
    private final PublishSubject<SwitchState> intentSubject;
    /**
     * Built from placesService in the constructor; its observeStates transformer sits between
     * mapIntent and reducer.
     */
    private final RetailerSwitcherStateSource retailerSource;

    public RetailerSwitcherView getView() {
        return view;
    }

    @Inject
    public RetailerSwitcherPresenter(Observable<Lifecycle.Event> lifecycle, RetailerSwitcherView view, RetailerSpaceRepository placesService, AppConfigService appConfigService) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.placesService = placesService;
        this.appConfigService = appConfigService;
        PublishSubject<PresenterBase> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.actionSubject = subject;
        BehaviorSubject<RetailerSwitcherViewState> state = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(state, "BehaviorSubject.create()");
        this.stateSubject = state;
        PublishSubject<SwitchState> intents = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(intents, "PublishSubject.create()");
        this.intentSubject = intents;
        this.retailerSource = new PlacesLoader(placesService);
        // Order matters: EventTransformer filters the intents before flatMap, so mapIntent sees
        // only the first LoadEvent plus values that are not LoadEvent. Any such other value makes
        // mapIntent throw NoWhenBranchMatchedException, which flatMap passes downstream as an
        // error.
        Observable partials = ((Observable)this.intentSubject).compose(this.intentTransformer()).flatMap((Function)(new Function() {
            @Override
            public Object apply(Object intent) {
                return this.mapSwitch((SwitchState)intent);
            }

            public final Observable mapSwitch(SwitchState it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return mapIntentWithReceiver(RetailerSwitcherPresenter.this, it);
            }
        })).compose((ObservableTransformer)this.retailerSource.observeStates());
        // The seed for scan, sent to stateSubject before any intent arrives.
        RetailerSwitcherViewState initialState = new RetailerSwitcherViewState(null, null, 3, null);

        // Function reference to reducer(), folded over the partial states
        final class ReducerReference extends FunctionReference
                implements Function2 {
            @Override
            public final Object invoke(Object p1, Object p2) {
                // receiver is the presenter given to the FunctionReference constructor; both
                // arguments are cast and handed to reducer on it.
                return reduceWithReceiver((RetailerSwitcherPresenter)receiver, (RetailerSwitcherViewState)p1, (RetailerSwitcherState)p2);
            }

            ReducerReference(RetailerSwitcherPresenter presenter) {
                // Arity 2, with the presenter as the bound receiver that invoke reads back.
                super(2, presenter);
            }

            /**
             * The name, owner and signature describe this reference for Kotlin reflection; invoke
             * does not use them.
             */
            @Override
            public final String getName() {
                return "reducer";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RetailerSwitcherPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "reducer(Lcom/norrarex/norrarex/placesFragment/mvi/RetailerSwitcherViewState;Lcom/norrarex/norrarex/placesFragment/mvi/RetailerSwitcherState;)Lcom/norrarex/norrarex/placesFragment/mvi/RetailerSwitcherViewState;";
            }
        }

        Function2 reducer = new ReducerReference(this);
        ReducerFunction reducerFunction = new ReducerFunction(reducer);
        // scan starts from initialState and calls the reducer with its previous output and each
        // new partial state. Every result, the seed included, goes to stateSubject; for example,
        // the seed followed by one SuccessState yields two emissions.
        partials.scan(initialState, (BiFunction)reducerFunction).subscribe((Observer)this.stateSubject);
    }

    @Override
    public Observable<PresenterBase> observeModules() {
        return (Observable)this.actionSubject;
    }

    @Override
    public Observable<RetailerSwitcherViewState> observeUiState() {
        return (Observable)this.stateSubject;
    }

    @Override
    public Observer<SwitchState> observeSwitches() {
        return (Observer)this.intentSubject;
    }

    /**
     * Only LoadEvent.INSTANCE maps to a stream of one LoadingState; any other intent throws
     * NoWhenBranchMatchedException instead of returning.
     */
    private final Observable<RetailerSwitcherBaseState> mapIntent(SwitchState switchState) {
        if (Intrinsics.areEqual(switchState, LoadEvent.INSTANCE)) {
            Observable loadRetailers = Observable.just(LoadingState.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(loadRetailers, "Observable.just(LoadRetailerSwitcherRetailers)");
            return loadRetailers;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    private final ObservableTransformer<SwitchState, SwitchState> intentTransformer() {
        // Returns the shared EventTransformer, which compose applies before flatMap.
        return (ObservableTransformer)EventTransformer.INSTANCE;
    }

    /**
     * Folds one partial state into the previous view state and returns a new one. IdleState,
     * SuccessState and ErrorState each have a branch, and any other RetailerSwitcherState throws
     * NoWhenBranchMatchedException.
     */
    private final RetailerSwitcherViewState reducer(RetailerSwitcherViewState state, RetailerSwitcherState event) {
        RetailerSwitcherViewState result;
        if (Intrinsics.areEqual(event, IdleState.INSTANCE)) {
            // The idle case rebuilds the state through copyWithDefaults$default without passing
            // any new value.
            result = RetailerSwitcherViewState.copyWithDefaults$default(state, null, null, 3, null);
        } else {
            ArrayList itemList;
            boolean enabled;
            if (event instanceof SuccessState) {
                Iterable elements = ((SuccessState)event).getRetailerSwitcherElements();
                // Sizes the list to the element count when elements is a Collection, and to 10
                // otherwise.
                Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements, 10));
                Iterator iterator = elements.iterator();

                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    RetailerSwitcherElement it = (RetailerSwitcherElement)item;
                    // Copies each element's retailer, voucher, points and stamp counts into a new
                    // RetailerSwitcherElement before wrapping it.
                    RetailerSwitcherElement element = new RetailerSwitcherElement(it.getRetailer(), it.getVoucherCount(), it.getPointsCount(), it.getStampCount());
                    // The favourite-stores flag is read from appConfigService once per item and
                    // once more below.
                    enabled = this.appConfigService.isFavouriteStoresEnabled();
                    items.add(new StoreSwitcherItem(element, enabled));
                }

                itemList = (ArrayList)items;
                boolean favouritesEnabled = this.appConfigService.isFavouriteStoresEnabled();
                // The FavouriteStoreItem always goes last, so two elements give three items with
                // the favourite entry third. The error part is replaced with a fresh
                // ErrorViewState built with false.
                result = state.copy(CollectionsKt.plus(itemList, CollectionsKt.listOf(new FavouriteStoreItem(favouritesEnabled))), new ErrorViewState(false, null, 3, null));
            } else {
                if (!(event instanceof ErrorState)) {
                    throw new NoWhenBranchMatchedException();
                }

                // A missing localized message falls back to the error's string form, so the check
                // below holds.
                String message = ((ErrorState)event).getError().getLocalizedMessage();
                if (message == null) {
                    message = String.valueOf(((ErrorState)event).getError());
                }
                Intrinsics.checkExpressionValueIsNotNull(message, "event.error.localizedMessage");
                // Only the error part is supplied here, as an ErrorViewState built with true and
                // the message; the item list argument is null.
                result = RetailerSwitcherViewState.copyWithDefaults$default(state, null, new ErrorViewState(true, message), 1, null);
            }
        }

        return result;
    }

    @Override
    public void showRetailerSpace(RetailerSpace retailer) {
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        // Each call emits a new RetailerSpaceSwitch wrapping the retailer. An action sent while no
        // observeModules subscriber exists is not delivered, since a PublishSubject does not
        // buffer.
        this.actionSubject.onNext((PresenterBase)(new RetailerSpaceSwitch(retailer)));
    }

    @Override
    public void onDefaultSwitch() {
        DefaultSwitch defaultSwitch = DefaultSwitch.INSTANCE;
        // Emits the DefaultSwitch singleton, so every default switch action is the same object.
        this.actionSubject.onNext((PresenterBase)defaultSwitch);
    }

    @Override
    public void refresh() {
        // The flag is read on each call: enabled shows the empty view and disabled shows the error
        // view. Neither path touches the intent pipeline.
        boolean enabled = this.appConfigService.isFavouriteStoresEnabled();
        if (enabled) {
            this.getView().showEmpty();
        } else {
            this.getView().showError();
        }

    }

    @Override
    public void onItemRemoved(int id) {
        this.getView().showContent();
        // The single id is wrapped in a one-element Integer array for
        // getCachedRetailerSpacesByIds, and the call is run through syncOnIo.
        ObservableExtensionsKt.syncOnIo(this.placesService.getCachedRetailerSpacesByIds(new Integer[]{id}));
    }

    /**
     * The static entry that ReducerReference.invoke uses to reach the private reducer with an
     * explicit receiver.
     */
    public static final RetailerSwitcherViewState reduceWithReceiver(RetailerSwitcherPresenter presenter, RetailerSwitcherViewState p1, RetailerSwitcherState p2) {
        return presenter.reducer(p1, p2);
    }

    /**
     * The static entry that the constructor's flatMap function uses to reach the private
     * mapIntent.
     */
    public static final Observable mapIntentWithReceiver(RetailerSwitcherPresenter presenter, SwitchState p1) {
        return presenter.mapIntent(p1);
    }
}
