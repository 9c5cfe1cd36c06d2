package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.di.UpdateAppActivityBindingModule;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppActivityMembersInjector;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.challenges.di.SeasonRewardDetailProvideEventStreamFactory;
import com.norrarex.challenges.di.SeasonRewardDetailProvidesModule;
import com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule;
import com.norrarex.challenges.di.SeasonRewardDetailViewFactory;
import com.norrarex.challenges.presentation.RewardDetailMvp;
import com.norrarex.challenges.seasons.RewardDetailPresenterImpl;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.challenges.ui.SeasonRewardDetailActivityMembersInjector;
import com.norrarex.ordering.di.ActivityModule;
import com.norrarex.ordering.di.BasketFragmentInjectorModule;
import com.norrarex.ordering.di.BasketFragmentModule;
import com.norrarex.ordering.injection.BasketPresenterFactory;
import com.norrarex.ordering.di.BasketViewFactory;
import com.norrarex.ordering.di.LiveOrdersFragmentModule;
import com.norrarex.ordering.di.OrderSummaryFragmentModule;
import com.norrarex.ordering.di.OrderTrackingFragmentModule;
import com.norrarex.ordering.di.OrderingActivityBindingModule;
import com.norrarex.ordering.di.OrderingFragmentBindingModule;
import com.norrarex.ordering.di.OrderingFragmentModule;
import com.norrarex.ordering.di.OrderingNavigatorFactory;
import com.norrarex.ordering.di.OrderingPresenterBindingModule;
import com.norrarex.ordering.di.OrderingPresenterModule;
import com.norrarex.ordering.di.VouchersFragmentModule;
import com.norrarex.ordering.di.VouchersPresenterModuleFactory;
import com.norrarex.ordering.di.VouchersViewModuleFactory;
import com.norrarex.ordering.list.LiveOrdersFragment;
import com.norrarex.ordering.list.OrderingModule;
import com.norrarex.ordering.presentation.OptionsMvp;
import com.norrarex.ordering.presentation.QuantityMvp;
import com.norrarex.ordering.ui.AddNotesFragment;
import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.ui.CollectionInstructionsFragment;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.ordering.ui.MenuItemFragment;
import com.norrarex.ordering.ui.MenuOptionsView;
import com.norrarex.ordering.ui.OptionsFragmentInjector;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.QuantityFragmentInjector;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityInjector;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyModule;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyMvp;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyPresenterFactory;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.injection.modules.AppConfigModule;
import com.norrarex.norrarex.app.di.ComponentFactory;
import com.norrarex.norrarex.app.di.ComponentFactory10;
import com.norrarex.norrarex.app.di.IoModuleLFactory;
import com.norrarex.norrarex.app.injection.modules.IoModuleLoyaltyFactory;
import com.norrarex.norrarex.app.injection.modules.NetworkModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.events.rewards.RewardDetailEvents;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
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

import io.reactivex.l;

import java.util.Map;

import javax.inject.Provider;

// Dagger component wiring activities, fragments and receivers to their injectors.
public final class AppComponentImpl implements AppComponent {

    /**
     * Component-wide module. The session manager is read from it on each activity or fragment
     * injection that needs one.
     */
    private AppConfigModule appModule;

    private Application application;

    /**
     * Supplies the account service and the requester to the ordering presenters.
     */
    private NetworkModule networkModule2;
    
    /**
     * Injects a BrazeMessagingReceiver. It needs only component-wide bindings, so the constructor
     * takes the builder but keeps nothing from it.
     */
    private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverModule.BrazeSubcomponent {
        
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
        }
        
