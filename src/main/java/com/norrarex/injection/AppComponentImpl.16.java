package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.main.MainActivity;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its builders and subcomponents are inner, not static, classes so they can call
 * its binding methods through AppComponentImpl.this; each one holds a reference to the enclosing
 * instance.
 */
public final class AppComponentImpl implements AppComponent {
    private com.norrarex.norrarex.app.di.AppModule appModule;

    /**
     * Application instance held by the root component for the whole component's lifetime.
     */
    private Application application;

    private com.norrarex.norrarex.app.di.IoModule storageModule;

    private final class AppUpdateFragmentSubcomponentBuilder
            extends com.norrarex.appupdate.di.AppUpdateBindings.AppUpdateFragmentSubcomponent.Builder {
        private com.norrarex.appupdate.ui.AppUpdateFragment seedInstance;

        @Override
        public com.norrarex.appupdate.di.AppUpdateBindings.AppUpdateFragmentSubcomponent build() {
            // build() throws IllegalStateException naming the fragment class when seedInstance was
            // never called. seedInstance itself rejects null, so a null can only reach this check
            // when seeding was skipped.
            if (seedInstance == null) {
                throw new IllegalStateException(com.norrarex.appupdate.ui.AppUpdateFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AppUpdateFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.appupdate.ui.AppUpdateFragment fragment) {
            // The null check sits here rather than in build(), so a null fragment fails at the
            // seeding call with the NullPointerException from checkNotNull.
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class SignupFragmentSubcomponentBuilder
            extends com.norrarex.signuplogin.signup.SignupBindings.SignupFragmentSubcomponent.Builder {
        private com.norrarex.signuplogin.signup.SignupFragment seedInstance;

        @Override
        public com.norrarex.signuplogin.signup.SignupBindings.SignupFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(com.norrarex.signuplogin.signup.SignupFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new SignupFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.signuplogin.signup.SignupFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class OfferListFragmentSubcomponentBuilder
            extends com.norrarex.norrarex.bindings.OfferListBindings.OfferListFragmentSubcomponent.Builder {
        private com.norrarex.norrarex.ui.modules.OfferListModule offerListModule;
        private com.norrarex.norrarex.ui.fragments.OfferListFragment seedInstance;

        @Override
        public com.norrarex.norrarex.bindings.OfferListBindings.OfferListFragmentSubcomponent build() {
            // No setter for offerListModule is present in this builder, so each build() gets a new
            // OfferListModule before the seed check.
            if (offerListModule == null) {
                offerListModule = new com.norrarex.norrarex.ui.modules.OfferListModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(com.norrarex.norrarex.ui.fragments.OfferListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new OfferListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.norrarex.ui.fragments.OfferListFragment fragment) {
            seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    private final class BrazeMessagingReceiverSubcomponentImpl
            implements com.norrarex.norrarex.app.receivers.ReceiverBindings.BrazeMessagingReceiverSubcomponent {
        /**
         * The builder is accepted but not read. The receiver subcomponent keeps no per-instance
         * state and reaches back to the app component only for cacheManager.
         */
        private BrazeMessagingReceiverSubcomponentImpl(BrazeMessagingReceiverSubcomponentBuilder builder) {}

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectBrazeMessagingReceiver(receiver);
        }

        /**
         * Sets the receiver's cache manager from the app component; the returned receiver is the
         * same object passed in, and inject discards it.
         */
        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver receiver) {
            com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver_MembersInjector.injectCacheManager(receiver,
                    AppComponentImpl.this.cacheManager());
            return receiver;
        }
    }

    private final class BrazeMessagingReceiverSubcomponentBuilder
            extends com.norrarex.norrarex.app.receivers.ReceiverBindings.BrazeMessagingReceiverSubcomponent.Builder {
        private BrazeMessagingReceiver seedInstance;

        @Override
        public com.norrarex.norrarex.app.receivers.ReceiverBindings.BrazeMessagingReceiverSubcomponent build() {
            if (seedInstance == null) {
                // Same seed rule as the fragment builders: build() without seedInstance throws,
                // naming BrazeMessagingReceiver.
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeMessagingReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrazeMessagingReceiver receiver) {
            seedInstance = Preconditions.checkNotNull(receiver);
        }
    }

    private final class ChallengesActivitySubcomponentBuilder
            extends com.norrarex.challenges.di.ChallengesBindings.ChallengesActivitySubcomponent.Builder {
        private com.norrarex.challenges.di.ChallengesActivityModule challengesActivityModule;
        private ChallengesActivity seedInstance;

        @Override
        public com.norrarex.challenges.di.ChallengesBindings.ChallengesActivitySubcomponent build() {
            // Same defaulting as the other builders: a new ChallengesActivityModule per build(),
            // then the seed must already be set or build() throws.
            if (challengesActivityModule == null) {
                challengesActivityModule = new com.norrarex.challenges.di.ChallengesActivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(ChallengesActivity.class.getCanonicalName() + " must be set");
            }
            return new ChallengesActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ChallengesActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Activity-level subcomponent. Its fragment subcomponents are inner classes of it, so they
     * reach mainRouter and the activity-level builder providers through
     * MainActivitySubcomponentImpl.this.
     */
    private final class MainActivitySubcomponentImpl
            implements com.norrarex.main.MainActivityBindings.MainActivitySubcomponent {
        private com.norrarex.main.MainActivityModule mainActivityModule;
        private MainActivity mainActivity;
        /**
         * Read by the activity feed's map under the BottomNavigationFragment key, so it must be
         * set before any feed fragment is injected.
         */
        private Provider<com.norrarex.bottomnavigation.BottomNavigationBindings.BottomNavigationFragmentSubcomponent.Builder> bottomNavigationFragmentSubcomponentBuilderProvider;

        private final class AppTutorialFragmentSubcomponentBuilder
                extends com.norrarex.norrarex.app_tutorial.AppTutorialBindings.AppTutorialFragmentSubcomponent.Builder {
            private com.norrarex.norrarex.app_tutorial.AppTutorialFragment seedInstance;

            @Override
            public com.norrarex.norrarex.app_tutorial.AppTutorialBindings.AppTutorialFragmentSubcomponent build() {
                // The tutorial builder has no module, so the seed check is the only thing build()
                // does before creating the subcomponent.
                if (seedInstance == null) {
                    throw new IllegalStateException(com.norrarex.norrarex.app_tutorial.AppTutorialFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AppTutorialFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.norrarex.norrarex.app_tutorial.AppTutorialFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Bottom navigation subcomponent. Fragments nested in it reach bindings at three levels:
         * this subcomponent, the main activity and the app component.
         */
        private final class BottomNavigationFragmentSubcomponentImpl
                implements com.norrarex.bottomnavigation.BottomNavigationBindings.BottomNavigationFragmentSubcomponent {
            private com.norrarex.bottomnavigation.BottomNavigationModule bottomNavigationModule;
            /**
             * Also read by the activity feed's map under the WalletFragment key.
             */
            private Provider<com.norrarex.wallet.WalletBindings.WalletFragmentSubcomponent.Builder> walletFragmentSubcomponentBuilderProvider;

            private final class StampCardFragmentSubcomponentImpl
                    implements com.norrarex.norrarex.stamps.di.StampCardBindings.StampCardFragmentSubcomponent {
                private com.norrarex.norrarex.stamps.di.StampCardModule stampCardModule;
                private com.norrarex.norrarex.stamps.ui.StampCardFragment stampCardFragment;

                private StampCardFragmentSubcomponentImpl(StampCardFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                /**
                 * Calls the module method anew on every use, passing the module and seed stored in
                 * initialize.
                 */
                private io.reactivex.l<com.norrarex.norrarex.common.lifecycle.events.LifecycleEvent> getLifecycleEvents() {
                    return com.norrarex.norrarex.stamps.di.StampCardModule_ProvideLifecycleEventsFactory
                            .proxyProvideLifecycleEvents(stampCardModule, stampCardFragment);
                }

                private com.norrarex.norrarex.stamps.presenter.StampCardContract.View getView() {
                    return com.norrarex.norrarex.stamps.di.StampCardModule_ProvideViewFactory
                            .proxyProvideView(stampCardModule, stampCardFragment);
                }

                private com.norrarex.norrarex.stamps.presenter.StampCardPresenter getStampCardPresenter() {
                    // Builds a new presenter on every call. It is bound to the seeded
                    // stampCardFragment through getLifecycleEvents and getView, not to the
                    // argument of inject, so the builder must be seeded with the same instance
                    // that is later injected. The io scheduler and locale are read from the app
                    // component's modules on each call and are not cached here.
                    return new com.norrarex.norrarex.stamps.presenter.StampCardPresenter(getLifecycleEvents(), getView(),
                            MainActivitySubcomponentImpl.this.mainRouter(), AppComponentImpl.this.session(),
                            com.norrarex.norrarex.app.di.modules.IoModule_ProvideIoSchedulerFactory
                                    .proxyProvideIoScheduler(AppComponentImpl.this.storageModule),
                            AppComponentImpl.this.userProfileRepository(),
                            com.norrarex.norrarex.app.di.modules.AppModule_ProvideLocaleFactory
                                    .proxyProvideLocale(AppComponentImpl.this.appModule),
                            AppComponentImpl.this.featureToggles());
                }

                /**
                 * New tracker per injection, built from the app component's cache manager and
                 * analytics tracker.
                 */
                private com.norrarex.norrarex.stamps.StampCardTracker getStampCardTracker() {
                    return new com.norrarex.norrarex.stamps.StampCardTracker(AppComponentImpl.this.cacheManager(),
                            AppComponentImpl.this.analyticsTracker());
                }

                /**
                 * Runs once from the constructor. stampCardModule is non-null because build()
                 * defaults it, and the seed is non-null because build() throws before reaching the
                 * constructor otherwise.
                 */
                private void initialize(StampCardFragmentSubcomponentBuilder builder) {
                    stampCardModule = builder.stampCardModule;
                    stampCardFragment = builder.seedInstance;
                }

                @Override
                public void inject(com.norrarex.norrarex.stamps.ui.StampCardFragment fragment) {
                    injectStampCardFragment(fragment);
                }

                private com.norrarex.norrarex.stamps.ui.StampCardFragment injectStampCardFragment(
                        com.norrarex.norrarex.stamps.ui.StampCardFragment fragment) {
                    // The presenter, tracker and locale are new values for this fragment; the
                    // image loader and session come from the app component.
                    com.norrarex.norrarex.stamps.ui.StampCardFragment_MembersInjector.injectPresenter(fragment,
                            getStampCardPresenter());
                    com.norrarex.norrarex.stamps.ui.StampCardFragment_MembersInjector.injectTracker(fragment,
                            getStampCardTracker());
                    com.norrarex.norrarex.stamps.ui.StampCardFragment_MembersInjector.injectImageLoader(fragment,
                            AppComponentImpl.this.imageLoader());
                    com.norrarex.norrarex.stamps.ui.StampCardFragment_MembersInjector.injectSession(fragment,
                            AppComponentImpl.this.session());
                    // The locale is fetched through the app module again here, separately from the
                    // one already passed to the presenter.
                    com.norrarex.norrarex.stamps.ui.StampCardFragment_MembersInjector.injectLocale(fragment,
                            com.norrarex.norrarex.app.di.modules.AppModule_ProvideLocaleFactory
                                    .proxyProvideLocale(AppComponentImpl.this.appModule));
                    return fragment;
                }
            }

            private final class StampCardFragmentSubcomponentBuilder
                    extends com.norrarex.norrarex.stamps.di.StampCardBindings.StampCardFragmentSubcomponent.Builder {
                private com.norrarex.norrarex.stamps.di.StampCardModule stampCardModule;
                private com.norrarex.norrarex.stamps.ui.StampCardFragment seedInstance;

                @Override
                public com.norrarex.norrarex.stamps.di.StampCardBindings.StampCardFragmentSubcomponent build() {
                    // This builder has no setter for stampCardModule, so every build() creates a
                    // fresh StampCardModule. The seed check follows, so a missing seed still
                    // throws even after the module has been made.
                    if (stampCardModule == null) {
                        stampCardModule = new com.norrarex.norrarex.stamps.di.StampCardModule();
                    }
                    if (seedInstance == null) {
                        throw new IllegalStateException(com.norrarex.norrarex.stamps.ui.StampCardFragment.class.getCanonicalName()
                                + " must be set");
                    }
                    return new StampCardFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.norrarex.stamps.ui.StampCardFragment fragment) {
                    seedInstance = Preconditions.checkNotNull(fragment);
                }
            }

            private final class StampCardListFragmentSubcomponentImpl
                    implements com.norrarex.norrarex.stamps.di.StampCardListBindings.StampCardListFragmentSubcomponent {
                private StampCardListFragmentSubcomponentImpl(StampCardListFragmentSubcomponentBuilder builder) {}

                /**
                 * New formatter per injection, built from the app component's string resources.
                 */
                private com.norrarex.norrarex.formatting.StampFormatter getStampFormatter() {
                    return new com.norrarex.norrarex.formatting.StampFormatter(AppComponentImpl.this.stringResources());
                }

                @Override
                public void inject(com.norrarex.norrarex.stamps.ui.StampCardListFragment fragment) {
                    injectStampCardListFragment(fragment);
                }

                /**
                 * Only a formatter and an image loader are injected. This subcomponent has no
                 * module and no presenter, so its builder holds just the seed.
                 */
                private com.norrarex.norrarex.stamps.ui.StampCardListFragment injectStampCardListFragment(
                        com.norrarex.norrarex.stamps.ui.StampCardListFragment fragment) {
                    com.norrarex.norrarex.stamps.ui.StampCardListFragment_MembersInjector.injectFormatter(fragment,
                            getStampFormatter());
                    com.norrarex.norrarex.stamps.ui.StampCardListFragment_MembersInjector.injectImageLoader(fragment,
                            AppComponentImpl.this.imageLoader());
                    return fragment;
                }
            }

            private final class StampCardListFragmentSubcomponentBuilder
                    extends com.norrarex.norrarex.stamps.di.StampCardListBindings.StampCardListFragmentSubcomponent.Builder {
                private com.norrarex.norrarex.stamps.ui.StampCardListFragment seedInstance;

                @Override
                public com.norrarex.norrarex.stamps.di.StampCardListBindings.StampCardListFragmentSubcomponent build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(com.norrarex.norrarex.stamps.ui.StampCardListFragment.class.getCanonicalName()
                                + " must be set");
                    }
                    return new StampCardListFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.norrarex.stamps.ui.StampCardListFragment fragment) {
                    seedInstance = Preconditions.checkNotNull(fragment);
                }
            }

            private final class ActivityFeedFragmentSubcomponentImpl
                    implements com.norrarex.activityfeed.di.ActivityFeedBindings.ActivityFeedFragmentSubcomponent {
                /**
                 * Set in initialize and placed into the map under ActivityFeedHeaderFragment; the
                 * next two fields follow the same pattern for the section and item fragments.
                 */
                private Provider<com.norrarex.activityfeed.di.ActivityFeedHeaderBindings.ActivityFeedHeaderFragmentSubcomponent.Builder> activityFeedHeaderFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.activityfeed.di.ActivityFeedSectionBindings.ActivityFeedSectionFragmentSubcomponent.Builder> activityFeedSectionFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.activityfeed.di.ActivityFeedItemBindings.ActivityFeedItemFragmentSubcomponent.Builder> activityFeedItemFragmentSubcomponentBuilderProvider;

                private ActivityFeedFragmentSubcomponentImpl(ActivityFeedFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                // Every fragment injector reachable from the activity feed, from the app, main activity,
                // bottom navigation and this subcomponent.
                @SuppressWarnings({"unchecked", "rawtypes"})
                private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                    // The 34 is the entry count: 12 app-level entries, 10 from the main activity,
                    // 9 from bottom navigation and 3 from this subcomponent (12 + 10 + 9 + 3 =
                    // 34). It only sizes the map, so an extra put still works, but keep it in step
                    // when entries are added or removed. Each value is cast to raw Provider
                    // because Provider<X> is not a Provider<Y> under Java generics even when X
                    // extends Y; the SuppressWarnings on the method covers that cast. Keys are
                    // exact fragment classes, so a subclass of a listed fragment gets no entry
                    // from its parent's key.
                    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(34)
                            .put(com.norrarex.norrarex.rewards.ui.RewardsListFragment.class,
                                    (Provider) AppComponentImpl.this.rewardsListFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.AccountFragment.class,
                                    (Provider) AppComponentImpl.this.accountFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.AddCardFragment.class,
                                    (Provider) AppComponentImpl.this.addCardFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.settings2.SettingsFragment.class,
                                    (Provider) AppComponentImpl.this.settingsFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.profile.ui.ProfileFragment.class,
                                    (Provider) AppComponentImpl.this.profileFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.AboutFragment.class,
                                    (Provider) AppComponentImpl.this.aboutFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.OfferListFragment.class,
                                    (Provider) AppComponentImpl.this.offerListFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.support.SupportFragment.class,
                                    (Provider) AppComponentImpl.this.supportFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.cards.CardListFragment.class,
                                    (Provider) AppComponentImpl.this.cardListFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.signuplogin.signup.SignupFragment.class,
                                    (Provider) AppComponentImpl.this.signupFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.web.ui.WebViewFragment.class,
                                    (Provider) AppComponentImpl.this.webViewFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.appupdate.ui.AppUpdateFragment.class,
                                    (Provider) AppComponentImpl.this.appUpdateFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.bottomnavigation.BottomNavigationFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.bottomNavigationFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.retailers.RetailerListFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.retailerListFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.activities.MenuFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.menuFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.transactions.TransactionListFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.transactionListFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.retailers.RetailerDetailFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.retailerDetailFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.app_tutorial.AppTutorialFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.appTutorialFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.referral.ReferralFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.referralFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.referral.invite.InviteFriendsFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.inviteFriendsFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.balance.BalanceFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.balanceFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.storeFinder.ui.fragments.StoreFinderFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.storeFinderFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.scan.ScanFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.scanFragmentSubcomponentBuilderProvider)
                            .put(WalletFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.walletFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.activityFeedFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.stamps.ui.StampCardListFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.stampCardListFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.stamps.ui.StampCardFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.stampCardFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.transactions.TransactionDetailFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.transactionDetailFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.OrdersFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.ordersFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.homeFeedFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.rewards.ui.RewardDetailFragment.class,
                                    (Provider) BottomNavigationFragmentSubcomponentImpl.this.rewardDetailFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment.class,
                                    (Provider) activityFeedHeaderFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment.class,
                                    (Provider) activityFeedSectionFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment.class,
                                    (Provider) activityFeedItemFragmentSubcomponentBuilderProvider).build();
                }

                private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                    // A new map and a new dispatching injector are built on every call, so each
                    // ActivityFeedFragment injection gets its own dispatcher, and no lookup result
                    // is cached between fragments. Asking this dispatcher to inject a fragment
                    // whose class has no key in the map fails with IllegalArgumentException.
                    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
                }

                /**
                 * Runs from the constructor, so all three provider fields are set before inject
                 * can read them into the map. Each get() returns a fresh builder, so a builder and
                 * the single seed it holds are never shared between two fragments.
                 */
                private void initialize(ActivityFeedFragmentSubcomponentBuilder builder) {
                    activityFeedHeaderFragmentSubcomponentBuilderProvider =
                            new Provider<com.norrarex.activityfeed.di.ActivityFeedHeaderBindings.ActivityFeedHeaderFragmentSubcomponent.Builder>() {
                                @Override
                                public com.norrarex.activityfeed.di.ActivityFeedHeaderBindings.ActivityFeedHeaderFragmentSubcomponent.Builder get() {
                                    return new ActivityFeedHeaderFragmentSubcomponentBuilder();
                                }
                            };
                    activityFeedSectionFragmentSubcomponentBuilderProvider =
                            new Provider<com.norrarex.activityfeed.di.ActivityFeedSectionBindings.ActivityFeedSectionFragmentSubcomponent.Builder>() {
                                @Override
                                public com.norrarex.activityfeed.di.ActivityFeedSectionBindings.ActivityFeedSectionFragmentSubcomponent.Builder get() {
                                    return new ActivityFeedSectionFragmentSubcomponentBuilder();
                                }
                            };
                    activityFeedItemFragmentSubcomponentBuilderProvider =
                            new Provider<com.norrarex.activityfeed.di.ActivityFeedItemBindings.ActivityFeedItemFragmentSubcomponent.Builder>() {
                                @Override
                                public com.norrarex.activityfeed.di.ActivityFeedItemBindings.ActivityFeedItemFragmentSubcomponent.Builder get() {
                                    return new ActivityFeedItemFragmentSubcomponentBuilder();
                                }
                            };
                }

                @Override
                public void inject(com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment fragment) {
                    injectActivityFeedFragment(fragment);
                }

                private com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment injectActivityFeedFragment(
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment fragment) {
                    // The dispatcher passed here carries the header, section and item builders of
                    // this subcomponent together with every entry from the main activity, bottom
                    // navigation and app levels.
                    com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment_MembersInjector.injectFragmentInjector(fragment,
                            getDispatchingAndroidInjectorOfFragment());
                    com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment_MembersInjector.injectCacheManager(fragment,
                            AppComponentImpl.this.cacheManager());
                    com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment_MembersInjector.injectMainRouter(fragment,
                            MainActivitySubcomponentImpl.this.mainRouter());
                    return fragment;
                }

                private final class ActivityFeedItemFragmentSubcomponentImpl
                        implements com.norrarex.activityfeed.di.ActivityFeedItemBindings.ActivityFeedItemFragmentSubcomponent {
                    private com.norrarex.activityfeed.di.ActivityFeedItemModule activityFeedItemModule;
                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment activityFeedItemFragment;

                    private ActivityFeedItemFragmentSubcomponentImpl(ActivityFeedItemFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * Presenter from the item module, the seeded fragment and the app repository;
                     * a new one on each call.
                     */
                    private com.norrarex.norrarex.feed.mvp.contracts.ActivityFeedItemContract.Presenter getPresenter() {
                        return com.norrarex.activityfeed.di.ActivityFeedItemModule_ProvidePresenterFactory
                                .proxyProvidePresenter(activityFeedItemModule, activityFeedItemFragment,
                                        AppComponentImpl.this.repository());
                    }

                    /**
                     * Module and seed are both non-null here because the item builder defaults the
                     * module and rejects a missing seed.
                     */
                    private void initialize(ActivityFeedItemFragmentSubcomponentBuilder builder) {
                        activityFeedItemModule = builder.activityFeedItemModule;
                        activityFeedItemFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment fragment) {
                        injectActivityFeedItemFragment(fragment);
                    }

                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment injectActivityFeedItemFragment(
                            com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment fragment) {
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment_MembersInjector.injectPresenter(fragment,
                                getPresenter());
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment_MembersInjector.injectCacheManager(fragment,
                                AppComponentImpl.this.cacheManager());
                        return fragment;
                    }
                }

                private final class ActivityFeedItemFragmentSubcomponentBuilder
                        extends com.norrarex.activityfeed.di.ActivityFeedItemBindings.ActivityFeedItemFragmentSubcomponent.Builder {
                    private com.norrarex.activityfeed.di.ActivityFeedItemModule activityFeedItemModule;
                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment seedInstance;

                    @Override
                    public com.norrarex.activityfeed.di.ActivityFeedItemBindings.ActivityFeedItemFragmentSubcomponent build() {
                        // No setter for activityFeedItemModule is present, so every build()
                        // creates a new module before checking the seed.
                        if (activityFeedItemModule == null) {
                            activityFeedItemModule = new com.norrarex.activityfeed.di.ActivityFeedItemModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new ActivityFeedItemFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.activityfeed.ui.fragments.ActivityFeedItemFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                private final class ActivityFeedSectionFragmentSubcomponentImpl
                        implements com.norrarex.activityfeed.di.ActivityFeedSectionBindings.ActivityFeedSectionFragmentSubcomponent {
                    private com.norrarex.activityfeed.di.ActivityFeedSectionModule activityFeedSectionModule;
                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment activityFeedSectionFragment;

                    private ActivityFeedSectionFragmentSubcomponentImpl(ActivityFeedSectionFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * Lifecycle events come from the section module using the seeded fragment, so
                     * the presenter observes that fragment and not the argument later passed to
                     * inject.
                     */
                    private io.reactivex.l<com.norrarex.norrarex.common.lifecycle.events.LifecycleEvent> getLifecycleEvents() {
                        return com.norrarex.activityfeed.di.ActivityFeedSectionModule_ProvideLifecycleEventsFactory
                                .proxyProvideLifecycleEvents(activityFeedSectionModule, activityFeedSectionFragment);
                    }

                    private com.norrarex.norrarex.feed.mvp.contracts.ActivityFeedSectionContract.View getView() {
                        return com.norrarex.activityfeed.di.ActivityFeedSectionModule_ProvideViewFactory
                                .proxyProvideView(activityFeedSectionModule, activityFeedSectionFragment);
                    }

                    /**
                     * The main scheduler here and the io scheduler used for stamp cards both come
                     * from the same storageModule field, so only the factory method name chooses
                     * between them.
                     */
                    private com.norrarex.activityfeed.presenter.ActivityFeedSectionPresenter getActivityFeedSectionPresenter() {
                        return new com.norrarex.activityfeed.presenter.ActivityFeedSectionPresenter(getLifecycleEvents(),
                                getView(), AppComponentImpl.this.repository(), AppComponentImpl.this.dateFormatter(),
                                AppComponentImpl.this.currencyFormatter(), AppComponentImpl.this.retailerRepository(),
                                AppComponentImpl.this.deepLinkHandler(), AppComponentImpl.this.cacheManager(),
                                AppComponentImpl.this.session(),
                                com.norrarex.norrarex.app.di.modules.IoModule_ProvideMainSchedulerFactory
                                        .proxyProvideMainScheduler(AppComponentImpl.this.storageModule));
                    }

                    /**
                     * Runs once from the constructor; the module and seed cannot be null because
                     * build() has already defaulted one and checked the other.
                     */
                    private void initialize(ActivityFeedSectionFragmentSubcomponentBuilder builder) {
                        activityFeedSectionModule = builder.activityFeedSectionModule;
                        activityFeedSectionFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment fragment) {
                        injectActivityFeedSectionFragment(fragment);
                    }

                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment injectActivityFeedSectionFragment(
                            com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment fragment) {
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment_MembersInjector.injectPresenter(fragment,
                                getActivityFeedSectionPresenter());
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment_MembersInjector.injectCacheManager(fragment,
                                AppComponentImpl.this.cacheManager());
                        return fragment;
                    }
                }

                private final class ActivityFeedSectionFragmentSubcomponentBuilder
                        extends com.norrarex.activityfeed.di.ActivityFeedSectionBindings.ActivityFeedSectionFragmentSubcomponent.Builder {
                    private com.norrarex.activityfeed.di.ActivityFeedSectionModule activityFeedSectionModule;
                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment seedInstance;

                    @Override
                    public com.norrarex.activityfeed.di.ActivityFeedSectionBindings.ActivityFeedSectionFragmentSubcomponent build() {
                        // The section builder creates its module the same way, then requires the
                        // seed.
                        if (activityFeedSectionModule == null) {
                            activityFeedSectionModule = new com.norrarex.activityfeed.di.ActivityFeedSectionModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment.class
                                    .getCanonicalName() + " must be set");
                        }
                        return new ActivityFeedSectionFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.activityfeed.ui.fragments.ActivityFeedSectionFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                private final class ActivityFeedHeaderFragmentSubcomponentImpl
                        implements com.norrarex.activityfeed.di.ActivityFeedHeaderBindings.ActivityFeedHeaderFragmentSubcomponent {
                    private com.norrarex.activityfeed.di.ActivityFeedHeaderModule activityFeedHeaderModule;
                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment activityFeedHeaderFragment;

                    private ActivityFeedHeaderFragmentSubcomponentImpl(ActivityFeedHeaderFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * Presenter from the header module, the seeded fragment and the app
                     * repository; a new one on each call.
                     */
                    private com.norrarex.norrarex.feed.mvp.contracts.ActivityFeedHeaderContract.Presenter getPresenter() {
                        return com.norrarex.activityfeed.di.ActivityFeedHeaderModule_ProvidePresenterFactory
                                .proxyProvidePresenter(activityFeedHeaderModule, activityFeedHeaderFragment,
                                        AppComponentImpl.this.repository());
                    }

                    private void initialize(ActivityFeedHeaderFragmentSubcomponentBuilder builder) {
                        activityFeedHeaderModule = builder.activityFeedHeaderModule;
                        activityFeedHeaderFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment fragment) {
                        injectActivityFeedHeaderFragment(fragment);
                    }

                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment injectActivityFeedHeaderFragment(
                            com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment fragment) {
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment_MembersInjector.injectPresenter(fragment,
                                getPresenter());
                        com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment_MembersInjector.injectCacheManager(fragment,
                                AppComponentImpl.this.cacheManager());
                        return fragment;
                    }
                }

                private final class ActivityFeedHeaderFragmentSubcomponentBuilder
                        extends com.norrarex.activityfeed.di.ActivityFeedHeaderBindings.ActivityFeedHeaderFragmentSubcomponent.Builder {
                    private com.norrarex.activityfeed.di.ActivityFeedHeaderModule activityFeedHeaderModule;
                    private com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment seedInstance;

                    @Override
                    public com.norrarex.activityfeed.di.ActivityFeedHeaderBindings.ActivityFeedHeaderFragmentSubcomponent build() {
                        // No setter for activityFeedHeaderModule is present, so each build() gets
                        // a new module before the seed check.
                        if (activityFeedHeaderModule == null) {
                            activityFeedHeaderModule = new com.norrarex.activityfeed.di.ActivityFeedHeaderModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new ActivityFeedHeaderFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.activityfeed.ui.fragments.ActivityFeedHeaderFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }
            }

            /**
             * The activity feed builder has no module; build() only needs the seed.
             */
            private final class ActivityFeedFragmentSubcomponentBuilder
                    extends com.norrarex.activityfeed.di.ActivityFeedBindings.ActivityFeedFragmentSubcomponent.Builder {
                private com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment seedInstance;

                @Override
                public com.norrarex.activityfeed.di.ActivityFeedBindings.ActivityFeedFragmentSubcomponent build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment.class.getCanonicalName()
                                + " must be set");
                    }
                    return new ActivityFeedFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment fragment) {
                    seedInstance = Preconditions.checkNotNull(fragment);
                }
            }

            /**
             * Wallet fragment subcomponent. It holds six child builder providers, one per child
             * fragment type, filled by initialize from the constructor.
             */
            private final class WalletFragmentSubcomponentImpl
                    implements com.norrarex.wallet.WalletBindings.WalletFragmentSubcomponent {
                private com.norrarex.wallet.WalletModule walletModule;
                /**
                 * The seeded wallet fragment, copied from the builder.
                 */
                private WalletFragment walletFragment;
                private Provider<com.norrarex.wallet.cards.CardsBindings.CardsFragmentSubcomponent.Builder> cardsFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.wallet.giftcards.GiftCardsBindings.GiftCardsFragmentSubcomponent.Builder> giftCardsFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.wallet.vouchers.VouchersBindings.VouchersFragmentSubcomponent.Builder> vouchersFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.norrarex.cardMethodsContainer.CardMethodsContainerBindings.CardMethodsContainerFragmentSubcomponent.Builder> cardMethodsContainerFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.wallet.walletYoyo.WalletYoyoBindings.WalletYoyoFragmentSubcomponent.Builder> walletYoyoFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.wallet.loyalty.LoyaltyBindings.LoyaltyFragmentSubcomponent.Builder> loyaltyFragmentSubcomponentBuilderProvider;

                private WalletFragmentSubcomponentImpl(WalletFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }
            }
        }
    }
}
