package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.bottomnavigation.BottomNavigationFragmentBindingModule.BottomNavFragmentSubcomponent;
import com.norrarex.challenges.injection.SeasonRewardDetailBindingModule.SeasonRewardDetailSubcomponent;
import com.norrarex.challenges.di.SeasonRewardDetailProvidesModule;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.main.ActivityNavigatorFactory;
import com.norrarex.main.MainActivity;
import com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent;
import com.norrarex.main.MainActivityModule;
import com.norrarex.main.MainActivity_MembersInjector;
import com.norrarex.main.MainNavigatorFactory;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.login.LoginActivityBindingModule.LoginActivitySubcomponent;
import com.norrarex.signuplogin.login.LoginActivity_MembersInjector;
import com.norrarex.signuplogin.login.LoginModule;
import com.norrarex.signuplogin.login.LoginPresenterFactory;
import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.signuplogin.signup.SignUpActivityBindingModule.SignUpActivitySubcomponent;
import com.norrarex.signuplogin.signup.SignUpFragment;
import com.norrarex.norrarex.account.PaymentMethodsFragment;
import com.norrarex.norrarex.account.ProfileFragment;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.IoModuleIFactory;
import com.norrarex.norrarex.app.di.IoModuleRFactory;
import com.norrarex.norrarex.app.di.IoModuleSFactory;
import com.norrarex.norrarex.app.injection.module.StorageQualifiers;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverBindingModule.BrazeSubcomponent;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragmentBindingModule.AppTutorialSubcomponent;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment_MembersInjector;
import com.norrarex.norrarex.app_tutorial.TutorialAnalytics;
import com.norrarex.norrarex.common.lifecycle.FragmentLifecycle;
import com.norrarex.norrarex.di.ActivityFragmentBindingModule.ActivityFragmentSubcomponent;
import com.norrarex.norrarex.di.DetailBannerScreenBindingModule.DetailBannerScreenActivitySubcomponent;
import com.norrarex.norrarex.di.GiftCardsFragmentBindingModule.GiftCardsFragmentSubcomponent;
import com.norrarex.norrarex.di.IMainNavigator;
import com.norrarex.norrarex.di.ProfileFragmentBindingModule.ProfileFragmentSubcomponent;
import com.norrarex.norrarex.explore.ui.ExploreFragment;
import com.norrarex.norrarex.home.ui.HomeFragment;
import com.norrarex.norrarex.navigation.ActivityNavigator;
import com.norrarex.norrarex.notifications.list.NotificationsFragment;
import com.norrarex.norrarex.paymentmethods.PaymentMethodsFragmentBindingModule.PaymentMethodsFragmentSubcomponent;
import com.norrarex.norrarex.places.PlacesFragment;
import com.norrarex.norrarex.places.PlacesFragmentBindingModule.PlacesFragmentSubcomponent;
import com.norrarex.norrarex.rewards.ui.RewardsFragment;
import com.norrarex.norrarex.settings.SettingsFragment;
import com.norrarex.norrarex.stampcard.LifecycleFactory;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.stampcard.StampCardNcaFragmentBindingModule.StampCardNcaFragmentSubcomponent;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment_MembersInjector;
import com.norrarex.norrarex.stampcard.StampCardNcaPresenter;
import com.norrarex.norrarex.stampcard.StampCardNcaView;
import com.norrarex.norrarex.stampcard.StampCardNcaViewModule;
import com.norrarex.norrarex.stampcard.StampCardServiceImpl;
import com.norrarex.norrarex.stampcard.ViewFactory;
import com.norrarex.norrarex.stampcard2.RetailerAnalyticsImpl;
import com.norrarex.norrarex.stampcard2.StampCardDetailLifecycleFactory;
import com.norrarex.norrarex.stampcard.detail.StampCardDetailMapper;
import com.norrarex.norrarex.stampcard2.StampCardDetailModule;
import com.norrarex.norrarex.stampcard2.StampCardDetailPresenterImpl;
import com.norrarex.norrarex.stampcard2.StampCardDetailView;
import com.norrarex.norrarex.stampcard2.StampCardDetailViewFactory;
import com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragment;
import com.norrarex.norrarex.stampcard.detail.StampCardNcaDetailFragmentBindingModule.StampCardNcaDetailFragmentSubcomponent;
import com.norrarex.norrarex.stampcard.detail.StampCardNcaDetailFragment_MembersInjector;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract;
import com.norrarex.norrarex.storeFinder.injection.FindStoreFragmentBindingModule.StoreFinderFragmentSubcomponent;
import com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentFactory;
import com.norrarex.norrarex.storeFinder.di.StoreFinderModule;
import com.norrarex.norrarex.storeFinder.di.StoreFinderPresenterFactory;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragment_MembersInjector;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.ui.activities.ActivityFragment;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.fragments.AboutFragment;
import com.norrarex.norrarex.ui.fragments.AccountFragment;
import com.norrarex.norrarex.ui.fragments.BalanceFragment;
import com.norrarex.norrarex.ui.fragments.GiftCardsFragment;
import com.norrarex.norrarex.ui.fragments.cards.CardListFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.payment.PaymentDetailsFragment_MembersInjector;
import com.norrarex.norrarex.ui.di.DetailBannerModule;
import com.norrarex.norrarex.ui.modules.GiftCardsFragmentModule;
import com.norrarex.norrarex.ui.di.HomeFragmentModule;
import com.norrarex.norrarex.ui.modules.PaymentDetailsFragmentBindingModule.PaymentDetailsFragmentSubcomponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root of this object graph. It holds the app-wide modules and the Application. Every nested
 * subcomponent is a non-static inner class, so it can reach shared dependencies through
 * AppComponentImpl.this. The subcomponents shown here cache nothing; each injection asks these
 * methods again.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder> signUpBuilderProvider;

    private Provider<TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder> activityFeedBuilderProvider;

    /**
     * Read by IoModuleRFactory, IoModuleIFactory and IoModuleSFactory each time the login, store
     * finder and stamp card subcomponents inject.
     */
    private StorageQualifiers storageModule;

    private AppModule appModule;

    private Application application;

    private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentSubcomponent.Builder {
        private UpdateAppDialogFragment activity;

        @Override
        public UpdateAppFragmentSubcomponent build() {
            // Throws only when seedInstance was never called. seedInstance rejects null through
            // checkNotNull with a NullPointerException, so a seeded field is never null.
            // AndroidInjector.Builder.create calls seedInstance and then build, so on that path
            // this check passes for any non-null fragment.
            if (activity == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateAppDialogFragment fragment) {
            activity = Preconditions.checkNotNull(fragment);
        }
    }

    private final class GiftCardsFragmentSubcomponentBuilder extends GiftCardsFragmentSubcomponent.Builder {
        private GiftCardsFragmentModule module;

        private GiftCardsFragment fragment;

        @Override
        public GiftCardsFragmentSubcomponent build() {
            // A module with no state is created on demand when none was supplied. Only the seeded
            // fragment is mandatory; leaving it out fails in the next step.
            if (module == null) {
                module = new GiftCardsFragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(GiftCardsFragment.class.getCanonicalName() + " must be set");
            }
            return new GiftCardsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GiftCardsFragment giftCardsFragment) {
            fragment = Preconditions.checkNotNull(giftCardsFragment);
        }
    }

    /**
     * Nothing is kept from the builder, because the only member injected comes from the outer
     * component. The builder exists only to check that a receiver was seeded.
     */
    private final class BrazeReceiverSubcomponentImpl implements BrazeSubcomponent {
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectReceiver(receiver);
        }

        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver instance) {
            // cacheManager() is asked again on every receive-side injection.
            BrazeMessagingReceiverInjector.injectAnalytics(instance,
                    AppComponentImpl.this.cacheManager());
            return instance;
        }
    }

    private final class BrazeReceiverSubcomponentBuilder
            extends BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public BrazeSubcomponent build() {
            // The check only confirms that a receiver was seeded. The built subcomponent never
            // reads it.
            if (receiver == null) {
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrazeMessagingReceiver brazeMessagingReceiver) {
            receiver = Preconditions.checkNotNull(brazeMessagingReceiver);
        }
    }

    private final class SeasonRewardDetailBuilder
            extends SeasonRewardDetailSubcomponent.Builder {
        private SeasonRewardDetailProvidesModule module;

        private SeasonRewardDetailActivity activity;

        @Override
        public SeasonRewardDetailSubcomponent build() {
            if (module == null) {
                module = new SeasonRewardDetailProvidesModule();
            }
            if (activity == null) {
                // Throws IllegalStateException when no activity was seeded. The module alone is
                // filled in by default.
                throw new IllegalStateException(SeasonRewardDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new SeasonRewardDetailInjector(this);
        }

        @Override
        public void seedInstance(SeasonRewardDetailActivity seasonRewardDetailActivity) {
            activity = Preconditions.checkNotNull(seasonRewardDetailActivity);
        }
    }

    private final class DetailBannerScreenActivityBuilder
            extends DetailBannerScreenActivitySubcomponent.Builder {
        private DetailBannerModule fragmentModule;

        private DetailBannerScreenAlligatorActivity activity;

        @Override
        public DetailBannerScreenActivitySubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new DetailBannerModule();
            }
            if (activity == null) {
                // Same rule as the other builders: the module may be left out, the activity may
                // not.
                throw new IllegalStateException(DetailBannerScreenAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailBannerScreenActivityInjector(this);
        }

        @Override
        public void seedInstance(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity) {
            activity = Preconditions.checkNotNull(detailBannerScreenAlligatorActivity);
        }
    }

    private final class LoginSubcomponentImpl implements LoginActivitySubcomponent {
        private LoginModule presenterModule;

        private LoginActivity activity;

        private LoginSubcomponentImpl(
                LoginSubcomponentBuilderImpl builder) {
            initialize(builder);
        }

        private LoginContract.Presenter createPresenter() {
            // A new presenter is made for each injection, bound to the seeded activity rather than
            // to the inject argument. Its storage dependency comes from IoModuleRFactory over the
            // outer storageModule, which is read at call time.
            return LoginPresenterFactory.proxyProvidePresenter(this.presenterModule, this.activity, IoModuleRFactory.createChecked(AppComponentImpl.this.storageModule), AppComponentImpl.this.createReceiptRepository(), AppComponentImpl.this.provideSession(), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.createAuthService(), AppComponentImpl.this.provideCardRepository());
        }

        /**
         * Copies only the references. Seeding the same builder again after build() does not change
         * a subcomponent that is already built.
         */
        private void initialize(LoginSubcomponentBuilderImpl builder) {
            this.presenterModule = builder.presenterModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        private LoginActivity injectLoginActivity(
                LoginActivity instance) {
            LoginActivity_MembersInjector.injectPresenter(instance,
                    createPresenter());
            LoginActivity_MembersInjector.injectAppNavigation(instance,
                    AppComponentImpl.this.provideAppService());
            return instance;
        }
    }

    private final class LoginSubcomponentBuilderImpl
            extends LoginActivitySubcomponent.Builder {
        private LoginModule presenterModule;

        private LoginActivity activity;

        @Override
        public LoginActivitySubcomponent build() {
            if (presenterModule == null) {
                presenterModule = new LoginModule();
            }
            if (activity == null) {
                // The login presenter needs the seeded activity, so build() refuses to continue
                // without it.
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity loginActivity) {
            activity = Preconditions.checkNotNull(loginActivity);
        }
    }

    /**
     * Activity-level subcomponent. It holds the seeded MainActivity and its modules, and owns the
     * builder providers for the fragments hosted in that activity. Its nested fragment
     * subcomponents call both this class and the outer component.
     */
    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private MainActivityModule module;

        private MainActivity mainActivity;

        private HomeFragmentModule fragmentModule;

        private Provider<BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder> bottomNavBuilderProvider;

        private Provider<ProfileFragmentSubcomponent.Builder> profileBuilderProvider;

        private Provider<ActivityFragmentSubcomponent.Builder> activityFragmentBuilderProvider;

        private Provider<PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder> placesBuilderProvider;

        private Provider<PaymentMethodsFragmentSubcomponent.Builder> paymentMethodsBuilderProvider;

        private Provider<AppTutorialSubcomponent.Builder> appTutorialBuilderProvider;

        private Provider<StampCardNcaFragmentSubcomponent.Builder> stampCardBuilderProvider;

        private Provider<StampCardNcaDetailFragmentSubcomponent.Builder> paymentFragmentProvider;

        private Provider<PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;

        private Provider<StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder> storeFinderBuilderProvider;

        private MainActivitySubcomponentImpl(
                MainActivityBuilder builder) {
            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Builds a new map on every call. 22 is the expected size and matches the number of
            // put calls, so a new fragment type needs both a new entry and a larger count. The
            // first twelve values are providers held by the outer component. The last ten are this
            // activity subcomponent's own providers, whose builders are inner classes and can
            // reach the activity-level bindings. The raw Map cast is needed because those values
            // are Providers of concrete builder types, not of AndroidInjector.Factory. A fragment
            // class missing from this map gets no injector from the dispatcher built on it.
            return (Map) MapBuilder.newMapBuilder(22).put(HomeFragment.class, AppComponentImpl.this.homeFragmentInjectorProvider)
                    .put(AccountFragment.class, AppComponentImpl.this.accountFragmentInjectorProvider)
                    .put(AboutFragment.class, AppComponentImpl.this.aboutFragmentInjectorProvider)
                    .put(RewardsFragment.class, AppComponentImpl.this.rewardsFragmentInjectorProvider)
                    .put(ExploreFragment.class, AppComponentImpl.this.exploreFragmentInjectorProvider)
                    .put(BalanceFragment.class, AppComponentImpl.this.balanceFragmentInjectorProvider)
                    .put(GiftCardsFragment.class, AppComponentImpl.this.giftCardsFragmentInjectorProvider)
                    .put(SettingsFragment.class, AppComponentImpl.this.settingsFragmentInjectorProvider)
                    .put(CardListFragment.class, AppComponentImpl.this.cardListFragmentInjectorProvider)
                    .put(SignUpFragment.class, AppComponentImpl.this.signUpFragmentInjectorProvider)
                    .put(NotificationsFragment.class, AppComponentImpl.this.notificationsFragmentInjectorProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.updateAppDialogFragmentInjectorProvider)
                    .put(BottomNavigationFragment.class, bottomNavBuilderProvider)
                    .put(ProfileFragment.class, profileBuilderProvider)
                    .put(ActivityFragment.class, activityFragmentBuilderProvider)
                    .put(PlacesFragment.class, placesBuilderProvider)
                    .put(PaymentMethodsFragment.class, paymentMethodsBuilderProvider)
                    .put(AppTutorialFragment.class, appTutorialBuilderProvider)
                    .put(StampCardNcaFragment.class, stampCardBuilderProvider)
                    .put(StampCardNcaDetailFragment.class, paymentFragmentProvider)
                    .put(PaymentDetailsFragment.class, paymentDetailsBuilderProvider)
                    .put(FindStoreFragment.class, storeFinderBuilderProvider).build();
        }

        /**
         * Each call wraps a newly built map in a new dispatcher. MainActivity and every
         * StampCardNcaDetailFragment therefore hold separate instances, but they resolve the same
         * bindings.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private ActivityNavigator createMainPresenter() {
            return ActivityNavigatorFactory.provideActivityNavigatorInstance(this.module, this.mainActivity);
        }

        private IMainNavigator createMainUseCase() {
            return MainNavigatorFactory.provideNavigatorInstance(this.module, this.mainActivity);
        }

        private void initialize(
                final MainActivityBuilder builder) {
            // Each provider returns a new builder on every get(). No builder or seeded fragment is
            // ever shared between two injections. The providers are raw anonymous types whose
            // get() returns Object, so the cast in fragmentInjectorMap depends on each builder
            // really being the factory for its fragment class.
            this.bottomNavBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder createBuilder() {
                    return new BottomNavigationBuilder();
                }
            };
            this.profileBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public ProfileFragmentSubcomponent.Builder createBuilder() {
                    return new ProfileSubcomponentBuilder();
                }
            };
            this.activityFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public ActivityFragmentSubcomponent.Builder createBuilder() {
                    return new ActivitySubcomponentBuilder();
                }
            };
            this.placesBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder createBuilder() {
                    return new PlacesSubcomponentBuilder();
                }
            };
            this.paymentMethodsBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public PaymentMethodsFragmentSubcomponent.Builder createBuilder() {
                    return new PaymentMethodsSubcomponentBuilder();
                }
            };
            this.appTutorialBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public AppTutorialSubcomponent.Builder createBuilder() {
                    return new AppTutorialSubcomponentBuilder();
                }
            };
            this.stampCardBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public StampCardNcaFragmentSubcomponent.Builder createBuilder() {
                    return new WalletSubcomponentBuilderImpl();
                }
            };
            this.paymentFragmentProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public StampCardNcaDetailFragmentSubcomponent.Builder createBuilder() {
                    return new PaymentSubcomponentBuilderImpl();
                }
            };
            this.paymentDetailsBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public PaymentDetailsFragmentSubcomponent.Builder createBuilder() {
                    return new InjectedFragmentSubcomponentBuilderImpl();
                }
            };
            this.storeFinderBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder createBuilder() {
                    return new StoreFinderSubcomponentBuilderImpl();
                }
            };
            // These copies can come after the providers because the providers read nothing until
            // get(). The nested subcomponents read module and mainActivity through
            // createMainUseCase only while injecting, which is after this constructor has
            // returned.
            this.module = builder.module;
            this.mainActivity = builder.activity;
            this.fragmentModule = builder.fragmentModule;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        private MainActivity injectMainActivity(
                MainActivity instance) {
            // Every call builds a new dispatcher, a new AppConfig and a new ActivityNavigator for
            // the activity being injected.
            MainActivity_MembersInjector.injectFragmentInjector(instance,
                    fragmentInjector());
            MainActivity_MembersInjector.injectAppState(instance,
                    AppConfigFactory.createFromModule(AppComponentImpl.this.appModule));
            MainActivity_MembersInjector.injectUser(instance,
                    AppComponentImpl.this.provideRepository());
            // The navigator is built from the seeded mainActivity, not from the instance argument.
            // Injecting a MainActivity other than the seeded one would tie its navigator to the
            // seeded activity.
            MainActivity_MembersInjector.injectNavigator(instance,
                    createMainPresenter());
            MainActivity_MembersInjector.injectMenu(instance,
                    AppComponentImpl.this.provideSession());
            return instance;
        }

        private final class StoreFinderSubcomponentImpl implements StoreFinderFragmentSubcomponent {
            private StoreFinderModule module;

            private FindStoreFragment activity;

            private StoreFinderSubcomponentImpl(
                    StoreFinderSubcomponentBuilderImpl builder) {
                initialize(builder);
            }

            private StoreFinderContract.StoreFinderPresenter createPresenter() {
                // The presenter gets the seeded fragment, a storage dependency from
                // IoModuleIFactory and a fresh AppConfig built from appModule. All of them are
                // rebuilt on each injection.
                return StoreFinderPresenterFactory.provideStoreFinderPresenterChecked(this.module, this.activity, IoModuleIFactory.createChecked(AppComponentImpl.this.storageModule), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils(), AppComponentImpl.this.settingsRepository(), AppConfigFactory.createFromModule(AppComponentImpl.this.appModule));
            }

            /**
             * Built from the module and the seeded fragment, not from the inject argument.
             */
            private StoreListListener createNavigator() {
                return StoreFinderFragmentFactory.injectStoreFinderFragmentFromProvider(this.module, this.activity);
            }

            private void initialize(StoreFinderSubcomponentBuilderImpl builder) {
                this.module = builder.module;
                this.activity = builder.activity;
            }

            @Override
            public void inject(FindStoreFragment findStoreFragment) {
                injectStoreFinderFragment(findStoreFragment);
            }

            private FindStoreFragment injectStoreFinderFragment(
                    FindStoreFragment instance) {
                StoreListFragment_MembersInjector.injectPresenter(instance,
                        createPresenter());
                StoreListFragment_MembersInjector.injectAccountManager(instance,
                        AppComponentImpl.this.cacheManager());
                StoreListFragment_MembersInjector.injectImageLoader(instance,
                        AppComponentImpl.this.networkUtils());
                StoreListFragment_MembersInjector.injectListener(instance,
                        AppConfigFactory.createFromModule(AppComponentImpl.this.appModule));
                StoreListFragment_MembersInjector.injectNetworkMonitor(instance,
                        createNavigator());
                StoreListFragment_MembersInjector.injectAppNavigation(instance,
                        AppComponentImpl.this.provideAppService());
                // An IMainNavigator built from the host activity subcomponent's module and seeded
                // MainActivity, not from this fragment.
                StoreListFragment_MembersInjector.injectDateFormatter(instance,
                        MainActivitySubcomponentImpl.this.createMainUseCase());
                return instance;
            }
        }

        private final class StoreFinderSubcomponentBuilderImpl
                extends StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder {
            private StoreFinderModule module;

            private FindStoreFragment activity;

            @Override
            public StoreFinderFragmentSubcomponent build() {
                if (module == null) {
                    module = new StoreFinderModule();
                }
                // The field named activity holds the FindStoreFragment. It must be seeded before
                // build().
                if (activity == null) {
                    throw new IllegalStateException(FindStoreFragment.class.getCanonicalName() + " must be set");
                }
                return new StoreFinderSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FindStoreFragment findStoreFragment) {
                activity = Preconditions.checkNotNull(findStoreFragment);
            }
        }

        /**
         * The builder carries no module and the constructor keeps nothing from it. The session
         * member needs only the outer component.
         */
        private final class InjectedFragmentSubcomponentImpl implements PaymentDetailsFragmentSubcomponent {
            private InjectedFragmentSubcomponentImpl(
                    InjectedFragmentSubcomponentBuilderImpl builder) {
            }

            @Override
            public void inject(PaymentDetailsFragment paymentDetailsFragment) {
                injectFragment(paymentDetailsFragment);
            }

            /**
             * The session is the only member this subcomponent sets.
             */
            private PaymentDetailsFragment injectFragment(PaymentDetailsFragment instance) {
                PaymentDetailsFragment_MembersInjector.injectSession(instance,
                        AppComponentImpl.this.provideSession());
                return instance;
            }
        }

        private final class InjectedFragmentSubcomponentBuilderImpl
                extends PaymentDetailsFragmentSubcomponent.Builder {
            private PaymentDetailsFragment fragment;

            @Override
            public PaymentDetailsFragmentSubcomponent build() {
                // No module is involved here. The seeded fragment is the only requirement.
                if (fragment == null) {
                    throw new IllegalStateException(PaymentDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new InjectedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PaymentDetailsFragment paymentDetailsFragment) {
                fragment = Preconditions.checkNotNull(paymentDetailsFragment);
            }
        }

        /**
         * Holds the module and seeded fragment for one detail fragment. View, lifecycle events,
         * presenter and tracker are all built fresh for each injection.
         */
        private final class PaymentSubcomponentImpl implements StampCardNcaDetailFragmentSubcomponent {
            private StampCardDetailModule paymentModule;

            private StampCardNcaDetailFragment paymentFragment;

            private PaymentSubcomponentImpl(
                    PaymentSubcomponentBuilderImpl builder) {
                initialize(builder);
            }

            private StampCardDetailView createInteractor() {
                return StampCardDetailViewFactory.provideView(this.paymentModule, this.paymentFragment);
            }

            /**
             * Taken from the module for the seeded fragment, so the presenter sees that fragment's
             * own lifecycle events.
             */
            private io.reactivex.l<FragmentLifecycle.Event> createStream() {
                return StampCardDetailLifecycleFactory.provideLifecycle(this.paymentModule, this.paymentFragment);
            }

            /**
             * Each call builds a new view, new lifecycle events and a new mapper. The presenter is
             * bound to the seeded paymentFragment, not to whatever instance is passed to inject.
             */
            private StampCardDetailPresenterImpl createViewModel() {
                return new StampCardDetailPresenterImpl(createInteractor(), createStream(), new StampCardDetailMapper());
            }

            /**
             * A new tracker per injection, built from shared outer dependencies.
             */
            private RetailerAnalyticsImpl createTracker() {
                return new RetailerAnalyticsImpl(AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils());
            }

            private void initialize(PaymentSubcomponentBuilderImpl builder) {
                this.paymentModule = builder.paymentModule;
                this.paymentFragment = builder.paymentFragment;
            }

            @Override
            public void inject(StampCardNcaDetailFragment stampCardNcaDetailFragment) {
                injectFragment(stampCardNcaDetailFragment);
            }

            private StampCardNcaDetailFragment injectFragment(
                    StampCardNcaDetailFragment instance) {
                // The detail fragment gets its host activity's fragment map. Fragments nested
                // inside it resolve through the same 22 bindings, including another
                // StampCardNcaDetailFragment.
                StampCardNcaDetailFragment_MembersInjector.injectFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.fragmentInjector());
                StampCardNcaDetailFragment_MembersInjector.injectPresenter(instance,
                        this.createViewModel());
                // Built from the host activity subcomponent, so it follows the seeded
                // MainActivity.
                StampCardNcaDetailFragment_MembersInjector.injectUserSession(instance,
                        MainActivitySubcomponentImpl.this.createMainUseCase());
                StampCardNcaDetailFragment_MembersInjector.injectAnalytics(instance,
                        this.createTracker());
                return instance;
            }
        }

        private final class PaymentSubcomponentBuilderImpl
                extends StampCardNcaDetailFragmentSubcomponent.Builder {
            private StampCardDetailModule paymentModule;

            private StampCardNcaDetailFragment paymentFragment;

            @Override
            public StampCardNcaDetailFragmentSubcomponent build() {
                // Default module when none was supplied. A missing fragment is the only way
                // build() can fail.
                if (paymentModule == null) {
                    paymentModule = new StampCardDetailModule();
                }
                if (paymentFragment == null) {
                    throw new IllegalStateException(StampCardNcaDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StampCardNcaDetailFragment stampCardNcaDetailFragment) {
                paymentFragment = Preconditions.checkNotNull(stampCardNcaDetailFragment);
            }
        }

        /**
         * Stamp card fragment subcomponent. The presenter, its service and the config are all
         * built anew on each injection, from the seeded fragment and the shared outer modules.
         */
        private final class WalletSubcomponentImpl implements StampCardNcaFragmentSubcomponent {
            private StampCardNcaViewModule walletModule;

            private StampCardNcaFragment walletFragment;

            private WalletSubcomponentImpl(
                    WalletSubcomponentBuilderImpl builder) {
                initialize(builder);
            }

            private StampCardNcaView createRepository() {
                return ViewFactory.provideFromFragment(this.walletModule, this.walletFragment);
            }

            private io.reactivex.l<FragmentLifecycle.Event> createStream() {
                return LifecycleFactory.provideFromFragment(this.walletModule, this.walletFragment);
            }

            private StampCardServiceImpl createMapper() {
                return new StampCardServiceImpl(IoModuleSFactory.createChecked(AppComponentImpl.this.storageModule));
            }

            private StampCardNcaPresenter createPresenter() {
                // The presenter combines this fragment's view and lifecycle events with the
                // app-wide session.
                return new StampCardNcaPresenter(createRepository(), createStream(), createMapper(), AppComponentImpl.this.provideSession());
            }

            private void initialize(WalletSubcomponentBuilderImpl builder) {
                this.walletModule = builder.walletModule;
                this.walletFragment = builder.walletFragment;
            }

            @Override
            public void inject(StampCardNcaFragment stampCardNcaFragment) {
                injectFragment(stampCardNcaFragment);
            }

            private StampCardNcaFragment injectFragment(
                    StampCardNcaFragment instance) {
                StampCardNcaFragment_MembersInjector.injectPresenter(instance,
                        this.createPresenter());
                StampCardNcaFragment_MembersInjector.injectConfig(instance,
                        AppConfigFactory.createFromModule(AppComponentImpl.this.appModule));
                // Built from the host activity subcomponent, so it follows that activity's seeded
                // MainActivity.
                StampCardNcaFragment_MembersInjector.injectNavigator(instance,
                        MainActivitySubcomponentImpl.this.createMainUseCase());
                return instance;
            }
        }

        private final class WalletSubcomponentBuilderImpl
                extends StampCardNcaFragmentSubcomponent.Builder {
            private StampCardNcaViewModule walletModule;

            private StampCardNcaFragment walletFragment;

            @Override
            public StampCardNcaFragmentSubcomponent build() {
                // Default module when none was supplied. Only the seeded fragment is required.
                if (walletModule == null) {
                    walletModule = new StampCardNcaViewModule();
                }
                if (walletFragment == null) {
                    throw new IllegalStateException(StampCardNcaFragment.class.getCanonicalName() + " must be set");
                }
                return new WalletSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StampCardNcaFragment stampCardNcaFragment) {
                walletFragment = Preconditions.checkNotNull(stampCardNcaFragment);
            }
        }

        private final class AppTutorialSubcomponentImpl implements AppTutorialSubcomponent {
            /**
             * Nothing is kept from the builder. The only member injected comes from outer
             * dependencies.
             */
            private AppTutorialSubcomponentImpl(
                    AppTutorialSubcomponentBuilder builder) {
            }

            private TutorialAnalytics createTutorialManager() {
                return new TutorialAnalytics(AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils());
            }

            @Override
            public void inject(AppTutorialFragment appTutorialFragment) {
                injectFragment(appTutorialFragment);
            }

            private AppTutorialFragment injectFragment(
                    AppTutorialFragment instance) {
                // A new TutorialAnalytics instance is built for every injected tutorial fragment.
                AppTutorialFragment_MembersInjector.setAnalytics(instance,
                        createTutorialManager());
                return instance;
            }
        }
    }
}
