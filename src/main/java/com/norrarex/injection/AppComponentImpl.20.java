package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.injection.UpdateAppFragmentInjector;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogInjector;
import com.norrarex.signuplogin.signup.SignupInjector;
import com.norrarex.norrarex.app.injection.modules.AppConfigModule_AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.injection.modules.FeedbackFragmentInjector;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.injection.modules.IoModule_ProvidePointRewardsDataFactory;
import com.norrarex.norrarex.app.injection.modules.IoModule_ProvideStampCardDataFactory;
import com.norrarex.norrarex.app.injection.modules.IoModule_ProvideVerificationDataFactory;
import com.norrarex.norrarex.app.injection.modules.ModalDialogFragmentInjector;
import com.norrarex.norrarex.app.injection.modules.PaymentMethodSheetInjector;
import com.norrarex.norrarex.app.injection.modules.StudentVerificationModalInjector;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver_MembersInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.builders.CardDetailFragmentInjector;
import com.norrarex.norrarex.builders.DetailedPointRewardsActivityInjector;
import com.norrarex.norrarex.builders.DetailedStampCardActivityInjector;
import com.norrarex.norrarex.builders.FriendsYoyoSettingsFragmentInjector;
import com.norrarex.norrarex.builders.PaymentDetailsFragmentInjector;
import com.norrarex.norrarex.builders.PrivacySettingsFragmentInjector;
import com.norrarex.norrarex.builders.UserPreferencesFragmentInjector;
import com.norrarex.norrarex.builders.VerificationCodeActivityInjector;
import com.norrarex.norrarex.builders.VerificationFailActivityInjector;
import com.norrarex.norrarex.builders.VerificationPhoneActivityInjector;
import com.norrarex.norrarex.builders.WithdrawConsentFragmentInjector;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.onboarding.OnboardingContract;
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryContract;
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryPresenterImpl;
import com.norrarex.norrarex.phoneverification.PhoneVerificationContract;
import com.norrarex.norrarex.phoneverification.PhoneVerificationPresenterImpl;
import com.norrarex.norrarex.presenters.pointrewards.PointRewardsContract;
import com.norrarex.norrarex.stamp.StampCardContract;
import com.norrarex.norrarex.mvp.Event;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.services.AppUser;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity_MembersInjector;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.modules.CardDetailModule;
import com.norrarex.norrarex.ui.modules.DetailedOfferActivityInjector;
import com.norrarex.norrarex.ui.modules.DetailedOfferModule;
import com.norrarex.norrarex.ui.modules.DetailedPointRewardsActivityModule;
import com.norrarex.norrarex.ui.di.DetailedPointRewardsPresenterFactory;
import com.norrarex.norrarex.ui.modules.DetailedStampCardActivityModule;
import com.norrarex.norrarex.ui.di.DetailedStampCardPresenterFactory;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationCodeActivity_MembersInjector;
import com.norrarex.norrarex.verification.VerificationCodeModule;
import com.norrarex.norrarex.verification.VerificationCodeModule_ProvideFactory;
import com.norrarex.norrarex.verification.VerificationCodeModule_ProvideVerificationEventFactory;
import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationFailActivity_MembersInjector;
import com.norrarex.norrarex.verification.VerificationFailModule;
import com.norrarex.norrarex.verification.VerificationFailModule_ProvidePresenterFactory;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity_MembersInjector;
import com.norrarex.norrarex.verification.VerificationPhoneModule;
import com.norrarex.norrarex.verification.VerificationPhoneModule_ProvideEventsFactory;
import com.norrarex.norrarex.verification.VerificationPhoneModule_ProvideViewFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide injection graph. Each activity and receiver gets its own subcomponent, built
 * from a builder that takes the instance to inject. The inner classes are non-static so they read
 * this object's providers and modules (appModule, storageModule, appUserProvider) when they
 * inject, not when they are built. Those fields must therefore be assigned before the first
 * injection runs.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<VerificationFailActivityInjector.VerificationFailActivitySubcomponent.Builder>
      verificationFailSubcomponentBuilderProvider;

  private Provider<SignupInjector.SignupSubcomponent.Builder> signupSubcomponentBuilderProvider;

  private AppModule appModule;

  private Provider<WithdrawConsentFragmentInjector.WithdrawConsentFragmentSubcomponent.Builder>
      withdrawConsentFragmentBuilderProvider;

  private Provider<SignedUpDialogInjector.SignedUpDialogSubcomponent.Builder> signedUpDialogBuilderProvider;

  private Provider<ModalDialogFragmentInjector.ModalDialogFragmentSubcomponent.Builder>
      modalDialogFragmentBuilderProvider;

  private Provider<UpdateAppFragmentInjector.UpdateAppFragmentSubcomponent.Builder> updateAppFragmentBuilderProvider;

  private Provider<AppUser> appUserProvider;

  private Provider<FeedbackFragmentInjector.FeedbackFragmentSubcomponent.Builder> feedbackFragmentBuilderProvider;

  private Provider<StudentVerificationModalInjector.StudentVerificationModalSubcomponent.Builder>
      studentVerificationModalBuilderProvider;

  private Provider<PaymentMethodSheetInjector.PaymentMethodSheetSubcomponent.Builder>
      paymentMethodSheetBuilderProvider;

  private Provider<UserPreferencesFragmentInjector.UserPreferencesFragmentSubcomponent.Builder>
      userPreferencesFragmentBuilderProvider;

  private Provider<FriendsYoyoSettingsFragmentInjector.FriendsYoyoSettingsFragmentSubcomponent.Builder>
      friendsYoyoSettingsFragmentBuilderProvider;

  private Provider<PaymentDetailsFragmentInjector.PaymentDetailsFragmentSubcomponent.Builder>
      paymentDetailsFragmentBuilderProvider;

  private Provider<CardDetailFragmentInjector.CardDetailFragmentSubcomponent.Builder>
      cardDetailFragmentBuilderProvider;

  private Provider<PrivacySettingsFragmentInjector.PrivacySettingsFragmentSubcomponent.Builder>
      privacySettingsFragmentBuilderProvider;

  private Application application;

  private IoModule storageModule;

  /**
   * Takes only the dialog fragment to inject and no module, so there is nothing to default in
   * build().
   */
  private final class AppUpdateSubcomponentBuilder
      extends UpdateAppFragmentInjector.UpdateAppFragmentSubcomponent.Builder {
    private UpdateAppDialogFragment fragment;

    @Override
    public UpdateAppFragmentInjector.UpdateAppFragmentSubcomponent build() {
      // seedInstance() is the only way to set the fragment, so calling build() without it fails
      // here rather than injecting into null.
      if (fragment == null) {
        throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new AppUpdateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppDialogFragment fragment) {
      // A null fragment is rejected at once with a NullPointerException, so the check in build()
      // only catches a missing seedInstance() call.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Needs a CardDetailFragment seeded. The module is optional and gets a default instance.
   */
  private final class CardDetailFragmentSubcomponentBuilder
      extends CardDetailFragmentInjector.CardDetailFragmentSubcomponent.Builder {
    private CardDetailModule module;

    private CardDetailFragment fragment;

    @Override
    public CardDetailFragmentInjector.CardDetailFragmentSubcomponent build() {
      // A module that was never supplied is replaced by a fresh default, so the subcomponent never
      // sees a null module.
      if (module == null) {
        module = new CardDetailModule();
      }
      if (fragment == null) {
        throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new OfferListFragmentImpl(this);
    }

    @Override
    public void seedInstance(CardDetailFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for the Braze receiver's subcomponent. The receiver must be seeded before build().
   */
  private final class BrazeReceiverSubcomponentBuilder
      extends BrazeReceiverModule.BrazeSubcomponent.Builder {
    private BrazeMessagingReceiver receiver;

    @Override
    public BrazeReceiverModule.BrazeSubcomponent build() {
      if (receiver == null) {
        throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
      }
      return new BrazeReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BrazeMessagingReceiver receiver) {
      this.receiver = Preconditions.checkNotNull(receiver);
    }
  }

  /**
   * Keeps no state of its own: the receiver passed to inject() is the one that gets populated, not
   * the one seeded into the builder.
   */
  private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverModule.BrazeSubcomponent {
    /**
     * The builder is only needed for its checks in build(), so nothing is copied from it.
     */
    private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

    @Override
    public void inject(BrazeMessagingReceiver receiver) {
      injectBrazeMessagingReceiver(receiver);
    }

    private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver instance) {
      // A new messaging service is created for every receiver injected, not shared between
      // injections.
      BrazeMessagingReceiver_MembersInjector.injectMessagingService(instance, createMessagingService());
      return instance;
    }
  }

  /**
   * Same rules as the other builders: the module defaults when absent, and the activity must be
   * seeded or build() throws IllegalStateException.
   */
  private final class DetailedOfferActivityBuilder
      extends DetailedOfferActivityInjector.DetailedOfferActivitySubcomponent.Builder {
    private DetailedOfferModule module;

    private DetailedOfferAlligatorActivity activity;

    @Override
    public DetailedOfferActivityInjector.DetailedOfferActivitySubcomponent build() {
      if (module == null) {
        module = new DetailedOfferModule();
      }
      if (activity == null) {
        throw new IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailedOfferActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailedOfferAlligatorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects VerificationFailActivity with its presenter and a fragment dispatcher. Both are built
   * anew on each inject() call from the module and activity captured at construction.
   */
  private final class VerificationFailSubcomponent
      implements VerificationFailActivityInjector.VerificationFailActivitySubcomponent {
    private VerificationFailModule module;

    private VerificationFailActivity activity;

    private VerificationFailSubcomponent(VerificationFailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is tied to the activity seeded into the builder, not to the instance later
     * passed to inject().
     */
    private OnboardingContract.OnboardingPresenter verificationFailPresenter() {
      return VerificationFailModule_ProvidePresenterFactory.providePresenter(module, activity);
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. The fragment
     * dispatcher looks up a fragment by its class here, so a fragment type missing from this map
     * cannot be injected from this activity. The same twelve entries appear in all four activity
     * subcomponents. A fragment type added to one map must be added to the others, or it will only
     * be injectable under some activities.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The capacity of 12 matches the number of entries below. The raw Provider casts are needed
      // because each builder provider has its own type argument, which does not match
      // Provider<AndroidInjector.Factory<? extends Fragment>>.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
          .build();
    }

    /**
     * Each call builds a new map and a new dispatcher. Only the builder providers behind them are
     * shared.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * build() has already defaulted the module and checked the activity, so both fields are
     * non-null once this returns.
     */
    private void initialize(VerificationFailSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(VerificationFailActivity activity) {
      injectVerificationFailActivity(activity);
    }

    /**
     * Each injection gets a newly built presenter and dispatcher. Nothing is cached between calls.
     */
    private VerificationFailActivity injectVerificationFailActivity(VerificationFailActivity instance) {
      VerificationFailActivity_MembersInjector.injectPresenter(instance, verificationFailPresenter());
      VerificationFailActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class VerificationFailSubcomponentBuilder
      extends VerificationFailActivityInjector.VerificationFailActivitySubcomponent.Builder {
    private VerificationFailModule module;

    private VerificationFailActivity activity;

    @Override
    public VerificationFailActivityInjector.VerificationFailActivitySubcomponent build() {
      // Defaults the module before the activity check, so a missing module is never an error.
      if (module == null) {
        module = new VerificationFailModule();
      }
      // Fails fast when seedInstance() was never called. A null passed to seedInstance() has
      // already thrown NullPointerException.
      if (activity == null) {
        throw new IllegalStateException(VerificationFailActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationFailSubcomponent(this);
    }

    @Override
    public void seedInstance(VerificationFailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects VerificationCodeActivity with a PhoneVerificationPresenterImpl, the app navigator, the
   * tracker and a fragment dispatcher.
   */
  private final class VerificationCodeSubcomponent
      implements VerificationCodeActivityInjector.VerificationCodeActivitySubcomponent {

    private VerificationCodeModule module;

    private VerificationCodeActivity activity;

    private VerificationCodeSubcomponent(VerificationCodeSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * View for the seeded activity, resolved through the module.
     */
    private PhoneVerificationContract.PhoneVerificationView verificationCodePresenter() {
      return VerificationCodeModule_ProvideFactory.provideViewFor(module, activity);
    }

    /**
     * Event source for the seeded activity, resolved through the module.
     */
    private io.reactivex.l<Event> verificationCodeStore() {
      return VerificationCodeModule_ProvideVerificationEventFactory.provideVerificationEventFor(module, activity);
    }

    /**
     * A new presenter on every call. appUserProvider.get() and the app config are read at this
     * point, not when the subcomponent is built.
     */
    private PhoneVerificationPresenterImpl verificationCodeModel() {
      // Constructor arguments are positional: the session manager and auth service come before
      // provideSession(), and the verification data comes after it. Swapping two arguments of the
      // same type would still compile.
      return new PhoneVerificationPresenterImpl(verificationCodePresenter(), verificationCodeStore(), createSessionManager(), createAuthService(), provideSession(), IoModule_ProvideVerificationDataFactory.provideVerificationData(storageModule), appUserProvider.get(), AppConfigModule_AppConfigFactory.create(appModule));
    }

    /**
     * Same twelve fragment entries as in VerificationFailSubcomponent. Keep them in step.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(VerificationCodeSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(VerificationCodeActivity activity) {
      injectVerificationCodeActivity(activity);
    }

    /**
     * The presenter is built here, so each injected activity owns a separate presenter instance.
     */
    private VerificationCodeActivity injectVerificationCodeActivity(VerificationCodeActivity instance) {
      VerificationCodeActivity_MembersInjector.setPresenter(instance, verificationCodeModel());
      VerificationCodeActivity_MembersInjector.setAppNavigator(instance, provideAppService());
      VerificationCodeActivity_MembersInjector.setTracker(instance, provideSession());
      VerificationCodeActivity_MembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Injects VerificationPhoneActivity with a PhoneNumberEntryPresenterImpl and a fragment
   * dispatcher, along with the members set below.
   */
  private final class VerificationPhoneSubcomponent
      implements VerificationPhoneActivityInjector.VerificationPhoneActivitySubcomponent {
    private VerificationPhoneModule module;

    private VerificationPhoneActivity activity;

    private VerificationPhoneSubcomponent(VerificationPhoneSubcomponentBuilder builder) {
      initialize(builder);
    }

    private PhoneNumberEntryContract.PhoneNumberEntryView verificationPhonePresenter() {
      return VerificationPhoneModule_ProvideViewFactory.provideViewFor(module, activity);
    }

    private io.reactivex.l<Event> verificationPhoneStore() {
      return VerificationPhoneModule_ProvideEventsFactory.provideEventsFor(module, activity);
    }

    /**
     * The argument order differs from PhoneVerificationPresenterImpl: here the verification data
     * comes before provideSession(), and there it comes after. Check the constructor before
     * reordering.
     */
    private PhoneNumberEntryPresenterImpl verificationPhoneModel() {
      return new PhoneNumberEntryPresenterImpl(verificationPhonePresenter(), verificationPhoneStore(), createSessionManager(), createAuthService(), IoModule_ProvideVerificationDataFactory.provideVerificationData(
              storageModule), provideSession(), appUserProvider.get(), AppConfigModule_AppConfigFactory.create(appModule));
    }

    /**
     * Same twelve fragment entries as the other activity subcomponents.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(VerificationPhoneSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(VerificationPhoneActivity activity) {
      injectVerificationPhoneActivity(activity);
    }

    private VerificationPhoneActivity injectVerificationPhoneActivity(
            VerificationPhoneActivity instance) {
      VerificationPhoneActivity_MembersInjector.injectPresenter(instance, verificationPhoneModel());
      VerificationPhoneActivity_MembersInjector.injectTracker(instance, createAuthService());
      VerificationPhoneActivity_MembersInjector.injectLocationHelper(instance, provideSession());
      VerificationPhoneActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * The module defaults when absent, and the VerificationCodeActivity must be seeded or build()
   * throws IllegalStateException.
   */
  private final class VerificationCodeSubcomponentBuilder
      extends VerificationCodeActivityInjector.VerificationCodeActivitySubcomponent.Builder {

    private VerificationCodeModule module;

    private VerificationCodeActivity activity;

    @Override
    public VerificationCodeActivityInjector.VerificationCodeActivitySubcomponent build() {
      if (module == null) {
        module = new VerificationCodeModule();
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationCodeSubcomponent(this);
    }

    @Override
    public void seedInstance(VerificationCodeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The module defaults when absent, and the VerificationPhoneActivity must be seeded or build()
   * throws IllegalStateException.
   */
  private final class VerificationPhoneSubcomponentBuilder
      extends VerificationPhoneActivityInjector.VerificationPhoneActivitySubcomponent.Builder {
    private VerificationPhoneModule module;

    private VerificationPhoneActivity activity;

    @Override
    public VerificationPhoneActivityInjector.VerificationPhoneActivitySubcomponent build() {
      if (module == null) {
        module = new VerificationPhoneModule();
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationPhoneSubcomponent(this);
    }

    @Override
    public void seedInstance(VerificationPhoneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects DetailedStampCardAlligatorActivity with a stamp card presenter and a fragment
   * dispatcher.
   */
  private final class DetailedStampCardSubcomponent
      implements DetailedStampCardActivityInjector.DetailedStampCardActivitySubcomponent {

    private DetailedStampCardActivityModule module;

    private DetailedStampCardAlligatorActivity activity;

    private DetailedStampCardSubcomponent(DetailedStampCardSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is assembled from the module, the seeded activity, the auth service, the app
     * config and the stamp card data in storageModule. All of these are obtained again on each
     * call.
     */
    private StampCardContract.StampCardPresenter detailedStampCardPresenter() {
      return DetailedStampCardPresenterFactory.createPresenter(module, activity, createAuthService(),
          AppConfigModule_AppConfigFactory.create(appModule),
          IoModule_ProvideStampCardDataFactory.provideStampCardData(storageModule));
    }

    /**
     * Same twelve fragment entries as the other activity subcomponents.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(DetailedStampCardSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(DetailedStampCardAlligatorActivity activity) {
      injectDetailedStampCardActivity(activity);
    }

    private DetailedStampCardAlligatorActivity injectDetailedStampCardActivity(
            DetailedStampCardAlligatorActivity instance) {
      DetailedStampCardAlligatorActivity_MembersInjector.setPresenter(instance, detailedStampCardPresenter());
      DetailedStampCardAlligatorActivity_MembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class DetailedStampCardSubcomponentBuilder
      extends DetailedStampCardActivityInjector.DetailedStampCardActivitySubcomponent.Builder {

    private DetailedStampCardActivityModule module;

    private DetailedStampCardAlligatorActivity activity;

    /**
     * A missing module is replaced by a default. A missing activity throws IllegalStateException
     * with the activity's canonical class name.
     */
    @Override
    public DetailedStampCardActivityInjector.DetailedStampCardActivitySubcomponent build() {
      if (module == null) {
        module = new DetailedStampCardActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(DetailedStampCardAlligatorActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DetailedStampCardSubcomponent(this);
    }

    @Override
    public void seedInstance(DetailedStampCardAlligatorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects DetailedPointRewardsAlligatorActivity with its presenter, the app config and a
   * fragment dispatcher.
   */
  private final class DetailedPointRewardsActivitySubcomponentImpl
      implements DetailedPointRewardsActivityInjector.DetailedPointRewardsActivitySubcomponent {
    private DetailedPointRewardsActivityModule module;

    private DetailedPointRewardsAlligatorActivity activity;

    private DetailedPointRewardsActivitySubcomponentImpl(DetailedPointRewardsActivityBuilder builder) {
      initialize(builder);
    }

    /**
     * The rewards service, auth service, session manager, config, rewards repository and point
     * rewards data are each created per presenter. The order of the arguments must follow
     * DetailedPointRewardsPresenterFactory.createPresenter.
     */
    private PointRewardsContract.PointRewardsPresenter detailedPointRewardsPresenter() {
      return DetailedPointRewardsPresenterFactory.createPresenter(module, activity, createRewardsService(),
          createAuthService(), createSessionManager(), AppConfigModule_AppConfigFactory.create(appModule),
          createRewardsRepository(), IoModule_ProvidePointRewardsDataFactory.providePointRewardsData(storageModule));
    }

    /**
     * Same twelve fragment entries as the other activity subcomponents.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(DetailedPointRewardsActivityBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(DetailedPointRewardsAlligatorActivity activity) {
      injectDetailedPointRewardsActivity(activity);
    }

    private DetailedPointRewardsAlligatorActivity injectDetailedPointRewardsActivity(
            DetailedPointRewardsAlligatorActivity instance) {
      DetailedPointRewardsAlligatorActivity_MembersInjector.injectPresenter(instance, detailedPointRewardsPresenter());
      // The config is obtained a second time here rather than taken from the presenter's
      // arguments. Any state the activity needs to share with the presenter must come from what
      // create(appModule) returns on both calls.
      DetailedPointRewardsAlligatorActivity_MembersInjector.injectAppConfig(instance,
          AppConfigModule_AppConfigFactory.create(appModule));
      DetailedPointRewardsAlligatorActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }
}
