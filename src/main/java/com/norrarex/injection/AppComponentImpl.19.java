package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.bottomnavigation.BottomNavFragmentsModule;
import com.norrarex.bottomnavigation.BottomNavModule;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.challenges.di.ChallengesActivityModule;
import com.norrarex.challenges.di.ChallengesSubcomponentModule;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.main.MainActivity;
import com.norrarex.main.MainActivityBindingModule;
import com.norrarex.main.MainActivityModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverBindingModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverMembersInjector;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.activitymodules.BgFragmentInjectorModule;
import com.norrarex.norrarex.di.OrderingPartnerActivityBindingModule;
import com.norrarex.norrarex.di.PartnerLinkActivityBindingModule;
import com.norrarex.norrarex.activitymodules.PrizeActivityModule;
import com.norrarex.norrarex.di.QRCodeRedemptionActivityModule;
import com.norrarex.norrarex.di.WithdrawConsentFragmentBindingModule;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.orderingPartner.OrderingPartnerUseCase;
import com.norrarex.norrarex.activitymodules.OrderingPartnerModule;
import com.norrarex.norrarex.orderingPartner.injection.OrderingPartnerModuleProvidePresenterFactory;
import com.norrarex.norrarex.orderingPartner.injection.OrderingPartnerModuleProvideUseCaseFactory;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivityMembersInjector;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerContract;
import com.norrarex.norrarex.overview.ui.OverviewFragment;
import com.norrarex.norrarex.partnerLink.injection.PartnerLinkModule;
import com.norrarex.norrarex.partnerLink.injection.PartnerLinkModuleProvidePresenterFactory;
import com.norrarex.norrarex.partnerLink.injection.PartnerLinkModuleProvideUseCaseFactory;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivityMembersInjector;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkContract;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.paymentcards.PaymentCardContract;
import com.norrarex.norrarex.paymentcards.PaymentCardPresenter;
import com.norrarex.norrarex.voucherdetail.VoucherDetailContract;
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenterImpl;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragment;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentMembersInjector;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderModule;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderModuleProvideObservableFactory;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderModuleProvideViewFactory;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivityMembersInjector;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivityInjector;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.di.DetailedOfferActivityModule;
import com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule;
import com.norrarex.norrarex.ui.di.FragmentPresenterModule2;
import com.norrarex.norrarex.ui.di.HomeFragmentModule;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionModule;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionObservableFactory;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionViewFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every activity, fragment and receiver subcomponent is an inner class so it can
 * reach the builder providers and module fields held here, such as appModule.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Builder providers are stored rather than builders, so each map lookup goes through get()
     * instead of sharing one builder object.
     */
    private Provider<PrizeActivityModule.PrizeActivitySubcomponent.Builder> prizeActivityBuilderProvider;
    private AppModule appModule;
    private Provider<WithdrawConsentFragmentBindingModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentFragmentBuilderProvider;
    private Application application;

    private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {

        private UpdateAppDialogFragment fragment;

        /**
         * Throws IllegalStateException naming the missing type when seedInstance was never called.
         * There is no module to default.
         */
        @Override
        public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
            if (fragment == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            } else {
                return new AppUpdateSubcomponentImpl(this);
            }
        }

        /**
         * Null is rejected here by checkNotNull, so the error appears at seeding time and build()
         * only has to check that seeding happened.
         */
        @Override
        public void seedInstance(UpdateAppDialogFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * The field is named signupActivity but holds the seeded SignedUpDialog; build() requires it
     * to be set.
     */
    @SuppressWarnings("unchecked")
    private final class SignupSubcomponentBuilder extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {

        private SignedUpDialog signupActivity;

        @Override
        public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
            if (signupActivity == null) {
                throw new IllegalStateException(SignedUpDialog.class.getCanonicalName() + " must be set");
            } else {
                return new SignupSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(SignedUpDialog instance) {
            this.signupActivity = Preconditions.checkNotNull(instance);
        }
    }

    private final class FragmentSubcomponentBuilder extends BgFragmentInjectorModule.BgFragmentSubcomponent.BgFragmentSubcomponentBuilder {

        private FragmentPresenterModule2 module;
        private CardDetailFragment activity;

        @Override
        public BgFragmentInjectorModule.BgFragmentSubcomponent build() {
            // An unset module is replaced with a default instance, so callers only have to seed
            // the fragment. The module is filled in before the seed check, so even a failing build
            // leaves it set.
            if (module == null) {
                module = new FragmentPresenterModule2();
            }

            if (activity == null) {
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            } else {
                return new FragmentSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(CardDetailFragment instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The builder is taken only so that construction goes through build(), which has already
     * checked the receiver. Nothing is copied from it, and injection acts on whatever receiver is
     * passed to inject.
     */
    private final class BrazeMessagingReceiverSubcomponentImpl implements BrazeMessagingReceiverBindingModule.BrazeMessagingReceiverSubcomponent {

        private BrazeMessagingReceiverSubcomponentImpl(BrazeMessagingReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectBrazeMessagingReceiver(receiver);
        }

        /**
         * Only the cache manager is set, and cacheManager() is called anew on each injection.
         */
        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver receiver) {
            BrazeMessagingReceiverMembersInjector.injectCacheManager(receiver, cacheManager());
            return receiver;
        }
    }

    private final class BrazeMessagingReceiverSubcomponentBuilder extends BrazeMessagingReceiverBindingModule.BrazeMessagingReceiverSubcomponent.Builder {

        private BrazeMessagingReceiver receiver;

        @Override
        public BrazeMessagingReceiverBindingModule.BrazeMessagingReceiverSubcomponent build() {
            if (receiver == null) {
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            } else {
                return new BrazeMessagingReceiverSubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(BrazeMessagingReceiver receiver) {
            this.receiver = Preconditions.checkNotNull(receiver);
        }
    }

    private final class ChallengesActivityBuilder extends ChallengesSubcomponentModule.ChallengesSubcomponent.ChallengesSubcomponentBuilder {

        private ChallengesActivityModule challengesModule;
        private ChallengesActivity activity;

        @Override
        public ChallengesSubcomponentModule.ChallengesSubcomponent build() {
            // Default module when none was supplied; the seeded activity is still required.
            if (challengesModule == null) {
                challengesModule = new ChallengesActivityModule();
            }

            if (activity == null) {
                throw new IllegalStateException(ChallengesActivity.class.getCanonicalName() + " must be set");
            } else {
                return new ChallengesActivityComponentImpl(this);
            }
        }

        @Override
        public void seedInstance(ChallengesActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class DetailedOfferActivityBuilder extends DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder {

        private DetailedOfferActivityModule module;
        private DetailedOfferAlligatorActivity activity;

        @Override
        public DetailedOfferSubcomponentModule.DetailedOfferSubcomponent build() {
            if (module == null) {
                module = new DetailedOfferActivityModule();
            }

            if (activity == null) {
                throw new IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
            } else {
                return new DetailedOfferActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(DetailedOfferAlligatorActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-MainActivity subcomponent. The bottom navigation and tab subcomponents are nested inside
     * it so they can call createMainUseCase() on this instance through
     * MainActivitySubcomponentImpl.this.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityBindingModule.MainActivitySubcomponent {

        private MainActivityModule mainModule;

        private final class BottomNavigationSubcomponentImpl implements BottomNavFragmentsModule.BottomNavFragmentSubcomponent {

            private BottomNavModule bottomNavigationModule;

            /**
             * Per-tab injector. Module and view are copied from the builder once, in the
             * constructor, so later changes to that builder do not reach an injector already
             * built.
             */
            private final class TabInjector implements RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent {

                private RetailerPlaceholderModule module;
                private RetailerPlaceholderFragment view;

                private TabInjector(TabBuilder builder) {
                    initialize(builder);
                }

                /**
                 * The view comes from the module and the fragment seeded into the builder. That
                 * seeded fragment need not be the one later passed to inject.
                 */
                @SuppressWarnings("unchecked")
                private PaymentCardContract.PaymentCardView createRepository() {
                    return RetailerPlaceholderModuleProvideViewFactory.provideView(module, view);
                }

                @SuppressWarnings("unchecked")
                private io.reactivex.l<Lifecycle.Event> createObservable() {
                    return RetailerPlaceholderModuleProvideObservableFactory.provideObservable(module, view);
                }

                /**
                 * Calls the module factories again on every call, so each injection builds a new
                 * PaymentCardPresenter. Nothing is cached on this injector.
                 */
                @SuppressWarnings("unchecked")
                private PaymentCardPresenter createInteractor() {
                    return new PaymentCardPresenter(createRepository(), createObservable(), createVoucherRepository(),
                            AppConfigFactory.provideAppConfig(appModule), provideSession(),
                            MainActivitySubcomponentImpl.this.createMainUseCase(), resourceUtils());
                }

                @SuppressWarnings("unchecked")
                private void initialize(final TabBuilder builder) {
                    this.module = builder.module;
                    this.view = builder.view;
                }

                @Override
                public void inject(RetailerPlaceholderFragment fragment) {
                    injectView(fragment);
                }

                /**
                 * createMainUseCase() is called twice per injection: once here for the navigator
                 * and once inside createInteractor() for the presenter. Whether both receive the
                 * same object is decided by createMainUseCase, not here.
                 */
                @SuppressWarnings("unchecked")
                private RetailerPlaceholderFragment injectView(RetailerPlaceholderFragment fragment) {
                    RetailerPlaceholderFragmentMembersInjector.injectAnalytics(fragment, cacheManager());
                    RetailerPlaceholderFragmentMembersInjector.injectBottomNavigator(fragment,
                            MainActivitySubcomponentImpl.this.createMainUseCase());
                    RetailerPlaceholderFragmentMembersInjector.injectPresenter(fragment, createInteractor());
                    RetailerPlaceholderFragmentMembersInjector.injectAnalyticsStrings(fragment, resourceUtils());
                    return fragment;
                }
            }

            private final class TabBuilder extends RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder {

                private RetailerPlaceholderModule module;
                private RetailerPlaceholderFragment view;

                @Override
                public RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent build() {
                    // Default module when none was supplied. The view must have been seeded, or
                    // build() throws.
                    if (module == null) {
                        module = new RetailerPlaceholderModule();
                    }

                    if (view == null) {
                        throw new IllegalStateException(RetailerPlaceholderFragment.class.getCanonicalName() + " must be set");
                    } else {
                        return new TabInjector(this);
                    }
                }

                @Override
                public void seedInstance(RetailerPlaceholderFragment view) {
                    this.view = Preconditions.checkNotNull(view);
                }
            }
        }

        /**
         * Builds the bottom navigation subcomponent; the module defaults to a new BottomNavModule
         * when unset.
         */
        private final class BottomNavigationBuilder extends BottomNavFragmentsModule.BottomNavFragmentSubcomponent.Builder {

            private BottomNavModule module;
            private BottomNavigationFragment activity;

            @Override
            public BottomNavFragmentsModule.BottomNavFragmentSubcomponent build() {
                if (module == null) {
                    module = new BottomNavModule();
                }

                if (activity == null) {
                    throw new IllegalStateException(BottomNavigationFragment.class.getCanonicalName() + " must be set");
                } else {
                    return new BottomNavigationSubcomponentImpl(this);
                }
            }

            @Override
            public void seedInstance(BottomNavigationFragment activity) {
                this.activity = Preconditions.checkNotNull(activity);
            }
        }
    }

    /**
     * Both modules are defaulted independently before the activity check, so either, both or
     * neither may be supplied by the caller.
     */
    private final class MainActivityBuilder extends MainActivityBindingModule.MainActivitySubcomponent.Builder {

        private MainActivityModule module;
        private HomeFragmentModule fragmentModule;
        private MainActivity activity;

        @Override
        public MainActivityBindingModule.MainActivitySubcomponent build() {
            if (module == null) {
                module = new MainActivityModule();
            }

            if (fragmentModule == null) {
                fragmentModule = new HomeFragmentModule();
            }

            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            } else {
                return new MainActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(MainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-OrderingPartnerActivity subcomponent; module and activity are copied from the builder at
     * construction.
     */
    private final class OrderingPartnerActivitySubcomponentImpl implements OrderingPartnerActivityBindingModule.OrderingPartnerActivitySubcomponent {

        private OrderingPartnerModule module;
        private OrderingPartnerActivity activity;

        private OrderingPartnerActivitySubcomponentImpl(OrderingPartnerActivityBuilder builder) {
            initialize(builder);
        }

        // The builder providers are held with their own builder types, hence the raw casts.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
            // The size hint of 12 matches the twelve put calls below. Keys are concrete fragment
            // classes, and a fragment whose class is not a key has no factory in this map. The
            // same twelve entries appear in the PartnerLink and Prize injectors, so a fragment
            // added here alone is injectable only under OrderingPartnerActivity.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                    .put(OverviewFragment.class, (Provider) overviewFragmentBuilderProvider)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
                    .put(FriendsSettingsFragment.class, (Provider) friendsSettingsFragmentBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
                    .build();
        }

        /**
         * Builds a new map and dispatching injector on every call, so each injected activity gets
         * its own.
         */
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(createFragmentInjectorMap());
        }

        private OrderingPartnerUseCase createUseCase() {
            return OrderingPartnerModuleProvideUseCaseFactory.provideUseCase(module, provideOrderingApi());
        }

        /**
         * The presenter receives the seeded activity and a use case built from the same module
         * instance.
         */
        private OrderingPartnerContract.Presenter createPresenter() {
            return OrderingPartnerModuleProvidePresenterFactory.providePresenter(module, activity, provideRepository(),
                    createUseCase(), cacheManager());
        }

        private void initialize(final OrderingPartnerActivityBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(OrderingPartnerActivity activity) {
            injectActivity(activity);
        }

        /**
         * Fragment injector, presenter and features are set on every injection, and the first two
         * are rebuilt each time.
         */
        private OrderingPartnerActivity injectActivity(OrderingPartnerActivity activity) {
            OrderingPartnerActivityMembersInjector.injectFragmentInjector(activity, createFragmentInjector());
            OrderingPartnerActivityMembersInjector.injectPresenter(activity, createPresenter());
            OrderingPartnerActivityMembersInjector.injectFeatures(activity, provideWalletRepository());
            return activity;
        }
    }

    private final class OrderingPartnerActivityBuilder extends OrderingPartnerActivityBindingModule.OrderingPartnerActivitySubcomponent.Builder {

        private OrderingPartnerModule module;
        private OrderingPartnerActivity activity;

        @Override
        public OrderingPartnerActivityBindingModule.OrderingPartnerActivitySubcomponent build() {
            if (module == null) {
                module = new OrderingPartnerModule();
            }

            if (activity == null) {
                throw new IllegalStateException(OrderingPartnerActivity.class.getCanonicalName() + " must be set");
            } else {
                return new OrderingPartnerActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(OrderingPartnerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-QRCodeRedemptionActivity subcomponent; the module defaults in the builder, so it is
     * never null here.
     */
    private final class QRCodeRedemptionActivitySubcomponentImpl implements QRCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent {

        private QRCodeRedemptionModule qrCodeRedemptionActivityModule;
        private QRCodeRedemptionActivity qrCodeRedemptionActivity;

        private QRCodeRedemptionActivitySubcomponentImpl(QRCodeRedemptionActivityBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private io.reactivex.l<Lifecycle.Event> createObservable() {
            return QRCodeRedemptionObservableFactory.proxyProvideObservable(qrCodeRedemptionActivityModule, qrCodeRedemptionActivity);
        }

        @SuppressWarnings("unchecked")
        private VoucherDetailContract.VoucherDetailView createDataSource() {
            return QRCodeRedemptionViewFactory.proxyProvideView(qrCodeRedemptionActivityModule, qrCodeRedemptionActivity);
        }

        /**
         * refreshControllerProvider is read through get() and cast. A provider yielding another
         * type fails here with ClassCastException at injection time, not when the subcomponent is
         * built.
         */
        @SuppressWarnings("unchecked")
        private VoucherDetailPresenterImpl createInteractor2() {
            return new VoucherDetailPresenterImpl(createObservable(), createDataSource(),
                    (RefreshController) refreshControllerProvider.get(), provideCardRepository(), provideSettingsApi(),
                    AppConfigFactory.provideAppConfig(appModule));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final QRCodeRedemptionActivityBuilder builder) {
            this.qrCodeRedemptionActivityModule = builder.qrCodeRedemptionActivityModule;
            this.qrCodeRedemptionActivity = builder.activity;
        }

        @Override
        public void inject(QRCodeRedemptionActivity activity) {
            injectQrCodeRedemptionActivity(activity);
        }

        /**
         * A new VoucherDetailPresenterImpl is built per injection, with its lifecycle stream and
         * view taken from the module and the seeded activity.
         */
        @SuppressWarnings("unchecked")
        private QRCodeRedemptionActivity injectQrCodeRedemptionActivity(QRCodeRedemptionActivity activity) {
            QRCodeRedemptionActivityInjector.injectVoucherDetailPresenter(activity, createInteractor2());
            QRCodeRedemptionActivityInjector.injectAnalytics(activity, cacheManager());
            // Same cast pattern as refreshControllerProvider: a wrong type from receiverProvider
            // surfaces as ClassCastException during injection.
            QRCodeRedemptionActivityInjector.injectMessageReceiver(activity, (MessageReceiver) receiverProvider.get());
            return activity;
        }
    }

    private final class QRCodeRedemptionActivityBuilder extends QRCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.Builder {

        private QRCodeRedemptionModule qrCodeRedemptionActivityModule;
        private QRCodeRedemptionActivity activity;

        @Override
        public QRCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent build() {
            if (qrCodeRedemptionActivityModule == null) {
                qrCodeRedemptionActivityModule = new QRCodeRedemptionModule();
            }

            if (activity == null) {
                throw new IllegalStateException(QRCodeRedemptionActivity.class.getCanonicalName() + " must be set");
            } else {
                return new QRCodeRedemptionActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(QRCodeRedemptionActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-PartnerLinkActivity subcomponent; module and activity are copied from the builder at
     * construction.
     */
    private final class PartnerLinkInjector implements PartnerLinkActivityBindingModule.PartnerLinkActivitySubcomponent {

        private PartnerLinkModule module;
        private PartnerLinkActivity activity;

        private PartnerLinkInjector(PartnerLinkBuilder builder) {
            initialize(builder);
        }

        // The builder providers are held with their own builder types, hence the raw casts.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
            // Same twelve entries and size hint as the OrderingPartner and Prize maps. Keep all
            // three in step, or a fragment injects under one activity and not another.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)

                    .put(OverviewFragment.class, (Provider) overviewFragmentBuilderProvider)

                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)

                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)

                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)

                    .put(FriendsSettingsFragment.class, (Provider) friendsSettingsFragmentBuilderProvider)

                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)

                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)

                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)

                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)

                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)

                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)

                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)

                    .build();
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(createFragmentInjectorMap());
        }

        @SuppressWarnings("unchecked")
        private PartnerLinkContract.Presenter createPresenter() {
            // The same module instance supplies both the use case and the presenter.
            PartnerLinkModule partnerLinkModule = module;
            return PartnerLinkModuleProvidePresenterFactory.providePresenter(partnerLinkModule, activity,
                    PartnerLinkModuleProvideUseCaseFactory.provideUseCase(partnerLinkModule));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PartnerLinkBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(PartnerLinkActivity activity) {
            injectActivity(activity);
        }

        /**
         * Both the fragment injector and the presenter are rebuilt on each injection.
         */
        @SuppressWarnings("unchecked")
        private PartnerLinkActivity injectActivity(PartnerLinkActivity activity) {
            PartnerLinkActivityMembersInjector.setFragmentInjector(activity, createFragmentInjector());
            PartnerLinkActivityMembersInjector.setPresenterView(activity, createPresenter());
            return activity;
        }
    }

    private final class PartnerLinkBuilder extends PartnerLinkActivityBindingModule.PartnerLinkActivitySubcomponent.Builder {

        private PartnerLinkModule module;
        private PartnerLinkActivity activity;

        @Override
        public PartnerLinkActivityBindingModule.PartnerLinkActivitySubcomponent build() {
            if (module == null) {
                module = new PartnerLinkModule();
            }

            if (activity == null) {
                throw new IllegalStateException(PartnerLinkActivity.class.getCanonicalName() + " must be set");
            } else {
                return new PartnerLinkInjector(this);
            }
        }

        @Override
        public void seedInstance(PartnerLinkActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * PrizeActivity takes no module. The constructor keeps nothing from the builder, and the
     * seeded activity is only checked for presence in build().
     */
    private final class PrizeActivityInjector implements PrizeActivityModule.PrizeActivitySubcomponent {

        private PrizeActivityInjector(PrizeActivityBuilder builder) {
        }

        // The builder providers are held with their own builder types, hence the raw casts.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
            // Same twelve entries and size hint as the OrderingPartner and PartnerLink maps.
            // PrizeActivity therefore hosts the same set of injectable fragments as those two
            // activities.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)

                    .put(OverviewFragment.class, (Provider) overviewFragmentBuilderProvider)

                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)

                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)

                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)

                    .put(FriendsSettingsFragment.class, (Provider) friendsSettingsFragmentBuilderProvider)

                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)

                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)

                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)

                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)

                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)

                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)

                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)

                    .build();
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.a(createFragmentInjectorMap());
        }

        @Override
        public void inject(PrizeActivity activity) {
            injectActivity(activity);
        }

        /**
         * Features are set before the fragment injector; each call builds a new fragment injector
         * map.
         */
        @SuppressWarnings("unchecked")
        private PrizeActivity injectActivity(PrizeActivity activity) {
            PrizeActivityMembersInjector.injectFeatures(activity, provideWalletRepository());
            PrizeActivityMembersInjector.injectActivityInjector(activity, createFragmentInjector());
            return activity;
        }
    }

    /**
     * Unlike the other builders there is no module field, so build() has nothing to default and
     * only requires the seeded activity.
     */
    private final class PrizeActivityBuilder extends PrizeActivityModule.PrizeActivitySubcomponent.Builder {

        private PrizeActivity activity;

        @Override
        public PrizeActivityModule.PrizeActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(PrizeActivity.class.getCanonicalName() + " must be set");
            } else {
                return new PrizeActivityInjector(this);
            }
        }

        @Override
        public void seedInstance(PrizeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
