/*
 * Presenter for choosing a retailer group. loadRetailerGroups shows the groups for a section
 * header and pre-checks one. selectRetailerGroup loads the chosen group, records it in analytics
 * and refreshes retailer spaces, after which the main navigator opens the wallet. Each stream is
 * wrapped by safeAsyncIoLoading with the view's lifecycle and LoadingView, and each subscription
 * joins the BasePresenter disposables list. Errors from the two group streams go to the view's
 * showError, while errors from the space refresh are discarded.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.retailergroup.RetailerGroupRepository;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PlacesPresenter2 extends BasePresenter implements PlacesPresenterInterface {

    private final PlacesView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final AnalyticsTracker analyticsService;
    private final RetailerSpaceRepository placesService;
    private final RetailerGroupRepository retailerGroupsInteractor;
    private final Navigator mainNavigator;

    public PlacesView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public final AnalyticsTracker getAnalyticsService() {
        return this.analyticsService;
    }

    public final Navigator getMainNavigator() {
        return this.mainNavigator;
    }

    public PlacesPresenter2(PlacesView view, Observable<Lifecycle.Event> lifecycle, AnalyticsTracker analyticsServiceInterface, RetailerSpaceRepository placesService, RetailerGroupRepository retailerGroupsInteractor, Navigator mainNavigator) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.analyticsService = analyticsServiceInterface;
        this.placesService = placesService;
        this.retailerGroupsInteractor = retailerGroupsInteractor;
        this.mainNavigator = mainNavigator;
    }

    @Override
    public void loadRetailerGroups(final SectionHeader retailerType) {
        // zipWith pairs the n-th emission of the header-specific source with the n-th list fetched
        // by the header title. Output waits for both and stops when the shorter stream ends.
        // GroupZipper puts the source list first and the by-title list second.
        final Observable zipped = selectGroupSource(retailerType).zipWith((ObservableSource)this.retailerGroupsInteractor.getRetailerGroupsByType(retailerType.getTitle()), (BiFunction)(new GroupZipper()));
        final Observable guarded = ObservableExtensionsKt.safeAsyncIoLoading(zipped, this.getLifecycle(), (LoadingView)this.getView());
        Consumer onSuccess = (Consumer)(new Consumer() {
            @Override
            public void accept(Object o) {
                showGroups((Pair)o);
            }

            public final void showGroups(Pair<? extends List<RetailerGroup>, ? extends List<RetailerGroup>> pair) {
                Object second = pair.getSecond();
                // Only the by-title list is displayed. The source list is used just to resolve
                // which group to check.
                PlacesPresenter2.this.getView().showRetailerGroups((List)second);
                // Example: with the by-title list [id 7, id 3] and the source list [id 3, id 7],
                // firstGroup has id 7. The loop finds the source entry with id 7, and
                // checkRetailerGroup(7, title) is called.
                RetailerGroup firstGroup = (RetailerGroup)kotlin.collections.CollectionsKt.firstOrNull(pair.getSecond());
                // If firstGroup is null, only the list is shown and no group is checked.
                if(firstGroup != null) {
                    // Look up the group with the same id in the first list
                    Iterator iterator = ((Iterable)pair.getFirst()).iterator();
                    Object match = null;

                    while(iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if(((RetailerGroup)candidate).getId() == firstGroup.getId()) {
                            match = candidate;
                            break;
                        }
                    }

                    RetailerGroup group1 = (RetailerGroup)match;
                    // If no group in the other list has that id, no group is checked.
                    if(group1 != null) {
                        // The id passed is the matched source entry's, which equals firstGroup's,
                        // paired with the header title.
                        PlacesPresenter2.this.getView().checkRetailerGroup(group1.getId(), retailerType.getTitle());
                    }
                }

            }
        });
        Function1 onError = new ErrorDisplayAdapter(this.getView());
        // Errors go to view.showError through a Kotlin function that is wrapped as an Rx
        // Consumer.
        Disposable disposable = guarded.subscribe(onSuccess, (Consumer)(new FunctionConsumer(onError)));
        List<Disposable> disposables = this.getDisposables();
        // Added to the presenter's disposables list, which BasePresenter holds.
        disposables.add(disposable);
    }

    @Override
    public void selectRetailerGroup(final int retailerGroupId, final String retailerName, final SectionHeader retailerType) {
        // Fetches the groups for this id under the header title. The list itself is unused:
        // success alone triggers tracking and the space refresh.
        Observable safeLoading = ObservableExtensionsKt.safeAsyncIoLoading(this.retailerGroupsInteractor.getRetailerGroupsByTypeAndId(retailerGroupId, retailerType.getTitle()), this.getLifecycle(), (LoadingView)this.getView());
        Consumer onSuccess = (Consumer)(new Consumer() {
            @Override
            public void accept(Object o) {
                onGroupsLoaded((List)o);
            }

            public final void onGroupsLoaded(List<RetailerGroup> groups) {
                // Analytics is recorded before the refresh starts, so it is logged even if the
                // refresh later fails.
                PlacesPresenter2.this.getAnalyticsService().trackRetailerType(retailerName, retailerType.getTitle());
                PlacesPresenter2.this.updateRetailerSpaces();
            }
        });
        // ErrorDisplayRetryAdapter forwards to the same view showError as ErrorDisplayAdapter.
        Function1 onError = new ErrorDisplayRetryAdapter(this.getView());
        Disposable disposable = safeLoading.subscribe(onSuccess, (Consumer)(new FunctionConsumer(onError)));
        List<Disposable> disposables = this.getDisposables();
        disposables.add(disposable);
    }

    private final Observable<List<RetailerGroup>> selectGroupSource(SectionHeader retailerType) {
        // Handles only UniversityHeader and CorporateRetailerType. Any other SectionHeader throws
        // NoWhenBranchMatchedException synchronously inside loadRetailerGroups, before anything
        // subscribes.
        if(retailerType instanceof UniversityHeader) {
            return this.retailerGroupsInteractor.getRetailerGroupsFromSubject();
        } else if(retailerType instanceof CorporateRetailerType) {
            return this.retailerGroupsInteractor.getRetailerGroupsBackupFromSubject();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public void updateRetailerSpaces() {
        // Completable.fromObservable ignores the emitted spaces and completes only when the source
        // observable completes.
        Completable completable = Completable.fromObservable((ObservableSource)this.placesService.getRetailerSpacesForList());
        Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(completable, this.getLifecycle(), (LoadingView)this.getView()).subscribe((Action)(new Action() {
            @Override
            public final void run() {
                PlacesPresenter2.this.getMainNavigator().navigateToWallet();
            }
        }), (Consumer)NoOpErrorConsumer.INSTANCE);
        List<Disposable> disposables = this.getDisposables();
        disposables.add(disposable);
    }
}
