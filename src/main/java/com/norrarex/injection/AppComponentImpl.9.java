package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent;
import com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent;
import com.norrarex.activityfeed.injection.TransactionDetailModule;
import com.norrarex.activityfeed.injection.TransactionDetailModuleFactory;
import com.norrarex.activityfeed.detail.TransactionDetailContract;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivityMembersInjector;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivityMembersInjector;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.signuplogin.signup.presenter.ProfileContract;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpActivityV2MembersInjector;
import com.norrarex.signuplogin.signup.SignUpBuilderModule.SignUpActivitySubcomponent;
import com.norrarex.signuplogin.signup.SignUpScreenBindingModule.SignUpScreenSubcomponent;
import com.norrarex.signuplogin.signup.SignUpV2Module;
import com.norrarex.signuplogin.signup.SignUpV2Module_ProvidePresenterNonNullFactory;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent;
import com.norrarex.norrarex.alligator.AlligatorFragment;
import com.norrarex.norrarex.alligator.AlligatorFragmentBindingModule.AlligatorFragmentSubcomponent;
import com.norrarex.norrarex.alligator.AlligatorFragmentModule;
import com.norrarex.norrarex.alligator.AlligatorFragmentModule_ProvideEventsFactory;
import com.norrarex.norrarex.alligator.AlligatorFragmentModule_ProvideViewFactory;
import com.norrarex.norrarex.alligator.AlligatorFragment_MembersInjector;
import com.norrarex.norrarex.alligator.AlligatorInteractor;
import com.norrarex.norrarex.alligator.AlligatorMapper;
import com.norrarex.norrarex.alligator.AlligatorPresenter;
import com.norrarex.norrarex.alligator.AlligatorView;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.injection.modules.HomeFragmentBindingModule.HomeFragmentSubcomponent;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.injection.modules.IoModuleOfferFactory;
import com.norrarex.norrarex.app.injection.modules.IoModuleTransactionFactory;
import com.norrarex.norrarex.app.injection.modules.ModalDialogFragmentBindingModule.ModalDialogFragmentSubcomponent;
import com.norrarex.norrarex.app.injection.modules.PaymentMethodSheetBindingModule.PaymentMethodSheetSubcomponent;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.injection.modules.ServicesModuleOfferFactory;
import com.norrarex.norrarex.app.injection.modules.ServicesModuleSignUpFactory;
import com.norrarex.norrarex.app.injection.modules.StudentVerificationModalBindingModule.StudentVerificationModalSubcomponent;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverBindingModule.BrazeSubcomponent;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.home.ui.HomeFragment;
import com.norrarex.norrarex.modules.CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent;
import com.norrarex.norrarex.modules.FriendsYoyoSettingsFragmentBindingModule.FriendsYoyoSettingsFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.PartnerLinkModule.PartnerLinkActivitySubcomponent;
import com.norrarex.norrarex.modules.PaymentDetailsFragmentBindingModule.PaymentDetailsFragmentSubcomponent;
import com.norrarex.norrarex.modules.PrivacySettingsFragmentBindingModule.PrivacySettingsFragmentSubcomponent;
import com.norrarex.norrarex.modules.UserPreferencesFragmentBindingModule.UserPreferencesFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent;
import com.norrarex.norrarex.modules.WithdrawConsentFragmentBindingModule.WithdrawConsentFragmentSubcomponent;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.presentation.base.ViewLifecycle;
import com.norrarex.norrarex.presentation.detailedoffer.DetailedOfferContract;
import com.norrarex.norrarex.presentation.detailedoffer.DetailedOfferPresenter;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity_MembersInjector;
import com.norrarex.norrarex.ui.detailedoffer.DetailedOfferBindingModule.DetailedOfferActivitySubcomponent;
import com.norrarex.norrarex.ui.detailedoffer.DetailedOfferModule;
import com.norrarex.norrarex.ui.detailedoffer.DetailedOfferModule_ProvideEventsFactory;
import com.norrarex.norrarex.ui.detailedoffer.DetailedOfferModule_ProvideViewFactory;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component of the object graph. Every nested subcomponent is a non-static inner class, so
 * each one reads the outer fields (modules, application and the builder providers) at the moment
 * it injects. These fields therefore have to be assigned before any subcomponent is built or used.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<PartnerLinkActivitySubcomponent.Builder> partnerLinkBuilderProvider;

  private Provider<VerificationCodeActivitySubcomponent.Builder> verificationCodeBuilderProvider;

  private Provider<SignUpScreenSubcomponent.Builder> signUpScreenBuilderProvider;

  private Provider<TransactionDetailSubcomponent.Builder> activityFeedBuilderProvider;

  private Provider<GamifiedCampaignSubcomponent.Builder> gamifiedCampaignBuilderProvider;

  private AppModule appModule;

  private Provider<WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentBuilderProvider;

  private Provider<SignedUpDialogSubcomponent.Builder> signupBuilderProvider;

  private Provider<ModalDialogFragmentSubcomponent.Builder> modalDialogBuilderProvider;

  private Provider<UpdateAppFragmentSubcomponent.Builder> appUpdateBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider;

  private Provider<StudentVerificationModalSubcomponent.Builder> studentVerificationBuilderProvider;

  private Provider<PaymentMethodSheetSubcomponent.Builder> paymentMethodSheetBuilderProvider;

  private Provider<UserPreferencesFragmentSubcomponent.Builder> userPreferencesBuilderProvider;

  private Provider<FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsBuilderProvider;

  private Provider<PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;

  private Provider<CardDetailFragmentSubcomponent.Builder> cardDetailBuilderProvider;

  private Provider<PrivacySettingsFragmentSubcomponent.Builder> privacySettingsBuilderProvider;

  private Application application;

  private ServicesModule servicesModule;

  private IoModule storageModule;

  /**
   * Injector for the update dialog. It keeps no state from its builder, so every inject call asks
   * the outer component for fresh dependencies.
   */
  private final class UpdateAppSubcomponentImpl implements UpdateAppFragmentSubcomponent {
    private UpdateAppSubcomponentImpl(UpdateAppSubcomponentBuilder builder) {}

    @Override
    public void inject(UpdateAppDialogFragment fragment) {
      injectUpdateAppDialogFragment(fragment);
    }

    /**
     * Returns the instance so the call can be chained; inject ignores the result.
     */
    private UpdateAppDialogFragment injectUpdateAppDialogFragment(UpdateAppDialogFragment instance) {
      UpdateAppDialogFragment_MembersInjector.injectAnalyticsService(instance, cacheManager());
      UpdateAppDialogFragment_MembersInjector.injectAnalyticsStringValue(instance, resourceUtils());
      return instance;
    }
  }

  /**
   * Builder that must be seeded with the fragment before build. A second seedInstance replaces the
   * first.
   */
  private final class UpdateAppSubcomponentBuilder extends UpdateAppFragmentSubcomponent.Builder {
    private UpdateAppDialogFragment fragment;

    @Override
    public UpdateAppFragmentSubcomponent build() {
      // Fails fast with the class name when seedInstance was never called, rather than producing
      // an injector with no target.
      if (fragment == null) {
        throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new UpdateAppSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppDialogFragment fragment) {
      // A null fragment is rejected here by the null check, so build only fails for a builder that
      // was never seeded.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Same seed-then-build rule as the other builders. build throws IllegalStateException if no
   * dialog was seeded.
   */
  private final class SignupSubcomponentBuilder extends SignedUpDialogSubcomponent.Builder {
    private SignedUpDialog dialog;

    @Override
    public SignedUpDialogSubcomponent build() {
      if (dialog == null) {
        throw new IllegalStateException(SignedUpDialog.class.getCanonicalName() + " must be set");
      }
      return new SignupSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignedUpDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Injector for the messaging receiver. Like the update dialog injector, it keeps nothing from
   * its builder.
   */
  private final class BrazeReceiverSubcomponentImpl implements BrazeSubcomponent {
    private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

    @Override
    public void inject(BrazeMessagingReceiver receiver) {
      injectReceiver(receiver);
    }

    private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver instance) {
      BrazeMessagingReceiverInjector.injectAnalytics(instance, cacheManager());
      return instance;
    }
  }

  /**
   * Build requires a seeded receiver. A null receiver is rejected in seedInstance rather than in
   * build.
   */
  private final class BrazeReceiverSubcomponentBuilder extends BrazeSubcomponent.Builder {
    private BrazeMessagingReceiver receiver;

    @Override
    public BrazeSubcomponent build() {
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
   * Subcomponent for the detailed offer activity. It is the only one shown whose fragment map can
   * inject AlligatorFragment, because the Alligator builder is an inner class of this
   * subcomponent.
   */
  private final class DetailedOfferSubcomponentImpl implements DetailedOfferActivitySubcomponent {
    private DetailedOfferModule module;

    private DetailedOfferAlligatorActivity activity;

    private Provider<AlligatorFragmentSubcomponent.Builder> alligatorFragmentBuilderProvider;

    /**
     * Copies module and activity from the builder once, so later changes to that builder do not
     * reach this subcomponent.
     */
    private DetailedOfferSubcomponentImpl(DetailedOfferSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * View and events come from the activity seeded into the builder, not from the instance later
     * passed to inject.
     */
    private DetailedOfferContract.View detailedOfferView() {
      return DetailedOfferModule_ProvideViewFactory.provideView(module, activity);
    }

    private io.reactivex.l<ViewLifecycle.Event> detailedOfferEvents() {
      return DetailedOfferModule_ProvideEventsFactory.provideEvents(module, activity);
    }

    /**
     * Builds a new presenter, view and event source on every call, so two inject calls leave two
     * separate presenters.
     */
    private DetailedOfferPresenter detailedOfferPresenter() {
      return new DetailedOfferPresenter(detailedOfferView(), detailedOfferEvents(), screenAwareTracker());
    }

    /**
     * Keys are fragment classes; a fragment whose class is not listed cannot be injected under
     * this activity. The size hint of 13 matches the 13 entries, so keep it in step when adding or
     * removing one. The raw Provider casts are needed because a Provider of a specific Builder is
     * not a Provider of AndroidInjector.Factory under Java's invariant generics. They also switch
     * off the compiler's check that each builder handles the class it is keyed by. A wrong pairing
     * only surfaces as a ClassCastException when that fragment is injected.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(13)
          .put(HomeFragment.class, (Provider) homeFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .put(AlligatorFragment.class, (Provider) alligatorFragmentBuilderProvider)
          .build();
    }

    /**
     * Rebuilds the map and a new dispatching injector on every call. Each injected activity gets
     * its own injector.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(DetailedOfferSubcomponentBuilder builder) {
      module = builder.module;
      activity = builder.activity;
      // Hands out a new builder for every fragment that gets injected.
      alligatorFragmentBuilderProvider = new Provider<AlligatorFragmentSubcomponent.Builder>() {
        @Override
        public AlligatorFragmentSubcomponent.Builder get() {
          return new AlligatorFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(DetailedOfferAlligatorActivity activity) {
      injectActivity(activity);
    }

    /**
     * Each member gets its own freshly made value. Nothing created here is shared between two
     * activity instances.
     */
    private DetailedOfferAlligatorActivity injectActivity(DetailedOfferAlligatorActivity instance) {
      DetailedOfferAlligatorActivity_MembersInjector.injectPresenter(instance, detailedOfferPresenter());
      DetailedOfferAlligatorActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      DetailedOfferAlligatorActivity_MembersInjector.injectConfig(instance, AppConfigFactory.createAppConfig(appModule));
      return instance;
    }

    /**
     * Subcomponent for AlligatorFragment, nested inside the detailed offer subcomponent. It can
     * reach both that subcomponent's fields and the root component's services.
     */
    private final class AlligatorFragmentSubcomponentImpl implements AlligatorFragmentSubcomponent {
      private AlligatorFragmentModule module;

      private AlligatorFragment fragment;

      private AlligatorFragmentSubcomponentImpl(AlligatorFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Like the activity's view, this uses the fragment seeded into the builder rather than the
       * one passed to inject.
       */
      private AlligatorView alligatorView() {
        return AlligatorFragmentModule_ProvideViewFactory.provideView(module, fragment);
      }

      private io.reactivex.l<ViewLifecycle.Event> alligatorEvents() {
        return AlligatorFragmentModule_ProvideEventsFactory.provideEvents(module, fragment);
      }

      private AlligatorInteractor alligatorInteractor() {
        return new AlligatorInteractor(alligatorApi());
      }

      /**
       * The interactor, the mapper and the two createChecked values are made anew for each
       * presenter. The createChecked calls read the root's storageModule and servicesModule, so
       * those must be set before any Alligator fragment is injected.
       */
      private AlligatorPresenter alligatorPresenter() {
        return new AlligatorPresenter(alligatorView(), alligatorEvents(), offerRepository(), alligatorInteractor(),
            locationService(), alligatorRepository(),
            IoModuleOfferFactory.createChecked(storageModule),
            ServicesModuleOfferFactory.createChecked(servicesModule), new AlligatorMapper(),
            provideSession());
      }

      private void initialize(AlligatorFragmentSubcomponentBuilder builder) {
        module = builder.module;
        fragment = builder.fragment;
      }

      @Override
      public void inject(AlligatorFragment fragment) {
        injectAlligatorFragment(fragment);
      }

      /**
       * The presenter is built before the other members are set, but it takes its dependencies
       * from the outer components, not from the fragment's injected fields.
       */
      private AlligatorFragment injectAlligatorFragment(AlligatorFragment instance) {
        AlligatorFragment_MembersInjector.injectPresenter(instance, alligatorPresenter());
        AlligatorFragment_MembersInjector.injectSession(instance, provideSession());
        AlligatorFragment_MembersInjector.injectAnalytics(instance, cacheManager());
        AlligatorFragment_MembersInjector.injectResourceUtils(instance, resourceUtils());
        AlligatorFragment_MembersInjector.injectNavigator(instance, provideAppService());
        return instance;
      }
    }

    private final class AlligatorFragmentSubcomponentBuilder extends AlligatorFragmentSubcomponent.Builder {
      private AlligatorFragmentModule module;

      private AlligatorFragment fragment;

      /**
       * Nothing shown assigns module before build, so a new AlligatorFragmentModule is created for
       * each fragment subcomponent. An unseeded fragment is an error.
       */
      @Override
      public AlligatorFragmentSubcomponent build() {
        if (module == null) {
          module = new AlligatorFragmentModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(AlligatorFragment.class.getCanonicalName() + " must be set");
        }
        return new AlligatorFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlligatorFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the detailed offer subcomponent. A missing module gets a default, while a missing
   * activity throws IllegalStateException.
   */
  private final class DetailedOfferSubcomponentBuilder extends DetailedOfferActivitySubcomponent.Builder {
    private DetailedOfferModule module;

    private DetailedOfferAlligatorActivity activity;

    @Override
    public DetailedOfferActivitySubcomponent build() {
      if (module == null) {
        module = new DetailedOfferModule();
      }
      if (activity == null) {
        throw new IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailedOfferSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailedOfferAlligatorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for GamifiedCampaignActivity. It sets only the connectivity service and keeps nothing
   * from its builder.
   */
  private final class GamifiedCampaignActivityInjector implements GamifiedCampaignSubcomponent {
    private GamifiedCampaignActivityInjector(GamifiedCampaignSubcomponentBuilder builder) {}

    @Override
    public void inject(GamifiedCampaignActivity activity) {
      injectActivity(activity);
    }

    private GamifiedCampaignActivity injectActivity(GamifiedCampaignActivity instance) {
      GamifiedCampaignActivityMembersInjector.injectConnectivityService(instance, connectivityService());
      return instance;
    }
  }

  /**
   * Build requires a seeded activity. A null activity is rejected in seedInstance.
   */
  private final class GamifiedCampaignSubcomponentBuilder extends GamifiedCampaignSubcomponent.Builder {
    private GamifiedCampaignActivity activity;

    @Override
    public GamifiedCampaignSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(GamifiedCampaignActivity.class.getCanonicalName() + " must be set");
      }
      return new GamifiedCampaignActivityInjector(this);
    }

    @Override
    public void seedInstance(GamifiedCampaignActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for TransactionDetailActivity. Its fragment map has the 12 shared entries but not
   * AlligatorFragment, so that fragment cannot be injected under this activity.
   */
  private final class TransactionDetailSubcomponentImpl implements TransactionDetailSubcomponent {
    private TransactionDetailModule module;

    private TransactionDetailActivity activity;

    private TransactionDetailSubcomponentImpl(TransactionDetailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Size hint 12 matches the entry count. The raw casts carry the same unchecked key-to-builder
     * pairing as in the detailed offer map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(HomeFragment.class, (Provider) homeFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Uses the seeded activity and a transaction value built from the root's storageModule. A new
     * presenter is made per call.
     */
    private TransactionDetailContract.TransactionPresenter createTransactionDetailPresenter() {
      return TransactionDetailModuleFactory.createTransactionPresenter(module,
          IoModuleTransactionFactory.createChecked(storageModule), presenterHelper(), activity);
    }

    private void initialize(TransactionDetailSubcomponentBuilder builder) {
      module = builder.module;
      activity = builder.activity;
    }

    @Override
    public void inject(TransactionDetailActivity activity) {
      injectActivity(activity);
    }

    /**
     * Every inject call rebuilds the fragment injector and the presenter. Injecting the same
     * activity twice replaces both.
     */
    private TransactionDetailActivity injectActivity(TransactionDetailActivity instance) {
      TransactionDetailActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      TransactionDetailActivityMembersInjector.injectTransactionPresenter(instance, createTransactionDetailPresenter());
      TransactionDetailActivityMembersInjector.injectAnalytics(instance, cacheManager());
      TransactionDetailActivityMembersInjector.injectConfig(instance, AppConfigFactory.createAppConfig(appModule));
      TransactionDetailActivityMembersInjector.injectSession(instance, provideSession());
      TransactionDetailActivityMembersInjector.injectApp(instance, provideAppService());
      return instance;
    }
  }

  /**
   * Builder for the transaction detail subcomponent. It defaults the module when unset and
   * requires a seeded activity.
   */
  private final class TransactionDetailSubcomponentBuilder extends TransactionDetailSubcomponent.Builder {
    private TransactionDetailModule module;

    private TransactionDetailActivity activity;

    @Override
    public TransactionDetailSubcomponent build() {
      if (module == null) {
        this.module = new TransactionDetailModule();
      }
      if (activity == null) {
        throw new IllegalStateException(TransactionDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new TransactionDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransactionDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for SignUpActivityV2. Its fragment map matches the transaction detail one,
   * without AlligatorFragment.
   */
  private final class SignUpActivitySubcomponentImpl implements SignUpActivitySubcomponent {
    private SignUpV2Module module;

    private SignUpActivityV2 activity;

    private SignUpActivitySubcomponentImpl(SignUpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Gathers the presenter's dependencies from the root component on every call. The seeded
     * activity is passed as well, so it must be the one being signed up through.
     */
    private ProfileContract.ProfilePresenter createSignUpPresenter() {
      return SignUpV2Module_ProvidePresenterNonNullFactory.createNonNull(module, activity, provideSession(),
          createReceiptRepository(), cacheManager(), resourceUtils(), locationService(), screenAwareTracker(),
          createVoucherRepository(), AppConfigFactory.createAppConfig(appModule),
          ServicesModuleSignUpFactory.createChecked(servicesModule), securedPreferenceService());
    }

    /**
     * Twelve entries, matching the size hint. The raw casts skip the compile-time check that each
     * builder serves its key.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(HomeFragment.class, (Provider) homeFragmentBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(SignUpActivitySubcomponentBuilder builder) {
      module = builder.module;
      activity = builder.activity;
    }

    @Override
    public void inject(SignUpActivityV2 activity) {
      injectActivity(activity);
    }

    /**
     * The presenter is set first and the fragment injector near the end. Each setter receives a
     * value created for this call.
     */
    private SignUpActivityV2 injectActivity(SignUpActivityV2 instance) {
      SignUpActivityV2MembersInjector.setPresenter(instance, createSignUpPresenter());
      SignUpActivityV2MembersInjector.setAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
      SignUpActivityV2MembersInjector.setAnalyticsService(instance, cacheManager());
      SignUpActivityV2MembersInjector.setNavigator(instance, provideAppService());
      SignUpActivityV2MembersInjector.setAnalyticsStringValue(instance, resourceUtils());
      SignUpActivityV2MembersInjector.setFragmentInjector(instance, fragmentInjector());
      SignUpActivityV2MembersInjector.setSecuredPreferenceService(instance, securedPreferenceService());
      return instance;
    }
  }

  /**
   * Builder for the sign-up subcomponent. A missing SignUpV2Module gets a default, while a missing
   * activity throws IllegalStateException naming SignUpActivityV2.
   */
  private final class SignUpActivitySubcomponentBuilder extends SignUpActivitySubcomponent.Builder {
    private SignUpV2Module module;

    private SignUpActivityV2 activity;

    @Override
    public SignUpActivitySubcomponent build() {
      if (module == null) {
        this.module = new SignUpV2Module();
      }
      if (activity == null) {
        throw new IllegalStateException(SignUpActivityV2.class.getCanonicalName() + " must be set");
      }
      return new SignUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpActivityV2 activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
