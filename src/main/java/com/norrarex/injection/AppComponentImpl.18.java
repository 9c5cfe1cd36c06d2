package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.wallet.WalletModule;
import com.norrarex.wallet.WalletModule2;
import com.norrarex.wallet.details.WalletDetailsFragment;
import com.norrarex.wallet.details.WalletDetailsFragment_MembersInjector;
import com.norrarex.wallet.details.WalletDetailsInjectorModule;
import com.norrarex.wallet.details.WalletDetailsModule;
import com.norrarex.wallet.details.WalletDetailsModule_ProvidePresenter;
import com.norrarex.wallet.details.WalletDetailsPresenter;
import com.norrarex.wallet.linkcard.BaseMvpDialogFragment_MembersInjector;
import com.norrarex.wallet.linkcard.LinkCardFragmentSheet;
import com.norrarex.wallet.linkcard.LinkCardFragmentSheetHelper;
import com.norrarex.wallet.linkcard.LinkCardFragmentSheetPresenter;
import com.norrarex.wallet.linkcard.LinkCardInteractor;
import com.norrarex.wallet.linkcard.LinkcardSheetModule;
import com.norrarex.wallet.linkcard.LinkcardSheetModule_ProvideInteractor;
import com.norrarex.wallet.linkcard.LinkcardSheetModule_ProvideOnCardSave;
import com.norrarex.wallet.linkcard.LinkcardSheetModule_ProvideSheetHelper;
import com.norrarex.wallet.linkcard.PaymentSheetInjectorModule;
import com.norrarex.wallet.sheet.BaseMvpInjector_MembersInjector;
import com.norrarex.wallet.sheet.CardMethods;
import com.norrarex.wallet.sheet.CardMethodsContract;
import com.norrarex.wallet.sheet.CardMethodsHelper;
import com.norrarex.wallet.sheet.CardMethodsInjectorModule;
import com.norrarex.wallet.sheet.CardMethods_MembersInjector;
import com.norrarex.wallet.sheet.CardmethodSheetModule;
import com.norrarex.wallet.sheet.CardmethodSheetModule_ProvideCardMethodsObservable;
import com.norrarex.wallet.sheet.CardmethodSheetModule_ProvideCardMethodsRepo;
import com.norrarex.wallet.sheet.WalletSheetController;
import com.norrarex.wallet.sheet.WalletSheetFragment;
import com.norrarex.wallet.sheet.WalletSheetHelper;
import com.norrarex.wallet.sheet.WalletSheetInjectorModule;
import com.norrarex.wallet.sheet.WalletSheetInteractor;
import com.norrarex.wallet.sheet.WalletSheetModule;
import com.norrarex.wallet.sheet.WalletSheetModule_ProvideWalletSheetController;
import com.norrarex.wallet.sheet.WalletSheetModule_ProvideWalletSheetPresenter;
import com.norrarex.wallet.sheet.WalletSheetNavigationModule_ProvideInteractor;
import com.norrarex.wallet.sheet.WalletSheetNavigationModule_ProvidesHelper;
import com.norrarex.wallet.sheet.WalletSheetPresenter;
import com.norrarex.wallet.walletLoyalty.LoyaltyFragment;
import com.norrarex.wallet.walletLoyalty.LoyaltyFragment_MembersInjector;
import com.norrarex.wallet.walletLoyalty.LoyaltyInjectorModule;
import com.norrarex.wallet.walletLoyalty.LoyaltyModule;
import com.norrarex.wallet.walletLoyalty.LoyaltyModule_ProvidePresenter;
import com.norrarex.wallet.walletLoyalty.LoyaltyPresenter;
import com.norrarex.norrarex.app.injection.modules.AppModule_ProvideAppConfigFactory;
import com.norrarex.norrarex.app.injection.modules.IoModule_ProvideSchedulerFactory;
import com.norrarex.norrarex.events.bus.cards.CardEvent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root injection component. Each nested *Impl class is a narrower scope that lives inside the
 * instance of the class that encloses it, and every builder provider field supplies a new builder
 * whenever one is requested.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.norrarex.norrarex.injectors.SupportInjectorModule.SupportSubcomponent.Builder> supportBuilderProvider;

  private com.norrarex.norrarex.app.di.AppModule appModule;

  private Provider<com.norrarex.norrarex.injectors.InfoDialogInjectorModule.InfoDialogSubcomponent.Builder> infoDialogBuilderProvider;

  private Provider<com.norrarex.signuplogin.signup.SignupInjectorModule.SignupSubcomponent.Builder> signupBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.NotificationsInjectorModule.NotificationsSubcomponent.Builder> notificationsBuilderProvider;

  private Provider<com.norrarex.appupdate.injection.AppUpdateInjectorModule.AppUpdateSubcomponent.Builder> appUpdateBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.DiscoverDetailsInjectorModule.DiscoverDetailsSubcomponent.Builder> discoverDetailsBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.TermsInjectorModule.TermsSubcomponent.Builder> termsBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.PrivacyInjectorModule.PrivacySubcomponent.Builder> privacyBuilderProvider;

  private Provider<com.norrarex.norrarex.injectors.AccountInjectorModule.AccountSubcomponent.Builder> accountBuilderProvider;

  private Provider<com.norrarex.norrarex.injectors.SettingsInjectorModule.SettingsSubcomponent.Builder> settingsBuilderProvider;

  private Provider<com.norrarex.norrarex.injectors.HelpInjectorModule.HelpSubcomponent.Builder> helpBuilderProvider;

  private Provider<com.norrarex.norrarex.injectors.FaqInjectorModule.FaqSubcomponent.Builder> faqBuilderProvider;

  private Provider<com.norrarex.norrarex.injectors.SearchInjectorModule.SearchSubcomponent.Builder> searchBuilderProvider;

  private Application application;

  private com.norrarex.norrarex.app.injection.modules.ApplicationModule applicationModule;

  private com.norrarex.norrarex.app.di.IoModule ioModule;

  private InjectionModule injectionModule;

  private Provider<com.norrarex.norrarex.app.injection.modules.EntryActivityInjectorModule.EntryActivitySubcomponent.Builder> entryActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.EnterPassCodeActivityInjectorModule.EnterPassCodeActivitySubcomponent.Builder> enterPassCodeActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.ManagePasscodeActivityInjectorModule.ManagePasscodeActivitySubcomponent.Builder> managePasscodeActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.SetPasscodeActivityInjectorModule.SetPasscodeActivitySubcomponent.Builder> setPasscodeActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.YoyoLabsActivityInjectorModule.YoyoLabsActivitySubcomponent.Builder> yoyoLabsActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.ModalActivityInjectorModule.ModalActivitySubcomponent.Builder> modalActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.PasswordActivityInjectorModule.PasswordActivitySubcomponent.Builder> passwordActivityBuilderProvider;

  private Provider<com.norrarex.norrarex.app.injection.modules.CardsContainerActivityInjectorModule.CardsContainerActivitySubcomponent.Builder> cardsContainerActivityBuilderProvider;

  /**
   * Per-activity scope. Its builder providers cover fragments hosted by the main activity, and the
   * innermost scopes reach them through MainActivitySubcomponentImpl.this.
   */
  private final class MainActivitySubcomponentImpl
      implements com.norrarex.main.MainActivityInjectorModule.MainActivitySubcomponent {
    private com.norrarex.main.MainActivityModule mainActivityModule;

    private com.norrarex.norrarex.ui.injection.MainUiModule mainUiModule;

    private Provider<com.norrarex.bottomnavigation.BottomNavigationInjectorModule.BottomNavigationSubcomponent.Builder> bottomNavigationBuilderProvider;

    private Provider<com.norrarex.norrarex.injectors.PlacesInjectorModule.PlacesSubcomponent.Builder> placesBuilderProvider;

    private Provider<com.norrarex.norrarex.injectors.HostedScreenInjectorModule.HostedScreenSubcomponent.Builder> hostedScreenBuilderProvider;

    private Provider<com.norrarex.norrarex.payments.PaymentsInjectorModule.PaymentsSubcomponent.Builder> paymentsBuilderProvider;

    private Provider<com.norrarex.norrarex.placedetails.PlaceDetailsInjectorModule.PlaceDetailsSubcomponent.Builder> placeDetailsBuilderProvider;

    private Provider<com.norrarex.norrarex.app_tutorial.AppTutorialInjectorModule.AppTutorialSubcomponent.Builder> appTutorialBuilderProvider;

    private Provider<com.norrarex.norrarex.profile.ProfileInjectorModule.ProfileSubcomponent.Builder> profileBuilderProvider;

    private Provider<com.norrarex.norrarex.profile.details.ProfileDetailsInjectorModule.ProfileDetailsSubcomponent.Builder> profileDetailsBuilderProvider;

    private Provider<com.norrarex.norrarex.ui.injection.BottomSheetInjectorModule.BottomSheetSubcomponent.Builder> bottomSheetBuilderProvider;

    private Provider<com.norrarex.norrarex.storeFinder.injection.StoreFinderInjectorModule.StoreFinderSubcomponent.Builder> storeFinderBuilderProvider;

    /**
     * Bottom-navigation scope. Its providers supply the tab fragments, and the wallet scope is
     * created from walletBuilderProvider.
     */
    private final class BottomNavigationSubcomponentImpl
        implements com.norrarex.bottomnavigation.BottomNavigationInjectorModule.BottomNavigationSubcomponent {
      private com.norrarex.bottomnavigation.BottomNavigationModule bottomNavigationModule;

      private Provider<com.norrarex.norrarex.rewards.RewardsInjectorModule.RewardsSubcomponent.Builder> rewardsBuilderProvider;

      private Provider<WalletModule2.WalletSubcomponent.Builder> walletBuilderProvider;

      private Provider<com.norrarex.activityfeed.injection.ActivityFeedInjectorModule.ActivityFeedSubcomponent.Builder> activityFeedBuilderProvider;

      private Provider<com.norrarex.norrarex.offers.injection.OffersInjectorModule.OffersSubcomponent.Builder> offersBuilderProvider;

      private Provider<com.norrarex.norrarex.offers.injection.OfferDetailsInjectorModule.OfferDetailsSubcomponent.Builder> offerDetailsBuilderProvider;

      private Provider<com.norrarex.norrarex.payments.PaymentHistoryInjectorModule.PaymentHistorySubcomponent.Builder> paymentHistoryBuilderProvider;

      private Provider<com.norrarex.norrarex.ui.injection.ReceiptInjectorModule.ReceiptSubcomponent.Builder> receiptBuilderProvider;

      private Provider<com.norrarex.norrarex.homeFeedFragment.HomeFeedInjectorModule.HomeFeedSubcomponent.Builder> homeFeedBuilderProvider;

      private Provider<com.norrarex.norrarex.discover.injection.DiscoverInjectorModule.DiscoverSubcomponent.Builder> discoverBuilderProvider;

      /**
       * Wallet scope, nested inside the bottom-navigation scope, which is nested inside the
       * main-activity scope. Each inner class reaches its ancestors' bindings through the
       * qualified Outer.this references used below, so the nesting order cannot change without
       * rewriting those references.
       */
      private final class WalletSubcomponentImpl implements WalletModule2.WalletSubcomponent {
        private WalletModule walletModule;

        private Provider<WalletSheetInjectorModule.WalletSheetSubcomponent.Builder> walletSheetBuilderProvider;

        private Provider<com.norrarex.wallet.activity.WalletActivityInjectorModule.WalletActivitySubcomponent.Builder> walletActivityBuilderProvider;

        private Provider<com.norrarex.wallet.offers.WalletOffersInjectorModule.WalletOffersSubcomponent.Builder> walletOffersBuilderProvider;

        /**
         * Innermost scope, created once per WalletSheetFragment. It holds that fragment and its
         * module, and it hands out builders for the dialog and child fragments shown inside the
         * sheet.
         */
        private final class WalletSheetSubcomponentImpl
            implements WalletSheetInjectorModule.WalletSheetSubcomponent {
          private WalletSheetModule walletSheetModule;

          private WalletSheetFragment walletSheetFragment;

          private Provider<PaymentSheetInjectorModule.PaymentSheetSubcomponent.Builder> paymentSheetBuilderProvider;

          private Provider<LoyaltyInjectorModule.LoyaltySubcomponent.Builder> loyaltyBuilderProvider;

          private Provider<WalletDetailsInjectorModule.WalletDetailsSubcomponent.Builder> walletDetailsBuilderProvider;

          private Provider<CardMethodsInjectorModule.CardMethodsSubcomponent.Builder> cardMethodsBuilderProvider;

          private WalletSheetSubcomponentImpl(WalletSheetBuilder builder) {
            initialize(builder);
          }

          // Injector factories for every fragment reachable from this scope and its parents.
          private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // The expected size of 41 equals the number of put calls below (12 application-level,
            // 10 main-activity, 9 bottom-navigation, 6 wallet and 4 wallet-sheet entries), so
            // adding or removing a fragment should update it too. Each entry is cast to a raw
            // Provider because a Provider of a specific Builder type is not a Provider of
            // AndroidInjector.Factory under Java's invariant generics. The cast is unchecked, so a
            // provider that yields the wrong builder shows up only when the dispatcher uses it for
            // that fragment class. A fragment class with no entry here cannot be injected through
            // a dispatcher built from this map.
            return MapBuilder
                .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(41)
                .put(com.norrarex.norrarex.discover.ui.DiscoverDetailsFragment.class,
                    (Provider) AppComponentImpl.this.discoverDetailsBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.TermsFragment.class,
                    (Provider) AppComponentImpl.this.termsBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.PrivacyFragment.class,
                    (Provider) AppComponentImpl.this.privacyBuilderProvider)
                .put(com.norrarex.norrarex.account.ui.AccountFragment.class,
                    (Provider) AppComponentImpl.this.accountBuilderProvider)
                .put(com.norrarex.norrarex.settings2.SettingsFragment.class,
                    (Provider) AppComponentImpl.this.settingsBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.HelpFragment.class,
                    (Provider) AppComponentImpl.this.helpBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.FaqFragment.class,
                    (Provider) AppComponentImpl.this.faqBuilderProvider)
                .put(com.norrarex.norrarex.search.SearchFragment.class,
                    (Provider) AppComponentImpl.this.searchBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.dialogs.InfoDialogFragment.class,
                    (Provider) AppComponentImpl.this.infoDialogBuilderProvider)
                .put(com.norrarex.signuplogin.signup.SignupFragment.class,
                    (Provider) AppComponentImpl.this.signupBuilderProvider)
                .put(com.norrarex.norrarex.notifications.ui.NotificationsFragment.class,
                    (Provider) AppComponentImpl.this.notificationsBuilderProvider)
                .put(com.norrarex.appupdate.ui.AppUpdateFragment.class,
                    (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                .put(com.norrarex.bottomnavigation.BottomNavigationFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.bottomNavigationBuilderProvider)
                .put(com.norrarex.norrarex.places.PlacesFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.placesBuilderProvider)
                .put(com.norrarex.norrarex.ui.activities.HostedScreenFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.hostedScreenBuilderProvider)
                .put(com.norrarex.norrarex.payments.PaymentsFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.paymentsBuilderProvider)
                .put(com.norrarex.norrarex.places.PlaceDetailsFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.placeDetailsBuilderProvider)
                .put(com.norrarex.norrarex.app_tutorial.AppTutorialFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
                .put(com.norrarex.norrarex.profile.ProfileFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.profileBuilderProvider)
                .put(com.norrarex.norrarex.profile.details.ProfileDetailsFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.profileDetailsBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.sheets.BottomSheetFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.bottomSheetBuilderProvider)
                .put(com.norrarex.norrarex.storeFinder.ui.fragments.StoreFinderFragment.class,
                    (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider)
                .put(com.norrarex.norrarex.rewards.RewardsFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.rewardsBuilderProvider)
                .put(WalletFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.walletBuilderProvider)
                .put(com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.activityFeedBuilderProvider)
                .put(com.norrarex.norrarex.offers.ui.OffersFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.offersBuilderProvider)
                .put(com.norrarex.norrarex.offers.ui.OfferDetailsFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.offerDetailsBuilderProvider)
                .put(com.norrarex.norrarex.payments.PaymentHistoryFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.paymentHistoryBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.ReceiptFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.receiptBuilderProvider)
                .put(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.homeFeedBuilderProvider)
                .put(com.norrarex.norrarex.ui.fragments.DiscoverFragment.class,
                    (Provider) BottomNavigationSubcomponentImpl.this.discoverBuilderProvider)
                .put(WalletSheetFragment.class,
                    (Provider) WalletSubcomponentImpl.this.walletSheetBuilderProvider)
                .put(com.norrarex.wallet.activity.WalletActivityFragment.class,
                    (Provider) WalletSubcomponentImpl.this.walletActivityBuilderProvider)
                .put(com.norrarex.wallet.offers.WalletOffersFragment.class,
                    (Provider) WalletSubcomponentImpl.this.walletOffersBuilderProvider)
                .put(com.norrarex.norrarex.cardMethodsContainer.CardMethodsContainerFragment.class,
                    (Provider) WalletSubcomponentImpl.this.cardMethodsContainerBuilderProvider)
                .put(com.norrarex.wallet.walletYoyo.WalletYoyoFragment.class,
                    (Provider) WalletSubcomponentImpl.this.walletYoyoBuilderProvider)
                .put(com.norrarex.wallet.balance.WalletBalanceFragment.class,
                    (Provider) WalletSubcomponentImpl.this.walletBalanceBuilderProvider)
                .put(LinkCardFragmentSheet.class, (Provider) paymentSheetBuilderProvider)
                .put(LoyaltyFragment.class, (Provider) loyaltyBuilderProvider)
                .put(WalletDetailsFragment.class, (Provider) walletDetailsBuilderProvider)
                .put(CardMethods.class, (Provider) cardMethodsBuilderProvider)
                .build();
          }

          private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
            // Nothing is cached: every call rebuilds the whole map and wraps it in a new
            // dispatcher, so each injected WalletSheetFragment gets its own child injector.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
          }

          private WalletSheetInteractor walletSheetInteractor() {
            // The scheduler is requested from the io module on every call, and the interactor is
            // rebuilt each time as well.
            return WalletSheetNavigationModule_ProvideInteractor.provideInteractor(walletSheetModule,
                IoModule_ProvideSchedulerFactory.provideScheduler(AppComponentImpl.this.ioModule));
          }

          private WalletSheetPresenter walletPresenterFactory() {
            // A new presenter is built for every controller. It combines this scope's module and
            // interactor with the application-level databases and app config.
            return WalletSheetModule_ProvideWalletSheetPresenter.providePresenter(walletSheetModule,
                AppComponentImpl.this.sqlDatabase(), walletSheetInteractor(),
                AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule),
                AppComponentImpl.this.database());
          }

          private WalletSheetController walletSheetController() {
            // The controller is bound to the WalletSheetFragment seeded into this scope, so one
            // WalletSheetSubcomponentImpl should only be used to inject that fragment.
            return WalletSheetModule_ProvideWalletSheetController.provideWalletSheetController(walletSheetModule,
                walletSheetFragment, walletPresenterFactory());
          }

          private WalletSheetHelper walletSheetHelper() {
            return WalletSheetNavigationModule_ProvidesHelper.providesHelper(walletSheetModule, walletSheetFragment);
          }

          /**
           * The four builder providers are anonymous inner classes, so each builder they return is
           * tied to this wallet-sheet instance and its enclosing scopes. Every get() returns a new
           * builder, which means each child fragment gets its own subcomponent rather than a
           * shared one.
           */
          private void initialize(WalletSheetBuilder builder) {
            paymentSheetBuilderProvider = new Provider<PaymentSheetInjectorModule.PaymentSheetSubcomponent.Builder>() {
              @Override
              public PaymentSheetInjectorModule.PaymentSheetSubcomponent.Builder get() {
                return new PaymentSheetBuilder();
              }
            };
            loyaltyBuilderProvider = new Provider<LoyaltyInjectorModule.LoyaltySubcomponent.Builder>() {
              @Override
              public LoyaltyInjectorModule.LoyaltySubcomponent.Builder get() {
                return new LoyaltyBuilder();
              }
            };
            walletDetailsBuilderProvider = new Provider<WalletDetailsInjectorModule.WalletDetailsSubcomponent.Builder>() {
              @Override
              public WalletDetailsInjectorModule.WalletDetailsSubcomponent.Builder get() {
                return new WalletDetailsBuilder();
              }
            };
            cardMethodsBuilderProvider = new Provider<CardMethodsInjectorModule.CardMethodsSubcomponent.Builder>() {
              @Override
              public CardMethodsInjectorModule.CardMethodsSubcomponent.Builder get() {
                return new CardMethodsBuilder();
              }
            };
            // WalletSheetBuilder.build() has already replaced a null module with a default one and
            // rejected a null fragment, so both fields are non-null from here on.
            walletSheetModule = builder.walletSheetModule;
            walletSheetFragment = builder.walletSheetFragment;
          }

          @Override
          public void inject(WalletSheetFragment fragment) {
            injectWalletSheetFragment(fragment);
          }

          private WalletSheetFragment injectWalletSheetFragment(WalletSheetFragment instance) {
            // The child injector is installed before the controller. Both are created fresh on
            // every injection, so injecting the same fragment twice replaces them rather than
            // reusing the earlier objects.
            BaseMvpInjector_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
            BaseMvpInjector_MembersInjector.injectWalletSheetController(instance, walletSheetController());
            return instance;
          }

          private final class CardMethodsBuilderImpl implements CardMethodsInjectorModule.CardMethodsSubcomponent {
            private CardmethodSheetModule module;

            private CardMethods cardMethods;

            private CardMethodsBuilderImpl(CardMethodsBuilder builder) {
              initialize(builder);
            }

            private CardMethodsContract.Repo cardMethodsRepo() {
              return CardmethodSheetModule_ProvideCardMethodsRepo.provideCardMethodsRepo(module, cardMethods);
            }

            private io.reactivex.l<CardEvent> cardMethodsObservable() {
              return CardmethodSheetModule_ProvideCardMethodsObservable.provideCardMethodsObservable(module,
                  cardMethods);
            }

            /**
             * A new helper is built on every call. Its repo and its event stream are both derived
             * from the same module and the same seeded CardMethods instance.
             */
            private CardMethodsHelper cardMethodsHelper() {
              return new CardMethodsHelper(cardMethodsRepo(), cardMethodsObservable(),
                  MainActivitySubcomponentImpl.this.walletTEKHelper(), AppComponentImpl.this.appUtils(),
                  AppComponentImpl.this.utils(), AppComponentImpl.this.database(),
                  AppComponentImpl.this.sqlDatabase(), AppComponentImpl.this.preferenceHelper(),
                  AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule));
            }

            private void initialize(CardMethodsBuilder builder) {
              this.module = builder.module;
              this.cardMethods = builder.cardMethods;
            }

            @Override
            public void inject(CardMethods cardMethodsParam) {
              injectCardMethods(cardMethodsParam);
            }

            private CardMethods injectCardMethods(CardMethods instance) {
              CardMethods_MembersInjector.injectCardMethodsHelper(instance, cardMethodsHelper());
              CardMethods_MembersInjector.injectAppConfig(instance,
                  AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule));
              CardMethods_MembersInjector.injectDatabase(instance, AppComponentImpl.this.database());
              // The wallet sheet helper comes from the enclosing wallet-sheet scope, so it is
              // built around the WalletSheetFragment seeded there, not around this CardMethods
              // instance.
              CardMethods_MembersInjector.injectWalletSheetHelper(instance,
                  WalletSheetSubcomponentImpl.this.walletSheetHelper());
              CardMethods_MembersInjector.injectAnalyticsManager(instance, AppComponentImpl.this.analyticsManager());
              CardMethods_MembersInjector.injectPreferenceHelper(instance, AppComponentImpl.this.preferenceHelper());
              CardMethods_MembersInjector.injectSqlDatabase(instance, AppComponentImpl.this.sqlDatabase());
              CardMethods_MembersInjector.injectFeatureManager(instance, AppComponentImpl.this.featureManager());
              return instance;
            }
          }

          private final class CardMethodsBuilder extends CardMethodsInjectorModule.CardMethodsSubcomponent.Builder {
            private CardmethodSheetModule module;

            private CardMethods cardMethods;

            @Override
            public CardMethodsInjectorModule.CardMethodsSubcomponent build() {
              // A null module falls back to a default CardmethodSheetModule, so callers normally
              // only seed the instance.
              if (module == null) {
                this.module = new CardmethodSheetModule();
              }
              // seedInstance must be called before build. Without it, build fails with
              // IllegalStateException before any subcomponent exists.
              if (cardMethods == null) {
                throw new IllegalStateException(CardMethods.class.getCanonicalName() + " must be set");
              }
              return new CardMethodsBuilderImpl(this);
            }

            @Override
            public void seedInstance(CardMethods instance) {
              // A null instance is rejected here, so the null check in build() only catches a seed
              // that was never made.
              this.cardMethods = Preconditions.checkNotNull(instance);
            }
          }

          private final class WalletDetailsSubcomponentImpl
              implements WalletDetailsInjectorModule.WalletDetailsSubcomponent {
            private WalletDetailsModule module;

            private WalletDetailsFragment walletDetailsFragment;

            private WalletDetailsSubcomponentImpl(WalletDetailsBuilder builder) {
              initialize(builder);
            }

            private WalletDetailsPresenter presenter() {
              // The presenter is tied to the seeded fragment and takes walletTEKHelper from the
              // main-activity scope.
              return WalletDetailsModule_ProvidePresenter.providePresenter(module, walletDetailsFragment,
                  MainActivitySubcomponentImpl.this.walletTEKHelper());
            }

            private void initialize(WalletDetailsBuilder builder) {
              this.module = builder.module;
              this.walletDetailsFragment = builder.walletDetailsFragment;
            }

            @Override
            public void inject(WalletDetailsFragment fragment) {
              injectWalletDetailsFragment(fragment);
            }

            private WalletDetailsFragment injectWalletDetailsFragment(WalletDetailsFragment instance) {
              WalletDetailsFragment_MembersInjector.injectPresenter(instance, presenter());
              return instance;
            }
          }

          private final class WalletDetailsBuilder extends WalletDetailsInjectorModule.WalletDetailsSubcomponent.Builder {
            private WalletDetailsModule module;

            private WalletDetailsFragment walletDetailsFragment;

            @Override
            public WalletDetailsInjectorModule.WalletDetailsSubcomponent build() {
              // A default WalletDetailsModule is used when none was supplied.
              if (module == null) {
                this.module = new WalletDetailsModule();
              }
              // The fragment is required because the presenter is built around it. build() fails
              // fast if seedInstance was never called.
              if (walletDetailsFragment == null) {
                throw new IllegalStateException(WalletDetailsFragment.class.getCanonicalName() + " must be set");
              }
              return new WalletDetailsSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WalletDetailsFragment instance) {
              this.walletDetailsFragment = Preconditions.checkNotNull(instance);
            }
          }

          private final class LoyaltySubcomponentImpl implements LoyaltyInjectorModule.LoyaltySubcomponent {
            private LoyaltyModule module;

            private LoyaltyFragment loyaltyFragment;

            private LoyaltySubcomponentImpl(LoyaltyBuilder builder) {
              initialize(builder);
            }

            private LoyaltyPresenter presenter() {
              // A new presenter is built per injection, bound to the seeded fragment.
              return LoyaltyModule_ProvidePresenter.providePresenter(module, loyaltyFragment,
                  AppComponentImpl.this.loyaltyManager(), AppComponentImpl.this.appUtils(),
                  AppComponentImpl.this.database());
            }

            private void initialize(LoyaltyBuilder builder) {
              this.module = builder.module;
              this.loyaltyFragment = builder.loyaltyFragment;
            }

            @Override
            public void inject(LoyaltyFragment fragment) {
              injectLoyaltyFragment(fragment);
            }

            private LoyaltyFragment injectLoyaltyFragment(LoyaltyFragment instance) {
              // The presenter is injected first, followed by the shared application and activity
              // bindings. None of these calls depends on an earlier one.
              LoyaltyFragment_MembersInjector.injectPresenter(instance, presenter());
              LoyaltyFragment_MembersInjector.injectAnalyticsManager(instance, AppComponentImpl.this.analyticsManager());
              LoyaltyFragment_MembersInjector.injectPreferenceHelper(instance, AppComponentImpl.this.preferenceHelper());
              LoyaltyFragment_MembersInjector.injectWalletTEKHelper(instance,
                  MainActivitySubcomponentImpl.this.walletTEKHelper());
              LoyaltyFragment_MembersInjector.injectAppConfig(instance,
                  AppModule_ProvideAppConfigFactory.provideAppConfig(AppComponentImpl.this.appModule));
              LoyaltyFragment_MembersInjector.injectSqlDatabase(instance, AppComponentImpl.this.sqlDatabase());
              return instance;
            }
          }

          private final class LoyaltyBuilder extends LoyaltyInjectorModule.LoyaltySubcomponent.Builder {
            private LoyaltyModule module;

            private LoyaltyFragment loyaltyFragment;

            @Override
            public LoyaltyInjectorModule.LoyaltySubcomponent build() {
              // A default LoyaltyModule is used when none was supplied.
              if (module == null) {
                this.module = new LoyaltyModule();
              }
              // Building without a seeded LoyaltyFragment throws IllegalStateException.
              if (loyaltyFragment == null) {
                throw new IllegalStateException(LoyaltyFragment.class
                    .getCanonicalName() + " must be set");
              }
              return new LoyaltySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LoyaltyFragment instance) {
              this.loyaltyFragment = Preconditions.checkNotNull(instance);
            }
          }

          private final class PaymentSheetSubcomponentImpl
              implements PaymentSheetInjectorModule.PaymentSheetSubcomponent {
            private LinkcardSheetModule sheetModule;

            private LinkCardFragmentSheet linkCardFragmentSheet;

            private PaymentSheetSubcomponentImpl(PaymentSheetBuilder builder) {
              initialize(builder);
            }

            private LinkCardFragmentSheetHelper helper() {
              // The helper and the stream from flowable() both wrap the same seeded sheet
              // instance.
              return LinkcardSheetModule_ProvideSheetHelper.provideSheetHelper(sheetModule, linkCardFragmentSheet);
            }

            private io.reactivex.l<CardEvent> flowable() {
              return LinkcardSheetModule_ProvideOnCardSave.provideOnCardSave(sheetModule, linkCardFragmentSheet);
            }

            private LinkCardInteractor interactor() {
              // As in the wallet sheet, a scheduler is fetched from the io module each time an
              // interactor is built.
              return LinkcardSheetModule_ProvideInteractor.provideInteractor(sheetModule,
                  IoModule_ProvideSchedulerFactory.provideScheduler(AppComponentImpl.this.ioModule));
            }

            private LinkCardFragmentSheetPresenter presenterFactory() {
              // The helper and the card-save stream are both built from this sheet's own seeded
              // fragment. The wallet sheet helper is built from the fragment of the enclosing
              // wallet-sheet scope.
              return new LinkCardFragmentSheetPresenter(helper(), flowable(),
                  MainActivitySubcomponentImpl.this.walletTEKHelper(),
                  WalletSheetSubcomponentImpl.this.walletSheetHelper(), interactor(),
                  AppComponentImpl.this.preferenceHelper());
            }

            private void initialize(PaymentSheetBuilder builder) {
              this.sheetModule = builder.sheetModule;
              this.linkCardFragmentSheet = builder.linkCardFragmentSheet;
            }

            @Override
            public void inject(LinkCardFragmentSheet linkcardFragment) {
              injectLinkCardFragmentSheet(linkcardFragment);
            }

            private LinkCardFragmentSheet injectLinkCardFragmentSheet(
                LinkCardFragmentSheet instance) {
              // The presenter is constructed here, so every injection of the sheet gets a new
              // presenter with new helper, stream and interactor objects.
              BaseMvpDialogFragment_MembersInjector.injectPresenter(instance, presenterFactory());
              BaseMvpDialogFragment_MembersInjector.injectAnalyticsManager(instance,
                  AppComponentImpl.this.analyticsManager());
              BaseMvpDialogFragment_MembersInjector.injectPreferenceHelper(instance,
                  AppComponentImpl.this.preferenceHelper());
              return instance;
            }
          }

          private final class PaymentSheetBuilder extends PaymentSheetInjectorModule.PaymentSheetSubcomponent.Builder {
            private LinkcardSheetModule sheetModule;

            private LinkCardFragmentSheet linkCardFragmentSheet;

            @Override
            public PaymentSheetInjectorModule.PaymentSheetSubcomponent build() {
              // A default LinkcardSheetModule is used when none was supplied.
              if (sheetModule == null) {
                this.sheetModule = new LinkcardSheetModule();
              }
              // The sheet instance is mandatory because every binding in this scope is built from
              // it.
              if (linkCardFragmentSheet == null) {
                throw new IllegalStateException(
                    LinkCardFragmentSheet.class.getCanonicalName() + " must be set");
              }
              return new PaymentSheetSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LinkCardFragmentSheet instance) {
              this.linkCardFragmentSheet = Preconditions.checkNotNull(instance);
            }
          }
        }

        private final class WalletSheetBuilder extends WalletSheetInjectorModule.WalletSheetSubcomponent.Builder {
          private WalletSheetModule walletSheetModule;

          private WalletSheetFragment walletSheetFragment;

          @Override
          public WalletSheetInjectorModule.WalletSheetSubcomponent build() {
            // A default WalletSheetModule is used when none was supplied. The fragment, however,
            // must have been seeded.
            if (walletSheetModule == null) {
              this.walletSheetModule = new WalletSheetModule();
            }
            if (walletSheetFragment == null) {
              throw new IllegalStateException(WalletSheetFragment.class.getCanonicalName()
                  + " must be set");
            }
            return new WalletSheetSubcomponentImpl(this);
          }

          @Override
          public void seedInstance(WalletSheetFragment instance) {
            // checkNotNull rejects a null fragment at seeding time rather than at build time.
            this.walletSheetFragment = Preconditions.checkNotNull(instance);
          }
        }
      }

      private final class WalletBuilder extends WalletModule2.WalletSubcomponent.Builder {
        private WalletModule walletModule;

        private WalletFragment walletFragment;

        @Override
        public WalletModule2.WalletSubcomponent build() {
          // A default WalletModule is used when none was supplied.
          if (walletModule == null) {
            this.walletModule = new WalletModule();
          }
          // Building without a seeded WalletFragment throws IllegalStateException before any
          // wallet scope is created.
          if (walletFragment == null) {
            throw new IllegalStateException(WalletFragment.class.getCanonicalName() + " must be set");
          }
          return new WalletSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WalletFragment instance) {
          // A null fragment is rejected here, so build() only has to guard against seedInstance
          // never having been called.
          walletFragment = Preconditions.checkNotNull(instance);
        }
      }
    }
  }
}
