package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.di.UpdateAppDialogFragmentBinding;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBinding;
import com.norrarex.norrarex.app.di.modules.AddCardFragmentBinding;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.AppModule_ProvideResourcesFactory;
import com.norrarex.norrarex.app.di.modules.AppModule_ProvideSchedulerFactory;
import com.norrarex.norrarex.app.di.modules.CardLinkedActivityBinding;
import com.norrarex.norrarex.app.di.modules.CardLinkedFragmentBinding;
import com.norrarex.norrarex.app.di.modules.CardsContainerFragmentBinding;
import com.norrarex.norrarex.app.di.modules.ChallengesFragmentBinding;
import com.norrarex.norrarex.app.di.modules.ConfirmDetailsFragmentBinding;
import com.norrarex.norrarex.app.di.modules.DetailBannerFragmentBinding;
import com.norrarex.norrarex.app.di.modules.DetailedOfferFragmentBinding;
import com.norrarex.norrarex.app.di.modules.DetailedPointRewardsFragmentBinding;
import com.norrarex.norrarex.app.di.modules.DetailedReferralCampaignFragmentBinding;
import com.norrarex.norrarex.app.di.modules.FeedbackFragmentBinding;
import com.norrarex.norrarex.app.di.modules.HomeFragmentBinding;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.modules.MenuFragmentBinding;
import com.norrarex.norrarex.app.di.modules.ModalActivityBinding;
import com.norrarex.norrarex.app.di.modules.ModalDialogFragmentBinding;
import com.norrarex.norrarex.app.di.modules.ModalInfoFragmentBinding;
import com.norrarex.norrarex.app.di.modules.ModalListFragmentBinding;
import com.norrarex.norrarex.app.di.modules.OfferListFragmentBinding;
import com.norrarex.norrarex.app.di.modules.OnboardingActivityBinding;
import com.norrarex.norrarex.app.di.modules.RetailerFeedbackFragmentBinding;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideAnalyticsFactory;
import com.norrarex.norrarex.app.di.modules.ServicesModule_ProvideFeedbackRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.SettingsActivityBinding;
import com.norrarex.norrarex.app.di.modules.SplashActivityBinding;
import com.norrarex.norrarex.app.di.modules.WebViewActivityBinding;
import com.norrarex.norrarex.app.di.modules.WelcomeActivityBinding;
import com.norrarex.norrarex.bindings.BottomNavigationBinding;
import com.norrarex.norrarex.bindings.FriendsYoyoSettingsFragmentBinding;
import com.norrarex.norrarex.bindings.HomeActivityBinding;
import com.norrarex.norrarex.bindings.ModalDetailFragmentBinding;
import com.norrarex.norrarex.bindings.ModalMessageFragmentBinding;
import com.norrarex.norrarex.bindings.PrivacySettingsFragmentBinding;
import com.norrarex.norrarex.bindings.UserPreferencesFragmentBinding;
import com.norrarex.norrarex.bindings.WithdrawConsentFragmentBinding;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.feedback2.RetailerFeedbackContract;
import com.norrarex.norrarex.feedback.di.FeedbackFragmentModule;
import com.norrarex.norrarex.feedback.di.FeedbackFragmentModule_ProvidePresenterFactory;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.feedback.ui.RetailerFeedbackFragment;
import com.norrarex.norrarex.feedback.ui.RetailerFeedbackFragment_MembersInjector;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.presenters.banner.DetailBannerContract;
import com.norrarex.norrarex.presenters.confirmdetails.ConfirmDetailsContract;
import com.norrarex.norrarex.presenters.lifecycle.LifecycleEvents;
import com.norrarex.norrarex.ui.activities.ModalPresenter;
import com.norrarex.norrarex.presenters.offer.DetailedOfferContract;
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsContract;
import com.norrarex.norrarex.presenters.pointrewards.DetailedPointRewardsPresenter;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.ModalActivityContract;
import com.norrarex.norrarex.ui.activities.ModalActivity_MembersInjector;
import com.norrarex.norrarex.ui.di.ConfirmDetailsModule;
import com.norrarex.norrarex.ui.di.ConfirmDetailsModule_ProvidePresenterFactory;
import com.norrarex.norrarex.ui.di.DetailBannerModule;
import com.norrarex.norrarex.ui.di.DetailBannerModule_ProvidePresenterFactory;
import com.norrarex.norrarex.ui.di.DetailedOfferModule;
import com.norrarex.norrarex.ui.di.DetailedOfferModule_ProvidePresenterFactory;
import com.norrarex.norrarex.ui.di.DetailedPointRewardsModule;
import com.norrarex.norrarex.ui.di.DetailedPointRewardsModule_ProvideViewFactory;
import com.norrarex.norrarex.ui.di.ModalActivityModule;
import com.norrarex.norrarex.ui.di.ModalActivityModule_ProvideEventsFactory;
import com.norrarex.norrarex.ui.di.ModalActivityModule_ProvideViewFactory;
import com.norrarex.norrarex.ui.fragments.AddCardFragment;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;
import com.norrarex.norrarex.ui.fragments.CardsContainerFragment;
import com.norrarex.norrarex.ui.fragments.ChallengesFragment;
import com.norrarex.norrarex.ui.fragments.ConfirmDetailsFragment;
import com.norrarex.norrarex.ui.fragments.ConfirmDetailsFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.DetailBannerFragment;
import com.norrarex.norrarex.ui.fragments.DetailBannerFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.DetailedOfferFragment;
import com.norrarex.norrarex.ui.fragments.DetailedOfferFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.DetailedPointRewardsFragment;
import com.norrarex.norrarex.ui.fragments.DetailedPointRewardsFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.DetailedReferralCampaignFragment;
import com.norrarex.norrarex.ui.fragments.HomeFragment;
import com.norrarex.norrarex.ui.fragments.MenuFragment;
import com.norrarex.norrarex.ui.fragments.ModalDetailFragment;
import com.norrarex.norrarex.ui.fragments.ModalInfoFragment;
import com.norrarex.norrarex.ui.fragments.ModalListFragment;
import com.norrarex.norrarex.ui.fragments.ModalMessageFragment;
import com.norrarex.norrarex.ui.fragments.OfferListFragment;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    /**
     * Source of the scheduler and Resources instances requested during member injection. It is
     * read on each injection, not copied into the subcomponents.
     */
    private AppModule appModule;

    /**
     * These builder providers are read through AppComponentImpl.this by the fragment injector map
     * of ModalActivitySubcomponentImpl. A provider must be non-null by the time a fragment of its
     * class is injected through a ModalActivity.
     */
    private Provider<WithdrawConsentFragmentBinding.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentFragmentBuilderProvider;

    private Provider<SignedUpDialogBinding.SignedUpDialogSubcomponent.Builder> signedUpDialogBuilderProvider;

    private Provider<ModalDialogFragmentBinding.ModalDialogFragmentSubcomponent.Builder> modalDialogFragmentBuilderProvider;

    private Provider<UpdateAppDialogFragmentBinding.AppUpdateSubcomponent.Builder> updateAppDialogFragmentBuilderProvider;

    private Provider<FeedbackFragmentBinding.FeedbackFragmentSubcomponent.Builder> feedbackFragmentBuilderProvider;

    private Provider<ModalInfoFragmentBinding.ModalInfoFragmentSubcomponent.Builder> modalInfoFragmentBuilderProvider;

    private Provider<ModalListFragmentBinding.ModalListFragmentSubcomponent.Builder> modalListFragmentBuilderProvider;

    private Provider<UserPreferencesFragmentBinding.UserPreferencesFragmentSubcomponent.Builder> userPreferencesFragmentBuilderProvider;

    private Provider<FriendsYoyoSettingsFragmentBinding.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsFragmentBuilderProvider;

    private Provider<ModalDetailFragmentBinding.ModalDetailFragmentSubcomponent.Builder> modalDetailFragmentBuilderProvider;

    private Provider<ModalMessageFragmentBinding.ModalMessageFragmentSubcomponent.Builder> modalMessageFragmentBuilderProvider;

    private Provider<PrivacySettingsFragmentBinding.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsFragmentBuilderProvider;

    private Application application;

    private IoModule ioModule;

    /**
     * Supplies analytics and the feedback repository. The nested subcomponents call into it each
     * time they create a presenter.
     */
    private ServicesModule servicesModule;

    private Provider<WelcomeActivityBinding.WelcomeActivitySubcomponent.Builder> welcomeActivityBuilderProvider;

    private Provider<SplashActivityBinding.SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;

    private Provider<SettingsActivityBinding.SettingsActivitySubcomponent.Builder> settingsActivityBuilderProvider;

    private Provider<ModalActivityBinding.ModalActivitySubcomponent.Builder> modalActivityBuilderProvider;

    private Provider<WebViewActivityBinding.WebViewActivitySubcomponent.Builder> webViewActivityBuilderProvider;

    private Provider<OnboardingActivityBinding.OnboardingActivitySubcomponent.Builder> onboardingActivityBuilderProvider;

    private Provider<CardLinkedActivityBinding.CardLinkedActivitySubcomponent.Builder> cardLinkedActivityBuilderProvider;

    private Provider<BottomNavigationBinding.BottomNavigationSubcomponent.Builder> bottomNavigationBuilderProvider;

    /**
     * Builder for the update-app dialog's injector. It takes no module, so the only requirement is
     * the fragment passed to seedInstance.
     */
    private final class AppUpdateSubcomponentBuilder extends UpdateAppDialogFragmentBinding.AppUpdateSubcomponent.Builder {
        private UpdateAppDialogFragment fragment;

        /**
         * Fails with IllegalStateException if seedInstance was never called, so an injector is
         * never built without its fragment.
         */
        @Override
        public UpdateAppDialogFragmentBinding.AppUpdateSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null instance. A null
         * fragment is therefore rejected here rather than later in build().
         */
        @Override
        public void seedInstance(UpdateAppDialogFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the HomeActivity injector. The activity is the only required input, supplied
     * through seedInstance.
     */
    private final class HomeActivityBuilder extends HomeActivityBinding.HomeActivitySubcomponent.Builder {
        private HomeActivity homeActivity;

        /**
         * Throws IllegalStateException when no activity was seeded. Calling build twice yields two
         * subcomponents that share the same activity.
         */
        @Override
        public HomeActivityBinding.HomeActivitySubcomponent build() {
            if (homeActivity == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity activity) {
            homeActivity = Preconditions.checkNotNull(activity);
        }
    }

    // Injector for ModalActivity and the fragments it hosts.
    private final class ModalActivitySubcomponentImpl implements ModalActivityBinding.ModalActivitySubcomponent {
        /**
         * Copied from the builder in initialize, together with the activity. Both feed provideView
         * and provideEvents, which fragment subcomponents also reach through
         * ModalActivitySubcomponentImpl.this.
         */
        private ModalActivityModule modalActivityModule;

        private Provider<CardsContainerFragmentBinding.CardsContainerFragmentSubcomponent.Builder> cardsContainerFragmentBuilderProvider;

        private Provider<HomeFragmentBinding.HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider;

        private Provider<AddCardFragmentBinding.AddCardFragmentSubcomponent.Builder> addCardFragmentBuilderProvider;

        private Provider<MenuFragmentBinding.MenuFragmentSubcomponent.Builder> menuFragmentBuilderProvider;

        private Provider<CardLinkedFragmentBinding.CardLinkedFragmentSubcomponent.Builder> cardLinkedFragmentBuilderProvider;

        private Provider<DetailedReferralCampaignFragmentBinding.DetailedReferralCampaignFragmentSubcomponent.Builder> detailedReferralCampaignFragmentBuilderProvider;

        private Provider<OfferListFragmentBinding.OfferListFragmentSubcomponent.Builder> offerListFragmentBuilderProvider;

        private Provider<ChallengesFragmentBinding.ChallengesFragmentSubcomponent.Builder> challengesFragmentBuilderProvider;

        private Provider<DetailBannerFragmentBinding.DetailBannerFragmentSubcomponent.Builder> detailBannerFragmentBuilderProvider;

        private Provider<DetailedOfferFragmentBinding.DetailedOfferFragmentSubcomponent.Builder> detailedOfferFragmentBuilderProvider;

        private Provider<DetailedPointRewardsFragmentBinding.DetailedPointRewardsFragmentSubcomponent.Builder> detailedPointRewardsFragmentBuilderProvider;

        private Provider<ConfirmDetailsFragmentBinding.ConfirmDetailsFragmentSubcomponent.Builder> confirmDetailsFragmentBuilderProvider;

        private Provider<RetailerFeedbackFragmentBinding.RetailerFeedbackFragmentSubcomponent.Builder> retailerFeedbackFragmentBuilderProvider;

        /**
         * Builds the lookup that maps each fragment class to the provider of its injector builder.
         * It holds 25 entries: the 12 app-wide builders read through AppComponentImpl.this, then
         * the 13 builders owned by this subcomponent. The size passed to newMapBuilder is the
         * expected entry count, so keep it equal to the number of put calls when adding or
         * removing a fragment. Lookup is by exact class, so a fragment whose class is not a key
         * here has no injector through this activity.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25)
                    .put(FeedbackFragment.class, (Provider) AppComponentImpl.this.feedbackFragmentBuilderProvider)
                    .put(ModalInfoFragment.class, (Provider) AppComponentImpl.this.modalInfoFragmentBuilderProvider)
                    .put(ModalListFragment.class, (Provider) AppComponentImpl.this.modalListFragmentBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) AppComponentImpl.this.userPreferencesFragmentBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, (Provider) AppComponentImpl.this.friendsYoyoSettingsFragmentBuilderProvider)
                    .put(ModalDetailFragment.class, (Provider) AppComponentImpl.this.modalDetailFragmentBuilderProvider)
                    .put(ModalMessageFragment.class, (Provider) AppComponentImpl.this.modalMessageFragmentBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) AppComponentImpl.this.privacySettingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signedUpDialogBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) AppComponentImpl.this.modalDialogFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.updateAppDialogFragmentBuilderProvider)
                    .put(CardsContainerFragment.class, (Provider) cardsContainerFragmentBuilderProvider)
                    .put(HomeFragment.class, (Provider) homeFragmentBuilderProvider)
                    .put(AddCardFragment.class, (Provider) addCardFragmentBuilderProvider)
                    .put(MenuFragment.class, (Provider) menuFragmentBuilderProvider)
                    .put(CardLinkedFragment.class, (Provider) cardLinkedFragmentBuilderProvider)
                    .put(DetailedReferralCampaignFragment.class, (Provider) detailedReferralCampaignFragmentBuilderProvider)
                    .put(OfferListFragment.class, (Provider) offerListFragmentBuilderProvider)
                    .put(ChallengesFragment.class, (Provider) challengesFragmentBuilderProvider)
                    .put(DetailBannerFragment.class, (Provider) detailBannerFragmentBuilderProvider)
                    .put(DetailedOfferFragment.class, (Provider) detailedOfferFragmentBuilderProvider)
                    .put(DetailedPointRewardsFragment.class, (Provider) detailedPointRewardsFragmentBuilderProvider)
                    .put(ConfirmDetailsFragment.class, (Provider) confirmDetailsFragmentBuilderProvider)
                    .put(RetailerFeedbackFragment.class, (Provider) retailerFeedbackFragmentBuilderProvider).build();
        }

        /**
         * Each call builds a new map and a new dispatching injector. It is called once per
         * ModalActivity injection, so every activity instance gets its own fragment injector.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Passes the hosting activity to the module so the activity serves as the presenter's
         * view. It needs modalActivity to be set, which initialize does from the builder.
         */
        private ModalActivityContract.View provideView() {
            return ModalActivityModule_ProvideViewFactory.proxyProvideView(modalActivityModule, modalActivity);
        }

        /**
         * Activity lifecycle events from the module. Besides ModalPresenter,
         * DetailedPointRewardsPresenter also uses them, so fragments hosted here observe the
         * activity's lifecycle.
         */
        private io.reactivex.l<LifecycleEvents.Event> provideEvents() {
            return ModalActivityModule_ProvideEventsFactory.proxyProvideEvents(modalActivityModule, modalActivity);
        }

        /**
         * Returns a new ModalPresenter on each call. The view and events come from this activity,
         * and the repository, settings API and session come from the application component.
         */
        private ModalPresenter createPresenter() {
            return new ModalPresenter(provideView(), provideEvents(), AppComponentImpl.this.provideRepository(),
                    AppComponentImpl.this.provideSettingsApi(), AppComponentImpl.this.provideSession());
        }

        /**
         * The builder providers are anonymous classes whose get() returns a new builder every
         * time. Each fragment injection therefore gets a fresh builder and a fresh subcomponent,
         * and no fragment state is shared between two injections. The providers are lazy, so
         * assigning them before the module and activity is harmless. All fields must still be set
         * before inject runs, because provideView and provideEvents read modalActivityModule and
         * modalActivity.
         */
        private void initialize(ModalActivitySubcomponentBuilder builder) {
            cardsContainerFragmentBuilderProvider = new Provider<CardsContainerFragmentBinding.CardsContainerFragmentSubcomponent.Builder>() {
                @Override
                public CardsContainerFragmentBinding.CardsContainerFragmentSubcomponent.Builder get() {
                    return new CardsContainerFragmentSubcomponentBuilder();
                }
            };
            homeFragmentBuilderProvider = new Provider<HomeFragmentBinding.HomeFragmentSubcomponent.Builder>() {
                @Override
                public HomeFragmentBinding.HomeFragmentSubcomponent.Builder get() {
                    return new HomeFragmentSubcomponentBuilder();
                }
            };
            addCardFragmentBuilderProvider = new Provider<AddCardFragmentBinding.AddCardFragmentSubcomponent.Builder>() {
                @Override
                public AddCardFragmentBinding.AddCardFragmentSubcomponent.Builder get() {
                    return new AddCardFragmentSubcomponentBuilder();
                }
            };
            menuFragmentBuilderProvider = new Provider<MenuFragmentBinding.MenuFragmentSubcomponent.Builder>() {
                @Override
                public MenuFragmentBinding.MenuFragmentSubcomponent.Builder get() {
                    return new MenuFragmentSubcomponentBuilder();
                }
            };
            cardLinkedFragmentBuilderProvider = new Provider<CardLinkedFragmentBinding.CardLinkedFragmentSubcomponent.Builder>() {
                @Override
                public CardLinkedFragmentBinding.CardLinkedFragmentSubcomponent.Builder get() {
                    return new CardLinkedFragmentSubcomponentBuilder();
                }
            };
            detailedReferralCampaignFragmentBuilderProvider = new Provider<DetailedReferralCampaignFragmentBinding.DetailedReferralCampaignFragmentSubcomponent.Builder>() {
                @Override
                public DetailedReferralCampaignFragmentBinding.DetailedReferralCampaignFragmentSubcomponent.Builder get() {
                    return new DetailedReferralCampaignFragmentSubcomponentBuilder();
                }
            };
            offerListFragmentBuilderProvider = new Provider<OfferListFragmentBinding.OfferListFragmentSubcomponent.Builder>() {
                @Override
                public OfferListFragmentBinding.OfferListFragmentSubcomponent.Builder get() {
                    return new OfferListFragmentSubcomponentBuilder();
                }
            };
            challengesFragmentBuilderProvider = new Provider<ChallengesFragmentBinding.ChallengesFragmentSubcomponent.Builder>() {
                @Override
                public ChallengesFragmentBinding.ChallengesFragmentSubcomponent.Builder get() {
                    return new ChallengesFragmentSubcomponentBuilder();
                }
            };
            detailBannerFragmentBuilderProvider = new Provider<DetailBannerFragmentBinding.DetailBannerFragmentSubcomponent.Builder>() {
                @Override
                public DetailBannerFragmentBinding.DetailBannerFragmentSubcomponent.Builder get() {
                    return new DetailBannerFragmentSubcomponentBuilder();
                }
            };
            detailedOfferFragmentBuilderProvider = new Provider<DetailedOfferFragmentBinding.DetailedOfferFragmentSubcomponent.Builder>() {
                @Override
                public DetailedOfferFragmentBinding.DetailedOfferFragmentSubcomponent.Builder get() {
                    return new DetailedOfferFragmentSubcomponentBuilder();
                }
            };
            detailedPointRewardsFragmentBuilderProvider = new Provider<DetailedPointRewardsFragmentBinding.DetailedPointRewardsFragmentSubcomponent.Builder>() {
                @Override
                public DetailedPointRewardsFragmentBinding.DetailedPointRewardsFragmentSubcomponent.Builder get() {
                    return new DetailedPointRewardsFragmentSubcomponentBuilder();
                }
            };
            confirmDetailsFragmentBuilderProvider = new Provider<ConfirmDetailsFragmentBinding.ConfirmDetailsFragmentSubcomponent.Builder>() {
                @Override
                public ConfirmDetailsFragmentBinding.ConfirmDetailsFragmentSubcomponent.Builder get() {
                    return new ConfirmDetailsFragmentSubcomponentBuilder();
                }
            };
            retailerFeedbackFragmentBuilderProvider = new Provider<RetailerFeedbackFragmentBinding.RetailerFeedbackFragmentSubcomponent.Builder>() {
                @Override
                public RetailerFeedbackFragmentBinding.RetailerFeedbackFragmentSubcomponent.Builder get() {
                    return new RetailerFeedbackFragmentSubcomponentBuilder();
                }
            };
            modalActivityModule = builder.modalActivityModule;
            modalActivity = builder.modalActivity;
        }

        @Override
        public void inject(ModalActivity activity) {
            injectModalActivity(activity);
        }

        /**
         * The fragment injector is set first, then the presenter and the app-level services. Each
         * value is obtained at injection time, so the scheduler comes from appModule on each call
         * rather than from a stored field.
         */
        private ModalActivity injectModalActivity(ModalActivity activity) {
            ModalActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            ModalActivity_MembersInjector.injectPresenter(activity, createPresenter());
            ModalActivity_MembersInjector.injectRepository(activity, AppComponentImpl.this.provideRepository());
            ModalActivity_MembersInjector.injectScheduler(activity,
                    AppModule_ProvideSchedulerFactory.proxyProvideScheduler(AppComponentImpl.this.appModule));
            ModalActivity_MembersInjector.injectAppService(activity, AppComponentImpl.this.provideAppService());
            ModalActivity_MembersInjector.injectWalletRepository(activity, AppComponentImpl.this.provideWalletRepository());
            return activity;
        }

        /**
         * Injector for one RetailerFeedbackFragment instance. It is created per injection by the
         * builder below and keeps that fragment and its module for presenter creation.
         */
        private final class RetailerFeedbackFragmentSubcomponentImpl implements RetailerFeedbackFragmentBinding.RetailerFeedbackFragmentSubcomponent {
            private FeedbackFragmentModule feedbackFragmentModule;

            private RetailerFeedbackFragment fragment;

            private RetailerFeedbackFragmentSubcomponentImpl(RetailerFeedbackFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The presenter gets the fragment as its view, the feedback repository obtained from
             * servicesModule at this moment, and the cache manager. A new presenter is returned on
             * every call.
             */
            private RetailerFeedbackContract.Presenter createPresenter() {
                return FeedbackFragmentModule_ProvidePresenterFactory.proxyProvidePresenter(feedbackFragmentModule, fragment,
                        ServicesModule_ProvideFeedbackRepositoryFactory.proxyProvideFeedbackRepository(AppComponentImpl.this.servicesModule),
                        AppComponentImpl.this.cacheManager());
            }

            /**
             * Takes the module and fragment straight from the builder. The builder's build() has
             * already guaranteed that both are non-null.
             */
            private void initialize(RetailerFeedbackFragmentSubcomponentBuilder builder) {
                feedbackFragmentModule = builder.feedbackFragmentModule;
                fragment = builder.fragment;
            }

            @Override
            public void inject(RetailerFeedbackFragment instance) {
                injectRetailerFeedbackFragment(instance);
            }

            private RetailerFeedbackFragment injectRetailerFeedbackFragment(RetailerFeedbackFragment instance) {
                RetailerFeedbackFragment_MembersInjector.injectPresenter(instance, createPresenter());
                RetailerFeedbackFragment_MembersInjector.injectCacheManager(instance, AppComponentImpl.this.cacheManager());
                return instance;
            }
        }

        /**
         * Builder used by retailerFeedbackFragmentBuilderProvider. The module is optional and
         * defaults to a new FeedbackFragmentModule. The fragment is required.
         */
        private final class RetailerFeedbackFragmentSubcomponentBuilder extends RetailerFeedbackFragmentBinding.RetailerFeedbackFragmentSubcomponent.Builder {
            private FeedbackFragmentModule feedbackFragmentModule;

            private RetailerFeedbackFragment fragment;

            /**
             * The module default is applied before the fragment check. A missing module never
             * causes an error; a missing fragment always throws IllegalStateException.
             */
            @Override
            public RetailerFeedbackFragmentBinding.RetailerFeedbackFragmentSubcomponent build() {
                if (feedbackFragmentModule == null) {
                    feedbackFragmentModule = new FeedbackFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(RetailerFeedbackFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new RetailerFeedbackFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RetailerFeedbackFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injector for one ConfirmDetailsFragment instance. Its presenter needs only the fragment,
         * the module and the user service.
         */
        private final class ConfirmDetailsFragmentSubcomponentImpl implements ConfirmDetailsFragmentBinding.ConfirmDetailsFragmentSubcomponent {
            private ConfirmDetailsModule confirmDetailsModule;

            private ConfirmDetailsFragment fragment;

            private ConfirmDetailsFragmentSubcomponentImpl(ConfirmDetailsFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Builds a new presenter per call, with the fragment as its view and the
             * application-level user service.
             */
            private ConfirmDetailsContract.Presenter createPresenter() {
                return ConfirmDetailsModule_ProvidePresenterFactory.proxyProvidePresenter(confirmDetailsModule, fragment,
                        AppComponentImpl.this.provideUserService());
            }

            private void initialize(ConfirmDetailsFragmentSubcomponentBuilder builder) {
                confirmDetailsModule = builder.confirmDetailsModule;
                fragment = builder.fragment;
            }

            @Override
            public void inject(ConfirmDetailsFragment instance) {
                injectConfirmDetailsFragment(instance);
            }

            private ConfirmDetailsFragment injectConfirmDetailsFragment(ConfirmDetailsFragment instance) {
                ConfirmDetailsFragment_MembersInjector.injectPresenter(instance, createPresenter());
                ConfirmDetailsFragment_MembersInjector.injectAppService(instance, AppComponentImpl.this.provideAppService());
                return instance;
            }
        }

        /**
         * The module defaults to a new ConfirmDetailsModule when none was supplied. build() throws
         * IllegalStateException if no fragment was seeded.
         */
        private final class ConfirmDetailsFragmentSubcomponentBuilder extends ConfirmDetailsFragmentBinding.ConfirmDetailsFragmentSubcomponent.Builder {
            private ConfirmDetailsModule confirmDetailsModule;

            private ConfirmDetailsFragment fragment;

            @Override
            public ConfirmDetailsFragmentBinding.ConfirmDetailsFragmentSubcomponent build() {
                if (confirmDetailsModule == null) {
                    confirmDetailsModule = new ConfirmDetailsModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(ConfirmDetailsFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ConfirmDetailsFragmentSubcomponentImpl(this);
            }

            /**
             * A null instance throws NullPointerException here, so the null check in build() only
             * catches a builder that was never seeded.
             */
            @Override
            public void seedInstance(ConfirmDetailsFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injector for one DetailedPointRewardsFragment. Unlike the other fragments here, its
         * presenter is constructed directly and needs the hosting activity's event stream.
         */
        private final class DetailedPointRewardsFragmentSubcomponentImpl implements DetailedPointRewardsFragmentBinding.DetailedPointRewardsFragmentSubcomponent {
            private DetailedPointRewardsModule detailedPointRewardsModule;

            private DetailedPointRewardsFragment fragment;

            private DetailedPointRewardsFragmentSubcomponentImpl(DetailedPointRewardsFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The module turns the fragment into the presenter's view. It depends on
             * detailedPointRewardsModule and fragment, both set by initialize.
             */
            private DetailedPointRewardsContract.View provideView() {
                return DetailedPointRewardsModule_ProvideViewFactory.proxyProvideView(detailedPointRewardsModule, fragment);
            }

            /**
             * The presenter is given the hosting ModalActivity's lifecycle event stream through
             * ModalActivitySubcomponentImpl.this.provideEvents(), not one tied to the fragment.
             * That is why this subcomponent is nested inside the activity's subcomponent and reads
             * its modalActivity and modalActivityModule. A new presenter is built on every
             * injection.
             */
            private DetailedPointRewardsPresenter createPresenter() {
                return new DetailedPointRewardsPresenter(provideView(), ModalActivitySubcomponentImpl.this.provideEvents(),
                        AppComponentImpl.this.provideLocationRepository(), AppComponentImpl.this.provideSettingsApi(),
                        AppComponentImpl.this.provideRepository(), AppComponentImpl.this.cacheManager(),
                        AppComponentImpl.this.provideLocationService(),
                        AppModule_ProvideResourcesFactory.proxyProvideResources(AppComponentImpl.this.appModule),
                        AppComponentImpl.this.provideCardIconService(), AppComponentImpl.this.provideCardSdkService(),
                        ServicesModule_ProvideAnalyticsFactory.proxyProvideAnalytics(AppComponentImpl.this.servicesModule));
            }

            private void initialize(DetailedPointRewardsFragmentSubcomponentBuilder builder) {
                detailedPointRewardsModule = builder.detailedPointRewardsModule;
                fragment = builder.fragment;
            }

            @Override
            public void inject(DetailedPointRewardsFragment instance) {
                injectDetailedPointRewardsFragment(instance);
            }

            /**
             * Resources is requested from appModule here and again inside createPresenter. Each
             * caller gets whatever that module returns per call.
             */
            private DetailedPointRewardsFragment injectDetailedPointRewardsFragment(DetailedPointRewardsFragment instance) {
                DetailedPointRewardsFragment_MembersInjector.injectPresenter(instance, createPresenter());
                DetailedPointRewardsFragment_MembersInjector.injectCacheManager(instance, AppComponentImpl.this.cacheManager());
                DetailedPointRewardsFragment_MembersInjector.injectCardIconService(instance, AppComponentImpl.this.provideCardIconService());
                DetailedPointRewardsFragment_MembersInjector.injectResources(instance,
                        AppModule_ProvideResourcesFactory.proxyProvideResources(AppComponentImpl.this.appModule));
                return instance;
            }
        }

        /**
         * The module defaults to a new DetailedPointRewardsModule. The fragment is mandatory, and
         * build() throws IllegalStateException without it.
         */
        private final class DetailedPointRewardsFragmentSubcomponentBuilder extends DetailedPointRewardsFragmentBinding.DetailedPointRewardsFragmentSubcomponent.Builder {
            private DetailedPointRewardsModule detailedPointRewardsModule;

            private DetailedPointRewardsFragment fragment;

            @Override
            public DetailedPointRewardsFragmentBinding.DetailedPointRewardsFragmentSubcomponent build() {
                if (detailedPointRewardsModule == null) {
                    detailedPointRewardsModule = new DetailedPointRewardsModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(DetailedPointRewardsFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DetailedPointRewardsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DetailedPointRewardsFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injector for one DetailedOfferFragment instance.
         */
        private final class DetailedOfferFragmentSubcomponentImpl implements DetailedOfferFragmentBinding.DetailedOfferFragmentSubcomponent {
            private DetailedOfferModule detailedOfferModule;

            private DetailedOfferFragment fragment;

            private DetailedOfferFragmentSubcomponentImpl(DetailedOfferFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The data service is taken from dataServiceProvider.get() rather than a provide
             * method. Everything else, such as location, user, repository and analytics, is
             * requested fresh on each call.
             */
            private DetailedOfferContract.Presenter createPresenter() {
                return DetailedOfferModule_ProvidePresenterFactory.proxyProvidePresenter(detailedOfferModule, fragment,
                        AppComponentImpl.this.dataServiceProvider.get(),
                        AppComponentImpl.this.provideUserService(), AppComponentImpl.this.provideLocationService(),
                        AppComponentImpl.this.provideRepository(), AppComponentImpl.this.provideLocationRepository(),
                        ServicesModule_ProvideAnalyticsFactory.proxyProvideAnalytics(AppComponentImpl.this.servicesModule));
            }

            private void initialize(DetailedOfferFragmentSubcomponentBuilder builder) {
                detailedOfferModule = builder.detailedOfferModule;
                fragment = builder.fragment;
            }

            @Override
            public void inject(DetailedOfferFragment instance) {
                injectDetailedOfferFragment(instance);
            }

            private DetailedOfferFragment injectDetailedOfferFragment(DetailedOfferFragment instance) {
                DetailedOfferFragment_MembersInjector.injectPresenter(instance, createPresenter());
                DetailedOfferFragment_MembersInjector.injectUserService(instance, AppComponentImpl.this.provideUserService());
                return instance;
            }
        }

        /**
         * Builder used by detailedOfferFragmentBuilderProvider. The module is optional and
         * defaults to a new DetailedOfferModule. The fragment must be seeded, or build() throws.
         */
        private final class DetailedOfferFragmentSubcomponentBuilder extends DetailedOfferFragmentBinding.DetailedOfferFragmentSubcomponent.Builder {
            private DetailedOfferModule detailedOfferModule;

            private DetailedOfferFragment fragment;

            @Override
            public DetailedOfferFragmentBinding.DetailedOfferFragmentSubcomponent build() {
                if (detailedOfferModule == null) {
                    detailedOfferModule = new DetailedOfferModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(DetailedOfferFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DetailedOfferFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DetailedOfferFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injector for one DetailBannerFragment instance. The presenter is created per injection
         * with the fragment as its view.
         */
        private final class DetailBannerFragmentSubcomponentImpl implements DetailBannerFragmentBinding.DetailBannerFragmentSubcomponent {
            private DetailBannerModule detailBannerModule;

            private DetailBannerFragment fragment;

            private DetailBannerFragmentSubcomponentImpl(DetailBannerFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Passes location, repository, user service and analytics from the application
             * component. Analytics is obtained from servicesModule on each call.
             */
            private DetailBannerContract.Presenter createPresenter() {
                return DetailBannerModule_ProvidePresenterFactory.proxyProvidePresenter(detailBannerModule, fragment,
                        AppComponentImpl.this.provideLocationService(), AppComponentImpl.this.provideRepository(),
                        AppComponentImpl.this.provideLocationRepository(), AppComponentImpl.this.provideUserService(),
                        ServicesModule_ProvideAnalyticsFactory.proxyProvideAnalytics(AppComponentImpl.this.servicesModule));
            }

            private void initialize(DetailBannerFragmentSubcomponentBuilder builder) {
                detailBannerModule = builder.detailBannerModule;
                fragment = builder.fragment;
            }

            @Override
            public void inject(DetailBannerFragment instance) {
                injectDetailBannerFragment(instance);
            }

            private DetailBannerFragment injectDetailBannerFragment(DetailBannerFragment instance) {
                DetailBannerFragment_MembersInjector.injectPresenter(instance, createPresenter());
                DetailBannerFragment_MembersInjector.injectUserService(instance, AppComponentImpl.this.provideUserService());
                DetailBannerFragment_MembersInjector.injectResources(instance,
                        AppModule_ProvideResourcesFactory.proxyProvideResources(AppComponentImpl.this.appModule));
                return instance;
            }
        }

        /**
         * Builder used by detailBannerFragmentBuilderProvider. A new DetailBannerModule is created
         * when none is supplied. A missing fragment throws IllegalStateException.
         */
        private final class DetailBannerFragmentSubcomponentBuilder extends DetailBannerFragmentBinding.DetailBannerFragmentSubcomponent.Builder {
            private DetailBannerModule detailBannerModule;

            private DetailBannerFragment fragment;

            @Override
            public DetailBannerFragmentBinding.DetailBannerFragmentSubcomponent build() {
                if (detailBannerModule == null) {
                    detailBannerModule = new DetailBannerModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(DetailBannerFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DetailBannerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DetailBannerFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }
    }
}
