/*
 * Drives the terms screen. loadTerms fetches terms when connected and passes them to handleTerms.
 * handleTerms shows the accepted state at once, or, when the state is "pending", first requests
 * getTermsByCodes with the terms it carries. Both requests go through safeAsyncIoLoading: they run
 * on io, report on the main thread, toggle the view's loading indicator and stop on a destroy
 * event. Each subscription joins the list inherited from BasePresenter, so dispose cancels
 * whatever is still running.
 */
package com.norrarex.norrarex.terms;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.LocationStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TermsPresenter extends BasePresenter implements TermsContract.Presenter {

    /**
     * Passed to every request so that work stops on DestroyView or Destroy.
     */
    private final Observable<Lifecycle.Event> lifecycle;
    private final TermsContract.View view;
    /**
     * Only isConnected is used, checked once before loading terms.
     */
    private final LocationStatus connectivity;
    private final TermsApi termsRequester;

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public TermsContract.View getView() {
        return view;
    }

    @Inject
    public TermsPresenter(Observable<Lifecycle.Event> lifecycle, TermsContract.View view, LocationStatus connectivity,
            TermsApi termsRequester) {
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        Intrinsics.checkParameterIsNotNull(termsRequester, "termsRequester");
        this.lifecycle = lifecycle;
        this.view = view;
        this.connectivity = connectivity;
        this.termsRequester = termsRequester;
    }

    @Override
    public void showTerms() {
        // Forwards straight to the view, with no request or state check.
        getView().showTerms();
    }

    @Override
    public void loadTerms() {
        // When not connected, no request is made and only showConnectivityError is called.
        if (this.connectivity.isConnected()) {
            Disposable subscription = ObservableExtensionsKt
                    .safeAsyncIoLoading(termsRequester.getTerms(), getLifecycle(), getView())
                    .subscribe(new Consumer<DataTerms>() {
                        @Override
                        public void accept(DataTerms terms) {
                            Intrinsics.checkExpressionValueIsNotNull(terms, "it");
                            handleTerms(terms);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            TermsContract.View termsView = getView();
                            String message = e.getMessage();
                            // A Throwable with no message is shown as an empty string.
                            // ErrorView.handleError, by contrast, shows nothing when the localized
                            // message is null.
                            termsView.showMessage(message == null ? "" : message);
                        }
                    });
            // Keeping the Disposable lets dispose cancel the request. Entries are not removed when
            // a request finishes, so the list grows by one per call until dispose clears it.
            List<Disposable> disposables = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(subscription, "it");
            disposables.add(subscription);
            return;
        }
        getView().showConnectivityError();
    }

    public void handleTerms(DataTerms termsData) {
        Intrinsics.checkParameterIsNotNull(termsData, "termsData");
        // Intrinsics.areEqual makes a null state simply not "pending", so it falls through to
        // showAccepted like any other state.
        if (Intrinsics.areEqual(termsData.getState(), "pending")) {
            // Say getTerms emits one item and then completes. The view then sees hideLoading for
            // that item, showLoading as this request subscribes, and hideLoading again when the
            // first request completes.
            Disposable subscription = ObservableExtensionsKt
                    .safeAsyncIoLoading(termsRequester.getTermsByCodes(termsData.getTerms()), getLifecycle(), getView())
                    .subscribe(new Consumer<DataTerms>() {
                        @Override
                        public void accept(DataTerms terms) {
                            // The response is not inspected; each item it emits calls
                            // showAccepted.
                            getView().showAccepted();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            TermsContract.View termsView = getView();
                            String message = e.getMessage();
                            termsView.showMessage(message == null ? "" : message);
                        }
                    });
            List<Disposable> disposables = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(subscription, "it");
            disposables.add(subscription);
            return;
        }
        getView().showAccepted();
    }


}
