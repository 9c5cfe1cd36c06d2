/*
 * Drives a sign-up screen: it checks the form fields, verifies the email domain, registers the
 * account and sends the view to phone verification, sign-up complete, confirm details or home.
 * submitSignUp validates the fields in a fixed order and, once the domain check passes, calls
 * submitSignUpWithMarketing. That method chains registration, an A/B flow lookup and a
 * content-flag lookup into one (flow, user) pair for the view. The Facebook path checks a token
 * first and then either logs in or opens confirm details. termsAccepted is the only mutable state:
 * onTermsChanged sets it and submitSignUp reads it, so the terms toggle must be reported as on
 * before a submit can go through.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.context.ContentFlagUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every view call goes through getSignUpView, and the loading calls cast that view to LoadingView,
 * so the view implementation must also be a LoadingView or those casts throw ClassCastException.
 */
public final class SignUpPresenter extends BasePresenter implements SignUpContract.SignUpPresenter {

    private final SignUpContract.SignUpView view;

    @NotNull
    public SignUpContract.SignUpView getSignUpView() {
        return this.view;
    }

    /**
     * Lifecycle events of the view, handed to each safeAsyncIo and safeAsyncIoLoading call
     * together with the source observable.
     */
    private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    private final LocationStatus connectivity;
    private final ExperimentService experimentService;
    private final SupportService zendeskService;
    private final ScreenAwareTracker mixPanelInstanceService;
    private final SessionRepository signUpInteractor;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings2 analyticsStringValue;
    private final KeyValueStore preferenceService;
    private final AppConfigService appConfig;
    private final EmailDomainCheckSource domainVerificationInteractor;
    private final SessionStore securedPreferenceService;
    private final ContentFlagApi contentFlagRequester;
    /**
     * Starts false, so submitSignUp shows the agree-terms dialog until onTermsChanged(true) has
     * been called at least once.
     */
    private boolean termsAccepted;

