package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.data.DataModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.norrarex.activitymodules.BalanceFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.HistoryFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.OffersFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.ReceiptsFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.RewardsFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.SettingsFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.AccountFragmentBindingModule;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.AppModule_ProvidePreferencesFactory;
import com.norrarex.norrarex.app.di.modules.AppModule_ProvideSchedulersFactory;
import com.norrarex.norrarex.app.di.modules.CardLinkedActivityBindingModule;
import com.norrarex.norrarex.app.di.modules.CardsContainerActivityBindingModule;
import com.norrarex.norrarex.app.di.EntryActivityModule;
import com.norrarex.norrarex.app.di.modules.HomeFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalActivityBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalFeedbackFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalLocationFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalOfferFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalPaymentFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalReceiptFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalRedeemFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalRewardFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalStampCardFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalSurveyFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalTermsFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalTransactionFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalVoucherFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.ModalWebViewFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.NetworkModule;
import com.norrarex.norrarex.app.di.modules.NetworkModule_ProvideApiServiceFactory;
import com.norrarex.norrarex.app.di.modules.NotificationsFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.PasswordActivityBindingModule;
import com.norrarex.norrarex.app.di.modules.SearchFragmentBindingModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverBindingModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver_MembersInjector;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerContract;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragmentBindingModule;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragmentModule;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragmentModule_ProvideCardMethodsProviderFactory;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragmentModule_ProvideEventsFactory;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragmentModule_ProvideViewFactory;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment_MembersInjector;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerPresenter;
import com.norrarex.norrarex.cardMethodsContainer.CardMethodsProvider;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity_MembersInjector;
import com.norrarex.norrarex.mvp.cardlink.CardLinkedContract;
import com.norrarex.norrarex.mvp.cardlink.CardLinkedPresenter;
import com.norrarex.norrarex.mvp.cardlink.CardLinkingContract;
import com.norrarex.norrarex.mvp.cardlink.CardLinkingPresenter;
import com.norrarex.norrarex.mvp.common.lifecycle.LifecycleEvent;
import com.norrarex.norrarex.notifications.ui.NotificationsFragment;
import com.norrarex.norrarex.offers.ui.OffersFragment;
import com.norrarex.norrarex.rewards.ui.RewardsFragment;
import com.norrarex.norrarex.search.ui.SearchFragment;
import com.norrarex.norrarex.services.AppUser;
import com.norrarex.norrarex.services.PermissionHelper;
import com.norrarex.norrarex.settings.SettingsFragment;
import com.norrarex.norrarex.ui.activities.ActivityRouter;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivity_MembersInjector;
import com.norrarex.norrarex.ui.di.BalanceFragmentModule;
import com.norrarex.norrarex.ui.di.CardLinkedFragmentBindingModule;
import com.norrarex.norrarex.ui.di.CardLinkedFragmentModule;
import com.norrarex.norrarex.ui.di.CardLinkedFragmentModule_ProvideEventsFactory;
import com.norrarex.norrarex.ui.di.CardLinkedFragmentModule_ProvidePermissionHelperFactory;
import com.norrarex.norrarex.ui.di.CardLinkedFragmentModule_ProvideRouterFactory;
import com.norrarex.norrarex.ui.di.CardLinkedFragmentModule_ProvideViewFactory;
import com.norrarex.norrarex.ui.di.CardLinkingFragmentBindingModule;
import com.norrarex.norrarex.ui.di.CardLinkingFragmentModule;
import com.norrarex.norrarex.ui.di.CardLinkingFragmentModule_ProvideEventsFactory;
import com.norrarex.norrarex.ui.di.CardLinkingFragmentModule_ProvideRouterFactory;
import com.norrarex.norrarex.ui.di.CardLinkingFragmentModule_ProvideViewFactory;
import com.norrarex.norrarex.ui.di.ModalActivityModule;
import com.norrarex.norrarex.ui.fragments.AccountFragment;
import com.norrarex.norrarex.ui.fragments.BalanceFragment;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.CardLinkingFragment;
import com.norrarex.norrarex.ui.fragments.CardLinkingFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.HistoryFragment;
import com.norrarex.norrarex.ui.fragments.HomeFragment;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. Its fields hold the modules and one builder provider for each
 * app-wide fragment or activity. Nested subcomponents reach them through AppComponentImpl.this, so
 * these fields must be assigned before any activity subcomponent builds its fragment map or
 * injects.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<ReceiptsFragmentBindingModule.ReceiptsFragmentSubcomponent.Builder> receiptsFragmentBuilderProvider;
    private NetworkModule networkModule;
    private Provider<WithdrawConsentFragmentBindingModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentFragmentBuilderProvider;
    private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signupBuilderProvider;
    private Provider<NotificationsFragmentBindingModule.NotificationsFragmentSubcomponent.Builder> notificationsFragmentBuilderProvider;
    private Provider<UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder> appUpdateBuilderProvider;
    private Provider<AppUser> appUserProvider;
    private Provider<SearchFragmentBindingModule.SearchFragmentSubcomponent.Builder> searchFragmentBuilderProvider;
    private Provider<AccountFragmentBindingModule.AccountFragmentSubcomponent.Builder> accountFragmentBuilderProvider;
    private Provider<HomeFragmentBindingModule.HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider;
    private Provider<OffersFragmentBindingModule.OffersFragmentSubcomponent.Builder> offersFragmentBuilderProvider;
    private Provider<RewardsFragmentBindingModule.RewardsFragmentSubcomponent.Builder> rewardsFragmentBuilderProvider;
    private Provider<HistoryFragmentBindingModule.HistoryFragmentSubcomponent.Builder> historyFragmentBuilderProvider;
    private Provider<BalanceFragmentBindingModule.BalanceFragmentSubcomponent.Builder> balanceFragmentBuilderProvider;
    private Provider<SettingsFragmentBindingModule.SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;
    private Application application;
    private DataModule dataModule;
    private ServicesModule servicesModule;
    private AppModule appModule;
    private Provider<EntryActivityModule.EntryActivitySubcomponent.Builder> entryActivityBuilderProvider;

    private final class UpdateAppFragmentSubcomponentImpl
            implements UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {
        /**
         * The builder is not read: this subcomponent needs only app-wide bindings from the outer
         * component.
         */
        private UpdateAppFragmentSubcomponentImpl(UpdateAppFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(UpdateAppDialogFragment fragment) {
            injectUpdateAppDialogFragment(fragment);
        }

        private UpdateAppDialogFragment injectUpdateAppDialogFragment(UpdateAppDialogFragment fragment) {
            UpdateAppDialogFragment_MembersInjector.injectAnalyticsManager(fragment,
                    AppComponentImpl.this.analyticsManager());
            UpdateAppDialogFragment_MembersInjector.injectAppUtils(fragment, AppComponentImpl.this.appUtils());
            return fragment;
        }
    }

    private final class UpdateAppFragmentSubcomponentBuilder
            extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {
        private UpdateAppDialogFragment updateAppDialogFragment;

        @Override
        public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
            // build() fails with IllegalStateException unless seedInstance supplied the fragment.
            // A null fragment is rejected earlier by Preconditions.checkNotNull in seedInstance,
            // so a built subcomponent always has its instance.
            if (updateAppDialogFragment == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new UpdateAppFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateAppDialogFragment fragment) {
            updateAppDialogFragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class SignedUpDialogSubcomponentBuilder
            extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {
        private SignedUpDialog signedUpDialog;

        @Override
        public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
            if (signedUpDialog == null) {
                throw new IllegalStateException(SignedUpDialog.class.getCanonicalName()
                        + " must be set");
            }
            return new SignedUpDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignedUpDialog dialog) {
            signedUpDialog = Preconditions.checkNotNull(dialog);
        }
    }

    private final class BalanceFragmentSubcomponentBuilder
            extends BalanceFragmentBindingModule.BalanceFragmentSubcomponent.Builder {
        private BalanceFragmentModule balanceFragmentModule;
        private BalanceFragment balanceFragment;

        @Override
        public BalanceFragmentBindingModule.BalanceFragmentSubcomponent build() {
            // The module holds no required state, so a default one is created when none was
            // supplied. This runs before the seed check, so a missing fragment still throws.
            if (balanceFragmentModule == null) {
                balanceFragmentModule = new BalanceFragmentModule();
            }
            if (balanceFragment == null) {
                throw new IllegalStateException(BalanceFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new BalanceFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BalanceFragment fragment) {
            balanceFragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class BrazeMessagingReceiverSubcomponentImpl
            implements BrazeMessagingReceiverBindingModule.BrazeMessagingReceiverSubcomponent {
        /**
         * The builder is not read. The receiver needs only the analytics manager from the outer
         * component.
         */
        private BrazeMessagingReceiverSubcomponentImpl(BrazeMessagingReceiverSubcomponentBuilder builder) {}

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectBrazeMessagingReceiver(receiver);
        }

        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver receiver) {
            BrazeMessagingReceiver_MembersInjector.injectAnalyticsManager(receiver,
                    AppComponentImpl.this.analyticsManager());
            return receiver;
        }
    }

    /**
     * Subcomponent for CardLinkedActivity. It adds the card-linked and card-linking fragments to
     * the app-wide ones, and scopes them to this activity so their router and permission helper
     * are built on it.
     */
    private final class CardLinkedActivitySubcomponentImpl
            implements CardLinkedActivityBindingModule.CardLinkedActivitySubcomponent {
        private CardLinkedActivity cardLinkedActivity;
        private Provider<CardLinkedFragmentBindingModule.CardLinkedFragmentSubcomponent.Builder> cardLinkedFragmentBuilderProvider;
        private Provider<CardLinkingFragmentBindingModule.CardLinkingFragmentSubcomponent.Builder> cardLinkingFragmentBuilderProvider;

        private CardLinkedActivitySubcomponentImpl(CardLinkedActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // App-wide fragment injectors plus the two fragments scoped to this activity.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // The expected size is 14: the twelve app-wide fragment builders plus this activity's
            // CardLinkedFragment and CardLinkingFragment builders. Keep the number in step when
            // entries are added or removed. The raw Provider casts bypass the generic checks, so
            // each class key must be paired with the builder for exactly that type. A mismatch
            // compiles, but fails with a ClassCastException only when that fragment is injected.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
                    .put(SearchFragment.class, (Provider) AppComponentImpl.this.searchFragmentBuilderProvider)
                    .put(AccountFragment.class, (Provider) AppComponentImpl.this.accountFragmentBuilderProvider)
                    .put(HomeFragment.class, (Provider) AppComponentImpl.this.homeFragmentBuilderProvider)
                    .put(OffersFragment.class, (Provider) AppComponentImpl.this.offersFragmentBuilderProvider)
                    .put(RewardsFragment.class, (Provider) AppComponentImpl.this.rewardsFragmentBuilderProvider)
                    .put(HistoryFragment.class, (Provider) AppComponentImpl.this.historyFragmentBuilderProvider)
                    .put(BalanceFragment.class, (Provider) AppComponentImpl.this.balanceFragmentBuilderProvider)
                    .put(SettingsFragment.class, (Provider) AppComponentImpl.this.settingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signupBuilderProvider)
                    .put(NotificationsFragment.class, (Provider) AppComponentImpl.this.notificationsFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                    .put(CardLinkedFragment.class, (Provider) cardLinkedFragmentBuilderProvider)
                    .put(CardLinkingFragment.class, (Provider) cardLinkingFragmentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            // A new map and dispatching injector are built on every call. The activity gets an
            // injector that knows only the fragment classes in this map. Injecting any other
            // fragment class through it fails inside the dispatcher.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        private void initialize(CardLinkedActivitySubcomponentBuilder builder) {
            // Each get() returns a new builder, because a builder keeps the seeded fragment and
            // serves one build. Reusing one would carry the previous fragment into the next
            // injection.
            cardLinkedFragmentBuilderProvider = new Provider<CardLinkedFragmentBindingModule.CardLinkedFragmentSubcomponent.Builder>() {
                @Override
                public CardLinkedFragmentBindingModule.CardLinkedFragmentSubcomponent.Builder get() {
                    return new CardLinkedFragmentSubcomponentBuilder();
                }
            };
            cardLinkingFragmentBuilderProvider = new Provider<CardLinkingFragmentBindingModule.CardLinkingFragmentSubcomponent.Builder>() {
                @Override
                public CardLinkingFragmentBindingModule.CardLinkingFragmentSubcomponent.Builder get() {
                    return new CardLinkingFragmentSubcomponentBuilder();
                }
            };
            // The providers above are lazy and never read this field. The activity is read only
            // when a fragment's router or permission helper is resolved, so assigning it after the
            // providers is safe.
            cardLinkedActivity = builder.cardLinkedActivity;
        }

        @Override
        public void inject(CardLinkedActivity activity) {
            injectCardLinkedActivity(activity);
        }

        private CardLinkedActivity injectCardLinkedActivity(CardLinkedActivity activity) {
            CardLinkedActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            return activity;
        }

        /**
         * Child of the card-linked activity subcomponent. It combines the seeded fragment with the
         * enclosing activity.
         */
        private final class CardLinkingFragmentSubcomponentImpl
                implements CardLinkingFragmentBindingModule.CardLinkingFragmentSubcomponent {
            private CardLinkingFragmentModule cardLinkingFragmentModule;
            private CardLinkingFragment cardLinkingFragment;

            private CardLinkingFragmentSubcomponentImpl(CardLinkingFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private CardLinkingContract.View view() {
                // The view comes from the fragment seeded into the builder, not from the argument
                // later passed to inject(). Injecting a different fragment instance would wire its
                // presenter to the seeded fragment's view.
                return CardLinkingFragmentModule_ProvideViewFactory.provideView(cardLinkingFragmentModule,
                        cardLinkingFragment);
            }

            private io.reactivex.l<LifecycleEvent> lifecycleEvents() {
                // The lifecycle events are also taken from the seeded fragment, so they follow the
                // same instance as the view.
                return CardLinkingFragmentModule_ProvideEventsFactory.provideEvents(cardLinkingFragmentModule,
                        cardLinkingFragment);
            }

            private CardLinkingPresenter cardLinkingPresenter() {
                // A new presenter is built on each call. Each injected fragment gets its own
                // presenter, with no state shared between fragments.
                return new CardLinkingPresenter(view(), lifecycleEvents());
            }

            private ActivityRouter activityRouter() {
                // The router is built on the host activity held by the enclosing subcomponent, not
                // on the fragment. Navigation therefore goes through that activity.
                return CardLinkingFragmentModule_ProvideRouterFactory.provideRouter(cardLinkingFragmentModule,
                        CardLinkedActivitySubcomponentImpl.this.cardLinkedActivity);
            }

            private void initialize(CardLinkingFragmentSubcomponentBuilder builder) {
                cardLinkingFragmentModule = builder.cardLinkingFragmentModule;
                cardLinkingFragment = builder.cardLinkingFragment;
            }

            @Override
            public void inject(CardLinkingFragment fragment) {
                injectCardLinkingFragment(fragment);
            }

            private CardLinkingFragment injectCardLinkingFragment(CardLinkingFragment fragment) {
                CardLinkingFragment_MembersInjector.injectPresenter(fragment, cardLinkingPresenter());
                CardLinkingFragment_MembersInjector.injectRouter(fragment, activityRouter());
                return fragment;
            }
        }

        private final class CardLinkingFragmentSubcomponentBuilder
                extends CardLinkingFragmentBindingModule.CardLinkingFragmentSubcomponent.Builder {
            private CardLinkingFragmentModule cardLinkingFragmentModule;
            private CardLinkingFragment cardLinkingFragment;

            @Override
            public CardLinkingFragmentBindingModule.CardLinkingFragmentSubcomponent build() {
                if (cardLinkingFragmentModule == null) {
                    // A default module is used when none was given, before the required fragment
                    // is checked.
                    cardLinkingFragmentModule = new CardLinkingFragmentModule();
                }
                if (cardLinkingFragment == null) {
                    throw new IllegalStateException(CardLinkingFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new CardLinkingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CardLinkingFragment fragment) {
                cardLinkingFragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Child of the card-linked activity subcomponent. It uses the seeded fragment, the
         * enclosing activity and app-wide dependencies.
         */
        private final class CardLinkedFragmentSubcomponentImpl
                implements CardLinkedFragmentBindingModule.CardLinkedFragmentSubcomponent {
            private CardLinkedFragmentModule cardLinkedFragmentModule;
            private CardLinkedFragment cardLinkedFragment;

            private CardLinkedFragmentSubcomponentImpl(CardLinkedFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private CardLinkedContract.View view() {
                return CardLinkedFragmentModule_ProvideViewFactory.provideView(cardLinkedFragmentModule,
                        cardLinkedFragment);
            }

            private io.reactivex.l<LifecycleEvent> lifecycleEvents() {
                return CardLinkedFragmentModule_ProvideEventsFactory.provideEvents(cardLinkedFragmentModule,
                        cardLinkedFragment);
            }

            private PermissionHelper permissionHelper() {
                // The permission helper is tied to the host activity, not to the fragment.
                return CardLinkedFragmentModule_ProvidePermissionHelperFactory.providePermissionHelper(
                        cardLinkedFragmentModule, CardLinkedActivitySubcomponentImpl.this.cardLinkedActivity);
            }

            private CardLinkedPresenter cardLinkedPresenter() {
                // App-wide dependencies come from the outer component and its modules. The seeded
                // fragment and the host activity supply only the view, the events and the
                // permission helper.
                return new CardLinkedPresenter(view(), lifecycleEvents(), AppComponentImpl.this.userRepository(),
                        NetworkModule_ProvideApiServiceFactory.provideApiService(AppComponentImpl.this.networkModule),
                        permissionHelper(), AppComponentImpl.this.cardRepository(),
                        AppModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.appModule),
                        AppComponentImpl.this.errorHandler(), AppComponentImpl.this.analyticsManager(),
                        AppComponentImpl.this.appUtils());
            }

            private ActivityRouter activityRouter() {
                return CardLinkedFragmentModule_ProvideRouterFactory.provideRouter(cardLinkedFragmentModule,
                        CardLinkedActivitySubcomponentImpl.this.cardLinkedActivity);
            }

            private void initialize(CardLinkedFragmentSubcomponentBuilder builder) {
                cardLinkedFragmentModule = builder.cardLinkedFragmentModule;
                cardLinkedFragment = builder.cardLinkedFragment;
            }

            @Override
            public void inject(CardLinkedFragment fragment) {
                injectCardLinkedFragment(fragment);
            }

            private CardLinkedFragment injectCardLinkedFragment(CardLinkedFragment fragment) {
                CardLinkedFragment_MembersInjector.injectPresenter(fragment, cardLinkedPresenter());
                CardLinkedFragment_MembersInjector.injectRouter(fragment, activityRouter());
                // This is the second call to permissionHelper() in this injection; the presenter
                // got the first. Each call goes back to the module factory, so the presenter and
                // the fragment hold the same helper only if the module returns the same one.
                CardLinkedFragment_MembersInjector.injectPermissionHelper(fragment, permissionHelper());
                return fragment;
            }
        }

        private final class CardLinkedFragmentSubcomponentBuilder
                extends CardLinkedFragmentBindingModule.CardLinkedFragmentSubcomponent.Builder {
            private CardLinkedFragmentModule cardLinkedFragmentModule;
            private CardLinkedFragment cardLinkedFragment;

            @Override
            public CardLinkedFragmentBindingModule.CardLinkedFragmentSubcomponent build() {
                // The module is defaulted the same way. The missing-fragment check still runs
                // after it.
                if (cardLinkedFragmentModule == null) {
                    cardLinkedFragmentModule = new CardLinkedFragmentModule();
                }
                if (cardLinkedFragment == null) {
                    throw new IllegalStateException(CardLinkedFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new CardLinkedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CardLinkedFragment fragment) {
                cardLinkedFragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    private final class CardLinkedActivitySubcomponentBuilder
            extends CardLinkedActivityBindingModule.CardLinkedActivitySubcomponent.Builder {
        private CardLinkedActivity cardLinkedActivity;

        @Override
        public CardLinkedActivityBindingModule.CardLinkedActivitySubcomponent build() {
            // The activity must have been seeded. The card-linked and card-linking fragment
            // subcomponents later read it for their router and permission helper.
            if (cardLinkedActivity == null) {
                throw new IllegalStateException(CardLinkedActivity.class.getCanonicalName() + " must be set");
            }
            return new CardLinkedActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardLinkedActivity activity) {
            cardLinkedActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CardsContainerActivity. It adds the card container fragment to the app-wide
     * fragment map.
     */
    private final class CardsContainerActivitySubcomponentImpl
            implements CardsContainerActivityBindingModule.CardsContainerActivitySubcomponent {
        private Provider<CardContainerFragmentBindingModule.CardContainerFragmentSubcomponent.Builder> cardContainerFragmentBuilderProvider;

        private CardsContainerActivitySubcomponentImpl(CardsContainerActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // App-wide fragment injectors plus the card container fragment scoped to this activity.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // The expected size is 13: the same twelve app-wide fragment builders plus this
            // activity's CardContainerFragment builder. The unchecked casts carry the same rule as
            // the card-linked map: each key must match the builder type it is paired with.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(13)
                    .put(SearchFragment.class, (Provider) AppComponentImpl.this.searchFragmentBuilderProvider)
                    .put(AccountFragment.class, (Provider) AppComponentImpl.this.accountFragmentBuilderProvider)
                    .put(HomeFragment.class, (Provider) AppComponentImpl.this.homeFragmentBuilderProvider)
                    .put(OffersFragment.class, (Provider) AppComponentImpl.this.offersFragmentBuilderProvider)
                    .put(RewardsFragment.class, (Provider) AppComponentImpl.this.rewardsFragmentBuilderProvider)
                    .put(HistoryFragment.class, (Provider) AppComponentImpl.this.historyFragmentBuilderProvider)
                    .put(BalanceFragment.class, (Provider) AppComponentImpl.this.balanceFragmentBuilderProvider)
                    .put(SettingsFragment.class, (Provider) AppComponentImpl.this.settingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signupBuilderProvider)
                    .put(NotificationsFragment.class, (Provider) AppComponentImpl.this.notificationsFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                    .put(CardContainerFragment.class, (Provider) cardContainerFragmentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * Only the fragment builder provider is set up here. Nothing in this subcomponent reads
         * the seeded CardsContainerActivity.
         */
        private void initialize(CardsContainerActivitySubcomponentBuilder builder) {
            cardContainerFragmentBuilderProvider = new Provider<CardContainerFragmentBindingModule.CardContainerFragmentSubcomponent.Builder>() {
                @Override
                public CardContainerFragmentBindingModule.CardContainerFragmentSubcomponent.Builder get() {
                    return new CardContainerFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(CardsContainerActivity activity) {
            injectCardsContainerActivity(activity);
        }

        private CardsContainerActivity injectCardsContainerActivity(CardsContainerActivity activity) {
            CardsContainerActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            return activity;
        }

        /**
         * Child of the cards container subcomponent. Apart from its own module and seeded
         * fragment, every dependency comes from the outer component.
         */
        private final class CardContainerFragmentSubcomponentImpl
                implements CardContainerFragmentBindingModule.CardContainerFragmentSubcomponent {
            private CardContainerFragmentModule cardContainerFragmentModule;
            private CardContainerFragment cardContainerFragment;

            private CardContainerFragmentSubcomponentImpl(CardContainerFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private CardContainerContract.View view() {
                return CardContainerFragmentModule_ProvideViewFactory.provideView(cardContainerFragmentModule,
                        cardContainerFragment);
            }

            private io.reactivex.l<LifecycleEvent> lifecycleEvents() {
                return CardContainerFragmentModule_ProvideEventsFactory.provideEvents(cardContainerFragmentModule,
                        cardContainerFragment);
            }

            private CardMethodsProvider cardMethodsProvider() {
                // The card methods provider is built from the application context, not the
                // activity. Because of that, this subcomponent never needs the seeded activity.
                return CardContainerFragmentModule_ProvideCardMethodsProviderFactory.provideCardMethodsProvider(
                        cardContainerFragmentModule, AppComponentImpl.this.context());
            }

            private CardContainerPresenter cardContainerPresenter() {
                // Like the card-linked presenter, this one mixes app-wide dependencies with the
                // view and events of the seeded fragment. It is built anew for every injection.
                return new CardContainerPresenter(view(), lifecycleEvents(), AppComponentImpl.this.cardRepository(),
                        NetworkModule_ProvideApiServiceFactory.provideApiService(AppComponentImpl.this.networkModule),
                        cardMethodsProvider(), AppComponentImpl.this.userRepository(),
                        AppComponentImpl.this.analyticsManager(), AppComponentImpl.this.appUtils(),
                        AppModule_ProvideSchedulersFactory.provideSchedulers(AppComponentImpl.this.appModule),
                        AppComponentImpl.this.errorHandler());
            }

            private void initialize(CardContainerFragmentSubcomponentBuilder builder) {
                cardContainerFragmentModule = builder.cardContainerFragmentModule;
                cardContainerFragment = builder.cardContainerFragment;
            }

            @Override
            public void inject(CardContainerFragment fragment) {
                injectCardContainerFragment(fragment);
            }

            private CardContainerFragment injectCardContainerFragment(CardContainerFragment fragment) {
                CardContainerFragment_MembersInjector.injectPresenter(fragment, cardContainerPresenter());
                CardContainerFragment_MembersInjector.injectAppUtils(fragment, AppComponentImpl.this.appUtils());
                // The navigator comes from the outer component, not from the host activity. This
                // differs from the routers of the card-linked fragments.
                CardContainerFragment_MembersInjector.injectNavigator(fragment, AppComponentImpl.this.navigator());
                return fragment;
            }
        }

        private final class CardContainerFragmentSubcomponentBuilder
                extends CardContainerFragmentBindingModule.CardContainerFragmentSubcomponent.Builder {
            private CardContainerFragmentModule cardContainerFragmentModule;
            private CardContainerFragment cardContainerFragment;

            @Override
            public CardContainerFragmentBindingModule.CardContainerFragmentSubcomponent build() {
                // The module is defaulted here too, and only the container fragment is mandatory.
                if (cardContainerFragmentModule == null) {
                    cardContainerFragmentModule = new CardContainerFragmentModule();
                }
                if (cardContainerFragment == null) {
                    throw new IllegalStateException(CardContainerFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new CardContainerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CardContainerFragment fragment) {
                cardContainerFragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    private final class CardsContainerActivitySubcomponentBuilder
            extends CardsContainerActivityBindingModule.CardsContainerActivitySubcomponent.Builder {
        private CardsContainerActivity cardsContainerActivity;

        @Override
        public CardsContainerActivityBindingModule.CardsContainerActivitySubcomponent build() {
            if (cardsContainerActivity == null) {
                throw new IllegalStateException(CardsContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new CardsContainerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardsContainerActivity activity) {
            cardsContainerActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class PasswordActivitySubcomponentImpl
            implements PasswordActivityBindingModule.PasswordActivitySubcomponent {
        /**
         * The builder is not read. Every dependency of the password activity is app-wide.
         */
        private PasswordActivitySubcomponentImpl(PasswordActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PasswordActivity activity) {
            injectPasswordActivity(activity);
        }

        private PasswordActivity injectPasswordActivity(PasswordActivity activity) {
            // The user is fetched through the provider on each injection. Whether activities share
            // one AppUser depends on how that provider is bound.
            PasswordActivity_MembersInjector.injectAppUser(activity, AppComponentImpl.this.appUserProvider.get());
            PasswordActivity_MembersInjector.injectNavigator(activity, AppComponentImpl.this.navigator());
            // Preferences come straight from the app module factory on each injection.
            PasswordActivity_MembersInjector.injectPreferences(activity,
                    AppModule_ProvidePreferencesFactory.providePreferences(AppComponentImpl.this.appModule));
            return activity;
        }
    }

    private final class PasswordActivitySubcomponentBuilder
            extends PasswordActivityBindingModule.PasswordActivitySubcomponent.Builder {
        private PasswordActivity passwordActivity;

        @Override
        public PasswordActivityBindingModule.PasswordActivitySubcomponent build() {
            if (passwordActivity == null) {
                throw new IllegalStateException(PasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new PasswordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PasswordActivity activity) {
            passwordActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for ModalActivity. It holds its module, the seeded activity and one builder
     * provider for each modal fragment type.
     */
    private final class ModalActivitySubcomponentImpl
            implements ModalActivityBindingModule.ModalActivitySubcomponent {
        private ModalActivityModule modalActivityModule;
        private ModalActivity modalActivity;
        private Provider<ModalOfferFragmentBindingModule.ModalOfferFragmentSubcomponent.Builder> modalOfferFragmentBuilderProvider;
        private Provider<ModalRewardFragmentBindingModule.ModalRewardFragmentSubcomponent.Builder> modalRewardFragmentBuilderProvider;
        private Provider<ModalVoucherFragmentBindingModule.ModalVoucherFragmentSubcomponent.Builder> modalVoucherFragmentBuilderProvider;
        private Provider<ModalStampCardFragmentBindingModule.ModalStampCardFragmentSubcomponent.Builder> modalStampCardFragmentBuilderProvider;
        private Provider<ModalReceiptFragmentBindingModule.ModalReceiptFragmentSubcomponent.Builder> modalReceiptFragmentBuilderProvider;
        private Provider<ModalTermsFragmentBindingModule.ModalTermsFragmentSubcomponent.Builder> modalTermsFragmentBuilderProvider;
        private Provider<ModalLocationFragmentBindingModule.ModalLocationFragmentSubcomponent.Builder> modalLocationFragmentBuilderProvider;
        private Provider<ModalRedeemFragmentBindingModule.ModalRedeemFragmentSubcomponent.Builder> modalRedeemFragmentBuilderProvider;
        private Provider<ModalPaymentFragmentBindingModule.ModalPaymentFragmentSubcomponent.Builder> modalPaymentFragmentBuilderProvider;
        private Provider<ModalTransactionFragmentBindingModule.ModalTransactionFragmentSubcomponent.Builder> modalTransactionFragmentBuilderProvider;
        private Provider<ModalWebViewFragmentBindingModule.ModalWebViewFragmentSubcomponent.Builder> modalWebViewFragmentBuilderProvider;
        private Provider<ModalSurveyFragmentBindingModule.ModalSurveyFragmentSubcomponent.Builder> modalSurveyFragmentBuilderProvider;
        private Provider<ModalFeedbackFragmentBindingModule.ModalFeedbackFragmentSubcomponent.Builder> modalFeedbackFragmentBuilderProvider;

        private ModalActivitySubcomponentImpl(ModalActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
