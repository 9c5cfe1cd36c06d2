/*
 * Drives the settings screen. configureSettings sets each row of the injected view from
 * AppConfigService2 and ExperimentService flags. onTokenRequested shows a stored or freshly
 * fetched loyalty token in the wallet row, and the remaining handlers send requests to the
 * Navigator. The loyalty request runs through safeAsyncIo with the injected lifecycle stream, and
 * its subscription joins the BasePresenter's disposables. The token itself is kept in
 * SessionStore, not in the presenter.
 */
package com.norrarex.norrarex.settings.presenter;

import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.activitymodules.Destination;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.activitymodules.NewUserTutorialState;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.EntryPoint;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsPresenter extends BasePresenter implements SettingsContract.Presenter {

    private final Navigator mainNavigator;

    private final ExperimentService experimentService;

    private final RetailerLoyaltyApi loyaltyRequester;

    /**
     * Keeps the loyalty token under the Android Pay JWT key; onTokenRequested reads it first and
     * writes fetched values back.
     */
    private final SessionStore securePreferenceService;

    private final AppConfigService2 appConfigService;

    /**
     * configureSettings calls refreshSupportSetup on it each time the screen is configured.
     */
    private final SupportService zendeskService;

    /**
     * Events of the fragment that provides the view, passed to safeAsyncIo for the loyalty
     * request.
     */
    private final Observable<Lifecycle.Event> lifecycle;

    private final SettingsContract.SettingsView view;

    @Inject
    public SettingsPresenter(Observable<Lifecycle.Event> lifecycle,
                             SettingsContract.SettingsView view,
                             Navigator mainNavigator,
                             ExperimentService experimentService,
                             RetailerLoyaltyApi loyaltyRequester,
                             SessionStore securePreferenceService,
                             AppConfigService2 appConfigService,
                             SupportService zendeskServiceInterface) {
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(mainNavigator, "mainNavigator");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkParameterIsNotNull(securePreferenceService, "securePreferenceService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(zendeskServiceInterface, "zendeskServiceInterface");
        this.lifecycle = lifecycle;
        this.view = view;
        this.mainNavigator = mainNavigator;
        this.experimentService = experimentService;
        this.loyaltyRequester = loyaltyRequester;
        this.securePreferenceService = securePreferenceService;
        this.appConfigService = appConfigService;
        this.zendeskService = zendeskServiceInterface;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public SettingsContract.SettingsView getView() {
        return this.view;
    }

    /**
     * Add-loyalty, Friends, Labs, payment and student-verification rows each get an explicit
     * enable or disable call, so running this again after a flag changes updates them in both
     * directions.
     */
    @Override
    public void configureSettings() {
        SettingsContract.SettingsView view = getView();
        view.showAppVersion();
        view.bindPromoCode();
        if (this.appConfigService.isAddLoyaltyEnabled()) {
            view.enableAddLoyalty();
        } else {
            view.disableAddLoyalty();
        }
        view.bindAccount();
        view.bindPasscode();
        // With the help-centre experiment on, one help-centre row replaces the separate help and
        // contact rows.
        if (this.experimentService.isHelpCentreEnabled()) {
            view.bindHelpCentre();
        } else {
            view.bindHelp();
            view.bindContact();
        }
        view.bindLogout();
        // Google Pay is enabled unconditionally here; onTokenRequested later calls
        // disableGooglePay when the loyalty code is off.
        view.enableGooglePay();
        view.enablePrivacy();
        if (this.experimentService.isFriendsYoyoEnabled()) {
            view.enableFriendsYoyo();
        } else {
            view.disableFriendsYoyo();
        }

        getView().enableNotification();
        getView().enableTutorial();
        getView().enableRateUs();
        getView().bindTerms();
        // The support setup is refreshed on every configuration, not only the first.
        this.zendeskService.refreshSupportSetup();

        if (this.experimentService.isYoyoLabsEnabled()) {
            getView().enableYoyoLabs();
        } else {
            getView().disableYoyoLabs();
        }

        if (this.experimentService.isPaymentEnabled()) {
            getView().enablePayment();
        } else {
            getView().disablePayment();
        }

        if (this.experimentService.isStudentVerificationEnabled()) {
            getView().enableStudentVerification();
        } else {
            getView().disableStudentVerification();
        }
    }

    @Override
    public void navigateBack() {
        this.mainNavigator.navigateToSettings();
    }

    /**
     * Chooses among three outcomes: loyalty code off hides Google Pay; a non-blank stored token is
     * shown at once; a blank one triggers a fetch that stores and then shows the result.
     */
    @Override
    public void onTokenRequested() {
        if (this.appConfigService.isLoyaltyCodeEnabled()) {
            String token = this.securePreferenceService.getAndroidPayJwt();
            // No stored code yet: fetch it, store it and show it.
            if (StringsKt.isBlank(token)) {
                // The request goes through safeAsyncIo with this presenter's lifecycle. Its
                // disposable is kept in getDisposables() with the other subscriptions. On failure
                // the error is dropped: nothing is stored or shown, and the next call requests
                // again.
                Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.loyaltyRequester.getLoyaltyCode(), getLifecycle())
                        .subscribe(new Consumer() {

                            // The token is stored before it is shown, so the next call finds it
                            // and skips the request.
                            public final void onTokenReceived(String it) {
                                securePreferenceService.setAndroidPayJwt(it);
                                getView().enableAndroidPay(it);
                            }

                            @Override
                            public void accept(Object obj) {
                                onTokenReceived((String) obj);
                            }
                        }, NoOpErrorConsumer.INSTANCE);

                List<Disposable> disposables = getDisposables();
                Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
                disposables.add(disposable);
            } else {
                // Reuses the stored token without making a request.
                getView().enableAndroidPay(token);
            }
            return;
        }
        // If configureSettings ran first, this reverses its enableGooglePay call.
        getView().disableGooglePay();
    }

    @Override
    public void onMenuClicked() {
        // Opens the new-user tutorial, tagged with the settings menu as its entry point.
        this.mainNavigator.navigate((Destination) new NewUserTutorialState(EntryPoint.SettingsMenu));
    }

    /**
     * Static access to the private SessionStore for callers that hold a presenter.
     */
    public static final SessionStore getSecurePreferenceService(SettingsPresenter presenter) {
        return presenter.securePreferenceService;
    }
}
