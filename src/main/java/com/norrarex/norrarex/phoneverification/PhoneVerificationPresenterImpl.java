/*
 * Presenter for the SMS code verification screen. verifyCode sends the entered code and pairs the
 * PhoneAuth reply with the current A/B test flow from ExperimentService. It then picks a result
 * screen from the attempt counters and state, and records analytics. resendCode asks PhoneAuthApi
 * for a fresh code and reports only errors on screen. onContinue and onReady follow the entry
 * presenter's logic with different target screens, and each subscription joins the disposables
 * list inherited from BasePresenter.
 */
package com.norrarex.norrarex.phoneverification;

import com.norrarex.lib.io.api.PhoneAuthApi;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.PhoneAuthState;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.LocationStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationPresenterImpl extends BasePresenter implements PhoneVerificationContract.PhoneVerificationPresenter {
    private final PhoneVerificationContract.PhoneVerificationView view;
    private final Observable<Lifecycle.Event> lifecycle;

    public PhoneVerificationContract.PhoneVerificationView getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    /**
     * Gate for verifyCode and resendCode; only isConnected() is read.
     */
    private final LocationStatus connectivity;
    private final ScreenAwareTracker mixPanelInstanceService;
    private final ExperimentService experimentService;
    private final PhoneAuthApi verificationRequester;
    private final LocationRepository regionManagerService;
    private final AppConfigService appConfigService;

    /**
     * ExperimentService comes before PhoneAuthApi in this parameter list, unlike the entry
     * presenter, which matters when constructing it by hand.
     */
    @Inject
    public PhoneVerificationPresenterImpl(PhoneVerificationContract.PhoneVerificationView view,
                                          Observable<Lifecycle.Event> lifecycle,
                                          LocationStatus connectivity,
                                          ScreenAwareTracker mixPanelInstanceService,
                                          ExperimentService experimentService,
                                          PhoneAuthApi verificationRequester,
                                          LocationRepository regionManagerService,
                                          AppConfigService appConfigService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.mixPanelInstanceService = mixPanelInstanceService;
        this.experimentService = experimentService;
        this.verificationRequester = verificationRequester;
        this.regionManagerService = regionManagerService;
        this.appConfigService = appConfigService;
    }

    /**
     * Sends the code, pairs the PhoneAuth result with the current A/B flow, then routes the view.
     * When offline, no request is made and the view's showConnectivityError() is called instead.
     */
    public void verifyCode(String verificationCode) {
        // Only null is rejected; no length or format check is made on the code before sending.
        Intrinsics.checkParameterIsNotNull(verificationCode, "verificationCode");

        if (connectivity.isConnected()) {
            // flatMap runs attachFlow for each PhoneAuth, so the resulting stream carries pairs
            // instead of bare PhoneAuth values.
            Observable observable = verificationRequester.requestPhoneAuth(verificationCode)
                    .flatMap(new Function() {
                        public Object apply(Object o) {
                            return this.attachFlow((PhoneAuth) o);
                        }

                        public final Observable attachFlow(final PhoneAuth phoneAuth) {
                            Intrinsics.checkParameterIsNotNull(phoneAuth, "phoneAuth");
                            // The flow is read only after the request succeeds, so a failed
                            // request never queries the experiment. If getFlow emits more than
                            // once, one pair is produced per emission for the same PhoneAuth.
                            return experimentService.getFlow().map(new Function() {
                                public Object apply(Object o) {
                                    return this.flowWithAuth((AbTestFlow) o);
                                }

                                public final Pair flowWithAuth(AbTestFlow it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // Builds Pair(phoneAuth, flow); handleAuthResult reads them
                                    // back by getFirst and getSecond in that order.
                                    return TuplesKt.to(phoneAuth, it);
                                }
                            });
                        }
                    });

            Intrinsics.checkExpressionValueIsNotNull(observable, "verificationRequester\n  \u2026to it }\n                }");
            // Both the code request and the flow lookup sit inside this wrapped stream, so an
            // error from either reaches handleVerifyError.
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(observable, this.getLifecycle(), (LoadingView) this.getView()).subscribe(new Consumer() {
                public void accept(Object value) {
                    this.handleAuthResult((Pair) value);
                }

                public final void handleAuthResult(Pair authAndFlow) {
                    PhoneAuth auth = (PhoneAuth) authAndFlow.getFirst();
                    AbTestFlow flow = (AbTestFlow) authAndFlow.getSecond();
                    // VERIFIED with both counters at zero or more takes priority over the
                    // exhaustion case. For example, 0 attempts and 0 SMS left with state VERIFIED
                    // is still a success. Attempts 2, SMS 1, VERIFIED also goes to the flow
                    // routing below.
                    if (auth.getCodeEnterAttemptsLeft() >= 0 && auth.getLeftSmsCount() >= 0 && auth.getState() == PhoneAuthState.VERIFIED) {
                        // Each known flow logs its own name before its screen. Only
                        // BeforeLinkCardFlow leads to code entry; the other two show verification
                        // success.
                        if (Intrinsics.areEqual(flow, (AbTestFlow) RegistrationFlow.INSTANCE)) {
                            mixPanelInstanceService.trackExperimentOption(AbTestKt.flowName((AbTestFlow) RegistrationFlow.INSTANCE));
                            PhoneVerificationPresenterImpl.this.getView().showVerificationSuccess();
                        } else if (Intrinsics.areEqual(flow, (AbTestFlow) BeforeLinkCardFlow.INSTANCE)) {
                            mixPanelInstanceService.trackExperimentOption(AbTestKt.flowName((AbTestFlow) BeforeLinkCardFlow.INSTANCE));
                            PhoneVerificationPresenterImpl.this.getView().showCodeEntryScreen();
                        } else if (Intrinsics.areEqual(flow, (AbTestFlow) AfterLinkCardFlow.INSTANCE)) {
                            mixPanelInstanceService.trackExperimentOption(AbTestKt.flowName((AbTestFlow) AfterLinkCardFlow.INSTANCE));
                            PhoneVerificationPresenterImpl.this.getView().showVerificationSuccess();
                        } else {
                            PhoneVerificationPresenterImpl.this.getView().showVerificationSuccess();
                        }
                    } else if (auth.getCodeEnterAttemptsLeft() == 0 && auth.getLeftSmsCount() == 0) {
                        PhoneVerificationPresenterImpl.this.getView().showTooManyAttempts();
                    } else {
                        // Any other mix, such as attempts 1 and SMS 0 without VERIFIED, hides
                        // progress and shows the code-sent screen again.
                        PhoneVerificationPresenterImpl.this.getView().hideProgress();
                        PhoneVerificationPresenterImpl.this.getView().showCodeSentScreen();
                    }

                    // These two events are logged after every branch above, including
                    // too-many-attempts, because no branch returns early.
                    mixPanelInstanceService.trackVerificationAttempted("Verification Attempted");
                    mixPanelInstanceService.trackMessage("Send Code");
                }
            }, (Consumer<Throwable>) new Consumer() {
                public void accept(Object value) {
                    this.handleVerifyError((Throwable) value);
                }

                public final void handleVerifyError(Throwable it) {
                    // Progress is hidden before any routing, for network and other failures alike.
                    PhoneVerificationPresenterImpl.this.getView().hideProgress();
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // Network errors use showNoConnectionMessage here, not showNetworkError as on
                    // the entry screen. Anything else shows its message, and a null message
                    // becomes "null".
                    if (ErrorUtils.isNetworkError(it)) {
                        PhoneVerificationPresenterImpl.this.getView().showNoConnectionMessage();
                    } else {
                        PhoneVerificationPresenterImpl.this.getView().showMessage(String.valueOf(it.getMessage()));
                    }

                }
            });
            // The Disposable is null-checked and added to the inherited list alongside the
            // presenter's other subscriptions.
            List disposables = this.getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
            disposables.add(disposable);
        } else {
            this.getView().showConnectivityError();
        }

    }

    /**
     * Requests a fresh code for the number, sending null as termsAccepted. Success only hides
     * progress and tracks the retry; the screen does not change.
     */
    public void resendCode(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");

        if (connectivity.isConnected()) {
            Observable observable = verificationRequester.verifyPhoneAuth(phoneNumber, null);
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(observable, this.getLifecycle(), (LoadingView) this.getView()).subscribe(new Consumer() {
                public void accept(Object value) {
                    this.handleResendSuccess((PhoneAuth) value);
                }

                public final void handleResendSuccess(PhoneAuth auth) {
                    PhoneVerificationPresenterImpl.this.getView().hideProgress();
                    mixPanelInstanceService.trackMessage("Retry SMS");
                }
            }, (Consumer<Throwable>) new Consumer() {
                public void accept(Object value) {
                    this.handleResendError((Throwable) value);
                }

                public final void handleResendError(Throwable throwable) {
                    PhoneVerificationPresenterImpl.this.getView().hideProgress();
                    ResponseError error;
                    String errorMessage;
                    if (throwable instanceof YoyoException) {
                        YoyoException yoyoException = (YoyoException) throwable;
                        // Only a YoyoException with status 403 uses showErrorMessage, passing the
                        // server error's message, or null when the exception has no ResponseError.
                        // The return skips the generic path.
                        if (yoyoException.getStatusCode() == 403) {
                            errorMessage = null;
                            error = yoyoException.getError();
                            if (error != null) {
                                errorMessage = error.getMessage();
                            }

                            PhoneVerificationPresenterImpl.this.getView().showErrorMessage(errorMessage);
                            return;
                        }
                    }

                    // Every other failure, including non-Yoyo exceptions and other statuses, shows
                    // the throwable's message via String.valueOf. Unlike verifyCode, this path has
                    // no network-error check.
                    errorMessage = String.valueOf(throwable.getMessage());

                    PhoneVerificationPresenterImpl.this.getView().showMessage(errorMessage);
                }
            });
            List disposables = this.getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
            disposables.add(disposable);
        } else {
            this.getView().showConnectivityError();
        }

    }

    @Override
    public ScreenAwareTracker getMixPanelService() {
        return this.mixPanelInstanceService;
    }

    @Override
    public void onContinue() {
        // Uses the same three-flag test as the entry presenter's onContinue, with success and
        // account screens as targets. For example, a restricted region alone sends the user to the
        // account screen.
        if (appConfigService.isNewVerificationFlow() && !appConfigService.isLegacyAccount() && !appConfigService.isRestrictedRegion()) {
            getView().showSuccessScreen();
        } else {
            getView().showAccountScreen();
        }
    }

    @Override
    public void onReady() {
        // With phone change off, no location is requested and the verified/unverified choice
        // happens immediately.
        if (appConfigService.isPhoneChangeEnabled()) {
            Observable observable = ObservableExtensionsKt.safeAsyncIo(regionManagerService.getLocationResults(), getLifecycle());

            Disposable disposable = observable.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    handleLocale((LocaleData) o);
                }

                public final void handleLocale(LocaleData locale) {
                    // "PL" shows the Poland notice; every other country goes to
                    // showConfirmationScreen.
                    switch (locale.getCountry()) {
                        case "PL":
                            getView().showPolandNotice();
                            break;
                        default:
                            showConfirmationScreen();
                            break;
                    }
                }
            }, ErrorIgnoringConsumer.INSTANCE);

            getDisposables().add(disposable);
        } else {
            showConfirmationScreen();
        }
    }

    /**
     * The experiment flag is read on every call: on shows the verified screen, off the unverified
     * screen.
     */
    private void showConfirmationScreen() {
        if (experimentService.isEnabled()) {
            getView().showVerifiedScreen();
        } else {
            getView().showUnverifiedScreen();
        }
    }
}
