package com.norrarex.injection;
import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.injection.UpdateAppDialogModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.signuplogin.signup.SignUpModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogModule;
import com.norrarex.norrarex.app.injection.modules.AppConfig_Factory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.ComponentFactory3;
import com.norrarex.norrarex.app.injection.modules.FeedbackFragmentModule;
import com.norrarex.norrarex.app.injection.modules.ModalDialogFragmentModule;
import com.norrarex.norrarex.app.injection.modules.PaymentMethodSheetModule;
import com.norrarex.norrarex.app.injection.modules.StudentVerificationModalModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.injection.CardDetailFragmentModule;
import com.norrarex.norrarex.injection.DetailedVoucherSubcomponentModule;
import com.norrarex.norrarex.injection.FriendsYoyoSettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.HomeActivityModule;
import com.norrarex.norrarex.injection.PaymentDetailsFragmentModule;
import com.norrarex.norrarex.injection.PrivacySettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.StoreDetailActivityModule;
import com.norrarex.norrarex.injection.UserPreferencesFragmentModule;
import com.norrarex.norrarex.injection.WithdrawConsentFragmentModule;
import com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.presentation.lifecycle.ScreenLifecycle;
import com.norrarex.norrarex.presentation.voucher.VoucherContract;
import com.norrarex.norrarex.voucher2.VoucherDetailPresenter;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.storeFinder.di.StoreDetailModule;
import com.norrarex.norrarex.storeFinder.di.StoreDetailPresenterFactory;
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsContract;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.di.CompetitionModule;
import com.norrarex.norrarex.ui.di.DetailedOfferActivityModule;
import com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule;
import com.norrarex.norrarex.ui.modules.DetailedVoucherActivityModule;
import com.norrarex.norrarex.ui.di.DetailedVoucherLifecycleFactory;
import com.norrarex.norrarex.ui.di.DetailedVoucherPresenterFactory;
import com.norrarex.norrarex.voucherredemption.RedeemVoucherBottomSheet;
import com.norrarex.norrarex.voucher.RedeemVoucherContract;
import com.norrarex.norrarex.voucher.VoucherFragment_MembersInjector;
import com.norrarex.norrarex.voucherredemption.VoucherModule;
import com.norrarex.norrarex.voucherredemption.VoucherModuleProvideViewFactory;
import com.norrarex.norrarex.voucherredemption.VoucherPresenterImpl;
import com.norrarex.norrarex.voucherredemption.VoucherSubcomponentModule;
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
 * Holds the fragment subcomponent builder providers that every activity subcomponent below puts
 * into its fragment injector map. The activity subcomponents read these fields each time they
 * inject, not when they are built, so the fields must be assigned before any activity is injected.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<SignUpModule.SignUpSubcomponent.Builder> signUpBuilderProvider;
    private AppModule appModule;
    private Provider<WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentBuilderProvider;
    private Provider<SignedUpDialogModule.SignedUpDialogSubcomponent.Builder> signedUpBuilderProvider;
    private Provider<ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder> modalDialogBuilderProvider;
    private Provider<UpdateAppDialogModule.UpdateAppDialogSubcomponent.Builder> appUpdateBuilderProvider;
    private Provider<FeedbackFragmentModule.FeedbackFragmentSubcomponent.Builder> feedbackBuilderProvider;
    private Provider<StudentVerificationModalModule.StudentVerificationModalSubcomponent.Builder> studentVerificationBuilderProvider;
    private Provider<PaymentMethodSheetModule.PaymentMethodSheetSubcomponent.Builder> paymentMethodBuilderProvider;
    private Provider<UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesBuilderProvider;
    private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsSettingsBuilderProvider;
    private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;
    private Provider<CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder> cardDetailBuilderProvider;
    private Provider<PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsBuilderProvider;
    private Application application;

    /**
     * Builds the subcomponent for UpdateAppDialogFragment. AndroidInjector.Builder's create calls
     * seedInstance and then build, so the fragment is always seeded before buildComponent checks
     * it.
     */
    private final class UpdateAppDialogSubcomponentBuilder extends UpdateAppDialogModule.UpdateAppDialogSubcomponent.Builder {
        private UpdateAppDialogFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public UpdateAppDialogModule.UpdateAppDialogSubcomponent buildComponent() {
            // This is reached only if build is called without seedInstance. The message names the
            // missing type, not a null value.
            if (fragment == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new UpdateAppDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateAppDialogFragment fragment) {
            // A null fragment fails here at seeding time rather than later in buildComponent.
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverModule.BrazeSubcomponent {
        /**
         * The builder's receiver is not kept here. The receiver to fill is the one passed to
         * inject.
         */
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectBrazeMessagingReceiver(receiver);
        }

        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver receiver) {
            // Only the analytics member is set, and it takes the app-level cacheManager()
            // instance.
            BrazeMessagingReceiverInjector.injectAnalytics(receiver, AppComponentImpl.this.cacheManager());
            return receiver;
        }
    }

    /**
     * The builder follows the same pattern: seedInstance must run with a non-null receiver before
     * build, or build throws IllegalStateException.
     */
    private final class BrazeReceiverSubcomponentBuilder extends BrazeReceiverModule.BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public BrazeReceiverModule.BrazeSubcomponent buildComponent() {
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
     * The help centre activity is required. There is no module here to default.
     */
    private final class HelpCentreSubcomponentBuilder extends HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder {
        private HelpCentreActivity helpCentreActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent buildComponent() {
            if (helpCentreActivity == null) {
                throw new IllegalStateException(HelpCentreActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpCentreSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HelpCentreActivity activity) {
            this.helpCentreActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class DetailedOfferActivityBuilder extends DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder {
        private DetailedOfferActivityModule module;
        private DetailedOfferAlligatorActivity activity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public DetailedOfferSubcomponentModule.DetailedOfferSubcomponent buildComponent() {
            // An unset module is replaced by a new default instance, so callers never need to
            // supply one. Only the seeded activity is mandatory.
            if (module == null) {
                module = new DetailedOfferActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailedOfferActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DetailedOfferAlligatorActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class YoyoCompetitionActivityBuilder extends YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.YoyoCompetitionActivitySubcomponentBuilder {
        private CompetitionModule competitionModule;
        private YoyoCompetitionActivity competitionActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent buildComponent() {
            // The competition module defaults the same way. The activity still has to be seeded
            // first.
            if (competitionModule == null) {
                competitionModule = new CompetitionModule();
            }
            if (competitionActivity == null) {
                throw new IllegalStateException(YoyoCompetitionActivity.class.getCanonicalName() + " must be set");
            }
            return new YoyoCompetitionActivityInjector(this);
        }

        @Override
        public void seedInstance(YoyoCompetitionActivity activity) {
            this.competitionActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class HomeActivitySubcomponentImpl implements HomeActivityModule.HomeActivitySubcomponent {
        /**
         * Nothing from the builder is kept. The activity comes in through inject.
         */
        private HomeActivitySubcomponentImpl(HomeActivityBuilder builder) {}

        /**
         * These are the twelve fragment types that can be injected inside HomeActivity. Each maps
         * to the app-level builder provider for that fragment.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint matches the number of put calls, so keep it in step when adding or
            // removing an entry. The raw Map cast is needed because the builder providers are not
            // typed as providers of AndroidInjector.Factory, and Java generics do not treat them
            // as the same type.
            return (Map) MapBuilder.newMapBuilder(12).put(FeedbackFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider).build();
        }

        /**
         * A new map and a new dispatching injector are created on every call. No instance is
         * shared between activities.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Each inject call gives the activity its own fragment injector. The navigator, config and
         * router come from app-level methods as named.
         */
        private HomeActivity injectHomeActivity(HomeActivity activity) {
            HomeActivity_MembersInjector.injectFragmentInjector(activity, dispatchingAndroidInjectorOfFragment());
            HomeActivity_MembersInjector.setHomeNavigator(activity, AppComponentImpl.this.createAuthService());
            HomeActivity_MembersInjector.setConfig(activity, AppComponentImpl.this.provideAppService());
            HomeActivity_MembersInjector.setRouter(activity, AppComponentImpl.this.provideSession());
            return activity;
        }
    }

    private final class HomeActivityBuilder extends HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder {
        private HomeActivity homeActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * HomeActivity has no module, so the seeded activity is the only precondition.
         */
        public HomeActivityModule.HomeActivitySubcomponent buildComponent() {
            if (homeActivity == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity activity) {
            this.homeActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class StoreDetailActivitySubcomponentImpl implements StoreDetailActivityModule.StoreDetailActivitySubcomponent {
        /**
         * These fields are copied from the builder once, in the constructor. buildComponent
         * guarantees both are non-null before the constructor runs.
         */
        private StoreDetailModule storeDetailModule;
        private StoreDetailActivity storeDetailActivity;

        private StoreDetailActivitySubcomponentImpl(StoreDetailActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * The presenter is built from this subcomponent's module and seeded activity, together
         * with the app-level cacheManager() and the app config from appModule.
         */
        private StoreDetailsContract.Presenter storeFinderPresenter() {
            return StoreDetailPresenterFactory.provideStoreDetailViewChecked(storeDetailModule, storeDetailActivity, AppComponentImpl.this.cacheManager(),
                    AppConfig_Factory.provideAppConfig(AppComponentImpl.this.appModule));
        }

        /**
         * This is the same twelve-entry fragment map as HomeActivity's. StoreDetailActivity adds
         * no fragment of its own.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return (Map) MapBuilder.newMapBuilder(12).put(FeedbackFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private void initialize(StoreDetailActivityBuilder builder) {
            storeDetailModule = builder.storeDetailModule;
            storeDetailActivity = builder.storeDetailActivity;
        }

        @Override
        public void inject(StoreDetailActivity activity) {
            injectStoreDetailActivity(activity);
        }

        /**
         * The presenter is obtained anew for each inject call, through storeFinderPresenter().
         */
        private StoreDetailActivity injectStoreDetailActivity(StoreDetailActivity activity) {
            StoreDetailActivity_MembersInjector.injectPresenter(activity, storeFinderPresenter());
            StoreDetailActivity_MembersInjector.injectFragmentInjector(activity, dispatchingAndroidInjectorOfFragment());
            StoreDetailActivity_MembersInjector.injectConfig(activity, AppComponentImpl.this.provideAppService());
            StoreDetailActivity_MembersInjector.injectAnalytics(activity, AppComponentImpl.this.cacheManager());
            StoreDetailActivity_MembersInjector.injectUtils(activity, AppComponentImpl.this.deviceUtils());
            return activity;
        }
    }

    private final class StoreDetailActivityBuilder extends StoreDetailActivityModule.StoreDetailActivitySubcomponent.StoreDetailActivitySubcomponentBuilder {
        private StoreDetailModule storeDetailModule;
        private StoreDetailActivity storeDetailActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public StoreDetailActivityModule.StoreDetailActivitySubcomponent buildComponent() {
            // If no StoreDetailModule was set, a default one is created here. That keeps
            // storeDetailModule non-null for the presenter factory.
            if (storeDetailModule == null) {
                storeDetailModule = new StoreDetailModule();
            }
            if (storeDetailActivity == null) {
                throw new IllegalStateException(StoreDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new StoreDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StoreDetailActivity activity) {
            this.storeDetailActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class DetailedVoucherActivitySubcomponentImpl implements DetailedVoucherSubcomponentModule.DetailedVoucherActivitySubcomponent {
        private DetailedVoucherActivityModule voucherModule;
        private DetailedVoucherAlligatorActivity voucherActivity;
        /**
         * This provider is scoped to one DetailedVoucherActivitySubcomponentImpl. That is why
         * RedeemVoucherBottomSheet can be injected only under this activity and not under Home or
         * StoreDetail.
         */
        private Provider<VoucherSubcomponentModule.VoucherSubcomponent.Builder> voucherTokenBuilderProvider;

        private DetailedVoucherActivitySubcomponentImpl(DetailedVoucherActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * The view and the lifecycle stream below both come from the same module and activity
         * pair. The bottom sheet reuses that pair as well.
         */
        private VoucherContract.VoucherView voucherView() {
            return DetailedVoucherPresenterFactory.createView(voucherModule, voucherActivity);
        }

        private io.reactivex.l<ScreenLifecycle.Event> voucherObservable() {
            return DetailedVoucherLifecycleFactory.createLifecycle(voucherModule, voucherActivity);
        }

        /**
         * A new presenter is created on each call. Each inject therefore gets its own presenter,
         * view and lifecycle stream.
         */
        private VoucherDetailPresenter voucherPresenter() {
            return new VoucherDetailPresenter(voucherView(), voucherObservable(), AppComponentImpl.this.provideRepository(), AppComponentImpl.this.cacheManager(),
                    AppConfig_Factory.provideAppConfig(AppComponentImpl.this.appModule), AppComponentImpl.this.provideSettingsApi(),
                    ComponentFactory3.provideRequestComponent(AppComponentImpl.this.networkModule2));
        }

        /**
         * This map has thirteen entries: the twelve shared fragment types plus
         * RedeemVoucherBottomSheet.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The last put uses this subcomponent's own provider, not an AppComponentImpl field.
            return (Map) MapBuilder.newMapBuilder(13).put(FeedbackFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider).put(RedeemVoucherBottomSheet.class, voucherTokenBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DetailedVoucherActivityBuilder builder) {
            // Both values are non-null here because buildComponent defaults the module and rejects
            // a missing activity.
            voucherModule = builder.voucherModule;
            voucherActivity = builder.voucherActivity;
            // Each request for the bottom sheet's injector gets a fresh builder
            voucherTokenBuilderProvider = new Provider<VoucherSubcomponentModule.VoucherSubcomponent.Builder>() {
                @Override
                public VoucherSubcomponentModule.VoucherSubcomponent.Builder get() {
                    // Each builder stores the sheet it was seeded with. Handing out one shared
                    // builder would carry a previous sheet into the next build.
                    return new VoucherTokenSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(DetailedVoucherAlligatorActivity activity) {
            injectDetailedVoucherActivity(activity);
        }

        /**
         * The config is read straight from appModule here. The router comes from
         * provideAppService() and the session manager from provideSession().
         */
        private DetailedVoucherAlligatorActivity injectDetailedVoucherActivity(DetailedVoucherAlligatorActivity activity) {
            DetailedVoucherActivity_MembersInjector.setPresenter(activity, voucherPresenter());
            DetailedVoucherActivity_MembersInjector.setFragmentInjector(activity, dispatchingAndroidInjectorOfFragment());
            DetailedVoucherActivity_MembersInjector.setConfig(activity, AppConfig_Factory.provideAppConfig(AppComponentImpl.this.appModule));
            DetailedVoucherActivity_MembersInjector.setSessionManager(activity, AppComponentImpl.this.provideSession());
            DetailedVoucherActivity_MembersInjector.setRouter(activity, AppComponentImpl.this.provideAppService());
            return activity;
        }

        /**
         * This is a subcomponent of the detailed voucher activity, so it can reach both the outer
         * activity's members and app-level members.
         */
        private final class VoucherTokenSubcomponentImpl implements VoucherSubcomponentModule.VoucherSubcomponent {
            private VoucherModule tokenModule;
            private RedeemVoucherBottomSheet tokenActivity;

            private VoucherTokenSubcomponentImpl(VoucherTokenSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Returns the bottom sheet's view contract, built from tokenModule and the seeded
             * sheet.
             */
            private RedeemVoucherContract.View tokenPresenter() {
                return VoucherModuleProvideViewFactory.provideView(tokenModule, tokenActivity);
            }

            /**
             * Builds a new VoucherPresenterImpl on each call. Its lifecycle stream comes from the
             * hosting DetailedVoucherAlligatorActivity, not from the bottom sheet, so it follows
             * the activity's screen events.
             */
            private VoucherPresenterImpl tokenView() {
                return new VoucherPresenterImpl(tokenPresenter(), DetailedVoucherActivitySubcomponentImpl.this.voucherObservable(),
                        AppComponentImpl.this.provideSettingsApi());
            }

            /**
             * Both fields are non-null because the builder defaults the module and rejects an
             * unseeded sheet.
             */
            private void initialize(VoucherTokenSubcomponentBuilder builder) {
                tokenModule = builder.tokenModule;
                tokenActivity = builder.tokenActivity;
            }

            @Override
            public void inject(RedeemVoucherBottomSheet bottomSheet) {
                injectTokenActivity(bottomSheet);
            }

            private RedeemVoucherBottomSheet injectTokenActivity(RedeemVoucherBottomSheet bottomSheet) {
                // Every inject call sets a new presenter on the sheet.
                VoucherFragment_MembersInjector.setPresenter(bottomSheet, tokenView());
                return bottomSheet;
            }
        }

        private final class VoucherTokenSubcomponentBuilder extends VoucherSubcomponentModule.VoucherSubcomponent.Builder {
            private VoucherModule tokenModule;
            private RedeemVoucherBottomSheet tokenActivity;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            public VoucherSubcomponentModule.VoucherSubcomponent buildComponent() {
                // If no VoucherModule was supplied, a default is used. Only the bottom sheet has
                // to be provided through seedInstance.
                if (tokenModule == null) {
                    tokenModule = new VoucherModule();
                }
                if (tokenActivity == null) {
                    throw new IllegalStateException(RedeemVoucherBottomSheet.class.getCanonicalName()
                            + " must be set");
                }
                return new VoucherTokenSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RedeemVoucherBottomSheet bottomSheet) {
                this.tokenActivity = Preconditions.checkNotNull(bottomSheet);
            }
        }
    }

    private final class DetailedVoucherActivityBuilder extends DetailedVoucherSubcomponentModule.DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder {
        private DetailedVoucherActivityModule voucherModule;
        private DetailedVoucherAlligatorActivity voucherActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public DetailedVoucherSubcomponentModule.DetailedVoucherActivitySubcomponent buildComponent() {
            // If the activity module is unset, a default is created, so voucherView() and
            // voucherObservable() always receive a module.
            if (voucherModule == null) {
                voucherModule = new DetailedVoucherActivityModule();
            }
            if (voucherActivity == null) {
                throw new IllegalStateException(DetailedVoucherAlligatorActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new DetailedVoucherActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DetailedVoucherAlligatorActivity activity) {
            this.voucherActivity = Preconditions.checkNotNull(activity);
        }
    }
}
