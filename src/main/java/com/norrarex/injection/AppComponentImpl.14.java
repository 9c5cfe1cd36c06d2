package com.norrarex.injection;

import android.app.Application;
import com.norrarex.activityfeed.injection.DetailFragmentBindingModule;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.bottomnavigation.BottomNavAnalytics;
import com.norrarex.bottomnavigation.BottomNavFragmentMembersInjector;
import com.norrarex.bottomnavigation.BottomNavFragmentsModule;
import com.norrarex.bottomnavigation.BottomNavModule;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.bottomnavigation.ProvideBottomNavAnalyticsFactory;
import com.norrarex.bottomnavigation.ProvideNavigationListenerFactory;
import com.norrarex.main.MainActivity;
import com.norrarex.main.MainActivityBindingModule;
import com.norrarex.main.MainActivityModule;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.signuplogin.signup.TermsActivityBindingModule;
import com.norrarex.wallet.WalletModule2;
import com.norrarex.wallet.WalletNavigator;
import com.norrarex.norrarex.activitymodules.BgFragmentInjectorModule;
import com.norrarex.norrarex.activitymodules.OrderingPartnerModule;
import com.norrarex.norrarex.activitymodules.PrizeActivityModule;
import com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.ComponentFactory;
import com.norrarex.norrarex.app.di.modules.FeatureFlagsFactory;
import com.norrarex.norrarex.app.di.modules.IoComponentFactory;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.StorageFactory;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.feedback.di.FeedbackBindingModule;
import com.norrarex.norrarex.feedback.di.FeedbackChoiceModule;
import com.norrarex.norrarex.feedback.di.FeedbackChoiceModuleFactory;
import com.norrarex.norrarex.feedback2.UserFeedbackContract;
import com.norrarex.norrarex.feedback.ui.UserFeedbackFragment;
import com.norrarex.norrarex.feedback.ui.UserFeedbackFragmentMembersInjector;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule;
import com.norrarex.norrarex.places.PlacesFragmentModule2;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.settings.di.SettingsDetailModule;
import com.norrarex.norrarex.settings.di.SettingsFragmentModule;
import com.norrarex.norrarex.ui.activities.BottomNavPresenter;
import com.norrarex.norrarex.ui.di.FragmentBindingModule;
import com.norrarex.norrarex.ui.di.FragmentPresenterModule2;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injection graph. Each nested builder and subcomponent is a non-static inner class so it can
 * call the outer component's factory methods and read its module fields.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<PrizeActivityModule.PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder> prizeActivityBuilderProvider;

  private Provider<QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder> qrCodeRedemptionBuilderProvider;

  private Provider<OrderingPartnerModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder> challengesProvider;

  private Provider<TermsActivityBindingModule.TermsActivitySubcomponent.Builder> termsActivityBuilderProvider;

  private AppModule appModule;

  private Application application;

  private NavigationModule networkModule;

  private ServicesModule networkModule2;

  private IoModule storageModule;

  private AddCardComponent addCardComponent;

  private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {
    private UpdateAppDialogFragment activity;

    @Override
    public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
      // This runs only after seedInstance: a builder that was never seeded fails here with the
      // fragment's class name rather than building a subcomponent with a null fragment.
      if (activity == null) {
        throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new AppUpdateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppDialogFragment fragment) {
      // Null is rejected when seeding, so the null check in build only catches a missing call,
      // never an explicit null.
      this.activity = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SignupSubcomponentBuilder extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {
    private SignedUpDialog signupActivity;

    @Override
    public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
      if (signupActivity == null) {
        throw new IllegalStateException(SignedUpDialog.class.getCanonicalName() + " must be set");
      }
      return new SignupSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignedUpDialog fragment) {
      this.signupActivity = Preconditions.checkNotNull(fragment);
    }
  }

  private final class FragmentSubcomponentBuilder extends BgFragmentInjectorModule.BgFragmentSubcomponent.Builder {
    private FragmentPresenterModule2 module;

    private CardDetailFragment activity;

    @Override
    public BgFragmentInjectorModule.BgFragmentSubcomponent build() {
      // The module is optional and defaults to a fresh instance. Because this runs before the
      // fragment check, an unseeded builder still creates it before throwing.
      if (module == null) {
        this.module = new FragmentPresenterModule2();
      }
      if (activity == null) {
        throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new OfferListFragmentImpl(this);
    }

    @Override
    public void seedInstance(CardDetailFragment fragment) {
      this.activity = Preconditions.checkNotNull(fragment);
    }
  }

  private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverModule.BrazeSubcomponent {
    /**
     * The builder is accepted but not read. The receiver is seeded only to pass the check in
     * build, and the instance to fill arrives through inject.
     */
    private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

    @Override
    public void inject(BrazeMessagingReceiver receiver) {
      injectReceiver(receiver);
    }

    /**
     * Returns the same object it was given, so inject(receiver) fills the caller's instance in
     * place.
     */
    private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver instance) {
      BrazeMessagingReceiverInjector.injectAnalytics(instance, AppComponentImpl.this.cacheManager());
      return instance;
    }
  }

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
    public void seedInstance(BrazeMessagingReceiver instance) {
      this.receiver = Preconditions.checkNotNull(instance);
    }
  }

  private final class ConfirmDetailsBuilder extends ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder {
    private ConfirmDetailsModule confirmDetailsModule;

    private ConfirmDetailsActivity confirmDetailsActivity;

    @Override
    public ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent build() {
      // As with the other builders, the optional module is defaulted first and the required
      // activity is then checked, so a subcomponent never sees a null module.
      if (confirmDetailsModule == null) {
        this.confirmDetailsModule = new ConfirmDetailsModule();
      }
      if (confirmDetailsActivity == null) {
        throw new IllegalStateException(ConfirmDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmDetailsInjectorImpl(this);
    }

    @Override
    public void seedInstance(ConfirmDetailsActivity instance) {
      this.confirmDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainActivitySubcomponentImpl implements MainActivityBindingModule.MainActivitySubcomponent {
    private MainActivityModule mainModule;

    private MainActivity mainActivity;

    private Provider<BottomNavFragmentsModule.BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder> bottomNavBuilderProvider;

    private final class BottomNavigationSubcomponentImpl implements BottomNavFragmentsModule.BottomNavFragmentSubcomponent {
      private BottomNavModule bottomNavigationModule;

      private BottomNavigationFragment bottomNavigationView;

      private Provider<WalletModule2.WalletSubcomponent.Builder> walletBuilder;

      private BottomNavPresenter mainPresenter() {
        // Builds a new presenter on every call, so each injected fragment gets its own instance.
        // The argument order must match the BottomNavPresenter constructor exactly; swapping two
        // arguments of the same type would still compile.
        return new BottomNavPresenter(dispatchingPaymentStateEmitter(), retailerSpaceView(), AppComponentImpl.this.createVoucherRepository(), AppComponentImpl.this.createSessionManager(), AppComponentImpl.this.provideRepository(), AppComponentImpl.this.provideLocation(), retailerSpaceSource(), createMainUseCase(), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils(), AppComponentImpl.this.provideWalletRepository(), AppComponentImpl.this.createLocationService(), AppComponentImpl.this.provideSession(), AppComponentImpl.this.createCardRepository(), AppComponentImpl.this.provideSettingsApi(), AppComponentImpl.this.createTransactionRepository(), AppConfigFactory.createChecked(AppComponentImpl.this.appModule), reviewRequester(), createMainPresenter(), ComponentFactory.createChecked(AppComponentImpl.this.storageModule), IoComponentFactory.createChecked(AppComponentImpl.this.storageModule));
      }

      private BottomNavAnalytics bottomNavigationPresenter() {
        // Uses the module copied in initialize, so this is only valid after the subcomponent has
        // been initialised.
        return ProvideBottomNavAnalyticsFactory.proxyProvideBottomNavAnalytics(bottomNavigationModule, AppComponentImpl.this.cacheManager(), AppConfigFactory.createChecked(AppComponentImpl.this.appModule), AppComponentImpl.this.resourceUtils());
      }

      private WalletNavigator walletRepository() {
        // Passes the fragment held by this subcomponent, so the listener is bound to the same
        // fragment that was seeded into the builder.
        return ProvideNavigationListenerFactory.proxyProvideNavigationListener(bottomNavigationModule, bottomNavigationView);
      }

      // Sets up the builders of the fragments hosted by the bottom navigation.
      private void initialize(BottomNavigationSubcomponentBuilder c1) {
        // Each get() returns a new builder rather than a shared one. A builder keeps the instance
        // seeded into it, so sharing one between fragments would let a later seed replace an
        // earlier one.
        this.retailerPlaceholderBuilderProvider = new Provider<RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder>() {
          @Override
          public RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder get() {
            return new TabBuilder();
          }
        };
        this.walletBuilder = new Provider<WalletModule2.WalletSubcomponent.Builder>() {
          @Override
          public WalletModule2.WalletSubcomponent.Builder get() {
            return new BottomNavSubcomponentBuilder();
          }
        };
        this.activityFeedBuilderProvider = new Provider<DetailFragmentBindingModule.DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder>() {
          @Override
          public DetailFragmentBindingModule.DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder get() {
            return new ActivityFeedSubcomponentBuilder();
          }
        };
        this.settingsDetailBuilderProvider = new Provider<SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder>() {
          @Override
          public SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder get() {
            return new WalletViewSubcomponentBuilder();
          }
        };
        this.settingsFragmentBuilderProvider = new Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>() {
          @Override
          public SettingsFragmentModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder get() {
            return new WalletCardSubcomponentBuilder();
          }
        };
        this.placesFragmentBuilderProvider = new Provider<PlacesFragmentModule2.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder>() {
          @Override
          public PlacesFragmentModule2.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder get() {
            return new PlacesFragmentSubcomponentBuilder();
          }
        };
        this.fragmentBindingBuilderProvider = new Provider<FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder>() {
          @Override
          public FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder get() {
            return new FragmentBindingSubcomponentBuilder();
          }
        };
        this.homeFeedBuilderProvider = new Provider<HomeFeedFragmentModule.HomeFeedSubcomponent.HomeFeedSubcomponentBuilder>() {
          @Override
          public HomeFeedFragmentModule.HomeFeedSubcomponent.HomeFeedSubcomponentBuilder get() {
            return new HomeFeedSubcomponentBuilder();
          }
        };
        this.feedbackBuilderProvider = new Provider<FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder>() {
          @Override
          public FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder get() {
            return new FeedbackFragmentSubcomponentBuilder();
          }
        };
        // The module and fragment are copied last, but none of the providers above read them until
        // get() is called, so this order is not observable.
        this.bottomNavigationModule = c1.bottomNavigationModule;
        this.bottomNavigationView = c1.bottomNavigationView;
      }

      @Override
      public void inject(BottomNavigationFragment activity) {
        injectBottomNavigationView(activity);
      }

      private BottomNavigationFragment injectBottomNavigationView(BottomNavigationFragment instance) {
        // The child fragment injector is set first so that child fragments attached later can
        // resolve their own subcomponents through the builders created in initialize.
        BottomNavFragmentMembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        // mainPresenter() builds a fresh presenter, so injecting the same fragment twice replaces
        // its presenter instead of reusing the old one.
        BottomNavFragmentMembersInjector.injectUserSession(instance, mainPresenter());
        BottomNavFragmentMembersInjector.injectSupportService(instance, AppComponentImpl.this.provideWalletRepository());
        BottomNavFragmentMembersInjector.injectSharedPreferenceService(instance, AppComponentImpl.this.provideCardRepository());
        BottomNavFragmentMembersInjector.injectBottomNavAnalytics(instance, bottomNavigationPresenter());
        // The receiver comes from the outer component's provider. Whether get() returns a shared
        // or a new instance depends on how that provider was bound.
        BottomNavFragmentMembersInjector.injectPushReceiver(instance, AppComponentImpl.this.receiverProvider.get());
        BottomNavFragmentMembersInjector.injectAppLifecycle(instance, createMainUseCase());
        BottomNavFragmentMembersInjector.injectAppConfigService(instance, AppConfigFactory.createChecked(AppComponentImpl.this.appModule));
        BottomNavFragmentMembersInjector.injectAppService(instance, AppComponentImpl.this.provideAppService());
        // Feature flags are built from the services module, not the app module, unlike the app
        // config on the line above.
        BottomNavFragmentMembersInjector.injectFeatureFlags(instance, FeatureFlagsFactory.createChecked(AppComponentImpl.this.networkModule2));
        return instance;
      }

      private final class FeedbackFragmentSubcomponentImpl implements FeedbackBindingModule.FeedbackFragmentSubcomponent {
        private FeedbackChoiceModule feedbackChoiceModule;

        private UserFeedbackFragment userFeedbackFragment;

        private FeedbackFragmentSubcomponentImpl(FeedbackFragmentSubcomponentBuilder builder) {
          // All state comes from the builder. build() has already defaulted the module and checked
          // the fragment, so neither field is null here.
          initialize(builder);
        }

        private SharedPreferenceService createOfferBuilder() {
          // A new preference service is created for every presenter; nothing here keeps one
          // between injections.
          return new SharedPreferenceService(AppComponentImpl.this.context());
        }

        private UserFeedbackContract.UserFeedbackPresenter createPresenter() {
          // The presenter receives the fragment seeded into the builder, not the instance later
          // passed to inject. Both are expected to be the same object.
          return FeedbackChoiceModuleFactory.proxyProvidePresenter(feedbackChoiceModule, userFeedbackFragment, StorageFactory.createChecked(AppComponentImpl.this.storageModule), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.createSessionManager(), createOfferBuilder());
        }

        private void initialize(FeedbackFragmentSubcomponentBuilder builder) {
          this.feedbackChoiceModule = builder.feedbackChoiceModule;
          this.userFeedbackFragment = builder.userFeedbackFragment;
        }

        @Override
        public void inject(UserFeedbackFragment activity) {
          injectFragment(activity);
        }

        /**
         * The presenter is created per injection, so each call builds a new presenter and
         * preference service.
         */
        private UserFeedbackFragment injectFragment(UserFeedbackFragment instance) {
          UserFeedbackFragmentMembersInjector.injectPresenter(instance, createPresenter());
          UserFeedbackFragmentMembersInjector.injectAnalytics(instance, AppComponentImpl.this.cacheManager());
          UserFeedbackFragmentMembersInjector.injectResources(instance, AppComponentImpl.this.resourceUtils());
          UserFeedbackFragmentMembersInjector.injectConfig(instance, AppConfigFactory.createChecked(AppComponentImpl.this.appModule));
          return instance;
        }
      }

      private final class FeedbackFragmentSubcomponentBuilder extends FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder {
        private FeedbackChoiceModule feedbackChoiceModule;

        private UserFeedbackFragment userFeedbackFragment;

        @Override
        public FeedbackBindingModule.FeedbackFragmentSubcomponent build() {
          // The choice module is optional and defaults to a new instance. The fragment is
          // mandatory and has no default.
          if (feedbackChoiceModule == null) {
            this.feedbackChoiceModule = new FeedbackChoiceModule();
          }
          if (userFeedbackFragment == null) {
            throw new IllegalStateException(UserFeedbackFragment.class.getCanonicalName() + " must be set");
          }
          return new FeedbackFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserFeedbackFragment userFeedbackFragment) {
          // Rejects null immediately, so build only fails when this method was never called.
          this.userFeedbackFragment = Preconditions.checkNotNull(userFeedbackFragment);
        }
      }
    }
  }
}
