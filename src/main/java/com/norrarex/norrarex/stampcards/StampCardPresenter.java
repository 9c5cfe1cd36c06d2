/*
 * Drives the stamp card screen from cached stamp cards, preference checks, a terms request and a
 * marketing opt-in request. Card selection shows that retailer's cards and then may load the terms
 * list, pick the first retailer privacy term for the view and record the opt-in flag; the screen
 * request only reports analytics. Marketing opt-in first checks connectivity, then runs the
 * request with the view as loading target and reports either a screen view or an error. Each
 * asynchronous subscription is tied to the view's lifecycle stream and kept in the presenter's
 * disposables.
 */
package com.norrarex.norrarex.stampcards;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class StampCardPresenter extends BasePresenter implements StampCardContract.StampCardPresenterContract {

    @NotNull
    private final StampCardContract.StampCardView2 view;

    @NotNull
    private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    private final StampCardRepository stampCardInteractor;

    @NotNull
    private final ScreenAwareTracker mixPanelService;

    @NotNull
    private final PreferenceGateway userPreferenceInteractor;

    @NotNull
    private final KeyValueStore preferenceService;

    @NotNull
    private final LocationStatus connectivityService;

    @NotNull
    private final TermsApi termsRequester;

    @NotNull
    public StampCardContract.StampCardView2 getView() {
        return this.view;
    }

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Not annotated for injection, so whoever builds it must pass every collaborator;
     * connectivityService is the LocationStatus instance used only for isConnected.
     */
    public StampCardPresenter(@NotNull final StampCardContract.StampCardView2 view, @NotNull final Observable<Lifecycle.Event> lifecycle, @NotNull final StampCardRepository stampCardInteractor, @NotNull final ScreenAwareTracker mixPanelService, @NotNull final PreferenceGateway userPreferenceInteractor, @NotNull final KeyValueStore preferenceService, @NotNull final LocationStatus connectivityServiceInterface, @NotNull final TermsApi termsRequester) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.stampCardInteractor = stampCardInteractor;
        this.mixPanelService = mixPanelService;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.preferenceService = preferenceService;
        this.connectivityService = connectivityServiceInterface;
        this.termsRequester = termsRequester;
    }

    @Override
    public void onStampCardSelected(final Long retailerId) {
        final List<StampCard> stampCardList = this.stampCardInteractor.getStampCardsForRetailer(retailerId);
        // An empty list for the retailer leaves the view untouched, yet checkOffersOptIn below
        // still runs either way.
        if (!stampCardList.isEmpty()) {
            this.getView().showStampCards(stampCardList);
        }
        this.checkOffersOptIn();
    }

    private final void checkOffersOptIn() {
        // The terms request is made only when the preference gateway reports offers_opt_in_flag
        // enabled; otherwise nothing happens.
        if (this.userPreferenceInteractor.isPreferenceEnabled("offers_opt_in_flag") && this.userPreferenceInteractor.isPreferenceEnabled("offers_opt_in_flag")) {
            final Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.termsRequester.getTermsList(), this.getLifecycle()).subscribe(new Consumer<List<Term>>() {
                @Override
                public void accept(final List<Term> terms) {
                    this.onTermsLoaded(terms);
                }

                public final void onTermsLoaded(List<Term> terms) {
                    Term term;
                    Term term2 = null;
                    // Linear scan keeping the first term that TermExtKt.isRetailerPrivacy accepts;
                    // with no match or an empty list, term2 stays null.
                    for (Object o : terms) {
                        term = (Term) o;

                        if (TermExtKt.isRetailerPrivacy(term)) {
                            term2 = term;
                            break;
                        }
                    }
                    final Term term3 = term2;
                    // The view must accept a null term, which is passed when no retailer privacy
                    // term was found.
                    StampCardPresenter.this.getView().showTerm(term3);
                    // The flag is written to the key-value store after the term is shown, whether
                    // or not a matching term existed.
                    StampCardPresenter.this.preferenceService.putBoolean("offers_opt_in_flag", true);
                }
            }, (Consumer<Throwable>) new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable error) {
                    this.onTermsError(error);
                }

                public final void onTermsError(final Throwable it) {
                    // A failed terms request is handled like a missing term: the view gets null
                    // and the same flag is still stored as true.
                    StampCardPresenter.this.getView().showTerm(null);
                    StampCardPresenter.this.preferenceService.putBoolean("offers_opt_in_flag", true);
                }
            });
            this.getDisposables().add(disposable);
        }
    }

    @Override
    public void onStampCardsRequested() {
        final List<StampCard> stampCardList = this.stampCardInteractor.getStampCards();
        if (!stampCardList.isEmpty()) {
            // Only the first card's retailer id is reported; for example, two cards from retailers
            // 7 and 9 report retailer 7. An empty list sends no event.
            this.mixPanelService.trackScreenWithRetailer("Stamp Cards", stampCardList.get(0).getRetailerId());
        }
    }

    @Override
    public void optInMarketing() {
        // With no connection, the view's showConnectivityError is called and no opt-in request is made.
        if (!this.connectivityService.isConnected()) {
            this.getView().showConnectivityError();
        } else {
            // The view is passed as the LoadingView argument together with the lifecycle stream;
            // the cast holds because StampCardView2 extends LoadingView.
            final Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.userPreferenceInteractor.optInMarketing(), this.getLifecycle(), (LoadingView) this.getView()).subscribe((Consumer<? super DataMarketingOptIn>) new Consumer<DataMarketingOptIn>() {
                @Override
                public void accept(final DataMarketingOptIn it) {
                    this.onMarketingOptIn(it);
                }

                public final void onMarketingOptIn(final DataMarketingOptIn it) {
                    // A successful opt-in only records a screen view; the returned
                    // DataMarketingOptIn is not used.
                    StampCardPresenter.this.mixPanelService.trackScreenView("Stamp Cards");
                }
            }, (Consumer<Throwable>) new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable error) {
                    this.onMarketingOptInError(error);
                }

                public final void onMarketingOptInError(final Throwable it) {
                    final StampCardContract.StampCardView2 view = StampCardPresenter.this.getView();
                    // Errors reach the view's showError rather than being dropped, unlike in the
                    // banner and payment card presenters.
                    view.showError(it);
                }
            });
            this.getDisposables().add(disposable);
        }
    }

}
