package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.wallet.WalletFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the root component. It holds a Provider of a subcomponent builder for each fragment
 * screen bound at application level, plus the modules and Application that the nested scopes read
 * through AppComponentImpl.this. The nested subcomponent classes are non-static so that those
 * fields and methods stay in reach.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.norrarex.norrarex.modules.ProfileBindingModule.Subcomponent.Builder> profileBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.HelpBindingModule.Subcomponent.Builder> helpBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.AboutBindingModule.Subcomponent.Builder> aboutBuilderProvider;
    private Provider<com.norrarex.main.MainActivityBindingModule.Subcomponent.Builder> mainActivityBuilderProvider;
    private Provider<com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.Subcomponent.Builder> resetPasswordBuilderProvider;
    private Provider<com.norrarex.signuplogin.signing.SigningBindingModule.Subcomponent.Builder> signingBuilderProvider;
    private com.norrarex.norrarex.app.di.modules.ApplicationModule applicationModule;
    private Provider<com.norrarex.norrarex.modules.SettingsBindingModule.Subcomponent.Builder> settingsBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignUpBindingModule.Subcomponent.Builder> signUpBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.NotificationsBindingModule.Subcomponent.Builder> notificationsBuilderProvider;
    private Provider<com.norrarex.appupdate.di.AppUpdateBindingModule.Subcomponent.Builder> appUpdateBuilderProvider;
    private Provider<com.norrarex.norrarex.io.storage.LocalStorage> localStorageProvider;
    private Provider<com.norrarex.norrarex.services.ConfigService> configServiceProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.OffersBindingModule.Subcomponent.Builder> offersBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.LoyaltyBindingModule.Subcomponent.Builder> loyaltyBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.ReceiptBindingModule.Subcomponent.Builder> receiptBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.AccountBindingModule.Subcomponent.Builder> accountBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.ExploreBindingModule.Subcomponent.Builder> exploreBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.HistoryBindingModule.Subcomponent.Builder> historyBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.GiftBindingModule.Subcomponent.Builder> giftBuilderProvider;
    private Provider<com.norrarex.norrarex.modules.SearchBindingModule.Subcomponent.Builder> searchBuilderProvider;
    private Application application;
    private com.norrarex.norrarex.app.di.modules.NetworkModule networkModule;
    private com.norrarex.norrarex.app.di.ServicesModule servicesModule;
    private InjectorModule injectorModule;
    private Provider<com.norrarex.norrarex.app.di.modules.WelcomeBindingModule.Subcomponent.Builder> welcomeBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.TermsBindingModule.Subcomponent.Builder> termsBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.PrivacyBindingModule.Subcomponent.Builder> privacyBuilderProvider;
    private Provider<com.norrarex.norrarex.feedback.di.FeedbackBindingModule.Subcomponent.Builder> feedbackBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.FaqBindingModule.Subcomponent.Builder> faqBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.ContactBindingModule.Subcomponent.Builder> contactBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.LanguageBindingModule.Subcomponent.Builder> languageBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.OnboardingBindingModule.Subcomponent.Builder> onboardingBuilderProvider;

    /**
     * This is the activity scope. Its ten builder providers become the activity-level entries of
     * the home feed's fragment map.
     */
    private final class MainActivitySubcomponentImpl implements com.norrarex.main.MainActivityBindingModule.Subcomponent {
        private com.norrarex.main.MainModule mainModule;
        private com.norrarex.norrarex.ui.di.MainUiModule mainUiModule;
        private Provider<com.norrarex.bottomnavigation.BottomNavigationBindingModule.Subcomponent.Builder> bottomNavigationBuilderProvider;
        private Provider<com.norrarex.norrarex.modules.FeedDetailBindingModule.Subcomponent.Builder> feedDetailBuilderProvider;
        private Provider<com.norrarex.norrarex.modules.MainContentBindingModule.Subcomponent.Builder> mainContentBuilderProvider;
        private Provider<com.norrarex.norrarex.payments.PaymentsBindingModule.Subcomponent.Builder> paymentsBuilderProvider;
        private Provider<com.norrarex.norrarex.feedlist.FeedListBindingModule.Subcomponent.Builder> feedListBuilderProvider;
        private Provider<com.norrarex.norrarex.app_tutorial.AppTutorialBindingModule.Subcomponent.Builder> appTutorialBuilderProvider;
        private Provider<com.norrarex.norrarex.vouchers.VouchersBindingModule.Subcomponent.Builder> vouchersBuilderProvider;
        private Provider<com.norrarex.norrarex.vouchers.detail.VoucherDetailBindingModule.Subcomponent.Builder> voucherDetailBuilderProvider;
        private Provider<com.norrarex.norrarex.ui.di.ItemListBindingModule.Subcomponent.Builder> itemListBuilderProvider;
        private Provider<com.norrarex.norrarex.storeFinder.di.StoreFinderBindingModule.Subcomponent.Builder> storeFinderBuilderProvider;

        /**
         * This is the bottom navigation scope, nested inside the activity scope. Its bindings can
         * use MainActivitySubcomponentImpl.this as well as AppComponentImpl.this.
         */
        private final class BottomNavigationSubcomponentImpl implements com.norrarex.bottomnavigation.BottomNavigationBindingModule.Subcomponent {
            private com.norrarex.bottomnavigation.BottomNavigationModule bottomNavigationModule;
            private Provider<com.norrarex.norrarex.venues.VenuesBindingModule.Subcomponent.Builder> venuesBuilderProvider;
            private Provider<com.norrarex.wallet.WalletBindingModule.Subcomponent.Builder> walletBuilderProvider;
            private Provider<com.norrarex.activityfeed.di.ActivityFeedBindingModule.Subcomponent.Builder> activityFeedBuilderProvider;
            private Provider<com.norrarex.norrarex.transactions.di.TransactionsBindingModule.Subcomponent.Builder> transactionsBuilderProvider;
            private Provider<com.norrarex.norrarex.transactions.di.TransactionDetailBindingModule.Subcomponent.Builder> transactionDetailBuilderProvider;
            private Provider<com.norrarex.norrarex.payments.PaymentMethodsBindingModule.Subcomponent.Builder> paymentMethodsBuilderProvider;
            private Provider<com.norrarex.norrarex.ui.di.RewardsBindingModule.Subcomponent.Builder> rewardsBuilderProvider;

            /**
             * This is the home feed scope. It is the only scope shown that builds a full fragment
             * map, and that map covers itself and all three enclosing scopes.
             */
            private final class HomeFeedFragmentSubcomponentImpl implements com.norrarex.norrarex.homeFeedFragment.HomeFeedBindingModule.Subcomponent {
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedModule homeFeedModule;
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment homeFeedFragment;
                private Provider<com.norrarex.norrarex.stories.StoriesBindingModule.Subcomponent.Builder> storiesBuilderProvider;

                /**
                 * Instances are created only from a builder whose build() has already checked the
                 * fragment. initialize runs before any binding method can be reached.
                 */
                private HomeFeedFragmentSubcomponentImpl(HomeFeedFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                /** Injector factories for every fragment reachable from the home feed, including the enclosing scopes. */
                private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
                    // The capacity 32 matches the number of put calls below. There are 12 entries
                    // from AppComponentImpl, 10 from MainActivitySubcomponentImpl, 9 from
                    // BottomNavigationSubcomponentImpl and StoriesFragment from this scope. Keep
                    // the number in step when an entry is added or removed. Each value is cast to
                    // a raw Provider because Java generics are invariant. A Provider of one
                    // specific subcomponent builder does not type-check as a
                    // Provider<AndroidInjector.Factory<? extends Fragment>>, even where that
                    // builder acts as the factory.
                    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(32)
                            .put(com.norrarex.norrarex.offers.ui.OffersFragment.class, (Provider) AppComponentImpl.this.offersBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.LoyaltyFragment.class, (Provider) AppComponentImpl.this.loyaltyBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.ReceiptFragment.class, (Provider) AppComponentImpl.this.receiptBuilderProvider)
                            .put(com.norrarex.norrarex.account.ui.AccountFragment.class, (Provider) AppComponentImpl.this.accountBuilderProvider)
                            .put(com.norrarex.norrarex.explore.ui.ExploreFragment.class, (Provider) AppComponentImpl.this.exploreBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.HistoryFragment.class, (Provider) AppComponentImpl.this.historyBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.GiftFragment.class, (Provider) AppComponentImpl.this.giftBuilderProvider)
                            .put(com.norrarex.norrarex.search.SearchFragment.class, (Provider) AppComponentImpl.this.searchBuilderProvider)
                            .put(com.norrarex.norrarex.settings2.SettingsFragment.class, (Provider) AppComponentImpl.this.settingsBuilderProvider)
                            .put(com.norrarex.signuplogin.signup.SignUpFragment.class, (Provider) AppComponentImpl.this.signUpBuilderProvider)
                            .put(com.norrarex.norrarex.notifications.ui.NotificationsFragment.class, (Provider) AppComponentImpl.this.notificationsBuilderProvider)
                            .put(com.norrarex.appupdate.ui.AppUpdateFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                            .put(com.norrarex.bottomnavigation.BottomNavigationFragment.class, (Provider) MainActivitySubcomponentImpl.this.bottomNavigationBuilderProvider)
                            .put(com.norrarex.norrarex.feed.FeedDetailFragment.class, (Provider) MainActivitySubcomponentImpl.this.feedDetailBuilderProvider)
                            .put(com.norrarex.norrarex.ui.activities.MainContentFragment.class, (Provider) MainActivitySubcomponentImpl.this.mainContentBuilderProvider)
                            .put(com.norrarex.norrarex.payments.PaymentsFragment.class, (Provider) MainActivitySubcomponentImpl.this.paymentsBuilderProvider)
                            .put(com.norrarex.norrarex.feed.FeedListFragment.class, (Provider) MainActivitySubcomponentImpl.this.feedListBuilderProvider)
                            .put(com.norrarex.norrarex.app_tutorial.AppTutorialFragment.class, (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
                            .put(com.norrarex.norrarex.vouchers.VouchersFragment.class, (Provider) MainActivitySubcomponentImpl.this.vouchersBuilderProvider)
                            .put(com.norrarex.norrarex.vouchers.detail.VoucherDetailFragment.class, (Provider) MainActivitySubcomponentImpl.this.voucherDetailBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.list.ItemListFragment.class, (Provider) MainActivitySubcomponentImpl.this.itemListBuilderProvider)
                            .put(com.norrarex.norrarex.storeFinder.ui.fragments.StoreFinderFragment.class, (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider)
                            .put(com.norrarex.norrarex.venues.VenuesFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.venuesBuilderProvider).put(WalletFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.walletBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.fragments.ActivityFeedFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.activityFeedBuilderProvider)
                            .put(com.norrarex.norrarex.transactions.ui.TransactionsFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.transactionsBuilderProvider)
                            .put(com.norrarex.norrarex.transactions.ui.TransactionDetailFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.transactionDetailBuilderProvider)
                            .put(com.norrarex.norrarex.payments.PaymentMethodsFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.paymentMethodsBuilderProvider)
                            .put(com.norrarex.norrarex.ui.fragments.RewardsFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.rewardsBuilderProvider)
                            .put(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.homeFeedBuilderProvider)
                            .put(com.norrarex.norrarex.offers.ui.OfferDetailFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.offerDetailBuilderProvider)
                            .put(com.norrarex.norrarex.stories.StoriesFragment.class, (Provider) storiesBuilderProvider).build();
                }

                /**
                 * This runs fragmentInjectorFactories() again on every call and rebuilds all 32
                 * entries. It is called once per HomeFeedFragment injection and once per
                 * StoriesFragment injection.
                 */
                private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
                    return dagger.android.d.a(fragmentInjectorFactories());
                }

                /**
                 * A new HomeFeedApi is created on every call, wrapping the application-level
                 * apiClient().
                 */
                private com.norrarex.norrarex.services.HomeFeedApi homeFeedApi() {
                    return new com.norrarex.norrarex.services.HomeFeedApi(AppComponentImpl.this.apiClient());
                }

                /**
                 * This combines application-level repositories, analytics and feature toggles with
                 * the home feed API built in this scope.
                 */
                private com.norrarex.norrarex.feed.FeedInteractor feedInteractor() {
                    return new com.norrarex.norrarex.feed.FeedInteractor(AppComponentImpl.this.userRepository(), AppComponentImpl.this.retailerRepository(), homeFeedApi(),
                            com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.locationRepository(),
                            AppComponentImpl.this.featureToggles());
                }

                private com.norrarex.norrarex.feed.FeedRemoteSource feedRemoteSource() {
                    return com.norrarex.norrarex.homeFeedFragment.HomeFeedModule_ProvideFeedRemoteSourceFactory.provideFeedRemoteSource(homeFeedModule, AppComponentImpl.this.apiClient());
                }

                /**
                 * Each call runs provideFeedRepository again with a fresh FeedRemoteSource. One
                 * HomeFeedFragment injection reaches this method twice: once through
                 * feedPresenter() and feedItemsInteractor(), and once directly in
                 * injectHomeFeedFragment. Whether the presenter and the fragment end up holding
                 * the same repository is decided by the module method, not by this class.
                 */
                private com.norrarex.norrarex.feed.FeedRepository feedRepository() {
                    return com.norrarex.norrarex.homeFeedFragment.HomeFeedModule_ProvideFeedRepositoryFactory.provideFeedRepository(homeFeedModule, AppComponentImpl.this.appPreferences(), feedRemoteSource());
                }

                /**
                 * feedRepository() is scope-local, and the cache, wallet, offers and config come
                 * from the application scope. This call is one of the two paths that build a
                 * FeedRepository during a single injection.
                 */
                private com.norrarex.norrarex.feed.FeedItemsInteractor feedItemsInteractor() {
                    return new com.norrarex.norrarex.feed.FeedItemsInteractor(feedRepository(), AppComponentImpl.this.feedCache(), AppComponentImpl.this.analyticsTracker(), AppComponentImpl.this.errorHandler(),
                            AppComponentImpl.this.walletRepository(), AppComponentImpl.this.offerRepository(), AppComponentImpl.this.remoteConfig(),
                            com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideResourceProviderFactory.provideResourceProvider(AppComponentImpl.this.servicesModule), AppComponentImpl.this.stringProvider());
                }

                /**
                 * This builds the feed interactors anew each time it is called, so every presenter
                 * gets its own interactor instances.
                 */
                private com.norrarex.norrarex.feed.presenter.FeedPresenter feedPresenter() {
                    return new com.norrarex.norrarex.feed.presenter.FeedPresenter(feedInteractor(), feedItemsInteractor(), AppComponentImpl.this.analyticsTracker(),
                            com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule), AppComponentImpl.this.remoteConfig(), AppComponentImpl.this.stringProvider());
                }

                /**
                 * The header view comes from the seeded HomeFeedFragment through homeFeedModule.
                 * HeaderPresenter is therefore tied to the same fragment that is being injected.
                 */
                private com.norrarex.norrarex.header.HeaderContract.View headerView() {
                    return com.norrarex.norrarex.homeFeedFragment.HomeFeedModule_ProvideHeaderViewFactory.provideHeaderView(homeFeedModule, homeFeedFragment);
                }

                /**
                 * These lifecycle events are derived from the seeded HomeFeedFragment. The stories
                 * and rewards scopes have a method of the same name that reads their own fragment
                 * instead.
                 */
                private io.reactivex.l<com.norrarex.norrarex.mvp.lifecycle.LifecycleContract.Event> lifecycleEvents() {
                    return com.norrarex.norrarex.homeFeedFragment.HomeFeedModule_ProvideLifecycleEventsFactory.provideLifecycleEvents(homeFeedModule, homeFeedFragment);
                }

                /**
                 * The formatter depends only on the resource provider from servicesModule.
                 */
                private com.norrarex.norrarex.header.HeaderFormatter headerFormatter() {
                    return new com.norrarex.norrarex.header.HeaderFormatter(com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideResourceProviderFactory.provideResourceProvider(AppComponentImpl.this.servicesModule));
                }

                /**
                 * The header repository uses the application's schedulers and apiClient(), passed
                 * through homeFeedModule.
                 */
                private com.norrarex.norrarex.header.HeaderRepository headerRepository() {
                    return com.norrarex.norrarex.homeFeedFragment.HomeFeedModule_ProvideHeaderRepositoryFactory.provideHeaderRepository(homeFeedModule,
                            com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule), AppComponentImpl.this.apiClient());
                }

                /**
                 * Both the view and the lifecycle events come from the seeded fragment.
                 * Formatting, data and image loading come from this scope and the root.
                 */
                private com.norrarex.norrarex.header.HeaderPresenter headerPresenter() {
                    return new com.norrarex.norrarex.header.HeaderPresenter(headerView(), lifecycleEvents(), headerFormatter(), headerRepository(), AppComponentImpl.this.appPreferences(), AppComponentImpl.this.imageLoader());
                }

                /**
                 * The anonymous provider hands out a new StoriesFragmentSubcomponentBuilder on
                 * every get(). Each StoriesFragment therefore seeds and builds its own
                 * subcomponent. By this point the builder has already replaced a missing
                 * homeFeedModule with a default and rejected a missing fragment, so both fields
                 * copied here are non-null. They must be set before any binding method below runs,
                 * because headerView() and lifecycleEvents() pass homeFeedFragment to the module.
                 */
                private void initialize(HomeFeedFragmentSubcomponentBuilder builder) {
                    storiesBuilderProvider = new Provider<com.norrarex.norrarex.stories.StoriesBindingModule.Subcomponent.Builder>() {
                        @Override
                        public com.norrarex.norrarex.stories.StoriesBindingModule.Subcomponent.Builder get() {
                            return new StoriesFragmentSubcomponentBuilder();
                        }
                    };
                    homeFeedModule = builder.homeFeedModule;
                    homeFeedFragment = builder.homeFeedFragment;
                }

                @Override
                public void inject(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment fragment) {
                    injectHomeFeedFragment(fragment);
                }

                /**
                 * Every member gets a freshly built object. feedPresenter() and headerPresenter()
                 * construct their whole graphs on each call, and schedulers come from another
                 * provideSchedulers call. screenNavigator() comes from the activity scope, while
                 * errorHandler() and deepLinkRouter() come from the application scope.
                 */
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment injectHomeFeedFragment(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment fragment) {
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectChildFragmentInjector(fragment, dispatchingFragmentInjector());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectFeedPresenter(fragment, feedPresenter());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectHeaderPresenter(fragment, headerPresenter());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectFeedRepository(fragment, feedRepository());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectErrorHandler(fragment, AppComponentImpl.this.errorHandler());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectSchedulers(fragment,
                            com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule));
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectScreenNavigator(fragment, MainActivitySubcomponentImpl.this.screenNavigator());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment_MembersInjector.injectDeepLinkRouter(fragment, AppComponentImpl.this.deepLinkRouter());
                    return fragment;
                }

                /**
                 * This class is nested inside the home feed scope so that it can reuse that
                 * scope's dispatchingFragmentInjector() alongside the activity and application
                 * bindings.
                 */
                private final class StoriesFragmentSubcomponentImpl implements com.norrarex.norrarex.stories.StoriesBindingModule.Subcomponent {
                    private com.norrarex.norrarex.stories.StoriesModule storiesModule;
                    private com.norrarex.norrarex.stories.StoriesFragment storiesFragment;

                    private StoriesFragmentSubcomponentImpl(StoriesFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * The repository is derived from the seeded StoriesFragment, so it depends on
                     * seedInstance having run before build().
                     */
                    private com.norrarex.norrarex.stories.StoriesRepository storiesRepository() {
                        return com.norrarex.norrarex.stories.StoriesModule_ProvideStoriesRepositoryFactory.provideStoriesRepository(storiesModule, storiesFragment);
                    }

                    private io.reactivex.l<com.norrarex.norrarex.mvp.lifecycle.LifecycleContract.Event> lifecycleEvents() {
                        return com.norrarex.norrarex.stories.StoriesModule_ProvideLifecycleEventsFactory.provideLifecycleEvents(storiesModule, storiesFragment);
                    }

                    /**
                     * The date formatter and the clock both come from servicesModule and are
                     * fetched again on each call.
                     */
                    private com.norrarex.norrarex.stories.StoriesConfig storiesConfig() {
                        return new com.norrarex.norrarex.stories.StoriesConfig(com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideDateFormatterFactory.provideDateFormatter(AppComponentImpl.this.servicesModule),
                                com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideClockFactory.provideClock(AppComponentImpl.this.servicesModule));
                    }

                    /**
                     * ConfigService and LocalStorage are read from the root's Provider fields with
                     * get() at the moment each presenter is built. The other dependencies are
                     * built through methods.
                     */
                    private com.norrarex.norrarex.stories.StoriesPresenter storiesPresenter() {
                        return new com.norrarex.norrarex.stories.StoriesPresenter(storiesRepository(), lifecycleEvents(),
                                AppComponentImpl.this.configServiceProvider.get(), AppComponentImpl.this.appPreferences(),
                                com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule), storiesConfig(),
                                AppComponentImpl.this.localStorageProvider.get());
                    }

                    /**
                     * The builder has already defaulted the module and rejected a missing
                     * fragment, so neither field is null here.
                     */
                    private void initialize(StoriesFragmentSubcomponentBuilder builder) {
                        storiesModule = builder.storiesModule;
                        storiesFragment = builder.storiesFragment;
                    }

                    @Override
                    public void inject(com.norrarex.norrarex.stories.StoriesFragment fragment) {
                        injectStoriesFragment(fragment);
                    }

                    private com.norrarex.norrarex.stories.StoriesFragment injectStoriesFragment(com.norrarex.norrarex.stories.StoriesFragment fragment) {
                        // Child fragments of StoriesFragment are resolved against the home feed's
                        // 32-entry map. This scope has no map of its own, and that map already
                        // lists StoriesFragment itself.
                        com.norrarex.norrarex.stories.StoriesFragment_MembersInjector.injectChildFragmentInjector(fragment, HomeFeedFragmentSubcomponentImpl.this.dispatchingFragmentInjector());
                        com.norrarex.norrarex.stories.StoriesFragment_MembersInjector.injectPresenter(fragment, storiesPresenter());
                        return fragment;
                    }
                }

                /**
                 * Fields are not cleared by build(). Calling build() again without reseeding
                 * creates a second subcomponent around the same fragment and module.
                 */
                private final class StoriesFragmentSubcomponentBuilder extends com.norrarex.norrarex.stories.StoriesBindingModule.Subcomponent.Builder {
                    private com.norrarex.norrarex.stories.StoriesModule storiesModule;
                    private com.norrarex.norrarex.stories.StoriesFragment storiesFragment;

                    @Override
                    public com.norrarex.norrarex.stories.StoriesBindingModule.Subcomponent build() {
                        // An unset module is replaced by a default StoriesModule, but the fragment
                        // has no default. Calling build() without seedInstance throws
                        // IllegalStateException with the message
                        // "com.norrarex.norrarex.stories.StoriesFragment must be set".
                        if (storiesModule == null) {
                            storiesModule = new com.norrarex.norrarex.stories.StoriesModule();
                        }
                        if (storiesFragment == null) {
                            throw new IllegalStateException(com.norrarex.norrarex.stories.StoriesFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new StoriesFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.norrarex.stories.StoriesFragment fragment) {
                        // Preconditions.checkNotNull throws NullPointerException on null, so a
                        // null fragment fails here at seeding rather than later in build().
                        storiesFragment = Preconditions.checkNotNull(fragment);
                    }
                }
            }

            private final class HomeFeedFragmentSubcomponentBuilder extends com.norrarex.norrarex.homeFeedFragment.HomeFeedBindingModule.Subcomponent.Builder {
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedModule homeFeedModule;
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment homeFeedFragment;

                @Override
                public com.norrarex.norrarex.homeFeedFragment.HomeFeedBindingModule.Subcomponent build() {
                    // This follows the same contract as the stories builder. A missing
                    // HomeFeedModule is replaced by a default, while a missing fragment throws
                    // IllegalStateException naming
                    // com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.
                    if (homeFeedModule == null) {
                        homeFeedModule = new com.norrarex.norrarex.homeFeedFragment.HomeFeedModule();
                    }
                    if (homeFeedFragment == null) {
                        throw new IllegalStateException(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class
                                .getCanonicalName() + " must be set");
                    }
                    return new HomeFeedFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment fragment) {
                    // A null fragment throws NullPointerException here, before build() is reached.
                    homeFeedFragment = Preconditions.checkNotNull(fragment);
                }
            }

            /**
             * This scope installs no child-fragment injector. injectRewardsFragment sets only the
             * presenter.
             */
            private final class RewardsFragmentSubcomponentImpl implements com.norrarex.norrarex.ui.di.RewardsBindingModule.Subcomponent {
                private com.norrarex.norrarex.ui.di.RewardsModule rewardsModule;
                private com.norrarex.norrarex.ui.fragments.RewardsFragment rewardsFragment;

                private RewardsFragmentSubcomponentImpl(RewardsFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                private io.reactivex.l<com.norrarex.norrarex.mvp.lifecycle.LifecycleContract.Event> lifecycleEvents() {
                    return com.norrarex.norrarex.ui.di.RewardsModule_ProvideLifecycleEventsFactory.provideLifecycleEvents(rewardsModule, rewardsFragment);
                }

                private com.norrarex.norrarex.mvp.rewards.RewardsContract.View rewardsView() {
                    return com.norrarex.norrarex.ui.di.RewardsModule_ProvideViewFactory.provideView(rewardsModule, rewardsFragment);
                }

                private com.norrarex.norrarex.services.PointsServiceImpl pointsServiceImpl() {
                    return new com.norrarex.norrarex.services.PointsServiceImpl(AppComponentImpl.this.apiClient());
                }

                /**
                 * Each of the points, stamp and balance services follows the same pattern. A
                 * concrete implementation wrapping apiClient() is built fresh and passed through
                 * rewardsModule, which returns it as the interface type.
                 */
                private com.norrarex.norrarex.services.PointsService pointsService() {
                    return com.norrarex.norrarex.ui.di.RewardsModule_ProvidePointsServiceFactory.providePointsService(rewardsModule, pointsServiceImpl());
                }

                private com.norrarex.norrarex.services.StampServiceImpl stampServiceImpl() {
                    return new com.norrarex.norrarex.services.StampServiceImpl(AppComponentImpl.this.apiClient());
                }

                private com.norrarex.norrarex.services.StampService stampService() {
                    return com.norrarex.norrarex.ui.di.RewardsModule_ProvideStampServiceFactory.provideStampService(rewardsModule, stampServiceImpl());
                }

                private com.norrarex.norrarex.services.BalanceServiceImpl balanceServiceImpl() {
                    return new com.norrarex.norrarex.services.BalanceServiceImpl(AppComponentImpl.this.apiClient());
                }

                private com.norrarex.norrarex.services.BalanceService balanceService() {
                    return com.norrarex.norrarex.ui.di.RewardsModule_ProvideBalanceServiceFactory.provideBalanceService(rewardsModule, balanceServiceImpl());
                }

                /**
                 * RewardsPresenter takes 12 arguments. The view and lifecycle events come from the
                 * seeded fragment, screenNavigator() comes from the activity scope, and the rest
                 * come from this scope or the application scope. Keep the argument order in step
                 * with its constructor.
                 */
                private com.norrarex.norrarex.mvp.rewards.RewardsPresenter rewardsPresenter() {
                    return new com.norrarex.norrarex.mvp.rewards.RewardsPresenter(lifecycleEvents(), rewardsView(), pointsService(), AppComponentImpl.this.stringProvider(), MainActivitySubcomponentImpl.this.screenNavigator(), AppComponentImpl.this.errorHandler(),
                            AppComponentImpl.this.appPreferences(), stampService(), balanceService(), AppComponentImpl.this.rewardsRepository(), com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideNumberFormatterFactory.provideNumberFormatter(AppComponentImpl.this.servicesModule),
                            com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule));
                }

                private void initialize(RewardsFragmentSubcomponentBuilder builder) {
                    rewardsModule = builder.rewardsModule;
                    rewardsFragment = builder.rewardsFragment;
                }

                @Override
                public void inject(com.norrarex.norrarex.ui.fragments.RewardsFragment fragment) {
                    injectRewardsFragment(fragment);
                }

                private com.norrarex.norrarex.ui.fragments.RewardsFragment injectRewardsFragment(com.norrarex.norrarex.ui.fragments.RewardsFragment fragment) {
                    com.norrarex.norrarex.ui.fragments.RewardsFragment_MembersInjector.injectPresenter(fragment, rewardsPresenter());
                    return fragment;
                }
            }

            private final class RewardsFragmentSubcomponentBuilder extends com.norrarex.norrarex.ui.di.RewardsBindingModule.Subcomponent.Builder {
                private com.norrarex.norrarex.ui.di.RewardsModule rewardsModule;
                private com.norrarex.norrarex.ui.fragments.RewardsFragment rewardsFragment;

                @Override
                public com.norrarex.norrarex.ui.di.RewardsBindingModule.Subcomponent build() {
                    // A missing RewardsModule is replaced by a default, while a missing fragment
                    // throws IllegalStateException naming
                    // com.norrarex.norrarex.ui.fragments.RewardsFragment.
                    if (rewardsModule == null) {
                        rewardsModule = new com.norrarex.norrarex.ui.di.RewardsModule();
                    }
                    if (rewardsFragment == null) {
                        throw new IllegalStateException(com.norrarex.norrarex.ui.fragments.RewardsFragment.class.getCanonicalName()
                                + " must be set");
                    }
                    return new RewardsFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.norrarex.ui.fragments.RewardsFragment fragment) {
                    // Passing null throws NullPointerException at seeding time.
                    rewardsFragment = Preconditions.checkNotNull(fragment);
                }
            }

            /**
             * This scope, like the rewards scope, installs no child-fragment injector.
             */
            private final class PaymentMethodsFragmentSubcomponentImpl implements com.norrarex.norrarex.payments.PaymentMethodsBindingModule.Subcomponent {
                private com.norrarex.norrarex.payments.PaymentMethodsModule paymentMethodsModule;
                private com.norrarex.norrarex.payments.PaymentMethodsFragment paymentMethodsFragment;

                private PaymentMethodsFragmentSubcomponentImpl(PaymentMethodsFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                /**
                 * The repository is derived from the seeded fragment through paymentMethodsModule,
                 * so it is specific to this scope.
                 */
                private com.norrarex.norrarex.payments.data.PaymentMethodsRepository paymentMethodsRepository() {
                    return com.norrarex.norrarex.payments.PaymentMethodsModule_ProvidePaymentMethodsRepositoryFactory.providePaymentMethodsRepository(paymentMethodsModule, paymentMethodsFragment);
                }

                private io.reactivex.l<com.norrarex.norrarex.mvp.lifecycle.LifecycleContract.Event> lifecycleEvents() {
                    return com.norrarex.norrarex.payments.PaymentMethodsModule_ProvideLifecycleEventsFactory.provideLifecycleEvents(paymentMethodsModule, paymentMethodsFragment);
                }

                /**
                 * The presenter gets the scope-local repository and lifecycle events, plus the
                 * activity's screenNavigator().
                 */
                private com.norrarex.norrarex.payments.PaymentMethodsPresenter paymentMethodsPresenter() {
                    return new com.norrarex.norrarex.payments.PaymentMethodsPresenter(paymentMethodsRepository(), lifecycleEvents(), AppComponentImpl.this.stringProvider(), MainActivitySubcomponentImpl.this.screenNavigator(), AppComponentImpl.this.errorHandler(),
                            com.norrarex.norrarex.app.di.modules.ApplicationModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.applicationModule));
                }

                private void initialize(PaymentMethodsFragmentSubcomponentBuilder builder) {
                    paymentMethodsModule = builder.paymentMethodsModule;
                    paymentMethodsFragment = builder.paymentMethodsFragment;
                }

                @Override
                public void inject(com.norrarex.norrarex.payments.PaymentMethodsFragment fragment) {
                    injectPaymentMethodsFragment(fragment);
                }

                /**
                 * Besides the presenter, the fragment receives paymentRepository() and
                 * bottomNavigationNavigator() straight from the application scope. These are
                 * separate from the PaymentMethodsRepository that the presenter holds.
                 */
                private com.norrarex.norrarex.payments.PaymentMethodsFragment injectPaymentMethodsFragment(com.norrarex.norrarex.payments.PaymentMethodsFragment fragment) {
                    com.norrarex.norrarex.payments.PaymentMethodsFragment_MembersInjector.injectPresenter(fragment, paymentMethodsPresenter());
                    com.norrarex.norrarex.payments.PaymentMethodsFragment_MembersInjector.injectPaymentRepository(fragment, AppComponentImpl.this.paymentRepository());
                    com.norrarex.norrarex.payments.PaymentMethodsFragment_MembersInjector.injectBottomNavigationNavigator(fragment, AppComponentImpl.this.bottomNavigationNavigator());
                    return fragment;
                }
            }

            private final class PaymentMethodsFragmentSubcomponentBuilder extends com.norrarex.norrarex.payments.PaymentMethodsBindingModule.Subcomponent.Builder {
                private com.norrarex.norrarex.payments.PaymentMethodsModule paymentMethodsModule;
                private com.norrarex.norrarex.payments.PaymentMethodsFragment paymentMethodsFragment;

                @Override
                public com.norrarex.norrarex.payments.PaymentMethodsBindingModule.Subcomponent build() {
                    // A missing PaymentMethodsModule is replaced by a default, while a missing
                    // fragment throws IllegalStateException naming
                    // com.norrarex.norrarex.payments.PaymentMethodsFragment.
                    if (paymentMethodsModule == null) {
                        paymentMethodsModule = new com.norrarex.norrarex.payments.PaymentMethodsModule();
                    }
                    if (paymentMethodsFragment == null) {
                        throw new IllegalStateException(com.norrarex.norrarex.payments.PaymentMethodsFragment.class.getCanonicalName()
                                + " must be set");
                    }
                    return new PaymentMethodsFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.norrarex.payments.PaymentMethodsFragment fragment) {
                    // A null fragment throws NullPointerException here, so build() only ever sees
                    // a non-null value set through this method.
                    paymentMethodsFragment = Preconditions.checkNotNull(fragment);
                }
            }
        }
    }
}
