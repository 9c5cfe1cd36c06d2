package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.addLoyaltyCard.injection.ActivityViewModule;
import com.norrarex.addLoyaltyCard.injection.ActivityViewModuleFactory;
import com.norrarex.addLoyaltyCard.injection.AddLoyaltyCardFragmentModule;
import com.norrarex.addLoyaltyCard.injection.DetailViewModule;
import com.norrarex.addLoyaltyCard.injection.DetailViewModuleFactory;
import com.norrarex.addLoyaltyCard.injection.FragmentViewModule;
import com.norrarex.addLoyaltyCard.injection.FragmentViewModuleFactory;
import com.norrarex.addLoyaltyCard.injection.LoyaltyModule;
import com.norrarex.addLoyaltyCard.injection.LoyaltyPresenterFactory;
import com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule;
import com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule;
import com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule;
import com.norrarex.addLoyaltyCard.injection.SummaryActivityViewFactory;
import com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule;
import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment_MembersInjector;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragment_MembersInjector;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity_MembersInjector;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment2;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment2_MembersInjector;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;
import com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragment_MembersInjector;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.norrarex.activitymodules.CardDetailFragmentModule;
import com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule;
import com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.FeedbackFragmentModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.IoModuleJFactory;
import com.norrarex.norrarex.app.di.IoModuleRFactory;
import com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule;
import com.norrarex.norrarex.app.di.modules.PaymentMethodSheetModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.StudentVerificationModalModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.ui.di.FragmentPresenterModule2;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its nested builders and subcomponents read the outer fields directly
 * (storageModule, appModule, locationRepositoryProvider), so those must be assigned before any
 * subcomponent injects.
 */
public final class AppComponentImpl implements AppComponent {

  private Application application;

  private ServicesModule servicesModule;

  private NavigationModule navigationModule;

  private ErrorClassifier errorClassifier;

  private IoModule storageModule;

  private AppModule appModule;

  /**
   * None of these builder providers is read by this class's own code. They are read by the
   * fragment map in LoyaltySummarySubcomponentImpl, so a fragment type is injectable inside that
   * activity only if it has a provider and a map entry.
   */
  private Provider<WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentBuilderProvider;

  private Provider<StudentVerificationModalModule.StudentVerificationModalSubcomponent.Builder> studentVerificationBuilderProvider;

  private Provider<FeedbackFragmentModule.FeedbackFragmentSubcomponent.Builder> feedbackBuilderProvider;

  private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsBuilderProvider;

  /**
   * Dereferenced with get() each time an AddLoyaltyCardFragment presenter is built, not once at
   * setup.
   */
  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signupBuilderProvider;

  private Provider<PaymentMethodSheetModule.PaymentMethodSheetSubcomponent.Builder> paymentMethodSheetBuilderProvider;

  private Provider<UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder> appUpdateBuilderProvider;

  private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;

  private Provider<CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder> cardDetailBuilderProvider;

  private Provider<ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder> modalDialogBuilderProvider;

  private Provider<PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsBuilderProvider;

  private Provider<UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesBuilderProvider;

  /**
   * Builder for the HelpCentreActivity subcomponent. It has no module to default, only the seeded
   * activity.
   */
  private final class HelpCentreSubcomponentBuilder extends HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.Builder {
    private HelpCentreActivity helpCentreActivity;

    @Override
    public HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent build() {
      // An unseeded builder fails here with the class name in the message, instead of building a
      // subcomponent that has no activity bound.
      if (helpCentreActivity == null) {
        throw new IllegalStateException(HelpCentreActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpCentreSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpCentreActivity activity) {
      // checkNotNull throws NullPointerException at the seeding call, so a null activity is
      // reported at its source rather than as a missing instance in build().
      this.helpCentreActivity = Preconditions.checkNotNull(activity);
    }
  }

  private final class LoyaltySummarySubcomponentBuilder extends LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder {
    private LoyaltySummaryActivity activity;

    @Override
    public LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LoyaltySummaryActivity.class.getCanonicalName() + " must be set");
      }
      return new LoyaltySummarySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoyaltySummaryActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * One instance per LoyaltySummaryActivity injection. Its activity field is shared by all four
   * nested fragment subcomponents, and each of them builds its LoyaltySummaryView from that
   * hosting activity, not from its own fragment.
   */
  private final class LoyaltySummarySubcomponentImpl implements LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent {
    private Provider<AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder> addLoyaltyCardBuilderProvider;

    private Provider<SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder> secondaryBuilderProvider;

    private Provider<TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder> tertiaryBuilderProvider;

    private Provider<QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder> quaternaryBuilderProvider;

    private LoyaltySummaryActivity activity;

