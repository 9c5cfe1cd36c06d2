/*
 * Presenter for the home background. loadContent shows the default logo when regions are disabled.
 * Otherwise it follows location results and, for each one, waits for announcements and the region
 * name and records language and country in analytics. It then maps the country to an Option and
 * picks a logo. loadStampCards shows either the card list or the empty state. Both subscriptions
 * go through safeAsyncIo with the fragment's lifecycle and are added to getDisposables, and errors
 * go to the view's showError.
 */
package com.norrarex.norrarex.home;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.Country;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomePresenterImpl extends BasePresenter implements HomePresenter {
    /**
     * The fragment itself, provided as HomeView.
     */
    private final HomeView view;
    /**
     * The fragment's lifecycle event stream, given to safeAsyncIo for each subscription.
     */
    private final Observable<Event> lifecycle;
    private final LocationRepository regionManagerService;
    private final AnalyticsTracker analytics;
    private final AppConfigService2 appconfig;
    /**
     * Bound to HomeDataProvider.
     */
    private final SigningChoiceFragment interactor;
    private final StampCardRepository stampCardInteractor;

    @Override
    public void loadContent() {
        // The flag is read once per call, so a later change is not seen until loadContent runs
        // again.
        if (appconfig.isRegionEnabled()) {
            loadRegionResources();
        } else {
            showDefaultLogo();
        }

    }

    private final void showDefaultLogo() {
        this.getView().showLogo(R.drawable.home_logo);
    }

    private final void loadRegionResources() {
        Observable localeChanges = regionManagerService.getLocationResults();
        // startWith sits after switchMap, so the current result goes straight to RegionMapper. It
        // skips updateResources, so it neither waits for the two requests nor sends analytics.
        Function<LocaleData, Observable<LocaleData>> resourceUpdater = this::updateResources;
        // startWith puts the current result first, so a logo is chosen at once rather than on the
        // first location change. switchMap drops an update still running when the next change
        // arrives, so only the latest change's result is shown.
        Observable countries = ObservableExtensionsKt.safeAsyncIo(localeChanges.switchMap((Function) resourceUpdater)
                        .startWith(regionManagerService.getCurrentResult()).map((Function) RegionMapper.INSTANCE),
                this.getLifecycle());
        // Wraps selectImage as a Kotlin function so FunctionConsumer can hand it to subscribe.
        Function1<Option<Country>, Unit> imageSelector = option -> {
            selectImage(option);
            return Unit.INSTANCE;
        };
        Consumer imageConsumer = (Consumer) (new FunctionConsumer(imageSelector));
        // The function is bound to the view, so each error goes to that view's showError.
        ErrorDisplayFunction errorDisplay = new ErrorDisplayFunction(this.getView());
        // Errors that reach the subscriber go to the view's showError.
        Disposable disposable = countries.subscribe(imageConsumer, (Consumer) (new FunctionConsumer(errorDisplay)));
        List<Disposable> disposables = this.getDisposables();
        // Stored so that dispose, called from the fragment's onDestroyView, ends this
        // subscription.
        disposables.add(disposable);
    }

    // Waits for announcements and region data, then emits the locale itself.
    private final Observable<LocaleData> updateResources(LocaleData locale) {
        // Both requests are built again for every location change.
        ObservableSource getAnouncements = (ObservableSource) interactor.getAnnouncements();
        ObservableSource getRegion = (ObservableSource) interactor.getRegionName();
        Observable locationObservable = Observable.just(locale);
        FunctionConsumer
                superpropertiesUpdater = new FunctionConsumer((Function1<LocaleData, Unit>) emitted -> {
                    updateMixpanelSuperproperties(emitted);
                    return Unit.INSTANCE;
                });
        // Observable.just emits one item, so zip yields at most one LocaleData per change.
        // LocaleCombiner returns only that locale. If either request errors, the error passes
        // through switchMap to the subscriber and the location stream stops.
        return Observable.zip(getAnouncements, getRegion, (ObservableSource) locationObservable
                .doOnNext((Consumer) superpropertiesUpdater), LocaleCombiner.INSTANCE);
    }

    private final void selectImage(Option<? extends Country> option) {
        int image;
        // None, meaning no country matched the code, falls back to the default logo.
        if (option instanceof None) {
            image = R.drawable.home_logo;
        } else {
            if (!(option instanceof Some)) {
                // Option has only None and Some, so this keeps the Kotlin when exhaustive.
                throw new NoWhenBranchMatchedException();
            }

            Country country = (Country) ((Some) option).getT();
            // Only UnitedKingdom and Poland have logos. For any other Country, the throw inside
            // the subscriber's onNext is routed by Rx to the error consumer, which calls showError
            // and ends the subscription.
            switch (country) {
                case UnitedKingdom:
                    image = R.drawable.home_logo;
                    break;
                case Poland:
                    image = R.drawable.home_logo_nero_pl;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        this.getView().showLogo(image);
    }

    private final void updateMixpanelSuperproperties(LocaleData locale) {
        // Runs for each location change that reaches updateResources.
        analytics.trackLanguage(locale.getLanguage());
        analytics.trackCountry(locale.getCountry());
    }

    @Override
    public void loadStampCards() {
        // Every emission replaces what the view shows.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(stampCardInteractor
                .getStampCardsStream(), this.getLifecycle())
                .subscribe((Consumer) (new Consumer<List<StampCard>>() {
                    @Override
                    public void accept(List<StampCard> stamps) {
                        // An empty list shows the placeholder container instead of the pager.
                        if (!stamps.isEmpty()) {
                            HomePresenterImpl.this.getView().showStampCards(stamps);
                        } else {
                            HomePresenterImpl.this.getView().showNoStampCards();
                        }

                    }
                }), (Consumer) (new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        HomeView homeView = HomePresenterImpl.this.getView();
                        // After an error the subscription ends, so no further stamp card updates
                        // arrive.
                        homeView.showError(error);
                    }
                }));
        List<Disposable> disposables = this.getDisposables();
        disposables.add(disposable);
    }

    /**
     * The anonymous consumers reach the view through this getter.
     */
    public HomeView getView() {
        return this.view;
    }

    public Observable<Event> getLifecycle() {
        return this.lifecycle;
    }

    @Inject
    public HomePresenterImpl(HomeView view,
            @Named("homeFeedBackgroundlifecycle") Observable<Event> lifecycle,
            LocationRepository regionManagerService, AnalyticsTracker analytics,
            AppConfigService2 appconfig, SigningChoiceFragment interactor,
            StampCardRepository stampCardInteractor) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.regionManagerService = regionManagerService;
        this.analytics = analytics;
        this.appconfig = appconfig;
        this.interactor = interactor;
        this.stampCardInteractor = stampCardInteractor;
    }
}
