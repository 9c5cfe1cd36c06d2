/*
 * Drives the login screen by checking connectivity and credentials, then sending either an
 * e-mail/password request or a token check followed by a token login, and turning each outcome
 * into a view call. Every request passes through safeAsyncIoLoading with the lifecycle stream and
 * the view, and its Disposable is added to the base presenter's disposables list. Both login paths
 * end by saving the current time through setLastSeenVoucher and calling showLoggedIn, and failures
 * from either path share handleError. validateFields and loadLoginForm only read their inputs or
 * the app config and call the view.
 */
package com.norrarex.signuplogin.login2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    /**
     * The screen every outcome is reported to; getView returns this same instance.
     */
    private final LoginContract.View view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final LocationStatus connectivityService;
    private final ScreenAwareTracker mixpanelService;
    private final LoginApi sessionRequester;
    private final SessionRepository signUpInteractor;
    private final ExperimentService experimentService;
    /**
     * Key-value store that here only receives the phone-verification test segment name after a
     * credential login.
     */
    private final KeyValueStore sharedPreferenceService;
    private final AppConfigService appConfigInteractor;
    private final AnalyticsTracker analyticsService;
    /**
     * Receives the time of the last successful login through setLastSeenVoucher.
     */
    private final SessionStore securedPreferenceService;

    @NotNull
    public LoginContract.View getView() {
        return this.view;
    }

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown: offline gives
     * showConnectivityError, an invalid e-mail gives showEmailInvalid, an invalid password gives
     * showLoginError, and a request is made only when all pass. For example, being offline with a
     * bad e-mail shows only the connectivity error.
     */
    @Override
    public void login(@NotNull final YoyoEmail loginEmail, @NotNull final YoyoPassword loginPassword) {
        Intrinsics.checkParameterIsNotNull(loginEmail, "loginEmail");
        Intrinsics.checkParameterIsNotNull(loginPassword, "loginPassword");
        if (this.connectivityService.isConnected()) {
            if (loginEmail.isInvalid()) {
                getView().showEmailInvalid();
            } else if (loginPassword.isInvalid()) {
                getView().showLoginError();
            } else {
                this.loginWithCredentials(loginEmail, loginPassword);
            }
        } else {
            getView().showConnectivityError();
        }
    }

    /**
     * Sends the address, the password code and the tracker's distinct id to the login API. The
     * doOnNext step runs for each emitted user before the subscriber does, so the test segment and
     * the analytics user are set before completeLogin shows the logged-in state.
     */
    private final void loginWithCredentials(YoyoEmail email, YoyoPassword password) {
        Disposable disposables = ObservableExtensionsKt.safeAsyncIoLoading(LoginApi.LoginApiDefaults.login$default(this.sessionRequester, email.getAddress(), password.getCode(), this.mixpanelService.getDistinctId(), (String) null, 8, (Object) null), this.getLifecycle(), (LoadingView) this.getView())
                .doOnNext((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.handleUserLogin((User) o);
                    }

                    void handleUserLogin(User user) {
                        Intrinsics.checkExpressionValueIsNotNull(user, "it");
                        // Matching users are stored in the phone verification test segment
                        if ((AbTestKt.isPhoneVerificationNotVerified(user) ? user : null) != null) {
                            sharedPreferenceService.putString("PhoneVerificationTestSegmentAndroid", AbTestKt.flowName(AfterLinkCardFlow.INSTANCE));
                        }
                        AnalyticsTracker tracker = analyticsService;
                        Intrinsics.checkExpressionValueIsNotNull(user, "user");
                        tracker.changeUser(user);
                    }
                })).subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.handleLoginSuccess((User) o);
                    }

                    // The emitted user is not used; completeLogin only reads the experiment flag
                    // and the clock.
                    void handleLoginSuccess(User it) {
                        completeLogin();
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        this.handleError((Throwable) o);
                    }

                    void handleError(Throwable it) {
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        LoginPresenter.this.handleError(it);
                    }
                }));
        List<Disposable> list = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposables, "it");
        list.add(disposables);
    }

    /**
     * The token is first checked through the session repository. A true result continues to the
     * private token login below with the same token, and a false result sends the view to
     * navigateToConfirmDetails. When offline, no check is made.
     */
    @Override
    public void loginWithToken(@NotNull final String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        if (this.connectivityService.isConnected()) {
            Disposable disposables = ObservableExtensionsKt.safeAsyncIoLoading(this.signUpInteractor.validateToken(token), this.getLifecycle(), (LoadingView) this.getView()).subscribe((Consumer) (new Consumer() {
                @Override
                public void accept(Object o) {
                    this.handleTokenValid((Boolean) o);
                }

                void handleTokenValid(Boolean it) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    if (it) {
                        loginWithFacebookToken(token);
                    } else {
                        getView().navigateToConfirmDetails(token);
                    }

                }
            }), (Consumer) (new Consumer() {
                @Override
                public void accept(Object o) {
                    this.handleError((Throwable) o);
                }

                void handleError(Throwable it) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    LoginPresenter.this.handleError(it);
                }
            }));
            List<Disposable> list = this.getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposables, "it");
            list.add(disposables);
        } else {
            this.getView().showConnectivityError();
        }
    }

    /**
     * Called only after the token check returns true, so it makes no connectivity check of its
     * own. On success it repeats the end of completeLogin by saving the time and calling
     * showLoggedIn, but it skips the experiment check, so showProgress is not called on this path.
     */
    private final void loginWithFacebookToken(final String token) {
        Disposable disposables = ObservableExtensionsKt.safeAsyncIoLoading(this.signUpInteractor.loginWithFacebook(token), this.getLifecycle(), (LoadingView) this.getView()).subscribe((Consumer) (new Consumer() {
            @Override
            public void accept(Object o) {
                this.handleFacebookUser((User) o);
            }

            void handleFacebookUser(User it) {
                AnalyticsTracker tracker = analyticsService;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                tracker.changeUser(it);
                // Date().getTime() gives the current time in milliseconds since the epoch, the
                // same kind of value completeLogin stores.
                securedPreferenceService.setLastSeenVoucher((new Date()).getTime());
                getView().showLoggedIn();
            }
        }), (Consumer) (new Consumer() {
            @Override
            public void accept(Object o) {
                this.handleError((Throwable) o);
            }

            void handleError(Throwable it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                LoginPresenter.this.handleError(it);
            }
        }));
        List<Disposable> list = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposables, "it");
        list.add(disposables);
    }

    /**
     * Shared by both login paths. Auth errors map to showPasswordEmpty and are not reported. Any
     * other error is wrapped in a new Exception, sent to reportException, and its message goes to
     * showPasswordError. String.valueOf turns a null message into the text "null".
     */
    private final void handleError(Throwable e) {
        if (ErrorUtils.isAuthError(e)) {
            getView().showPasswordEmpty();
        } else {
            reportException(new Exception(e));
            getView().showPasswordError(String.valueOf(e.getMessage()));
        }
    }

    /**
     * The experiment flag only adds the progress call. The timestamp is saved and showLoggedIn is
     * called either way, in that order.
     */
    private final void completeLogin() {
        if (this.experimentService.shouldShowProgress()) {
            this.getView().showProgress();
        }

        this.securedPreferenceService.setLastSeenVoucher((new Date()).getTime());
        this.getView().showLoggedIn();
    }

    @Override
    public void validateFields(@NotNull String emailText, @NotNull String passwordText) {
        Intrinsics.checkParameterIsNotNull(emailText, "emailText");
        Intrinsics.checkParameterIsNotNull(passwordText, "passwordText");
        if (emailText.length() > 0 && passwordText.length() > 0) {
            this.getView().showFormValid();
        } else {
            this.getView().showEmailEmpty();
        }

        // Because the length must exceed 7, a password needs at least 8 characters to pass here.
        if (emailText.length() > 0  && passwordText.length() > 7) {
            this.getView().showEmailValid();
        } else {
            this.getView().showPasswordInvalid();
        }
    }

    /**
     * Any one of the three config flags is enough to choose the forgot-password variant. Example:
     * sign-up enabled and not blocked, but login-only set, gives showForgotPassword. Only enabled,
     * not blocked and not login-only gives showSignUp.
     */
    @Override
    public void loadLoginForm() {
        if ((!this.appConfigInteractor.isSignUpEnabled()) || (this.appConfigInteractor.isSignUpBlocked() || this.appConfigInteractor.isLoginOnly())) {
            this.getView().showForgotPassword();
        } else {
            this.getView().showSignUp();
        }
    }

    /**
     * Only records an analytics event; no request is sent and the view is unchanged.
     */
    @Override
    public void loginWithYoyo() {
        this.mixpanelService.trackEvent("Login to Yoyo");
    }

    /**
     * Exceptions are tagged "LoginFragment" when sent to the tracker, including those wrapped by
     * handleError.
     */
    @Override
    public void reportException(@NotNull Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.mixpanelService.trackException(e, "LoginFragment");
    }

    /**
     * Injected constructor. Each dependency is checked for null, and the call throws on the first
     * missing one before any field is set.
     */
    @Inject
    public LoginPresenter(@NotNull LoginContract.View view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull LocationStatus connectivity, @NotNull ScreenAwareTracker mixpanelService, @NotNull LoginApi sessionRequester, @NotNull SessionRepository signUpInteractor, @NotNull ExperimentService experimentService, @NotNull KeyValueStore sharedPreferenceService, @NotNull AppConfigService appConfigInteractor, @NotNull AnalyticsTracker analyticsService, @NotNull SessionStore securedPreferenceService) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        Intrinsics.checkParameterIsNotNull(mixpanelService, "mixpanelService");
        Intrinsics.checkParameterIsNotNull(sessionRequester, "sessionRequester");
        Intrinsics.checkParameterIsNotNull(signUpInteractor, "signUpInteractor");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        Intrinsics.checkParameterIsNotNull(appConfigInteractor, "appConfigInteractor");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivityService = connectivity;
        this.mixpanelService = mixpanelService;
        this.sessionRequester = sessionRequester;
        this.signUpInteractor = signUpInteractor;
        this.experimentService = experimentService;
        this.sharedPreferenceService = sharedPreferenceService;
        this.appConfigInteractor = appConfigInteractor;
        this.analyticsService = analyticsService;
        this.securedPreferenceService = securedPreferenceService;
    }

}