    @Inject
    public SignUpPresenter(@NotNull SignUpContract.SignUpView view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull LocationStatus connectivity, @NotNull ExperimentService experimentService, @NotNull SupportService zendeskService, @NotNull ScreenAwareTracker mixPanelInstanceService, @NotNull SessionRepository signUpInteractor, @NotNull AnalyticsTracker analyticsService, @NotNull AnalyticsStrings2 analyticsStringValue, @NotNull KeyValueStore preferenceService, @NotNull AppConfigService appConfig, @NotNull EmailDomainCheckSource domainVerificationInteractor, @NotNull SessionStore securedPreferenceService, @NotNull ContentFlagApi contentFlagRequester) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivity = connectivity;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
        this.mixPanelInstanceService = mixPanelInstanceService;
        this.signUpInteractor = signUpInteractor;
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
        this.preferenceService = preferenceService;
        this.appConfig = appConfig;
        this.domainVerificationInteractor = domainVerificationInteractor;
        this.securedPreferenceService = securedPreferenceService;
        this.contentFlagRequester = contentFlagRequester;
    }

    @Override
    public void submitSignUp(@NotNull YoyoEmail email, @NotNull final String password, @NotNull Date dateOfBirth, @Nullable final String promoCode, @Nullable final String country, @Nullable final String loyaltyCard, @Nullable final String loyaltyPin, @NotNull final YoyoName name) {
        // When offline, no field is checked and only the connectivity error is shown.
        if (this.connectivity.isConnected()) {
            // Only the first failing check is shown, in this order: first name, surname, email,
            // password, terms. For example, a blank surname together with an invalid email shows
            // only the surname error.
            if (StringsKt.isBlank(name.getFirstName())) {
                getSignUpView().showEmptyFirstNameError();
            } else if (StringsKt.isBlank(name.getLastName())) {
                getSignUpView().showEmptySurnameError();
            } else if (!email.isValid()) {
                getSignUpView().showInvalidEmailError();
            } else if (StringsKt.isBlank(password)) {
                getSignUpView().showInvalidPasswordError();
            } else if (!this.termsAccepted) {
                getSignUpView().showAgreeTermsDialog();
            } else {
                String validEmailDomain = StringsKt.split(email.getAddress(), new String[]{"@"}, false, 0).get(1);
                // A failed domain check is handled like an unrecognised domain: both show the
                // confirmation dialog with the address. Only a true result goes on to
                // registration.
                ObservableExtensionsKt.safeAsyncIoLoading(this.domainVerificationInteractor.checkEmailDomain(validEmailDomain), getLifecycle(), (LoadingView) getSignUpView())
                        .subscribe(isValidDomain -> {
                            if (isValidDomain) {
                                submitSignUpWithMarketing(email, password, dateOfBirth, promoCode, country, loyaltyCard, loyaltyPin, name);
                            } else {
                                getSignUpView().showEmailConfirmationDialog(email.getAddress());
                            }
                        }, error -> getSignUpView().showEmailConfirmationDialog(email.getAddress()));
            }
        } else {
            getSignUpView().showConnectivityError();
        }
    }

    @Override
    public void submitSignUpWithMarketing(@NotNull YoyoEmail email, @NotNull String password, @NotNull Date dateOfBirth, @Nullable String promoCode, @Nullable String country, @Nullable String loyaltyCard, @Nullable String loyaltyPin, @NotNull YoyoName name) {
        YoyoEmail yoyoEmail = email;
        // Locale and account id come from the static instance of the utils SessionStore class,
        // which is a different type from the injected SessionStore field.
        String locale = com.norrarex.norrarex.utils.SessionStore.instance.getLocale();
        // The chain below emits (flow, user) pairs. register supplies the user and tracking runs
        // on the main thread. getAbTestFlow then adds the flow. The content-flag lookup runs only
        // for its side effect: its result, or any error from it, is replaced by the same pair.
        String accountId = com.norrarex.norrarex.utils.SessionStore.instance.getAccountId();
        // Empty optional strings and empty names are sent as null, and a blank account id is sent
        // as null. A null promo code becomes "" for the tracking ids and for trackSignUp.
        Observable<Pair<AbTestFlow, User>> flatMap = this.signUpInteractor.register(yoyoEmail.getAddress(), password, dateOfBirth, this.mixPanelInstanceService.getScreenName(), !(promoCode == null || promoCode.length() == 0) ? promoCode : null, !(country == null || country.length() == 0) ? country : null, !(loyaltyCard == null || loyaltyCard.length() == 0) ? loyaltyCard : null, !(loyaltyPin == null || loyaltyPin.length() == 0) ? loyaltyPin : null, !(name.getFirstName().length() == 0) ? name.getFirstName() : null, !(name.getLastName().length() == 0) ? name.getLastName() : null, null, MixpanelUtils.events.getRegistrationSources(!(loyaltyCard == null || loyaltyCard.length() == 0), this.preferenceService.getString("yoyo_android_deeplink"), promoCode != null ? promoCode : ""), locale, !(accountId == null || StringsKt.isBlank(accountId)) ? accountId : null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(user -> {
                    // This runs after observeOn, so sign-up tracking happens on the main thread
                    // before the A/B and content-flag requests are subscribed on the io scheduler.
                    if (user != null) {
                        // The loyalty flag is true only for a non-empty card, which matches the
                        // flag passed to getRegistrationSources in the register call.
                        this.mixPanelInstanceService.trackSignUp(user, promoCode == null ? "" : promoCode, false, !(loyaltyCard == null || loyaltyCard.length() == 0), this.preferenceService.getString("yoyo_android_deeplink"));
                    }
                })
                .flatMap(user -> this.experimentService.getAbTestFlow()
                        .subscribeOn(Schedulers.io())
                        .map(flow -> TuplesKt.to(flow, user)))
                .flatMap(pair -> ContentFlagApi.ContentFlagApiDefaults.getContentFlags$default(this.contentFlagRequester, false, 1, null)
                        .subscribeOn(Schedulers.io())
                        .map(list -> {
                            // First content flag that applies to this app, if any
                            ContentFlag matchingFlag = null;
                            // The raw list is cast without a check. The break stops at the first
                            // flag that isAppUpdateOnboarding accepts for the current app version,
                            // so any later matches are ignored.
                            for (ContentFlag flag : (java.util.List<ContentFlag>) list) {
                                if (ContentFlagUtils.isAppUpdateOnboarding(flag, this.appConfig.getAppVersion())) {
                                    matchingFlag = flag;
                                    break;
                                }
                            }
                            // toOption turns null into None and a found flag into Some, so the
                            // next step branches on the option type and needs no null check.
                            return arrow.core.OptionKt.toOption(matchingFlag);
                        })
                        .flatMap(option -> {
                            Observable<Boolean> seen;
                            // With no match, false is emitted at once. With a match, the flag is
                            // fetched again by its id and each emission maps to true. Either
                            // boolean is then thrown away in favour of the pair.
                            if (option instanceof arrow.core.None) {
                                seen = Observable.just(false);
                            } else {
                                ContentFlag flag = (ContentFlag) ((arrow.core.Some) option).getT();
                                seen = this.contentFlagRequester.getContentFlagsById(flag.getId()).map(flags -> true);
                            }
                            // onErrorReturn covers only this content-flag chain, so a failure
                            // there still passes the pair on. Errors from register or
                            // getAbTestFlow are not caught here and reach reportSignUpError.
                            return seen.subscribeOn(Schedulers.io());
                        })
                        .map(seen -> pair)
                        .onErrorReturn(error -> pair));
        // The loading variant shows progress on the view for the whole chain. The pair's first
        // element is the A/B flow and its second is the registered user.
        Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(flatMap, getLifecycle(), (LoadingView) getSignUpView()).subscribe(pair -> {
            AbTestFlow verification = pair.getFirst();
            User user = pair.getSecond();
            clearZendeskSession();
            // The flow name is tracked for any user whose phone is not verified, whatever the
            // flow. The phone screen below additionally needs the flow to be identical to
            // RegistrationFlow.INSTANCE.
            if (AbTestKt.isPhoneVerificationNotVerified(user)) {
                this.mixPanelInstanceService.trackAbTestFlow(AbTestKt.flowName(verification));
            }
            // Phone verification is shown only when both the flow is RegistrationFlow.INSTANCE and
            // the user is in the A/B test. account_created is set in either branch.
            if (verification == RegistrationFlow.INSTANCE && AbTestKt.isPhoneVerificationNotVerified(user)) {
                this.preferenceService.putBoolean("account_created", true);
                getSignUpView().showPhoneVerification();
            } else {
                this.preferenceService.putBoolean("account_created", true);
                getSignUpView().showSignUpComplete();
            }
        }, error -> reportSignUpError(error, email.getAddress()));
        // Kept in the presenter's disposables container with the other subscriptions.
        getDisposables().add(it);
    }

    /**
     * Network errors go to showSignedUpDialog with the email. API errors are shown only when they carry
     * a message. Any other error shows String.valueOf(message), so a null message is displayed as
     * "null".
     */
    private final void reportSignUpError(Throwable it, String email) {
        // Every error is tracked under the "SignUpActivity" label before it is classified,
        // including errors that end up showing nothing to the user.
        this.mixPanelInstanceService.trackError(it, "SignUpActivity");
        if (ErrorUtils.isNetworkError(it)) {
            getSignUpView().showSignedUpDialog(email);
            return;
        }
        // An API error with a null message is tracked but shows nothing on screen, because the
        // view call is skipped.
        if (ErrorUtils.isApiError(it)) {
            String message = it.getMessage();
            if (message != null) {
                getSignUpView().showPasswordError(message);
            }
        } else {
            getSignUpView().showMessage(String.valueOf(it.getMessage()));
        }
    }

    @Override
    public void loginWithFacebookToken(@NotNull String token, @Nullable String loyaltyCard, @Nullable String loyaltyPin) {
        // When offline, the token is not checked and only the connectivity error is shown.
        if (this.connectivity.isConnected()) {
            // A true result signs in with the token. A false result marks the account as created
            // and opens the confirm-details screen instead.
            Disposable subscription = ObservableExtensionsKt.safeAsyncIoLoading(this.signUpInteractor.validateToken(token), getLifecycle(), (LoadingView) getSignUpView()).subscribe(isValid -> {
                if (isValid) {
                    requestUserByToken(token, loyaltyCard, loyaltyPin);
                } else {
                    onAccountCreated(token, loyaltyCard, loyaltyPin);
                }
            }, error -> {
                // An error with a null message shows no Facebook error, so the user sees nothing
                // besides the end of the loading state.
                String message = error.getMessage();
                if (message != null) {
                    getSignUpView().showFacebookError(message);
                }
            });
            getDisposables().add(subscription);
            return;
        }
        getSignUpView().showConnectivityError();
    }

    /**
     * Logs in with the token, refreshes the support setup and switches the analytics user to the
     * returned user before choosing where to navigate. Both the loyalty card and the pin must be
     * non-null for the connect dialog to show.
     */
    private final void requestUserByToken(String token, String loyaltyCard, String loyaltyPin) {
        Disposable subscription = ObservableExtensionsKt.safeAsyncIoLoading(this.signUpInteractor.loginWithFacebook(token), getLifecycle(), (LoadingView) getSignUpView()).subscribe(user -> {
            clearZendeskSession();
            this.analyticsService.changeUser(user);
            // With both loyalty card and pin, the Facebook connect dialog is shown; otherwise the
            // user goes home.
            if (loyaltyCard != null && loyaltyPin != null) {
                getSignUpView().showFacebookConnectDialog();
            } else {
                getSignUpView().navigateToHome();
            }
        }, error -> {
            // Uses the same rule as the token check: an error without a message shows no dialog.
            String message = error.getMessage();
            if (message != null) {
                getSignUpView().showFacebookError(message);
            }
        });
        getDisposables().add(subscription);
    }

    private final void onAccountCreated(String token, String loyaltyCard, String loyaltyPin) {
        // The flag is stored before confirm details is opened, so it is set even if the user
        // leaves that screen.
        this.preferenceService.putBoolean("account_created", true);
        getSignUpView().navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
    }

    @Override
    @NotNull
    public ScreenAwareTracker getScreenTracker() {
        // Returns the same tracker that sign-up tracking, A/B flow tracking and error tracking use
        // in this presenter.
        return this.mixPanelInstanceService;
    }

    @Override
    public void onViewCreated() {
        // The screen name comes from AnalyticsStrings2, so the tracked label is changed there and
        // not here.
        this.analyticsService.trackScreen(this.analyticsStringValue.getSignUpScreen());
    }

    @Override
    public void setupDobHint() {
        // The stored integer is passed unchanged to showDobHintWithAge. For example, a stored 18
        // gives showDobHintWithAge(18).
        Integer storedPrivacyRes = this.securedPreferenceService.getMinimumRegisterVersion();
        // With no stored age the date-of-birth hint is shown without one.
        if (storedPrivacyRes != null) {
            getSignUpView().showDobHintWithAge(storedPrivacyRes.intValue());
        } else {
            getSignUpView().showDobHint();
        }
    }

    @Override
    public void loadSupportEmail() {
        // When this experiment check is false, the support setup is not refreshed and the help
        // menu is never set up.
        if (this.experimentService.isZendeskEnabled()) {
            clearZendeskSession();
            // The non-loading variant is used, so fetching the support email shows no progress.
            // IgnoreErrorHandler drops any error, which leaves the help menu unset.
            Disposable zendeskContactLink = ObservableExtensionsKt.safeAsyncIo(this.zendeskService.getSupportEmail(), getLifecycle()).subscribe(
                    link -> getSignUpView().setupHelpMenu(link),
                    IgnoreErrorHandler.INSTANCE);
            getDisposables().add(zendeskContactLink);
        }
    }

    @Override
    public void onAllFieldsFilledChanged(boolean allFilled) {
        // The two branches mirror each other: a full form shows the terms and hides Facebook
        // sign-up, and an incomplete form does the reverse.
        if (allFilled) {
            getSignUpView().showTerms();
            // All fields filled: the terms are shown and the Facebook sign-up hidden; the email
            // label goes too when the app config preselects the terms.
            getSignUpView().hideFacebookSignUp(this.appConfig.isTermsPreselected());
            return;
        }
        getSignUpView().hideTerms();
        getSignUpView().showFacebookSignUp();
    }

    @Override
    public void onTermsChanged(boolean enabled) {
        // Only stores the value. It takes effect when submitSignUp next runs, not at the moment it
        // changes.
        this.termsAccepted = enabled;
    }

    private final void clearZendeskSession() {
        // Called after each successful sign-up or Facebook login and before the support email is
        // fetched, so the support setup is refreshed at each of these points.
        this.zendeskService.refreshSupportSetup();
    }

    @Override
    public void setupConnectButtonAndLogo() {
        // Two independent checks: the connect button first, then the powered-by logo. Dark mode
        // affects both steps.
        if (this.appConfig.isPasswordToggleHidden()) {
            getSignUpView().hideConnectYoyoButton();
        } else {
            // Reached only when the button is not hidden, so a hidden button skips this colour
            // call even in dark mode.
            if (this.appConfig.isDarkMode()) {
                // R.color.white is a resource id passed to the view, not a colour value.
                getSignUpView().setConnectYoyoButtonColour(R.color.white);
            }
            getSignUpView().showConnectYoyoButton();
        }
        // Either flag hides the logo; it is shown only when both are false.
        if (this.appConfig.isTermsPreselected() || this.appConfig.isDarkMode()) {
            // For example, with terms not preselected but dark mode on, the button can still show
            // while the logo is hidden.
            getSignUpView().hidePoweredByYoyo();
        } else {
            getSignUpView().showPoweredByYoyo();
        }
    }
}
