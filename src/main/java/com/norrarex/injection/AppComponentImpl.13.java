package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.activityfeed.di.ActivityFeedBindingModule;
import com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.bottomnavigation.BottomNavModule;
import com.norrarex.bottomnavigation.BottomNavModule_ProvideLifecycleFactory;
import com.norrarex.bottomnavigation.BottomNavModule_ProvideNavigatorFactory;
import com.norrarex.bottomnavigation.BottomNavModule_ProvideRetailerSpaceSourceFactory;
import com.norrarex.bottomnavigation.BottomNavModule_ProvideWalletRepositoryFactory;
import com.norrarex.bottomnavigation.BottomNavigationBindingModule;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.main.MainActivityBindingModule;
import com.norrarex.main.MainActivityModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.wallet.WalletBindingModule;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.norrarex.account.ui.AccountFragment;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.module.AppModule_ProvideAppConfigFactory;
import com.norrarex.norrarex.app.di.module.StorageModule_ProvideStorageFactory;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverBindingModule;
import com.norrarex.norrarex.app_tutorial.AppTutorialBindingModule;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment_MembersInjector;
import com.norrarex.norrarex.app_tutorial.TutorialAnalytics;
import com.norrarex.norrarex.core.lifecycle.ViewLifecycle;
import com.norrarex.norrarex.retailerspace2.RetailerContract;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.data.WalletRepository;
import com.norrarex.norrarex.di.DeeplinkBindingModule;
import com.norrarex.norrarex.di.OfferListBindingModule;
import com.norrarex.norrarex.di.PrivacySettingsBindingModule;
import com.norrarex.norrarex.di.RetailerBindingModule;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedBindingModule;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.loyalty.di.LoyaltyBindingModule;
import com.norrarex.norrarex.loyalty.ui.LoyaltyDetailFragment;
import com.norrarex.norrarex.loyalty.ui.LoyaltyFragment;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.orders.BannerTextSource;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.orders.OrdersContract;
import com.norrarex.norrarex.orders.RepositorySourceImpl;
import com.norrarex.norrarex.places.ChooseMyPlaceBindingModule;
import com.norrarex.norrarex.places.ChooseMyPlaceFragment;
import com.norrarex.norrarex.places.ChooseMyPlaceFragment_MembersInjector;
import com.norrarex.norrarex.places.ChooseMyPlacePresenter;
import com.norrarex.norrarex.places.PlacesFragmentModule;
import com.norrarex.norrarex.places.PlacesFragmentModule_ProvidePresenterFactory;
import com.norrarex.norrarex.places.PlacesTabBindingModule;
import com.norrarex.norrarex.places.PlacesTabFragment;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.di.PrivacySettingsModule;
import com.norrarex.norrarex.receipts.ReceiptsFragment;
import com.norrarex.norrarex.receipts.detail.ReceiptDetailFragment;
import com.norrarex.norrarex.retailer2.AndroidSwitcherValues;
import com.norrarex.norrarex.retailer2.DashboardViewModel;
import com.norrarex.norrarex.retailer2.DelegatingAnalytics;
import com.norrarex.norrarex.retailer2.RefreshListener;
import com.norrarex.norrarex.retailer2.RetailerActionProcessor;
import com.norrarex.norrarex.retailer2.RetailerAnalyticsValues;
import com.norrarex.norrarex.retailer.RetailerFragment;
import com.norrarex.norrarex.retailer.RetailerFragment_MembersInjector;
import com.norrarex.norrarex.retailer.RetailerModule;
import com.norrarex.norrarex.retailer.RetailerModule_ProvideAnalyticsValuesFactory;
import com.norrarex.norrarex.retailer.RetailerModule_ProvideBannerTextSourceFactory;
import com.norrarex.norrarex.retailer.RetailerModule_ProvideLifecycleFactory;
import com.norrarex.norrarex.retailer.RetailerModule_ProvideOrdersViewFactory;
import com.norrarex.norrarex.retailer.RetailerModule_ProvideScreenListenerFactory;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer.RetailerSwitcherFragment;
import com.norrarex.norrarex.retailer.RetailerSwitcherFragment_MembersInjector;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;
import com.norrarex.norrarex.retailer2.TitleProvider;
import com.norrarex.norrarex.presenters.RetailerSwitcherPresenter;
import com.norrarex.norrarex.presenters.RetailerViewModel;
import com.norrarex.norrarex.settings.di.SettingsBindingModule;
import com.norrarex.norrarex.settings.di.SettingsDetailBindingModule;
import com.norrarex.norrarex.settings.ui.SettingsDetailFragment;
import com.norrarex.norrarex.settings2.SettingsFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreFinderFragment;
import com.norrarex.norrarex.switcher.SwitcherBindingModule;
import com.norrarex.norrarex.switcher.SwitcherModule;
import com.norrarex.norrarex.switcher.SwitcherModule_ProvideLifecycleFactory;
import com.norrarex.norrarex.switcher.SwitcherModule_ProvideRefreshListenerFactory;
import com.norrarex.norrarex.switcher.SwitcherModule_ProvideSwitcherViewFactory;
import com.norrarex.norrarex.switcher.SwitcherModule_ProvideTitleProviderFactory;
import com.norrarex.norrarex.ui.activities.DeeplinkFragment;
import com.norrarex.norrarex.ui.activities.DeeplinkFragment_MembersInjector;
import com.norrarex.norrarex.ui.activities.MainNavigator;
import com.norrarex.norrarex.ui.activities.RetailerSpaceSource;
import com.norrarex.norrarex.ui.di.OfferListModule;
import com.norrarex.norrarex.ui.di.RetailerPresenterModule_ProvidePresenterFactory;
import com.norrarex.norrarex.ui.di.RewardsBindingModule;
import com.norrarex.norrarex.ui.fragments.OfferDetailFragment;
import com.norrarex.norrarex.ui.fragments.OfferListFragment;
import com.norrarex.norrarex.ui.fragments.OffersFragment;
import com.norrarex.norrarex.ui.fragments.ProfileFragment;
import com.norrarex.norrarex.ui.fragments.RewardsFragment;
import com.norrarex.norrarex.ui.fragments.dialogs.ConfirmationDialogFragment;
import com.norrarex.norrarex.ui.fragments.rewards.RewardDetailFragment;
import com.norrarex.norrarex.vouchers.VouchersBindingModule;
import com.norrarex.norrarex.vouchers.VouchersFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its inner classes are non-static so every subcomponent can call the outer
 * provider methods, such as cacheManager(), resourceUtils() and the repository factories, without
 * copying them.
 */