    private final class SummarySubcomponentBuilder extends AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder {
      private LoyaltyModule loyaltyModule;

      private AddLoyaltyCardFragment fragment;

      @Override
      public AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent build() {
        // LoyaltyModule is created when none was supplied. The fragment has no such fallback and
        // must be seeded.
        if (loyaltyModule == null) {
          this.loyaltyModule = new LoyaltyModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(AddLoyaltyCardFragment.class.getCanonicalName() + " must be set");
        }
        return new SummarySubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddLoyaltyCardFragment addLoyaltyCardFragment) {
        this.fragment = Preconditions.checkNotNull(addLoyaltyCardFragment);
      }
    }

    /**
     * Subcomponent for AddLoyaltyCardFragment. It keeps the seeded fragment because the presenter
     * needs it.
     */
    private final class SummarySubcomponentImpl implements AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent {
      private LoyaltyModule loyaltyModule;

      private AddLoyaltyCardFragment fragment;

      private SummarySubcomponentImpl(SummarySubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Builds a new presenter on every call. Both IoModule factories read the same outer
       * storageModule.
       */
      private LoyaltyCardContract.Presenter cardPresenter() {
        return LoyaltyPresenterFactory.providePresenterChecked(loyaltyModule, fragment, IoModuleJFactory.createChecked(storageModule), IoModuleRFactory.createChecked(storageModule), locationRepositoryProvider.get(), provideSession(), AppConfigFactory.appConfigFromModule(appModule));
      }

      private LoyaltySummaryView loyaltySummaryView() {
        // The view comes from the host activity even though this subcomponent is seeded with a
        // fragment.
        return SummaryActivityViewFactory.provideView(loyaltyModule, activity);
      }

      private void initialize(final SummarySubcomponentBuilder builder) {
        this.loyaltyModule = builder.loyaltyModule;
        this.fragment = builder.fragment;
      }

      @Override
      public void inject(AddLoyaltyCardFragment addLoyaltyCardFragment) {
        injectAddLoyaltyCardFragment(addLoyaltyCardFragment);
      }

      private AddLoyaltyCardFragment injectAddLoyaltyCardFragment(AddLoyaltyCardFragment instance) {
        // Each helper below constructs its value per call, so each injected fragment gets its own
        // presenter and view.
        AddLoyaltyCardFragment_MembersInjector.injectPresenter(instance, cardPresenter());
        AddLoyaltyCardFragment_MembersInjector.injectView(instance, loyaltySummaryView());
        AddLoyaltyCardFragment_MembersInjector.injectStrings(instance, resourceUtils());
        // Analytics for this fragment comes from provideSession(), the same method that feeds the
        // presenter's session argument, called separately.
        AddLoyaltyCardFragment_MembersInjector.injectAnalytics(instance, provideSession());
        return instance;
      }
    }

    /**
     * Builder for the LoyaltyEmptyFragment subcomponent. It defaults ActivityViewModule when none
     * was supplied.
     */
    private final class SecondaryFragmentSubcomponentBuilder extends SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder {
      private ActivityViewModule activityViewModule;

      private LoyaltyEmptyFragment fragment;

      @Override
      public SecondaryFragmentModule.SecondaryFragmentSubcomponent build() {
        if (activityViewModule == null) {
          this.activityViewModule = new ActivityViewModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(LoyaltyEmptyFragment.class.getCanonicalName() + " must be set");
        }
        return new SecondaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoyaltyEmptyFragment loyaltyEmptyFragment) {
        this.fragment = Preconditions.checkNotNull(loyaltyEmptyFragment);
      }
    }

    private final class SecondaryFragmentSubcomponentImpl implements SecondaryFragmentModule.SecondaryFragmentSubcomponent {
      private ActivityViewModule activityViewModule;

      /**
       * Only the module is kept. The seeded fragment is checked by the builder but not stored,
       * because nothing injected here depends on it.
       */
      private SecondaryFragmentSubcomponentImpl(SecondaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private LoyaltySummaryView loyaltySummaryView() {
        return ActivityViewModuleFactory.provideView(activityViewModule, activity);
      }

      private void initialize(final SecondaryFragmentSubcomponentBuilder builder) {
        this.activityViewModule = builder.activityViewModule;
      }

      @Override
      public void inject(LoyaltyEmptyFragment loyaltyEmptyFragment) {
        injectLoyaltyEmptyFragment(loyaltyEmptyFragment);
      }

      private LoyaltyEmptyFragment injectLoyaltyEmptyFragment(LoyaltyEmptyFragment instance) {
        LoyaltyEmptyFragment_MembersInjector.injectView(instance, loyaltySummaryView());
        LoyaltyEmptyFragment_MembersInjector.injectStrings(instance, resourceUtils());
        // This fragment takes its analytics from cacheManager(), while AddLoyaltyCardFragment uses
        // provideSession(). The bindings are per fragment type.
        LoyaltyEmptyFragment_MembersInjector.injectAnalytics(instance, cacheManager());
        return instance;
      }
    }

