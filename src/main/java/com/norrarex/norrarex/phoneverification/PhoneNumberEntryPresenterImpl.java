/*
 * Presenter for the phone-number entry screen. requestVerificationCode checks connectivity and the
 * number locally, sends it through PhoneAuthApi, and routes the reply or error to the view.
 * onContinue picks the next screen from AppConfigService flags. onReady may look up the device
 * location before choosing between a country notice and a support screen decided by the experiment
 * flag. Each subscription it makes is added to the disposables list inherited from BasePresenter.
 */
package com.norrarex.norrarex.phoneverification;

import com.norrarex.lib.io.api.PhoneAuthApi;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberEntryPresenterImpl extends BasePresenter implements PhoneNumberEntryContract.PhoneNumberEntryPresenter {
    private final PhoneNumberEntryContract.PhoneNumberEntryView view;
    private final Observable<Lifecycle.Event> lifecycle;
    /**
     * Used as the network gate in requestVerificationCode via isConnected().
     */
    private final LocationStatus connectivity;
    private final ScreenAwareTracker mixPanelInstanceService;
    private final PhoneAuthApi verificationPhoneRequester;
    private final ExperimentService experimentService;
    /**
     * Supplies the LocaleData stream that onReady reads when phone change is enabled.
     */
    private final LocationRepository regionManagerService;
    private final AppConfigService appConfigService;

    public PhoneNumberEntryContract.PhoneNumberEntryView getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    /**
     * Parameter order matters for callers outside injection: PhoneAuthApi comes before
     * ExperimentService here, the reverse of the verification presenter.
     */
    @Inject
    public PhoneNumberEntryPresenterImpl(PhoneNumberEntryContract.PhoneNumberEntryView view,
                                         Observable<Lifecycle.Event> lifecycle,
                                         LocationStatus connectivity,
                                         ScreenAwareTracker mixPanelInstanceService,
                                         PhoneAuthApi verificationPhoneRequester,
                                         ExperimentService experimentService,
                                         LocationRepository regionManagerService,
                                         AppConfigService appConfigService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.mixPanelInstanceService = mixPanelInstanceService;
        this.verificationPhoneRequester = verificationPhoneRequester;
        this.experimentService = experimentService;
        this.regionManagerService = regionManagerService;
        this.appConfigService = appConfigService;
    }

    /**
     * When offline, nothing is validated or sent, and the view shows the connectivity error. An invalid number is
     * rejected locally, with no network call.
     */
    public void requestVerificationCode(YoyoPhoneNumber phoneNumber, String termsAccepted) {
        // Throws at once on a null number, before the connectivity check or any view call.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");

        if (connectivity.isConnected()) {
            if (!phoneNumber.isValid()) {
                getView().showInvalidPhoneNumber();
            } else {
                // The number's full form is sent, not the raw input, and termsAccepted goes along
                // unchanged.
                Observable observable = verificationPhoneRequester.verifyPhoneAuth(phoneNumber.getFullNumber(), termsAccepted);

                // The request is wrapped with the presenter's lifecycle and the view as loading
                // view before subscribing. Success builds a new YoyoPhoneNumber from the number
                // the server returned and passes it to the code verification screen.
                Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(observable, this.getLifecycle(), getView()).subscribe(new Consumer() {
                    public void accept(Object value) {
                        this.handleAuth((PhoneAuth) value);
                    }

                    public final void handleAuth(PhoneAuth auth) {
                        PhoneNumberEntryPresenterImpl.this.getView().showCodeVerification(new YoyoPhoneNumber(auth.getPhoneNumber()));
                    }
                }, (Consumer<Throwable>) new Consumer() {
                    public void accept(Object value) {
                        this.handleRequestError((Throwable) value);
                    }

                    public final void handleRequestError(Throwable it) {
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        ResponseError error;
                        // Network failures are checked first, so a network error never reaches the
                        // 1004 check or the generic message.
                        if (ErrorUtils.isNetworkError(it)) {
                            PhoneNumberEntryPresenterImpl.this.getView().showNetworkError();
                        } else {
                            if (it instanceof YoyoException) {
                                error = ((YoyoException) it).getError();

                                // Code 1004 is the only server error with its own screen, and the
                                // return skips the generic message below. Any other YoyoException
                                // code, and any non-Yoyo exception, falls through to showMessage.
                                if (error.getCode() == 1004) {
                                    PhoneNumberEntryPresenterImpl.this.getView().showPhoneAlreadyRegistered();
                                    return;
                                }
                            }

                            // String.valueOf turns a null message into the text "null" rather than
                            // handing null to the view.
                            PhoneNumberEntryPresenterImpl.this.getView().showMessage(String.valueOf(it.getMessage()));
                        }
                    }
                });
                // The Disposable is kept in the list inherited from BasePresenter, so the
                // presenter holds a handle to the running request.
                List disposables = this.getDisposables();
                disposables.add(disposable);
            }
        } else {
            this.getView().showConnectivityError();
        }
    }

    @Override
    public void onContinue() {
        // All three flags must agree: new flow on, not a legacy account, not a restricted region.
        // For example, new flow on with a legacy account still goes to the registration screen.
        if (appConfigService.isNewVerificationFlow() && !appConfigService.isLegacyAccount() && !appConfigService.isRestrictedRegion()) {
            getView().showVerificationScreen();
        } else {
            getView().showRegistrationScreen();
        }
    }

    @Override
    public void onReady() {
        // With phone change off, no location lookup happens and the support screen choice is made
        // synchronously.
        if (appConfigService.isPhoneChangeEnabled()) {
            // Unlike the verification request, the view is not passed as a loading view here; only
            // the lifecycle wraps the location stream.
            Observable observable = ObservableExtensionsKt.safeAsyncIo(regionManagerService.getLocationResults(), getLifecycle());

            Disposable disposable = observable.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    handleLocale((LocaleData) o);
                }

                public final void handleLocale(LocaleData locale) {
                    // Only "PL" shows the country notice. Location failures show the support
                    // screen.
                    switch (locale.getCountry()) {
                        case "PL":
                            getView().showCountryNotice();
                            break;
                        // Each emission is routed again, so a second LocaleData value would
                        // trigger another screen call.
                        default:
                            showConfirmationScreen();
                            break;
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    // A failed location lookup falls back to the same experiment-based choice as a
                    // non-notice country.
                    showConfirmationScreen();
                }
            });

            // Stored with the other subscriptions in the inherited disposables list.
            getDisposables().add(disposable);
        } else {
            showConfirmationScreen();
        }
    }

    /**
     * Same experiment check as the verification presenter: enabled shows the standard support screen, otherwise
     * the RBA support screen.
     */
    private void showConfirmationScreen() {
        // The flag is read on every call. It is reached from the phone-change-off path, the
        // non-notice country branch and the location error handler.
        if (experimentService.isEnabled()) {
            getView().showSupport();
        } else {
            getView().showRbaSupport();
        }
    }
}