        @Override
        public void inject(BrazeMessagingReceiver brazeMessagingReceiver) {
            injectReceiver(brazeMessagingReceiver);
        }
        
        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver brazeMessagingReceiver) {
            BrazeMessagingReceiverInjector.injectAnalytics(brazeMessagingReceiver, cacheManager());
            return brazeMessagingReceiver;
        }
    }

    private final class BrazeReceiverSubcomponentBuilder extends BrazeReceiverModule.BrazeSubcomponent.Builder {
        
        private BrazeMessagingReceiver receiver;
        
        @Override
        public BrazeReceiverModule.BrazeSubcomponent build() {
            // The receiver is stored only so that build fails when seedInstance was never called.
            // The subcomponent itself does not read it.
            if (receiver == null) {
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeReceiverSubcomponentImpl(this);
        }
        
        @Override
        public void seedInstance(BrazeMessagingReceiver receiver) {
            // checkNotNull rejects a null receiver at once with NullPointerException. The null
            // check in build therefore only catches a missing seedInstance call.
            this.receiver = Preconditions.checkNotNull(receiver);
        }
    }
    
    /**
     * Builds the per-activity subcomponent for OrderingActivity. Building is refused until an
     * activity has been seeded.
     */
    private final class OrderingActivityBuilder extends OrderingActivityBindingModule.OrderingActivitySubcomponent.Builder {
        
        private OrderingActivity activity;
        
        @Override
        public OrderingActivityBindingModule.OrderingActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(OrderingActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderingActivityComponent(this);
        }

        @Override
        public void seedInstance(OrderingActivity activity) {
            // A null activity fails here rather than later in build.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
    
    /**
     * Subcomponent scoped to one OrderingActivity. The nested fragment builders and injectors read
     * this activity through OrderingActivityComponent.this.
     */
    private final class OrderingActivityComponent implements OrderingActivityBindingModule.OrderingActivitySubcomponent {
        
        private Provider<BasketFragmentInjectorModule.BasketFragmentSubcomponent.Builder> fragmentProvider;
        
        private OrderingActivity activity;
        
        private final class OrderingCSubcomponentBuilder extends LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent.Builder {
            
            private OrderingModule module;
            
            private LiveOrdersFragment fragment;
            
            @Override
            public LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent build() {
                // The module is optional: a default instance is created when none was supplied, so
                // the subcomponent never sees a null module. The fragment has no default and must
                // have been seeded.
                if (module == null) {
                    module = new OrderingModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(LiveOrdersFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderingCSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(LiveOrdersFragment dashboard) {
                this.fragment = Preconditions.checkNotNull(dashboard);
            }
        }
        /**
         * Builder for the OrderSummaryFragmentModule subcomponent, seeded with a
         * CollectionInstructionsFragment. It falls back to a new ActivityModule when no module is
         * set.
         */
        private final class OrderingFragmentSubcomponentBuilder extends OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent.Builder {
            
            private ActivityModule module;
            
            private CollectionInstructionsFragment fragment;
            
            @Override
            public OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent build() {
                if (module == null) {
                    module = new ActivityModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(CollectionInstructionsFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderingFilterSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(CollectionInstructionsFragment instructions) {
                this.fragment = Preconditions.checkNotNull(instructions);
            }
        }
        /**
         * Builder for the OrderingFragmentBindingModule subcomponent, seeded with an
         * AddNotesFragment. It uses a new OrderingFragmentModule by default.
         */
        private final class OrderingSubcomponentBuilder extends OrderingFragmentBindingModule.OrderingFragmentSubcomponent.Builder {
            
            private OrderingFragmentModule module;
            
            private AddNotesFragment fragment;
            
            @Override
            public OrderingFragmentBindingModule.OrderingFragmentSubcomponent build() {
                if (module == null) {
                    module = new OrderingFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(AddNotesFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderingSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(AddNotesFragment notes) {
                this.fragment = Preconditions.checkNotNull(notes);
            }
        }
        /**
         * Builder for the OrderingPresenterBindingModule subcomponent, seeded with an
         * AllergenInfoFragment. It uses a new OrderingPresenterModule by default.
         */
        private final class OrderingCardSubcomponentBuilder extends OrderingPresenterBindingModule.OrderingPresenterSubcomponent.Builder {
            
            private OrderingPresenterModule module;
            
            private AllergenInfoFragment fragment;
            
            @Override
            public OrderingPresenterBindingModule.OrderingPresenterSubcomponent build() {
                if (module == null) {
                    module = new OrderingPresenterModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(AllergenInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderingCardSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(AllergenInfoFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
        /**
         * Builder for the basket subcomponent, seeded with a MenuItemFragment. It uses a new
         * BasketFragmentModule when none is set.
         */
        private final class OrderingSessionBuilder extends BasketFragmentInjectorModule.BasketFragmentSubcomponent.Builder {
            
            private BasketFragmentModule module;
            
            private MenuItemFragment fragment;
            
            @Override
            public BasketFragmentInjectorModule.BasketFragmentSubcomponent build() {
                if (module == null) {
                    module = new BasketFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(MenuItemFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderingSessionInjector(this);
            }
            
            @Override
            public void seedInstance(MenuItemFragment menuItemFragment) {
                this.fragment = Preconditions.checkNotNull(menuItemFragment);
            }
        }
        /**
         * Builder for the order-tracking subcomponent, seeded with a MenuFragment. It uses a new
         * VouchersFragmentModule when none is set.
         */
        private final class OrderingDetailBuilder extends OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent.Builder {
            
            private VouchersFragmentModule module;
            
            private MenuFragment fragment;
            
            @Override
            public OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent build() {
                if (module == null) {
                    module = new VouchersFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
                }
                return new OrderingDetailInjector(this);
            }
            
            @Override
            public void seedInstance(MenuFragment orderDetailsFragment) {
                this.fragment = Preconditions.checkNotNull(orderDetailsFragment);
            }
        }
        /**
         * Injects a MenuItemFragment with an options presenter, the ordering activity interface
         * and a MenuOptionsView. It holds the module and fragment copied from its builder.
         */
        private final class OrderingSessionInjector implements BasketFragmentInjectorModule.BasketFragmentSubcomponent {
            
            private BasketFragmentModule module;
            
            private MenuItemFragment fragment;
            
            private OrderingSessionInjector(OrderingSessionBuilder builder) {
                
                initialize(builder);
                
            }
            
            private OptionsMvp.Presenter.Impl createPresenter() {
                // Builds a new presenter on every injection, with no caching. The account service
                // and the requester both come from networkModule2, so they share that module's
                // configuration.
                return BasketPresenterFactory.provideBasketPresenter(module, fragment, ComponentFactory10.provideAccountService(networkModule2), provideRepository(), ComponentFactory.provideRequester(networkModule2), cacheManager(), networkUtils(), resourceUtils());
            }
            
            private OrderingActivityInterface createNavigator() {
                // Reads the activity held by the enclosing OrderingActivityComponent, not the
                // fragment. The navigator is therefore the ordering activity that hosts this
                // fragment.
                return OrderingNavigatorFactory.provideActivity(module, OrderingActivityComponent.this.activity);
            }
            
            private MenuOptionsView createHelper() {
                return BasketViewFactory.provideView(module, fragment);
            }
            
            /**
             * Copies the module and fragment out of the builder. Both are non-null, because build
             * rejects a missing fragment and fills in a default module.
             */
            private void initialize(OrderingSessionBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }
            
            @Override
            public void inject(MenuItemFragment fragment) {
                // The returned fragment is the same object that was passed in, so the return value
                // is ignored.
                injectSession(fragment);
            }
            
            /**
             * The presenter and the options view are built from the fragment seeded into the
             * builder. The argument only receives them, so both must be the same instance, or the
             * presenter will drive a different fragment.
             */
            private MenuItemFragment injectSession(MenuItemFragment fragment) {
                OptionsFragmentInjector.setOptionsPresenter(fragment, createPresenter());
                OptionsFragmentInjector.setOrderingActivityInterface(fragment, createNavigator());
                OptionsFragmentInjector.setMenuOptionsView(fragment, createHelper());
                return fragment;
            }
        }
        /**
         * Injects a MenuFragment with a quantity presenter, the ordering activity interface and
         * the session manager.
         */
        private final class OrderingDetailInjector implements OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent {
            
            private VouchersFragmentModule module;
            
            private MenuFragment fragment;
            
            private OrderingDetailInjector(OrderingDetailBuilder builder) {
                
                initialize(builder);
                
            }
            
            private QuantityMvp.Presenter.Impl createPresenter() {
                // Builds a new presenter on every injection. Its dependencies are passed in the
                // order this factory expects.
                return VouchersPresenterModuleFactory.provideVouchersPresenterFromFragment(module, fragment, IoModuleLFactory.createChecked(storageModule), cacheManager(), networkUtils(), ComponentFactory.provideRequester(networkModule2), provideSettingsApi());
            }
            
            private OrderingActivityInterface createNavigator() {
                // The activity view comes from the enclosing ordering activity, not from the
                // MenuFragment.
                return VouchersViewModuleFactory.provideActivityViewFromActivity(module, OrderingActivityComponent.this.activity);
            }
            
            private void initialize(OrderingDetailBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }
            
            @Override
            public void inject(MenuFragment fragment) {
                injectDetail(fragment);
            }
            
            /**
             * Sets the presenter first, then the navigator, then the session manager. Each value
             * is created on the spot for this fragment.
             */
            private MenuFragment injectDetail(MenuFragment fragment) {
                QuantityFragmentInjector.setQuantityPresenter(fragment, createPresenter());
                QuantityFragmentInjector.setOrderingActivityInterface(fragment, createNavigator());
                // The session manager is taken from appModule at the moment of injection rather
                // than stored in this subcomponent.
                QuantityFragmentInjector.setSessionManager(fragment, AppConfigFactory.provideSessionManager(appModule));
                return fragment;
            }
        }
    }

    private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {
        
        /**
         * Despite its name, this field holds the UpdateAppDialogFragment being injected. build
         * fails if it was never seeded.
         */
        private UpdateAppDialogFragment activity;
        
        @Override
        public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }
        
        @Override
        public void seedInstance(UpdateAppDialogFragment activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class AppUpdateActivityBuilder extends UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder {
        
        private UpdateAppActivity activity;
        
        @Override
        public UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(UpdateAppActivity.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateActivityInjector(this);
        }
        
        @Override
        public void seedInstance(UpdateAppActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
    
    /**
     * Injects UpdateAppActivity with analytics values and a fragment dispatcher. Nothing is taken
     * from the builder, because the activity needs only component-wide bindings.
     */
    private final class AppUpdateActivityInjector implements UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent {
        
        private AppUpdateActivityInjector(AppUpdateActivityBuilder builder) {
        }
        
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Maps twelve fragment classes to the providers of their subcomponent builders, so the
            // dispatcher can pick an injector by the fragment's runtime class. The initial
            // capacity of 12 matches the entry count, so a new entry should raise it as well. The
            // raw (Provider) casts are needed because the map's value type is a wildcard factory.
            // A fragment class missing from this map has no injector through this activity. The
            // map is rebuilt on every call.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build();
        }
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            // Each call wraps a freshly built map in a new dispatcher, so every activity injection
            // gets its own DispatchingAndroidInjector.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }
        @Override
        public void inject(UpdateAppActivity updateAppActivity) {
            injectActivity(updateAppActivity);
        }
        private UpdateAppActivity injectActivity(UpdateAppActivity updateAppActivity) {
            // Analytics fields are set first and the fragment injector last. The fragment injector
            // is a new dispatcher built for this activity.
            UpdateAppActivityMembersInjector.setAnalyticsService(updateAppActivity, cacheManager());
            UpdateAppActivityMembersInjector.setAnalyticsStringValue(updateAppActivity, resourceUtils());
            UpdateAppActivityMembersInjector.setFragmentInjector(updateAppActivity, androidInjector());
            return updateAppActivity;
        }
    }

    /**
     * Injects WalletAboutLoyaltyActivity with a presenter bound to the seeded activity, a fragment
     * dispatcher and analytics values.
     */
    private final class WalletAboutLoyaltyInjector implements WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent {
        
        private WalletAboutLoyaltyModule module;
        
        private WalletAboutLoyaltyActivity activity;
        
        private WalletAboutLoyaltyInjector(WalletAboutLoyaltyBuilder builder) {
            
            initialize(builder);
            
        }
        
        private WalletAboutLoyaltyMvp.Presenter createPresenter() {
            // Builds a new presenter per injection from the module, the seeded activity and the
            // repositories.
            return WalletAboutLoyaltyPresenterFactory.providePresenter(module, activity, IoModuleLoyaltyFactory.provide(storageModule), provideRepository(), provideCardRepository());
        }
        
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Holds the same twelve entries as the update-app activity's map. A fragment added to
            // only one of the two lists can be injected under that activity alone.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build();
        }
        
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            // Each call wraps a freshly built map in a new dispatcher. The activity keeps the
            // instance handed over during its own injection.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }
        
        private void initialize(WalletAboutLoyaltyBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }
        
        @Override
        public void inject(WalletAboutLoyaltyActivity activity) {
            injectActivity(activity);
        }
        
        private WalletAboutLoyaltyActivity injectActivity(WalletAboutLoyaltyActivity activity) {
            // The presenter is set before the fragment injector and analytics values. All four are
            // created fresh for this activity.
            WalletAboutLoyaltyActivityInjector.injectPresenter(activity, createPresenter());
            WalletAboutLoyaltyActivityInjector.injectFragmentInjector(activity, androidInjector());
            WalletAboutLoyaltyActivityInjector.injectAnalyticsService(activity, cacheManager());
            WalletAboutLoyaltyActivityInjector.injectAnalyticsStrings(activity, resourceUtils());
            return activity;
        }
    }

    private final class WalletAboutLoyaltyBuilder extends WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder {
        
        private WalletAboutLoyaltyModule module;
        
        private WalletAboutLoyaltyActivity activity;
        
        @Override
        public WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent build() {
            // When no WalletAboutLoyaltyModule was supplied, a default instance is created. The
            // activity itself has no default.
            if (module == null) {
                module = new WalletAboutLoyaltyModule();
            }
            if (activity == null) {
                throw new IllegalStateException(WalletAboutLoyaltyActivity.class.getCanonicalName() + " must be set");
            }
            return new WalletAboutLoyaltyInjector(this);
        }
        
        @Override
        public void seedInstance(WalletAboutLoyaltyActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects SeasonRewardDetailActivity. Its presenter combines a view and an event stream, both
     * taken from the seeded activity through the module.
     */
    private final class SeasonRewardDetailInjector implements SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent {
        
        private SeasonRewardDetailProvidesModule module;
        
        private SeasonRewardDetailActivity activity;
        
        private SeasonRewardDetailInjector(SeasonRewardDetailBuilder builder) {
            
            initialize(builder);
            
        }
        
        private RewardDetailMvp.RewardDetailView createInteractor() {
            return SeasonRewardDetailViewFactory.provideView(module, activity);
        }
        
        private l<RewardDetailEvents.Event> createStream() {
            return SeasonRewardDetailProvideEventStreamFactory.provideEventStream(module, activity);
        }
        
        private RewardDetailPresenterImpl createController() {
            // Each injection builds a new controller. The view and the event stream are derived
            // from the same seeded activity, so they always refer to one screen.
            return new RewardDetailPresenterImpl(createInteractor(), createStream(), createDocumentRepository(), provideSettingsApi());
        }
        
        private void initialize(SeasonRewardDetailBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }
        
        @Override
        public void inject(SeasonRewardDetailActivity activity) {
            injectActivity(activity);
        }
        
        private SeasonRewardDetailActivity injectActivity(SeasonRewardDetailActivity activity) {
            // The session is set before the presenter is created and assigned.
            SeasonRewardDetailActivityMembersInjector.setSession(activity, AppConfigFactory.provideSessionManager(appModule));
            SeasonRewardDetailActivityMembersInjector.setPresenter(activity, createController());
            return activity;
        }
    }

    private final class SeasonRewardDetailBuilder extends SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent.Builder {
        
        private SeasonRewardDetailProvidesModule module;
        
        private SeasonRewardDetailActivity activity;
        
        @Override
        public SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent build() {
            // A new SeasonRewardDetailProvidesModule is created when none was set. The activity
            // must still be seeded, or build throws IllegalStateException.
            if (module == null) {
                module = new SeasonRewardDetailProvidesModule();
            }
            if (activity == null) {
                throw new IllegalStateException(SeasonRewardDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new SeasonRewardDetailInjector(this);
        }
        
        @Override
        public void seedInstance(SeasonRewardDetailActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