    /**
     * Subcomponent for LoyaltySummaryFragment2. It uses FragmentViewModule with the host activity
     * for its view.
     */
    private final class TertiaryFragmentSubcomponentImpl implements TertiaryFragmentModule.TertiaryFragmentSubcomponent {
      private FragmentViewModule fragmentViewModule;

      private TertiaryFragmentSubcomponentImpl(TertiaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private LoyaltySummaryView loyaltySummaryView() {
        return FragmentViewModuleFactory.provideView(fragmentViewModule, activity);
      }

      private void initialize(final TertiaryFragmentSubcomponentBuilder builder) {
        this.fragmentViewModule = builder.fragmentViewModule;
      }

      @Override
      public void inject(LoyaltySummaryFragment2 loyaltySummaryFragment2) {
        injectLoyaltySummaryFragment2(loyaltySummaryFragment2);
      }

      private LoyaltySummaryFragment2 injectLoyaltySummaryFragment2(LoyaltySummaryFragment2 instance) {
        LoyaltySummaryFragment2_MembersInjector.injectView(instance, loyaltySummaryView());
        LoyaltySummaryFragment2_MembersInjector.injectStrings(instance, resourceUtils());
        LoyaltySummaryFragment2_MembersInjector.injectAnalytics(instance, cacheManager());
        return instance;
      }
    }

    private final class TertiaryFragmentSubcomponentBuilder extends TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder {
      private FragmentViewModule fragmentViewModule;

      private LoyaltySummaryFragment2 fragment;

      @Override
      public TertiaryFragmentModule.TertiaryFragmentSubcomponent build() {
        if (fragmentViewModule == null) {
          this.fragmentViewModule = new FragmentViewModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(LoyaltySummaryFragment2.class.getCanonicalName() + " must be set");
        }
        return new TertiaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoyaltySummaryFragment2 loyaltySummaryFragment2) {
        this.fragment = Preconditions.checkNotNull(loyaltySummaryFragment2);
      }
    }

    /**
     * Builder for the TransferLoyaltyCardFragment subcomponent. It defaults DetailViewModule when
     * none was supplied.
     */
    private final class QuaternaryFragmentSubcomponentBuilder extends QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder {
      private DetailViewModule detailViewModule;

      private TransferLoyaltyCardFragment fragment;

      @Override
      public QuaternaryFragmentModule.QuaternaryFragmentSubcomponent build() {
        if (detailViewModule == null) {
          this.detailViewModule = new DetailViewModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(TransferLoyaltyCardFragment.class.getCanonicalName() + " must be set");
        }
        return new QuaternaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TransferLoyaltyCardFragment transferLoyaltyCardFragment) {
        this.fragment = Preconditions.checkNotNull(transferLoyaltyCardFragment);
      }
    }

    private final class QuaternaryFragmentSubcomponentImpl implements QuaternaryFragmentModule.QuaternaryFragmentSubcomponent {
      private DetailViewModule detailViewModule;

      private QuaternaryFragmentSubcomponentImpl(QuaternaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private LoyaltySummaryView loyaltySummaryView() {
        return DetailViewModuleFactory.provideView(detailViewModule, activity);
      }

      private void initialize(final QuaternaryFragmentSubcomponentBuilder builder) {
        this.detailViewModule = builder.detailViewModule;
      }

      @Override
      public void inject(TransferLoyaltyCardFragment transferLoyaltyCardFragment) {
        injectTransferLoyaltyCardFragment(transferLoyaltyCardFragment);
      }

      private TransferLoyaltyCardFragment injectTransferLoyaltyCardFragment(TransferLoyaltyCardFragment instance) {
        // This fragment receives only a view and strings, with no analytics binding.
        TransferLoyaltyCardFragment_MembersInjector.injectView(instance, loyaltySummaryView());
        TransferLoyaltyCardFragment_MembersInjector.injectStrings(instance, resourceUtils());
        return instance;
      }
    }

