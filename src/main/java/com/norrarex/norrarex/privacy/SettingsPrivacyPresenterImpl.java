/*
 * Drives the privacy settings screen: loads terms from TermsApi, keeps only retailer privacy terms
 * for the view, and sends accept or decline updates back by term id. Both network calls run only
 * when connected; otherwise the view shows a connectivity error. Each call goes through
 * safeAsyncIoLoading with the lifecycle stream and the view as LoadingView, and its subscription
 * is added to the base presenter's disposables. The appConfig terms v2 flag changes two paths: how
 * loaded terms are displayed, and whether unchecking a term first asks to withdraw consent or
 * declines it at once.
 */
package com.norrarex.norrarex.privacy;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPrivacyPresenterImpl extends BasePresenter implements SettingsPrivacyContract.SettingsPrivacyPresenter {
    private final AnalyticsStrings2 analyticsValues;
    private final TermsApi termsRequester;

    private final SettingsPrivacyContract.SettingsPrivacyView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final AppConfigService2 appConfig;
    private final LocationStatus connectivity;
    private final AnalyticsTracker analytics;

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public SettingsPrivacyContract.SettingsPrivacyView getView() {
        return this.view;
    }

    public SettingsPrivacyPresenterImpl(Observable<Lifecycle.Event> lifecycle,
        SettingsPrivacyContract.SettingsPrivacyView view,
        TermsApi termsRequester,
        AppConfigService2 appConfig,
        LocationStatus connectivity,
        AnalyticsTracker analytics,
        AnalyticsStrings2 analyticsValues) {
        super();
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(termsRequester, "termsRequester");
        Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(analyticsValues, "analyticsValues");
        this.lifecycle = lifecycle;
        this.view = view;
        this.termsRequester = termsRequester;
        this.appConfig = appConfig;
        this.connectivity = connectivity;
        this.analytics = analytics;
        this.analyticsValues = analyticsValues;
    }

    @Override
    public void trackScreen() {
        this.analytics.trackScreenView(this.analyticsValues.getPrivacyScreen());
    }

    @Override
    public void loadTerms() {
        if (this.connectivity.isConnected()) {
            // The request is wrapped with the lifecycle stream and the view as loading indicator,
            // and the result is filtered to retailer privacy terms before display; for example, of
            // three terms where only one is a retailer privacy term, only that one reaches
            // showTerms.
            Disposable safeAsyncIoLoading = ObservableExtensionsKt.safeAsyncIoLoading(this.termsRequester.getTermsV2(), getLifecycle(), (LoadingView) getView()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    Collection arrayList = new ArrayList();
                    for (Object next : ((DataTermsV2) obj).getTerms()) {
                        if (TermExtKt.isRetailerPrivacy((Term) next)) {
                            arrayList.add(next);
                        }
                    }
                    showTerms((List) arrayList);
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) {
                    SettingsPrivacyPresenterImpl settingsPrivacyPresenterImpl = SettingsPrivacyPresenterImpl.this;
                    // Errors only reach the user if they carry a message; see showError.
                    settingsPrivacyPresenterImpl.showError((Throwable) obj);
                }
            });
            // Kept in the base presenter's disposables so the request can be disposed along with
            // the presenter.
            getDisposables().add(safeAsyncIoLoading);
            return;
        }
        (getView()).showConnectivityError();
    }

    @Override
    public void onTermCheckedChanged(int termId, boolean accepted) {
        // Checking a term accepts it at once. Unchecking with terms v2 only asks the view to
        // confirm withdrawal, and onTermDeclined sends the same decline update the non-v2 path
        // sends directly. For example, unchecking termId 7 with v2 off sends accepted [] and
        // declined [7].
        if (accepted) {
            updateTerms(CollectionsKt.listOf(termId), CollectionsKt.emptyList());
        } else if (this.appConfig.isTermsV2Enabled()) {
            (getView()).showWithdrawConsent(termId);
        } else {
            updateTerms(CollectionsKt.emptyList(), CollectionsKt.listOf(termId));
        }
    }

    @Override
    public void onTermDeclined(int termId) {
        updateTerms(CollectionsKt.emptyList(), CollectionsKt.listOf(termId));
    }

    /**
     * Sends one request carrying both id lists; on success only the view is told, and the loaded
     * list is not refreshed here.
     */
    private final void updateTerms(List<Integer> accepted, List<Integer> declined) {
        if (this.connectivity.isConnected()) {
            Disposable safeAsyncIoLoading = ObservableExtensionsKt.safeAsyncIoLoading(this.termsRequester.getTermsV2ByIds(accepted, declined), getLifecycle(), (LoadingView) getView()).subscribe(new Consumer() {
                @Override
                public final void accept(Object obj) {
                    (getView()).showTermsUpdated();
                }
            }, new Consumer() {
                @Override
                public final void accept(Object obj) {
                    SettingsPrivacyPresenterImpl settingsPrivacyPresenterImpl = SettingsPrivacyPresenterImpl.this;
                    settingsPrivacyPresenterImpl.showError((Throwable) obj);
                }
            });
            getDisposables().add(safeAsyncIoLoading);
            return;
        }
        (getView()).showConnectivityError();
    }

    private final void showTerms(List<Term> terms) {
        // With terms v2, every passed term is shown along with the content, and the first term's
        // retailer name becomes the screen's retailer name; an empty list or a null name skips
        // that step.
        if (this.appConfig.isTermsV2Enabled()) {
            (getView()).showTerms(terms);
            (getView()).showContent();
            Term term = (Term) CollectionsKt.firstOrNull(terms);
            String retailerName = term != null ? term.getRetailerName() : null;
            if (retailerName != null) {
                (getView()).showRetailerName(retailerName);
                return;
            }
            return;
        }
        // Without terms v2 only terms that are no longer pending are listed
        Collection arrayList = new ArrayList();
        for (Object next : terms) {
            if (!TermExtKt.isPending((Term) next)) {
                arrayList.add(next);
            }
        }
        List list = (List) arrayList;
        // Without v2, an empty filtered list shows the empty state instead of the list, and
        // showContent is not called on this path.
        if (list.isEmpty()) {
            (getView()).showEmptyState();
        } else {
            (getView()).showTerms(list);
        }
    }

    /**
     * A Throwable without a message shows nothing; otherwise its message text goes to the view's
     * showMessage.
     */
    private final void showError(Throwable error) {
        String message = error.getMessage();
        if (message != null) {
            (getView()).showMessage(message);
        }
    }
}
