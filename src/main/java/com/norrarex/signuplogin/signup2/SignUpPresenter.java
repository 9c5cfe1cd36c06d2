/*
 * Runs the sign-up screen in two stages. signUp checks the domain of the entered e-mail and, if it
 * passes, registerUser registers the account, records analytics, looks up the verification flow
 * and then calls showVerification or showPhoneVerification. Each request passes through
 * safeAsyncIoLoading with the lifecycle stream and the view, and its Disposable is stored in the
 * base presenter's list. loadSignUpForm separately fetches a support e-mail when support is
 * enabled and ignores its errors. The support setup is refreshed both on form load and after each
 * successful registration.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.PhoneVerficationExtKt;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.SessionStore;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignUpPresenter extends BasePresenter implements SignUpContract.Presenter {
    private final SignUpContract.View view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final SessionRepository signUpInteractor;
    private final ScreenAwareTracker mixPanelService;
    private final LocationStatus connectivityService;
    private final ExperimentService experimentService;
    /**
     * Support service whose setup is refreshed on form load and after registration, and which
     * supplies the support e-mail.
     */
    private final SupportService zendeskService;
    private final AnalyticsTracker analyticsService;
    private final EmailDomainCheckSource domainVerificationInteractor;
    /**
     * Key-value store read for the "yoyo_android_deeplink" value sent with the registration
     * properties and the sign-up analytics.
     */
    private final KeyValueStore preferenceService;

    @NotNull
    public SignUpContract.View getView() {
        return this.view;
    }

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Injected constructor; every dependency is checked for null before any field is assigned.
     */
    @Inject
    public SignUpPresenter(@NotNull SignUpContract.View view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull SessionRepository signUpInteractor, @NotNull ScreenAwareTracker mixPanelInstanceService, @NotNull LocationStatus connectivityServiceInterface, @NotNull ExperimentService experimentService, @NotNull SupportService zendeskService, @NotNull AnalyticsTracker analyticsService, @NotNull EmailDomainCheckSource domainVerificationInteractor, @NotNull KeyValueStore preferenceServiceInterface) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(signUpInteractor, "signUpInteractor");
        Intrinsics.checkParameterIsNotNull(mixPanelInstanceService, "mixPanelInstanceService");
        Intrinsics.checkParameterIsNotNull(connectivityServiceInterface, "connectivityServiceInterface");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(zendeskService, "zendeskService");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(domainVerificationInteractor, "domainVerificationInteractor");
        Intrinsics.checkParameterIsNotNull(preferenceServiceInterface, "preferenceServiceInterface");
        this.view = view;
        this.lifecycle = lifecycle;
        this.signUpInteractor = signUpInteractor;
        this.mixPanelService = mixPanelInstanceService;
        this.connectivityService = connectivityServiceInterface;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
        this.analyticsService = analyticsService;
        this.domainVerificationInteractor = domainVerificationInteractor;
        this.preferenceService = preferenceServiceInterface;
    }

    /**
     * When offline, only the connectivity error is shown and nothing is sent. When online, the
     * domain check decides the next step: true goes on to registerUser with every argument
     * unchanged, while false or any error shows showEmailError with the entered address.
     */
    @Override
    public void signUp(@NotNull final String firstName, @NotNull final String lastName, @NotNull final Date dateOfBirth, @NotNull final String email, @Nullable final String promoCode, @Nullable final String loyaltyCard, @Nullable final String loyaltyPin, @Nullable final String facebookToken) {
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        Intrinsics.checkParameterIsNotNull(email, "email");


        if(connectivityService.isConnected()) {
            // The part of the address after "@" is checked before registering
            Disposable disposables = ObservableExtensionsKt.safeAsyncIoLoading(this.domainVerificationInteractor.checkEmailDomain(StringsKt.split(email, new String[]{"@"}, false, 0).get(1)), getLifecycle(), getView())
                    .subscribe((Consumer<? super Boolean>) new Consumer() {
                        @Override
                        public void accept(Object o) {
                            this.handleDomainCheck((Boolean) o);
                        }

                        void handleDomainCheck(Boolean it) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            if (it) {
                                registerUser(firstName, lastName, dateOfBirth, email, promoCode, loyaltyCard, loyaltyPin, facebookToken);
                            } else {
                                getView().showEmailError(email);
                            }
                        }
                    },
                            (Consumer<? super Throwable>) new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    this.handleDomainError((Throwable) o);
                                }

                                // A failed check is shown as an e-mail error, the same as a
                                // rejected domain, and the throwable itself is not reported.
                                void handleDomainError(Throwable it) {
                                    getView().showEmailError(email);
                                }
                            }
                            );


            // The subscription joins the base presenter's disposables list, as every request in
            // this class does.
            List<Disposable> list = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposables, "it");
            list.add(disposables);
        } else {
            getView().showConnectivityError();
        }
    }

    /**
     * Checks connectivity again even when called from signUp. The registration, the analytics step
     * and the verification-flow lookup form one stream, so the view gets a single success or error
     * for all three. An account id that is null or blank, such as "" or "  ", is sent as null. The
     * promo code, loyalty card and pin are passed as given.
     */
    @Override
    public void registerUser(@NotNull String firstName, @NotNull String lastName, @NotNull Date dateOfBirth, @NotNull String email, @Nullable String promoCode, @Nullable final String loyaltyCard, @Nullable String loyaltyPin, @Nullable String facebookToken) {
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Observable signup;
        if(this.connectivityService.isConnected()) {
            String distinctId = this.mixPanelService.getDistinctId();
            // The sign-up properties get "" in place of a null promo code, and record whether a
            // loyalty card was given.
            String[] properties = MixpanelUtils.events.getRegistrationSources(loyaltyCard != null, this.preferenceService.getString("yoyo_android_deeplink"), promoCode != null ? promoCode : "");
            // Locale and account id are read from the shared SessionStore instance at the moment
            // of the call.
            String locale = SessionStore.instance.getLocale();
            String accountId = SessionStore.instance.getAccountId();
            signup = this.signUpInteractor.register(email, null, dateOfBirth, distinctId,
                    promoCode, null, loyaltyCard, loyaltyPin, firstName, lastName, facebookToken,
                    properties, locale, (accountId == null ||
                        StringsKt.isBlank(accountId)) ? null : accountId)
                    .doOnNext((Consumer)(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            this.trackRegistration((User) o);
                        }

                        // Runs before the flat map, so sign-up is tracked even if the
                        // verification-flow lookup later fails. A null referral code is sent as
                        // "", and the loyalty flag is true whenever a card was given.
                        void trackRegistration(User user) {
                            if(user != null) {
                                ScreenAwareTracker tracker = mixPanelService;
                                String referralCode = user.getReferralCode();
                                if(referralCode == null) {
                                    referralCode = "";
                                }

                                tracker.trackSignUp(user, referralCode, true, loyaltyCard != null, preferenceService.getString("yoyo_android_deeplink"));
                            }

                        }
                    })).flatMap((Function)(new Function() {
                        @Override
                        public Object apply(Object o) {
                            return this.toUserPair((User)o);
                        }

                        @NotNull
                        public final Observable<Pair<AbTestFlow, User>> toUserPair(@NotNull User user) {
                            Intrinsics.checkParameterIsNotNull(user, "user");
                            return experimentService.getVerificationFlow().subscribeOn(Schedulers.io()).map((Function)(new PairWithUser<>(user)));
                        }
                    }));
            Intrinsics.checkExpressionValueIsNotNull(signup, "signUpInteractor.registe\u2026r }\n                    }");
            Disposable disposables = ObservableExtensionsKt.safeAsyncIoLoading(signup, getLifecycle(), getView())
                    .subscribe((Consumer) new Consumer() {
                        @Override
                        public void accept(Object o) {
                            this.handleVerification((Pair<? extends AbTestFlow, User>) o);
                        }

                        // The support setup is refreshed first on every success, before the
                        // branch. When isPhoneVerificationNotRequired is true, the flow name is
                        // tracked and showVerification is called; otherwise showPhoneVerification
                        // is called and no flow is tracked.
                        public final void handleVerification(Pair<? extends AbTestFlow, User> it) {
                          AbTestFlow verification = (AbTestFlow) it.component1();
                          User user = it.component2();
                          resetZendesk();
                          Intrinsics.checkExpressionValueIsNotNull(user, "user");
                          if (PhoneVerficationExtKt.isPhoneVerificationNotRequired(user)) {
                            ScreenAwareTracker tracker = mixPanelService;
                            Intrinsics.checkExpressionValueIsNotNull(verification, "verification");
                            tracker.trackVerificationFlow(AbTestKt.flowName(verification));
                            getView().showVerification();
                          } else {
                            getView().showPhoneVerification();
                          }

                        }
                        },
                            (Consumer) new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    this.handleError((Throwable) o);
                                }

                                // Errors from any stage of the registration chain arrive here and
                                // go to the view's showError.
                                final void handleError(Throwable it) {
                                    SignUpContract.View signUpView = getView();
                                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                    signUpView.showError(it);
                                }
                            }
                            );


            List<Disposable> list = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposables, "it");
            list.add(disposables);
        } else {
            getView().showConnectivityError();
        }
    }

    /**
     * Refreshes the support setup; called on form load when support is enabled and after each
     * successful registration.
     */
    private final void resetZendesk() {
        this.zendeskService.refreshSupportSetup();
    }

    /**
     * Does nothing when support is disabled. Otherwise the setup is refreshed before the e-mail is
     * requested, and the e-mail goes to showSupportUrl. safeAsyncIo gets no view here, and
     * IgnoreErrorConsumer swallows failures, so a failed lookup leaves the screen unchanged.
     */
    @Override
    public void loadSignUpForm() {
        if(experimentService.isSupportEnabled()) {
            resetZendesk();

            Disposable disposables = ObservableExtensionsKt.safeAsyncIo(zendeskService.getSupportEmail(), getLifecycle())
                    .subscribe((Consumer) new Consumer() {
                        @Override
                        public void accept(Object o) {
                            this.handleSupportEmail((String) o);
                        }

                        final void handleSupportEmail(String it) {
                            SignUpContract.View signUpView = getView();
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            signUpView.showSupportUrl(it);
                        }
                            },
                        (Consumer) IgnoreErrorConsumer.INSTANCE
                            );
            List<Disposable> list = getDisposables();
            Intrinsics.checkExpressionValueIsNotNull(disposables, "it");
            list.add(disposables);
        }
    }
}