    private LoyaltySummarySubcomponentImpl(LoyaltySummarySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each concrete fragment class to a provider of its injector builder. Lookup is by the
     * fragment's exact class, so keys must be the concrete types, not supertypes.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // There are 12 root-level entries plus 4 activity-local ones, for 16 in total, which matches
      // the size hint. The hint only presizes the map, so a mismatch is not an error. The raw
      // casts let the typed builder providers fit the map's Provider<AndroidInjector.Factory>
      // value type.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(FeedbackFragment.class, (Provider) feedbackBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider).put(SignedUpDialog.class, (Provider) signupBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider).put(AddLoyaltyCardFragment.class, (Provider) addLoyaltyCardBuilderProvider).put(LoyaltyEmptyFragment.class, (Provider) secondaryBuilderProvider).put(LoyaltySummaryFragment2.class, (Provider) tertiaryBuilderProvider).put(TransferLoyaltyCardFragment.class, (Provider) quaternaryBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a fresh map and dispatcher on every call. It is called once per activity injection.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The providers are lazy and create builders only on get(). The fragment subcomponents
     * therefore see the activity assigned at the end of this method, as long as no fragment is
     * injected before it returns.
     */
    private void initialize(final LoyaltySummarySubcomponentBuilder builder) {
      this.addLoyaltyCardBuilderProvider = new Provider<AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder>() {
        @Override
        public AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder get() {
          // Each get() returns a new builder, so an instance seeded for one fragment is never
          // reused for another.
          return new SummarySubcomponentBuilder();
        }
      };
      this.secondaryBuilderProvider = new Provider<SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder>() {
        @Override
        public SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder get() {
          return new SecondaryFragmentSubcomponentBuilder();
        }
      };
      this.tertiaryBuilderProvider = new Provider<TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder>() {
        @Override
        public TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder get() {
          return new TertiaryFragmentSubcomponentBuilder();
        }
      };
      this.quaternaryBuilderProvider = new Provider<QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder>() {
        @Override
        public QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder get() {
          return new QuaternaryFragmentSubcomponentBuilder();
        }
      };
      // Read later by every nested subcomponent's loyaltySummaryView().
      this.activity = builder.activity;
    }

    @Override
    public void inject(LoyaltySummaryActivity loyaltySummaryActivity) {
      injectLoyaltySummaryActivity(loyaltySummaryActivity);
    }

    private LoyaltySummaryActivity injectLoyaltySummaryActivity(
        LoyaltySummaryActivity instance) {
      // The activity receives the dispatcher built from the map above, so its fragments resolve
      // through these activity-local entries as well as the root ones.
      LoyaltySummaryActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LoyaltySummaryActivity_MembersInjector.injectHelper(instance, cacheManager());
      LoyaltySummaryActivity_MembersInjector.injectManager(instance, provideAppService());
      return instance;
    }
  }

  /**
   * Builder for the CardDetailFragment subcomponent. It defaults FragmentPresenterModule2 when
   * none was supplied and requires the fragment.
   */
  private final class CardDetailSubcomponentBuilder extends CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder {
    private FragmentPresenterModule2 module;

    private CardDetailFragment fragment;

    @Override
    public CardDetailFragmentModule.CardDetailFragmentSubcomponent build() {
      if (module == null) {
        this.module = new FragmentPresenterModule2();
      }
      if (fragment == null) {
        throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new CardDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CardDetailFragment cardDetailFragment) {
      this.fragment = Preconditions.checkNotNull(cardDetailFragment);
    }
  }

  /**
   * Builder for the BrazeMessagingReceiver subcomponent. The receiver must be seeded before build.
   */
  private final class BrazeReceiverSubcomponentBuilder extends BrazeReceiverModule.BrazeSubcomponent.Builder {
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
   * Builder for the SignedUpDialog subcomponent. The dialog must be seeded before build.
   */
  private final class SignupSubcomponentBuilder extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {
    private SignedUpDialog signedUpDialog;

    @Override
    public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
      if (signedUpDialog == null) {
        throw new IllegalStateException(SignedUpDialog.class.getCanonicalName() + " must be set");
      }
      return new SignupSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignedUpDialog dialog) {
      this.signedUpDialog = Preconditions.checkNotNull(dialog);
    }
  }

  private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {
    private UpdateAppDialogFragment fragment;

    @Override
    public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new AppUpdateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class AppUpdateSubcomponentImpl implements UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {
    /**
     * The builder is accepted but nothing is read from it. Its null check in build() is the only
     * use of the seeded fragment.
     */
    private AppUpdateSubcomponentImpl(AppUpdateSubcomponentBuilder builder) {
    }

    /**
     * Only the analytics service and its string values are injected. Both are created per call.
     */
    private UpdateAppDialogFragment injectUpdateAppDialogFragment(UpdateAppDialogFragment instance) {
      UpdateAppDialogFragment_MembersInjector.injectAnalyticsService(instance, cacheManager());
      UpdateAppDialogFragment_MembersInjector.injectAnalyticsStringValue(instance, resourceUtils());
      return instance;
    }

    @Override
    public void inject(UpdateAppDialogFragment updateAppDialogFragment) {
      injectUpdateAppDialogFragment(updateAppDialogFragment);
    }
  }
}
