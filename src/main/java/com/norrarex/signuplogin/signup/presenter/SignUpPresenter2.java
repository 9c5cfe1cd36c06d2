/*
 * Runs the sign-up screen. It checks the entered name, email and password, verifies the email's
 * domain, registers the account and then moves the view to terms or to an error. It also handles
 * Facebook token login, the help menu, the connect button, the logo and the date-of-birth hint.
 * Email sign-up goes submitSignUp, domain check, submitProfile, register, then navigateToTerms or
 * handleSignUpError. Facebook goes loginWithFacebookToken, validateToken, then loginWithToken or
 * onAccountCreated. Every async call is wrapped with the lifecycle observable, subscribed, and its
 * Disposable added to getDisposables().
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.SessionStore;
import com.norrarex.norrarex.utils.MixpanelUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignUpPresenter2 extends BasePresenter implements ProfileContract.ProfilePresenter {
   /**
    * All collaborators come from the constructor and are never reassigned. Several field names
    * differ from their types (connectivityService is a LocationStatus, signUpInteractor a
    * SessionRepository, zendeskService a SupportService), so trace calls by type.
    */
   private final ProfileContract.ProfileView view;
   private final Observable<Lifecycle.Event> lifecycle;
   private final LocationStatus connectivityService;
   private final ExperimentService experimentService;
   private final SupportService zendeskService;
   private final ScreenAwareTracker mixPanelService;
   private final SessionRepository signUpInteractor;
   private final AnalyticsTracker analyticsService;
   private final AnalyticsStrings2 analyticsStringValue;
   private final KeyValueStore preferenceService;
   private final AppConfigService2 appConfig;
   private final EmailDomainCheckSource domainVerificationInteractor;
   private final com.norrarex.norrarex.services.SessionStore securedPreferenceService;

   /**
    * Every view call in this class goes through this getter to the injected view.
    */
   public ProfileContract.ProfileView getView3() {
      return this.view;
   }

   /**
    * Passed to every safeAsyncIo and safeAsyncIoLoading call in this class.
    */
   public Observable<Lifecycle.Event> getLifecycle() {
      return this.lifecycle;
   }

   /**
    * Connectivity is checked first, so an offline user sees only the connectivity error and no
    * field checks run. The checks then run in a fixed order and only the first failure is shown:
    * blank first name, blank surname, invalid email, blank password. For example, a first name of
    * "  " together with a bad email shows only the empty first name error. Registration itself
    * happens later, in submitProfile.
    */
   @Override
   public void submitSignUp(@NotNull YoyoEmail email, @NotNull String password, @NotNull Date dateOfBirth, @Nullable String promoCode, @Nullable String campaign, @Nullable String loyaltyCard, @Nullable String loyaltyPin, @NotNull YoyoName name) {
      if (this.connectivityService.isConnected()) {
         if (StringsKt.isBlank(name.getFirstName())) {
            this.getView3().showEmptyFirstNameError();
         } else if (StringsKt.isBlank(name.getLastName())) {
            this.getView3().showEmptySurnameError();
         } else if (!email.isValid()) {
            this.getView3().showInvalidEmailError();
         } else if (StringsKt.isBlank(password)) {
            this.getView3().showEmptyPasswordError();
         } else {
            // The domain part of the address is verified before registering
            Observable<Boolean> domainCheck = this.domainVerificationInteractor.checkEmailDomain(StringsKt.split(email.getAddress(), new String[]{"@"}, false, 0).get(1)).observeOn(AndroidSchedulers.mainThread());
            // The view doubles as the LoadingView for the check. The first consumer handles the
            // Boolean result and the second handles failure.
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(domainCheck, this.getLifecycle(), (LoadingView)this.getView3()).subscribe((Consumer)(new Consumer() {
               @Override
               public void accept(Object value) {
                  this.onNext((Boolean)value);
               }

               public final void onNext(Boolean isValidEmail) {
                  // The account is registered only after the domain check returns true. A false
                  // result and a failed check both show the same email confirmation dialog.
                  if (isValidEmail) {
                     SignUpPresenter2.this.submitProfile(email, password, dateOfBirth, promoCode, campaign, loyaltyCard, loyaltyPin, name);
                  } else {
                     SignUpPresenter2.this.getView3().showEmailConfirmationDialog(email.getAddress());
                  }

               }
            }), (Consumer)(new Consumer() {
               @Override
               public void accept(Object value) {
                  this.onError((Throwable)value);
               }

               public final void onError(Throwable error) {
                  SignUpPresenter2.this.getView3().showEmailConfirmationDialog(email.getAddress());
               }
            }));
            // Kept with the presenter's other subscriptions, as every subscription in this class
            // is.
            List<Disposable> disposables = this.getDisposables();
            disposables.add(disposable);
         }
      } else {
         this.getView3().showConnectivityError();
      }

   }

   /**
    * The error is tracked under "SignUpActivity" before anything is shown. A validation error is
    * tested before a server error, so it wins if both match. A server error with a null message
    * shows nothing. Any other error always reaches showMessage, where a null message becomes the
    * text "null" through String.valueOf.
    */
   private void handleSignUpError(Throwable error, String email) {
      this.mixPanelService.trackError(error, "SignUpActivity");
      if (ErrorUtils.isValidationError(error)) {
         this.getView3().showSignedUpDialog(email);
      } else if (ErrorUtils.isServerError(error)) {
         String message = error.getMessage();
         if (message != null) {
            this.getView3().showPasswordError(message);
         }
      } else {
         this.getView3().showMessage(String.valueOf(error.getMessage()));
      }

   }

   @Override
   public void loginWithFacebookToken(@NotNull final String token, @Nullable final String loyaltyCard, @Nullable final String loyaltyPin) {
      if (this.connectivityService.isConnected()) {
         Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.signUpInteractor.validateToken(token), this.getLifecycle(), (LoadingView)this.getView3()).subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
               this.onNext((Boolean)value);
            }

            public final void onNext(Boolean it) {
               // True leads to login with the token; false stores the account-created flag and
               // opens confirm details instead.
               if (it) {
                  SignUpPresenter2.this.loginWithToken(token, loyaltyCard, loyaltyPin);
               } else {
                  SignUpPresenter2.this.onAccountCreated(token, loyaltyCard, loyaltyPin);
               }

            }
         }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
               this.onError((Throwable)value);
            }

            // A failure with no message gives the user no feedback at all.
            public final void onError(Throwable error) {
               String message = error.getMessage();
               if (message != null) {
                  SignUpPresenter2.this.getView3().showFacebookError(message);
               }

            }
         }));
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      } else {
         this.getView3().showConnectivityError();
      }

   }

   /**
    * The token is used a second time, through loginWithFacebook. Its loading and error handling
    * match loginWithFacebookToken.
    */
   private void loginWithToken(final String token, final String loyaltyCard, final String loyaltyPin) {
      Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(this.signUpInteractor.loginWithFacebook(token), this.getLifecycle(), (LoadingView)this.getView3()).subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.onNext((User)value);
         }

         public final void onNext(User it) {
            // On success the support setup is refreshed and the analytics user is switched to the
            // logged-in user before the view moves on.
            SignUpPresenter2.this.openHelpCenter();
            AnalyticsTracker analytics = SignUpPresenter2.this.analyticsService;
            analytics.changeUser(it);
            // The Facebook connect dialog needs both loyalty card and pin present. If either is
            // null, the user goes home.
            if (loyaltyCard != null && loyaltyPin != null) {
               SignUpPresenter2.this.getView3().showFacebookConnectDialog();
            } else {
               SignUpPresenter2.this.getView3().navigateToHome();
            }

         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.onError((Throwable)value);
         }

         public final void onError(Throwable error) {
            String message = error.getMessage();
            if (message != null) {
               SignUpPresenter2.this.getView3().showFacebookError(message);
            }

         }
      }));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   /**
    * Reached only when validateToken emits false.
    */
   private void onAccountCreated(String token, String loyaltyCard, String loyaltyPin) {
      // The flag is written before confirm details is opened, so it is set even if that screen is
      // left early.
      this.preferenceService.putBoolean("account_created", true);
      this.getView3().navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
   }

   @Override
   @NotNull
   public ScreenAwareTracker getScreenTracker() {
      return this.mixPanelService;
   }

   @Override
   public void submitProfile(@NotNull final YoyoEmail email, @NotNull String password, @NotNull Date dateOfBirth, @Nullable final String promoCode, @Nullable String campaign, @Nullable final String loyaltyCard, @Nullable String loyaltyPin, @NotNull YoyoName name) {
      SessionRepository interactor = this.signUpInteractor;
      String address = email.getAddress();
      String screenName = this.mixPanelService.getScreenName();
      // Empty optional values are sent as null
      String promoCodeOrNull = promoCode == null || promoCode.length() == 0 ? null : promoCode;
      String campaignOrNull = campaign == null || campaign.length() == 0 ? null : campaign;
      String loyaltyCardOrNull = loyaltyCard == null || loyaltyCard.length() == 0 ? null : loyaltyCard;
      String loyaltyPinOrNull = loyaltyPin == null || loyaltyPin.length() == 0 ? null : loyaltyPin;
      // Only emptiness is tested here, so a whitespace-only name would be sent as is. submitSignUp
      // rejects blank names before this point.
      String firstName = name.getFirstName().length() == 0 ? null : name.getFirstName();
      String lastName = name.getLastName().length() == 0 ? null : name.getLastName();
      // Only a non-empty loyalty card counts, as in the tracking call below.
      String[] deeplinks = MixpanelUtils.events.getRegistrationSources(!(loyaltyCard == null || loyaltyCard.length() == 0), this.preferenceService.getString("yoyo_android_deeplink"), promoCode != null ? promoCode : "");
      String locale = SessionStore.instance.getLocale();
      String accountId = SessionStore.instance.getAccountId();
      // A null or blank stored account id is sent as null. For example, "   " becomes null, while
      // "42" is passed through.
      Observable<User> registration = interactor.register(address, password, dateOfBirth, screenName, promoCodeOrNull, campaignOrNull, loyaltyCardOrNull, loyaltyPinOrNull, firstName, lastName, (String)null, deeplinks, locale, accountId != null ? (StringsKt.isBlank(accountId) ? null : accountId) : null).doOnNext((Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.onNext((User)value);
         }

         public final void onNext(User user) {
            // Runs in doOnNext, so the promo-code tracking happens before the subscriber below
            // navigates. A null user skips tracking, and a null promo code is tracked as "".
            if (user != null) {
               ScreenAwareTracker tracker = SignUpPresenter2.this.mixPanelService;
               String trackedPromoCode = promoCode == null ? "" : promoCode;
               tracker.trackPromoCodeApplied(user, trackedPromoCode, false, !(loyaltyCard == null || loyaltyCard.length() == 0), SignUpPresenter2.this.preferenceService.getString("yoyo_android_deeplink"));
            }

         }
      }));
      Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(registration, this.getLifecycle(), (LoadingView)this.getView3()).subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.onNext((User)value);
         }

         public final void onNext(User it) {
            // The support setup is refreshed for every emitted value, but navigation to terms
            // happens only for a non-null user.
            SignUpPresenter2.this.openHelpCenter();
            if (it != null) {
               SignUpPresenter2.this.getView3().navigateToTerms();
            }

         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.onError((Throwable)value);
         }

         public final void onError(Throwable it) {
            // The original address is passed along so that a validation error can show it in the
            // signed-up dialog.
            SignUpPresenter2.this.handleSignUpError(it, email.getAddress());
         }
      }));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(disposable);
   }

   @Override
   public void onViewCreated() {
      // Records the sign-up screen view using the screen name supplied by analyticsStringValue.
      this.analyticsService.trackScreenY(this.analyticsStringValue.getSignUpScreen());
   }

   @Override
   public void onTermsChanged(boolean accepted) {
      if (accepted) {
         this.getView3().hideFacebookSignUp(this.appConfig.isTermsRequired());
      } else {
         this.getView3().showFacebookSignUp();
      }

   }

   /**
    * Only refreshes the support setup. It is called after Facebook login, after registration and
    * before loading the support email.
    */
   private void openHelpCenter() {
      this.zendeskService.refreshSupportSetup();
   }

   @Override
   public void setupConnectButtonAndLogo() {
      // The connect-button branch and the powered-by logo choice below are decided independently,
      // so both always produce a view call.
      if (this.appConfig.isPrivacyPolicyRequired()) {
         this.getView3().hideConnectYoyoButton();
      } else {
         if (this.appConfig.isMarketingOptional()) {
            this.getView3().setConnectYoyoButtonColour(R.color.white);
         }

         this.getView3().showConnectYoyoButton();
      }

      // The logo is shown only when terms are not required and marketing is not optional.
      if (!this.appConfig.isTermsRequired() && !this.appConfig.isMarketingOptional()) {
         this.getView3().showPoweredByYoyo();
      } else {
         this.getView3().hidePoweredByYoyo();
      }

   }

   @Override
   public void loadSupportEmail() {
      // Runs only when the experiment is enabled. The support setup is refreshed before the email
      // is fetched.
      if (this.experimentService.isEnabled()) {
         this.openHelpCenter();
         // This uses safeAsyncIo without the view, so no loading view is passed. Failures go to
         // NoOpErrorConsumer, so on error the help menu is simply never set up.
         Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.zendeskService.getSupportEmail(), this.getLifecycle()).subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
               this.onNext((String)value);
            }

            public final void onNext(String it) {
               ProfileContract.ProfileView profileView = SignUpPresenter2.this.getView3();
               profileView.setupHelpMenu(it);
            }
         }), (Consumer)NoOpErrorConsumer.INSTANCE);
         List<Disposable> disposables = this.getDisposables();
         disposables.add(disposable);
      }

   }

   @Override
   public void setupDobHint() {
      Integer it = this.securedPreferenceService.getMinimumRegisterVersion();
      // With no stored minimum age, the date-of-birth hint is shown without one.
      if (it != null) {
         int minimumAge = it.intValue();
         this.getView3().showDobHintWithAge(minimumAge);
      } else {
         this.getView3().showDobHint();
      }

   }

   /**
    * Built by dependency injection. The thirteen arguments are stored as given and nothing is
    * called during construction, so the view is touched only by later presenter calls.
    */
   @Inject
   public SignUpPresenter2(@NotNull ProfileContract.ProfileView view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull LocationStatus connectivity, @NotNull ExperimentService experimentService, @NotNull SupportService zendeskService, @NotNull ScreenAwareTracker mixPanelInstanceService, @NotNull SessionRepository signUpInteractor, @NotNull AnalyticsTracker analyticsService, @NotNull AnalyticsStrings2 analyticsStringValue, @NotNull KeyValueStore preferenceService, @NotNull AppConfigService2 appConfig, @NotNull EmailDomainCheckSource domainVerificationInteractor, @NotNull com.norrarex.norrarex.services.SessionStore securedPreferenceService) {
      super();
      this.view = view;
      this.lifecycle = lifecycle;
      this.connectivityService = connectivity;
      this.experimentService = experimentService;
      this.zendeskService = zendeskService;
      this.mixPanelService = mixPanelInstanceService;
      this.signUpInteractor = signUpInteractor;
      this.analyticsService = analyticsService;
      this.analyticsStringValue = analyticsStringValue;
      this.preferenceService = preferenceService;
      this.appConfig = appConfig;
      this.domainVerificationInteractor = domainVerificationInteractor;
      this.securedPreferenceService = securedPreferenceService;
   }
}
