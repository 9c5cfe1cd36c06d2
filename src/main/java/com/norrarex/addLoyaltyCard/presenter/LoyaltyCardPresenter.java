/*
 * Drives the loyalty card entry screen. It checks connectivity and input flags, requests retailer
 * loyalty stats and reports the outcome, and picks between camera, help and scan-flow screens. The
 * two submit paths differ in the API they call, in whether a filter is applied, and in whether the
 * subscription is kept in the presenter's disposable list. Network streams are wrapped by
 * ObservableExtensionsKt helpers together with the lifecycle observable, and every result goes
 * back through the single view passed to the constructor.
 */
package com.norrarex.addLoyaltyCard.presenter;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.PermissionChecker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyCardPresenter extends BasePresenter implements LoyaltyCardContract.CardPresenter {
    private final LoyaltyCardContract.LoyaltyCardView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final PermissionChecker cameraService;
    private final LocationStatus connectivity;
    private final LoginApi sessionRequester;
    private final RetailerLoyaltyApi yoyoLoyaltyRequester;
    private final LocationRepository regionManagerService;
    private final ExperimentService experimentService;
    private final AppConfigService2 appConfigService;

    /**
     * Every dependency is null-checked before it is stored, so a missing binding fails at
     * construction instead of on first use.
     */
    @Inject
    public LoyaltyCardPresenter(
            LoyaltyCardContract.LoyaltyCardView view, Observable<Lifecycle.Event> lifecycle, PermissionChecker cameraService, LocationStatus connectivity, LoginApi sessionRequester, RetailerLoyaltyApi yoyoLoyaltyRequester, LocationRepository regionManagerService, ExperimentService experimentService, AppConfigService2 appConfigService) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(cameraService, "cameraService");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        Intrinsics.checkParameterIsNotNull(sessionRequester, "sessionRequester");
        Intrinsics.checkParameterIsNotNull(yoyoLoyaltyRequester, "yoyoLoyaltyRequester");
        Intrinsics.checkParameterIsNotNull(regionManagerService, "regionManagerService");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");

        this.view = view;
        this.lifecycle = lifecycle;
        this.cameraService = cameraService;
        this.connectivity = connectivity;
        this.sessionRequester = sessionRequester;
        this.yoyoLoyaltyRequester = yoyoLoyaltyRequester;
        this.regionManagerService = regionManagerService;
        this.experimentService = experimentService;
        this.appConfigService = appConfigService;
    }

    public LoyaltyCardContract.LoyaltyCardView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void submitLoyaltyCard(String card, boolean isValidCard, String pin, boolean isValidPin) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        Intrinsics.checkParameterIsNotNull(pin, "pin");
        // Checks run in a fixed order: offline shows the connectivity error, and an invalid card
        // wins over an invalid pin, so when both are invalid only the missing card number is
        // shown.
        if (this.connectivity.isConnected()) {
            if (!isValidCard) {
                this.getView().showMissingCardNumber();
            } else if (!isValidPin) {
                this.getView().showMissingPin();
            } else {
                this.getView().showProgress();
                this.getView().hideProgress();
                // The filter lets every list through, since AcceptAllPredicate returns true for
                // any non-null list.
                Observable statsStream = sessionRequester.getRetailerLoyaltyStats(card, pin).filter((Predicate) AcceptAllPredicate.instance);
                Intrinsics.checkExpressionValueIsNotNull(statsStream, "sessionRequester.getBarc\u2026   .filter { it != null }");
                // The first consumer handles the loaded list and the second handles the error.
                ObservableExtensionsKt.safeAsyncIoLoading(statsStream, this.getLifecycle(), (LoadingView) this.getView()).subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object t) {
                        this.onStatsLoaded((List) t);
                    }

                    public final void onStatsLoaded(List<RetailerLoyaltyStats> stats) {
                        // An empty result shows the no-cards state; otherwise the list is copied
                        // into a new ArrayList because the view method takes that type.
                        if (stats.isEmpty()) {
                            LoyaltyCardPresenter.this.getView().showNoLoyaltyCards();
                        } else {
                            LoyaltyCardPresenter.this.getView().showLoyaltyStats(new ArrayList<RetailerLoyaltyStats>(stats));
                        }

                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object t) {
                        this.onStatsError((Throwable) t);
                    }

                    public final void onStatsError(Throwable e) {
                        // An error whose message is null shows nothing.
                        String message = e.getMessage();
                        if (message != null) {
                            LoyaltyCardPresenter.this.getView().showMessage(message);
                        }

                    }
                }));
            }
        } else {
            this.getView().showConnectivityError();
        }

    }

    @Override
    public void submitLoyaltyCardAsync(String card, boolean isValidCard, String pin, boolean isValidPin) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        Intrinsics.checkParameterIsNotNull(pin, "pin");
        if (this.connectivity.isConnected()) {
            if (!isValidCard) {
                this.getView().showMissingCardNumber();
            } else if (!isValidPin) {
                this.getView().showMissingPin();
            } else {
                this.getView().showProgress();
                this.getView().hideProgress();
                // Same checks and result handling as submitLoyaltyCard, but through the retailer
                // loyalty API and with no filter.
                Observable statsStream = yoyoLoyaltyRequester.getRetailerLoyaltyStats(card, pin);
                Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(statsStream, this.getLifecycle(), (LoadingView) this.getView()).subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object t) {
                        this.onStatsLoaded((List) t);
                    }

                    public final void onStatsLoaded(List<RetailerLoyaltyStats> stats) {
                        if (stats.isEmpty()) {
                            LoyaltyCardPresenter.this.getView().showNoLoyaltyCards();
                        } else {
                            LoyaltyCardPresenter.this.getView().showLoyaltyStats(new ArrayList<RetailerLoyaltyStats>(stats));
                        }

                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object t) {
                        this.onStatsError((Throwable) t);
                    }

                    public final void onStatsError(Throwable e) {
                        String message = e.getMessage();
                        if (message != null) {
                            LoyaltyCardPresenter.this.getView().showMessage(message);
                        }

                    }
                }));
                // This subscription is kept in the presenter's disposable list, unlike the stream
                // in submitLoyaltyCard.
                List<Disposable> disposables = this.getDisposables();
                disposables.add(it);
            }
        } else {
            this.getView().showConnectivityError();
        }

    }

    @Override
    public void allFieldsFilled(boolean filled) {
        this.getView().setSubmitEnabled(filled);
    }

    @Override
    public void onScanRequested() {
        // Camera permission picks between the enabled and disabled camera states; nothing is
        // requested here.
        if (this.cameraService.isCameraPermissionGranted()) {
            this.getView().showCameraEnabled();
        } else {
            this.getView().showCameraDisabled();
        }

    }

    @Override
    public void onCameraPaused() {
        // With a rear camera the scan button is shown; without one, the camera view itself is
        // shown.
        if (this.cameraService.isRearCameraAvailable()) {
            this.getView().showCameraScanButton();
        } else {
            this.getView().showCamera();
        }

    }

    @Override
    public void onTorchToggled(boolean turnedOn) {
        // Torch on shows the camera and the torch hint; torch off shows the scan button and hides
        // the hint.
        if (turnedOn) {
            this.getView().showCamera();
            this.getView().showTorchHint();
        } else {
            this.getView().showCameraScanButton();
            this.getView().hideTorchHint();
        }

    }

    @Override
    public void onHelpRequested() {
        // The scan guide appears only for Rba or NCA configs that are not CoffeeOne; for example,
        // an NCA config with CoffeeOne true gets the card help.
        if ((AppConfig.Companion.getCurrent().isRba() || AppConfig.Companion.getCurrent().isNCA()) && !AppConfig.Companion.isCoffeeOne()) {
            this.getView().showScanGuide();
        } else {
            this.getView().showCardHelp();
        }

    }

    @Override
    public void checkRegion() {
        // When the config turns the region check off, the scan flow is chosen at once with no
        // location request.
        if (this.appConfigService.isRegionCheckEnabled()) {
            // A failed lookup falls back to the scan flow chosen by the experiment flag.
            Disposable it = ObservableExtensionsKt.safeAsyncIo(regionManagerService.getLocationResults(), this.getLifecycle()).subscribe((Consumer) (new Consumer() {
                @Override
                public void accept(Object t) {
                    this.onRegionLoaded((LocaleData) t);
                }

                public final void onRegionLoaded(LocaleData locale) {
                    String country = locale.getCountry();
                    // 2556 is the String hash of "PL", and the equals check rules out other
                    // strings with the same hash. "PL" shows the Poland-only message, while any
                    // other code such as "DE" goes to the experiment screen.
                    switch (country.hashCode()) {
                        case 2556:
                            if (country.equals("PL")) {
                                LoyaltyCardPresenter.this.getView().showPolandOnlyMessage();
                            } else {
                                LoyaltyCardPresenter.this.showExperimentScreen();
                            }
                            break;
                        default:
                            LoyaltyCardPresenter.this.showExperimentScreen();
                    }

                }
            }), (Consumer) (new Consumer() {
                @Override
                public void accept(Object t) {
                    // The error itself is not read; every lookup failure leads to the same
                    // fallback.
                    LoyaltyCardPresenter.this.showExperimentScreen();
                }
            }));
            // The region subscription is kept in the presenter's disposable list.
            List<Disposable> disposables = this.getDisposables();
            disposables.add(it);
        } else {
            this.showExperimentScreen();
        }

    }

    /**
     * Shows the new scan flow when the experiment is enabled and the legacy flow otherwise. It is
     * reached after a non-"PL" region, a failed lookup or a disabled region check.
     */
    private final void showExperimentScreen() {
        if (LoyaltyCardPresenter.this.experimentService.isExperimentEnabled()) {
            LoyaltyCardPresenter.this.getView().showNewScanFlow();
        } else {
            LoyaltyCardPresenter.this.getView().showLegacyScanFlow();
        }

    }
}