public final class AppComponentImpl implements AppComponent {
  private AppModule appModule;

  private Application application;

  private Provider<ResetPasswordBindingModule.ResetPasswordSubcomponent.Builder> resetPasswordActivityBuilder;

  private ErrorClassifier addCardComponent;

  private final class AppUpdateSubcomponentImpl implements UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {
    private AppUpdateSubcomponentImpl(AppUpdateSubcomponentBuilder builder) {}

    @Override
    public void inject(UpdateAppDialogFragment fragment) {
      injectAppUpdate(fragment);
    }

    /**
     * The analytics service slot receives cacheManager() and the string-value slot receives
     * resourceUtils(), in that order. The fragment is returned only so calls can be chained;
     * inject() ignores it.
     */
    private UpdateAppDialogFragment injectAppUpdate(UpdateAppDialogFragment fragment) {
      UpdateAppDialogFragment_MembersInjector.setAnalyticsService(fragment, cacheManager());
      UpdateAppDialogFragment_MembersInjector.setAnalyticsStringValue(fragment, resourceUtils());
      return fragment;
    }
  }

  private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {
    private UpdateAppDialogFragment updateAppDialogFragment;

    /**
     * This builder has no module, so its only requirement is that a fragment was seeded first.
     */
    @Override
    public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
      if (updateAppDialogFragment == null) {
        throw new IllegalStateException(
            UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new AppUpdateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppDialogFragment fragment) {
      this.updateAppDialogFragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class SignupSubcomponentBuilder extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {
    private SignedUpDialog signedUpDialog;

    /**
     * Requires a seeded SignedUpDialog, otherwise build() throws IllegalStateException.
     */
    @Override
    public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
      if (signedUpDialog == null) {
        throw new IllegalStateException(
            SignedUpDialog.class.getCanonicalName() + " must be set");
      }
      return new SignupSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignedUpDialog signedUpDialog) {
      this.signedUpDialog = Preconditions.checkNotNull(signedUpDialog);
    }
  }

  private final class PrivacySettingsSubcomponentBuilder extends PrivacySettingsBindingModule.PrivacySettingsFragmentSubcomponent.Builder {
    private PrivacySettingsFragment privacySettingsFragment;

    private PrivacySettingsModule privacySettingsModule;

    /**
     * PrivacySettingsModule is optional and defaults to a new instance. The fragment must be
     * seeded, or build() throws IllegalStateException.
     */
    @Override
    public PrivacySettingsBindingModule.PrivacySettingsFragmentSubcomponent build() {
      if (privacySettingsModule == null) {
        this.privacySettingsModule = new PrivacySettingsModule();
      }
      if (privacySettingsFragment == null) {
        throw new IllegalStateException(
            PrivacySettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new PrivacySettingsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrivacySettingsFragment fragment) {
      privacySettingsFragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class OfferListSubcomponentBuilder extends OfferListBindingModule.OfferListFragmentSubcomponent.Builder {
    private OfferListFragment offerListFragment;

    private OfferListModule module;

    /**
     * OfferListModule defaults to a new instance when absent. A builder that was never seeded
     * throws on build().
     */
    @Override
    public OfferListBindingModule.OfferListFragmentSubcomponent build() {
      if (module == null) {
        this.module = new OfferListModule();
      }
      if (offerListFragment == null) {
        throw new IllegalStateException(
            OfferListFragment.class.getCanonicalName() + " must be set");
      }
      return new OfferListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OfferListFragment fragment) {
      this.offerListFragment = Preconditions.checkNotNull(fragment);
    }
  }

  private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverBindingModule.BrazeMessagingReceiverSubcomponent {
    private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

    @Override
    public void inject(BrazeMessagingReceiver receiver) {
      injectReceiver(receiver);
    }

    /**
     * The receiver's only member is its analytics, taken from cacheManager().
     */
    private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver receiver) {
      BrazeMessagingReceiverInjector.injectAnalytics(receiver, cacheManager());
      return receiver;
    }
  }

  /**
   * Fragment subcomponents nested in this class can reach activity-level members such as
   * createMainUseCase() and retailerPresenterModule through MainActivitySubcomponentImpl.this.
   * Application-level members are reached through AppComponentImpl.this.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityBindingModule.MainActivitySubcomponent {
    private MainActivityModule mainActivityModule;

    private final class AppTutorialSubcomponentImpl implements AppTutorialBindingModule.AppTutorialSubcomponent {
      private AppTutorialSubcomponentImpl(AppTutorialSubcomponentBuilder builder) {
      }

      /**
       * A new TutorialAnalytics is created per injection from the same two application-level
       * sources that the update dialog uses.
       */
      private TutorialAnalytics tutorialAnalytics() {
        return new TutorialAnalytics(cacheManager(), resourceUtils());
      }

      @Override
      public void inject(AppTutorialFragment fragment) {
        injectFragment(fragment);
      }

      private AppTutorialFragment injectFragment(AppTutorialFragment fragment) {
        AppTutorialFragment_MembersInjector.setAnalytics(fragment, tutorialAnalytics());
        return fragment;
      }
    }

    private final class AppTutorialSubcomponentBuilder extends AppTutorialBindingModule.AppTutorialSubcomponent.Builder {
      private AppTutorialFragment appTutorialFragment;

      /**
       * Requires a seeded AppTutorialFragment before build().
       */
      @Override
      public AppTutorialBindingModule.AppTutorialSubcomponent build() {
        if (appTutorialFragment == null) {
          throw new IllegalStateException(
              AppTutorialFragment.class.getCanonicalName() + " must be set");
        }
        return new AppTutorialSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppTutorialFragment fragment) {
        appTutorialFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class RetailerSwitcherSubcomponentImpl implements SwitcherBindingModule.RetailerSwitcherFragmentSubcomponent {
      private RetailerSwitcherFragment retailerSwitcherFragment;

      private SwitcherModule switcherModule;

      private RetailerSwitcherSubcomponentImpl(RetailerSwitcherSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * A new presenter is created on every call. It takes its lifecycle and view from the seeded
       * fragment through switcherModule, so both fields must already be copied from the builder.
       */
      private RetailerSwitcherPresenter switcherPresenter() {
        return new RetailerSwitcherPresenter(lifecycleEvents(), switcherView(), AppComponentImpl.this.createSettingsRepository(),
            AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule));
      }

      private io.reactivex.l<ViewLifecycle.Event> lifecycleEvents() {
        return SwitcherModule_ProvideLifecycleFactory.provideLifecycle(switcherModule, retailerSwitcherFragment);
      }

      private RetailerSwitcherView switcherView() {
        return SwitcherModule_ProvideSwitcherViewFactory.provideSwitcherView(switcherModule, retailerSwitcherFragment);
      }

      /**
       * Wraps the application context. This is the first link of the title provider chain.
       */
      private AndroidSwitcherValues androidSwitcherValues() {
        return new AndroidSwitcherValues(context());
      }

      private TitleProvider titleProvider() {
        return SwitcherModule_ProvideTitleProviderFactory.provideTitleProvider(switcherModule, androidSwitcherValues());
      }

      private DelegatingAnalytics delegatingAnalytics() {
        return new DelegatingAnalytics(cacheManager(), titleProvider());
      }

      /**
       * The chain runs context → AndroidSwitcherValues → TitleProvider → DelegatingAnalytics →
       * RefreshListener. Each step is rebuilt whenever refreshListener() is called.
       */
      private RefreshListener refreshListener() {
        return SwitcherModule_ProvideRefreshListenerFactory.provideRefreshListener(switcherModule, delegatingAnalytics());
      }

      /**
       * Copies the module and the seeded fragment out of the builder. Every provider method in
       * this class reads these two fields, so this must run in the constructor before any inject()
       * call.
       */
      private void initialize(RetailerSwitcherSubcomponentBuilder builder) {
        this.switcherModule = builder.switcherModule;
        this.retailerSwitcherFragment = builder.retailerSwitcherFragment;
      }

      @Override
      public void inject(RetailerSwitcherFragment fragment) {
        injectSwitcherFragment(fragment);
      }

      private RetailerSwitcherFragment injectSwitcherFragment(RetailerSwitcherFragment fragment) {
        RetailerSwitcherFragment_MembersInjector.injectPresenter(fragment, switcherPresenter());
        RetailerSwitcherFragment_MembersInjector.injectMainUseCase(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        RetailerSwitcherFragment_MembersInjector.injectRefreshListener(fragment, refreshListener());
        return fragment;
      }
    }

    private final class RetailerSwitcherSubcomponentBuilder extends SwitcherBindingModule.RetailerSwitcherFragmentSubcomponent.Builder {
      private RetailerSwitcherFragment retailerSwitcherFragment;

      private SwitcherModule switcherModule;

      /**
       * When no SwitcherModule was supplied, a default one is created. The fragment, however, is
       * mandatory: if seedInstance() was never called, build() throws IllegalStateException naming
       * the fragment class.
       */
      @Override
      public SwitcherBindingModule.RetailerSwitcherFragmentSubcomponent build() {
        // Filling in the default module before the fragment check means a thrown build() leaves a
        // module behind in the builder. That is harmless, because no subcomponent is returned.
        if (switcherModule == null) {
          this.switcherModule = new SwitcherModule();
        }
        if (retailerSwitcherFragment == null) {
          throw new IllegalStateException(
              RetailerSwitcherFragment.class.getCanonicalName() + " must be set");
        }
        return new RetailerSwitcherSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RetailerSwitcherFragment fragment) {
        retailerSwitcherFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ChooseMyPlaceSubcomponentImpl implements ChooseMyPlaceBindingModule.ChooseMyPlaceFragmentSubcomponent {
      private ChooseMyPlaceFragment chooseMyPlaceFragment;

      private PlacesFragmentModule placesModule;

      private ChooseMyPlaceSubcomponentImpl(ChooseMyPlaceSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The fragment is passed to the factory next to analytics, settings, notification and main
       * use-case dependencies.
       */
      private ChooseMyPlacePresenter presenter() {
        return PlacesFragmentModule_ProvidePresenterFactory.providePresenter(placesModule, chooseMyPlaceFragment,
            cacheManager(), createSettingsRepository(), createNotificationRepository(),
            MainActivitySubcomponentImpl.this.createMainUseCase());
      }

      /**
       * Same role as the switcher's initialize(): presenter() depends on placesModule and
       * chooseMyPlaceFragment being set here first.
       */
      private void initialize(ChooseMyPlaceSubcomponentBuilder builder) {
        this.placesModule = builder.placesModule;
        this.chooseMyPlaceFragment = builder.chooseMyPlaceFragment;
      }

      @Override
      public void inject(ChooseMyPlaceFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The analytics service is set before the presenter. Both are ready when inject() returns.
       */
      private ChooseMyPlaceFragment injectFragment(ChooseMyPlaceFragment fragment) {
        ChooseMyPlaceFragment_MembersInjector.setAnalyticsService(fragment, cacheManager());
        ChooseMyPlaceFragment_MembersInjector.setPresenter(fragment, presenter());
        return fragment;
      }
    }

    private final class ChooseMyPlaceSubcomponentBuilder extends ChooseMyPlaceBindingModule.ChooseMyPlaceFragmentSubcomponent.Builder {
      private ChooseMyPlaceFragment chooseMyPlaceFragment;

      private PlacesFragmentModule placesModule;

      /**
       * PlacesFragmentModule defaults to a new instance. A fragment must have been seeded before
       * build().
       */
      @Override
      public ChooseMyPlaceBindingModule.ChooseMyPlaceFragmentSubcomponent build() {
        if (placesModule == null) {
          this.placesModule = new PlacesFragmentModule();
        }
        if (chooseMyPlaceFragment == null) {
          throw new IllegalStateException(
              ChooseMyPlaceFragment.class.getCanonicalName() + " must be set");
        }
        return new ChooseMyPlaceSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChooseMyPlaceFragment fragment) {
        chooseMyPlaceFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class DeeplinkSubcomponentImpl implements DeeplinkBindingModule.DeeplinkFragmentSubcomponent {
      private DeeplinkFragment deeplinkFragment;

      private DeeplinkSubcomponentImpl(DeeplinkSubcomponentBuilder builder) {
        initialize(builder);
      }

      private RetailerContract.Presenter createPresenter() {
        // The presenter is built from the activity-level retailerPresenterModule, not from a
        // module owned by this subcomponent. The deeplink fragment itself is passed in, and the
        // factory receives it together with session, voucher and session-manager dependencies.
        return RetailerPresenterModule_ProvidePresenterFactory.providePresenter(
            MainActivitySubcomponentImpl.this.retailerPresenterModule, deeplinkFragment,
            AppComponentImpl.this.createSessionManager(), AppComponentImpl.this.createVoucherRepository(), provideSession());
      }

      private void initialize(DeeplinkSubcomponentBuilder builder) {
        this.deeplinkFragment = builder.deeplinkFragment;
      }

      @Override
      public void inject(DeeplinkFragment fragment) {
        injectDeeplinkFragment(fragment);
      }

      private DeeplinkFragment injectDeeplinkFragment(DeeplinkFragment fragment) {
        // The deeplink fragment receives the main activity's fragment injector rather than one of
        // its own. Any fragment it hosts is resolved against the activity-level bindings.
        DeeplinkFragment_MembersInjector.injectFragmentInjector(fragment, MainActivitySubcomponentImpl.this.fragmentInjector());
        DeeplinkFragment_MembersInjector.injectSession(fragment, provideSession());
        DeeplinkFragment_MembersInjector.injectPresenter(fragment, createPresenter());
        DeeplinkFragment_MembersInjector.injectAppService(fragment,
            AppComponentImpl.this.provideAppService());
        DeeplinkFragment_MembersInjector.injectMainUseCase(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        DeeplinkFragment_MembersInjector.injectRepository(fragment, AppComponentImpl.this.provideRepository());
        return fragment;
      }
    }

    private final class DeeplinkSubcomponentBuilder extends DeeplinkBindingModule.DeeplinkFragmentSubcomponent.Builder {
      private DeeplinkFragment deeplinkFragment;

      /**
       * Requires a seeded DeeplinkFragment. No module is created here, because the presenter uses
       * the activity's module.
       */
      @Override
      public DeeplinkBindingModule.DeeplinkFragmentSubcomponent build() {
        if (deeplinkFragment == null) {
          throw new IllegalStateException(
              DeeplinkFragment.class.getCanonicalName() + " must be set");
        }
        return new DeeplinkSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeeplinkFragment fragment) {
        deeplinkFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class RetailerSubcomponentImpl implements RetailerBindingModule.RetailerFragmentSubcomponent {
      private RetailerFragment retailerContentFragment;

      private RetailerModule retailerModule;

      private RetailerSubcomponentImpl(RetailerSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * A new SharedPreferenceService is created from the application context on each call.
       */
      private SharedPreferenceService sharedPreferenceService() {
        return new SharedPreferenceService(context());
      }

      /**
       * Built fresh for each retailer view model, using payment, card, transaction and document
       * repositories along with session and config.
       */
      private DashboardViewModel dashboardViewModel() {
        return new DashboardViewModel(createPaymentRepository(), createCardRepository(), sharedPreferenceService(),
            AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule), provideSession(),
            createTransactionRepository(), createDocumentRepository());
      }

      /**
       * The analytics values are derived from the context via retailerModule. Both the screen
       * listener and the action processor depend on them.
       */
      private RetailerAnalyticsValues retailerAnalyticsValues() {
        return RetailerModule_ProvideAnalyticsValuesFactory.provideAnalyticsValues(retailerModule, context());
      }

      private RetailerScreenListener retailerScreenListener() {
        return RetailerModule_ProvideScreenListenerFactory.provideScreenListener(retailerModule, cacheManager(), retailerAnalyticsValues());
      }

      /**
       * This takes nine collaborators. The screen listener is built through the module factory,
       * and storage comes from storageModule on the application component.
       */
      private RetailerActionProcessor retailerActionProcessor() {
        return new RetailerActionProcessor(retailerScreenListener(), createRetailerRepository(), provideSession(),
            provideRepository(), provideUserPreferences(), createUserDataStore(), provideSettingsStore(),
            StorageModule_ProvideStorageFactory.provideStorage(AppComponentImpl.this.storageModule), createSettingsRepository());
      }

      /**
       * Building this view model also builds a dashboard view model and an action processor, each
       * with its own repository set. The app config is read from appModule three times along this
       * path, once here and once in each of those two builders.
       */
      private RetailerViewModel retailerViewModel() {
        return new RetailerViewModel(dashboardViewModel(), retailerActionProcessor(), provideSession(),
            AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule), provideSettingsStore(),
            createSettingsRepository());
      }

      private OrdersContract.View ordersContractView() {
        return RetailerModule_ProvideOrdersViewFactory.provideOrdersView(retailerModule, retailerContentFragment);
      }

      private io.reactivex.l<ViewLifecycle.Event> retailerObservable() {
        return RetailerModule_ProvideLifecycleFactory.provideLifecycle(retailerModule, retailerContentFragment);
      }

      /**
       * The orders repository wraps the application-level storage from storageModule.
       */
      private RepositorySourceImpl ordersRepositoryImpl() {
        return new RepositorySourceImpl(StorageModule_ProvideStorageFactory.provideStorage(AppComponentImpl.this.storageModule));
      }

      /**
       * The banner text depends on the app config and the context, and is passed to the orders
       * presenter.
       */
      private BannerTextSource bannerTextSource() {
        return RetailerModule_ProvideBannerTextSourceFactory.provideBannerTextSource(retailerModule,
            AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule), context());
      }

      /**
       * The orders presenter is assembled from this fragment's orders view and lifecycle stream,
       * both derived from retailerContentFragment. That field must therefore already be set by
       * initialize().
       */
      private MvpPresenter ordersPresenter() {
        return new MvpPresenter(ordersContractView(), retailerObservable(), ordersRepositoryImpl(), bannerTextSource(), cacheManager(), resourceUtils());
      }

      /**
       * retailerModule and retailerContentFragment are read by the orders, lifecycle, analytics
       * and banner providers. Assign them before anything else runs.
       */
      private void initialize(RetailerSubcomponentBuilder builder) {
        this.retailerModule = builder.retailerModule;
        this.retailerContentFragment = builder.retailerContentFragment;
      }

      @Override
      public void inject(RetailerFragment fragment) {
        injectRetailerFragment(fragment);
      }

      /**
       * Every member is assigned before this method returns, so the fragment must not read these
       * fields before inject() has been called. createMainUseCase() is called twice, once for
       * navigation and once for the secondary retailer slot. Each call goes through the activity
       * subcomponent separately.
       */
      private RetailerFragment injectRetailerFragment(RetailerFragment fragment) {
        RetailerFragment_MembersInjector.injectViewModel(fragment, retailerViewModel());
        RetailerFragment_MembersInjector.injectAnalytics(fragment, retailerScreenListener());
        RetailerFragment_MembersInjector.injectSettings(fragment, provideSession());
        RetailerFragment_MembersInjector.injectConfigService(fragment,
            AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule));
        RetailerFragment_MembersInjector.injectData(fragment, provideRepository());
        RetailerFragment_MembersInjector.injectUser(fragment, AppComponentImpl.this.provideAppService());
        RetailerFragment_MembersInjector.injectNavigation(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        RetailerFragment_MembersInjector.injectView(fragment, ordersPresenter());
        RetailerFragment_MembersInjector.injectRetailerSecondary(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        RetailerFragment_MembersInjector.injectUtils(fragment, resourceUtils());
        return fragment;
      }
    }

    private final class RetailerSubcomponentBuilder extends RetailerBindingModule.RetailerFragmentSubcomponent.Builder {
      private RetailerFragment retailerContentFragment;

      private RetailerModule retailerModule;

      /**
       * RetailerModule defaults to a new instance. The seeded RetailerFragment is required and is
       * kept under the field name retailerContentFragment.
       */
      @Override
      public RetailerBindingModule.RetailerFragmentSubcomponent build() {
        if (retailerModule == null) {
          this.retailerModule = new RetailerModule();
        }
        if (retailerContentFragment == null) {
          throw new IllegalStateException(
              RetailerFragment.class.getCanonicalName() + " must be set");
        }
        return new RetailerSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RetailerFragment fragment) {
        retailerContentFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class BottomNavigationSubcomponentImpl implements BottomNavigationBindingModule.BottomNavFragmentSubcomponent {
      private BottomNavModule bottomNavigationModule;

      private BottomNavigationFragment bottomNavigationView;

      private Provider<VouchersBindingModule.VouchersFragmentSubcomponent.Builder> vouchersBuilderProvider;

      private Provider<WalletBindingModule.WalletFragmentSubcomponent.Builder> walletBuilderProvider;

      private Provider<ActivityFeedBindingModule.ActivityFeedFragmentSubcomponent.Builder> activityFeedBuilderProvider;

      private Provider<SettingsDetailBindingModule.SettingsDetailFragmentSubcomponent.Builder> settingsDetailBuilderProvider;

      private Provider<SettingsBindingModule.SettingsFragmentSubcomponent.Builder> settingsBuilderProvider;

      private Provider<PlacesTabBindingModule.PlacesTabFragmentSubcomponent.Builder> placesTabBuilderProvider;

      private Provider<RewardsBindingModule.RewardsFragmentSubcomponent.Builder> rewardsBuilderProvider;

      private Provider<HomeFeedBindingModule.HomeFeedFragmentSubcomponent.Builder> homeFeedBuilderProvider;

      private Provider<LoyaltyBindingModule.LoyaltyFragmentSubcomponent.Builder> loyaltyBuilderProvider;

      private BottomNavigationSubcomponentImpl(BottomNavigationBuilder builder) {
        initialize(builder);
      }

      // Injector factories for every fragment reachable from the bottom navigation, keyed by fragment class.
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // Builds the lookup that the fragment dispatcher uses, keyed by fragment class. The size
        // hint of 31 matches the entries below: 12 builder providers from the application
        // component, 10 from the main-activity subcomponent and 9 owned by this subcomponent.
        // Change the hint whenever an entry is added or removed. Each class may appear only once.
        // A fragment class with no entry here has no factory in this map, so it cannot be injected
        // through this dispatcher. The raw (Provider) casts let builder providers of different
        // concrete types share the map's single wildcard value type.
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(31)
            .put(LoyaltyDetailFragment.class, (Provider) AppComponentImpl.this.loyaltyDetailBuilderProvider)
            .put(OffersFragment.class, (Provider) AppComponentImpl.this.offersBuilderProvider)
            .put(OfferDetailFragment.class, (Provider) AppComponentImpl.this.offerDetailBuilderProvider)
            .put(AccountFragment.class, (Provider) AppComponentImpl.this.accountBuilderProvider)
            .put(FriendsYoyoSettingsFragment.class, (Provider) AppComponentImpl.this.friendsSettingsBuilderProvider)
            .put(ProfileFragment.class, (Provider) AppComponentImpl.this.profileBuilderProvider)
            .put(OfferListFragment.class, (Provider) AppComponentImpl.this.offerListBuilderProvider)
            .put(PrivacySettingsFragment.class, (Provider) AppComponentImpl.this.privacySettingsBuilderProvider)
            .put(ConfirmationDialogFragment.class, (Provider) AppComponentImpl.this.confirmationDialogBuilderProvider)
            .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signedUpDialogBuilderProvider)
            .put(ModalDialogFragment.class, (Provider) AppComponentImpl.this.modalDialogBuilderProvider)
            .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.updateAppDialogBuilderProvider)
            .put(BottomNavigationFragment.class, (Provider) MainActivitySubcomponentImpl.this.bottomNavigationBuilderProvider)
            .put(RetailerFragment.class, (Provider) MainActivitySubcomponentImpl.this.retailerFragmentBuilderProvider)
            .put(DeeplinkFragment.class, (Provider) MainActivitySubcomponentImpl.this.deeplinkFragmentBuilderProvider)
            .put(ChooseMyPlaceFragment.class, (Provider) MainActivitySubcomponentImpl.this.chooseMyPlaceBuilderProvider)
            .put(RetailerSwitcherFragment.class, (Provider) MainActivitySubcomponentImpl.this.retailerSwitcherBuilderProvider)
            .put(AppTutorialFragment.class, (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
            .put(ReceiptsFragment.class, (Provider) MainActivitySubcomponentImpl.this.receiptsBuilderProvider)
            .put(ReceiptDetailFragment.class, (Provider) MainActivitySubcomponentImpl.this.receiptDetailBuilderProvider)
            .put(RewardDetailFragment.class, (Provider) MainActivitySubcomponentImpl.this.rewardDetailBuilderProvider)
            .put(StoreFinderFragment.class, (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider)
            .put(VouchersFragment.class, (Provider) vouchersBuilderProvider)
            .put(WalletFragment.class, (Provider) walletBuilderProvider)
            .put(ActivityFeedFragment.class, (Provider) activityFeedBuilderProvider)
            .put(SettingsDetailFragment.class, (Provider) settingsDetailBuilderProvider)
            .put(SettingsFragment.class, (Provider) settingsBuilderProvider)
            .put(PlacesTabFragment.class, (Provider) placesTabBuilderProvider)
            .put(RewardsFragment.class, (Provider) rewardsBuilderProvider)
            .put(HomeFeedFragment.class, (Provider) homeFeedBuilderProvider)
            .put(LoyaltyFragment.class, (Provider) loyaltyBuilderProvider)
            .build();
      }

      /**
       * A new map and a new dispatcher are created on every call. The builder providers inside are
       * only asked for a builder when a fragment is actually injected, so building the map does
       * not construct any fragment subcomponent.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
      }

      private io.reactivex.l<ViewLifecycle.Event> lifecycleEvents() {
        return BottomNavModule_ProvideLifecycleFactory.provideLifecycle(bottomNavigationModule, bottomNavigationView);
      }

      /**
       * The navigator and the lifecycle stream are both derived from the seeded bottom navigation
       * fragment via bottomNavigationModule.
       */
      private MainNavigator mainNavigator() {
        return BottomNavModule_ProvideNavigatorFactory.provideNavigator(bottomNavigationModule, bottomNavigationView);
      }

      /**
       * Combines vouchers, the main repository and the app config into the retailer space source.
       */
      private RetailerSpaceSource retailerSpaceSource() {
        return BottomNavModule_ProvideRetailerSpaceSourceFactory.provideRetailerSpaceSource(bottomNavigationModule,
            AppComponentImpl.this.createVoucherRepository(), AppComponentImpl.this.provideRepository(),
            AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule));
      }

      /**
       * The wallet repository is taken from the module using the bottom navigation fragment.
       */
      private WalletRepository walletRepository() {
        return BottomNavModule_ProvideWalletRepositoryFactory.provideWalletRepository(bottomNavigationModule, bottomNavigationView);
      }
    }
  }
}
