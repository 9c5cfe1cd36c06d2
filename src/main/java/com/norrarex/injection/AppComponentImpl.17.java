package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.activityfeed.injection.DetailFragmentBindingModule;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.bottomnavigation.BottomNavFragmentsModule;
import com.norrarex.bottomnavigation.BottomNavModule;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.main.MainActivity;
import com.norrarex.main.MainActivityBindingModule;
import com.norrarex.main.MainActivityModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.wallet.WalletFragmentBindingModule;
import com.norrarex.wallet.WalletFragment_MembersInjector;
import com.norrarex.wallet.WalletModule;
import com.norrarex.wallet.WalletModule_ProvideInteractorFactory;
import com.norrarex.wallet.WalletModule_ProvidePresenterFactory;
import com.norrarex.wallet.WalletPresenter;
import com.norrarex.wallet.WalletRepository;
import com.norrarex.wallet.container.WalletContainerBindingModule;
import com.norrarex.wallet.container.WalletContainerFragment;
import com.norrarex.wallet.loyaltyvoucher.VouchersContract;
import com.norrarex.wallet.loyaltyvoucher.VouchersLoyaltyFragment;
import com.norrarex.wallet.loyaltyvoucher.VouchersLoyaltyFragmentModule;
import com.norrarex.wallet.loyaltyvoucher.VouchersLoyaltyFragment_MembersInjector;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule_ProvideLifecycleFactory;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule_ProvideViewFactory;
import com.norrarex.wallet.loyaltyvoucher.VouchersPresenter;
import com.norrarex.wallet.notification.NotificationFragment;
import com.norrarex.wallet.notification.NotificationFragmentBindingModule;
import com.norrarex.wallet.notification.NotificationFragment_MembersInjector;
import com.norrarex.wallet.voucher2.VoucherFragment;
import com.norrarex.wallet.voucher.VoucherFragmentModule;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment_MembersInjector;
import com.norrarex.wallet.walletYoyo.WalletYoyoModule;
import com.norrarex.wallet.walletYoyo.WalletYoyoModule_ProvideInteractorFactory;
import com.norrarex.wallet.walletYoyo.WalletYoyoModule_ProvidePresenterFactory;
import com.norrarex.wallet.walletYoyo.WalletYoyoPresenter;
import com.norrarex.wallet.walletYoyo.WalletYoyoRepository;
import com.norrarex.norrarex.activitymodules.CardDetailFragmentModule;
import com.norrarex.norrarex.activitymodules.DeeplinkFragmentModule;
import com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule;
import com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.RetailerContentFragmentModule;
import com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.CardsContainerActivityModule;
import com.norrarex.norrarex.app.di.modules.ContextModule;
import com.norrarex.norrarex.app.di.EnterPassCodeActivityModule;
import com.norrarex.norrarex.app.di.EntryActivityModule;
import com.norrarex.norrarex.app.di.modules.FeedbackDialogFragmentModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.IoModuleCFactory;
import com.norrarex.norrarex.app.di.IoModuleUFactory;
import com.norrarex.norrarex.app.di.IoModuleYFactory;
import com.norrarex.norrarex.app.di.ManagePasscodeActivityModule;
import com.norrarex.norrarex.app.di.ModalActivityModule;
import com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule;
import com.norrarex.norrarex.app.di.PasswordActivityModule;
import com.norrarex.norrarex.app.di.modules.PaymentMethodSheetModule;
import com.norrarex.norrarex.app.di.SetPassCodeActivityModule;
import com.norrarex.norrarex.app.di.modules.StudentVerificationModalModule;
import com.norrarex.norrarex.app.di.YoyoLabsActivityModule;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment;
import com.norrarex.norrarex.app_tutorial.AppTutorialModule;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragmentModule;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment_MembersInjector;
import com.norrarex.norrarex.cardMethodsContainer.CardMethodsPresenter;
import com.norrarex.norrarex.cardMethodsContainer.CardStrings;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule_ProvideCardStringsFactory;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule_ProvideLifecycleFactory;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule_ProvideViewFactory;
import com.norrarex.norrarex.cardMethodsContainer.CardsMvpContract;
import com.norrarex.norrarex.data.DataManager;
import com.norrarex.norrarex.feedback.di.FeedbackFragmentModule;
import com.norrarex.norrarex.feedback.ui.FeedbackDialogFragment;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.places.ChooseMyPlaceFragment;
import com.norrarex.norrarex.places.ChooseMyPlaceFragmentModule;
import com.norrarex.norrarex.places.PlacesFragment;
import com.norrarex.norrarex.places.PlacesFragmentModule;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.retailer.RetailerSwitcherFragment;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragment;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule;
import com.norrarex.norrarex.places2.RetailerSwitcherFragmentModule;
import com.norrarex.norrarex.settings.di.SettingsDetailFragmentModule;
import com.norrarex.norrarex.settings.di.SettingsFragmentModule;
import com.norrarex.norrarex.settings.ui.SettingsDetailFragment;
import com.norrarex.norrarex.settings2.SettingsFragment;
import com.norrarex.norrarex.stampcard.StampCardFragmentModule;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.stampcard.detail.StampCardDetailFragmentModule;
import com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragment;
import com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentModule;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.ui.activities.DeeplinkFragment;
import com.norrarex.norrarex.ui.di.DiscoverFragmentModule;
import com.norrarex.norrarex.ui.di.HomeFragmentModule;
import com.norrarex.norrarex.ui.di.VoucherPushDialogModule;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushDialog;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the root of the injection graph. Its builder providers are shared by every nested scope,
 * and inner classes reach them through AppComponentImpl.this, so each descendant's fragment map
 * also includes the entries registered here.
 */
public final class AppComponentImpl implements AppComponent {
    private AppModule appModule;

    /**
     * The fragment builder providers at this level appear in every descendant fragment map.
     * Replacing one changes how that fragment class is injected in all nested scopes.
     */
    private Provider<WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentFragmentSubcomponentBuilderProvider;

    private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpDialogSubcomponentBuilderProvider;

    private Provider<ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder> modalDialogFragmentSubcomponentBuilderProvider;

    private Provider<UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent.Builder> appUpdateSubcomponentBuilderProvider;

    private Provider<FeedbackDialogFragmentModule.FeedbackDialogFragmentSubcomponent.Builder> feedbackDialogFragmentSubcomponentBuilderProvider;

    private Provider<StudentVerificationModalModule.StudentVerificationModalSubcomponent.Builder> studentVerificationModalSubcomponentBuilderProvider;

    private Provider<PaymentMethodSheetModule.PaymentMethodSheetSubcomponent.Builder> paymentMethodSheetSubcomponentBuilderProvider;

    private Provider<UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesFragmentSubcomponentBuilderProvider;

    private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsFragmentSubcomponentBuilderProvider;

    private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsFragmentSubcomponentBuilderProvider;

    private Provider<CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder> cardDetailFragmentSubcomponentBuilderProvider;

    private Provider<PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsFragmentSubcomponentBuilderProvider;

    private Application application;

    private ContextModule contextModule;

    private IoModule storageModule;

    private InjectionModule injectionModule;

    private Provider<ModalActivityModule.ModalActivitySubcomponent.Builder> modalActivitySubcomponentBuilderProvider;

    private Provider<SetPassCodeActivityModule.SetPassCodeActivitySubcomponent.Builder> setPassCodeActivitySubcomponentBuilderProvider;

    private Provider<ManagePasscodeActivityModule.ManagePasscodeActivitySubcomponent.Builder> managePasscodeActivitySubcomponentBuilderProvider;

    private Provider<EntryActivityModule.EntryActivitySubcomponent.Builder> entryActivitySubcomponentBuilderProvider;

    private Provider<EnterPassCodeActivityModule.EnterPassCodeActivitySubcomponent.Builder> enterPassCodeActivitySubcomponentBuilderProvider;

    private Provider<YoyoLabsActivityModule.YoyoLabsActivitySubcomponent.Builder> yoyoLabsActivitySubcomponentBuilderProvider;

    private Provider<PasswordActivityModule.PasswordActivitySubcomponent.Builder> passwordActivitySubcomponentBuilderProvider;

    private Provider<CardsContainerActivityModule.CardsContainerActivitySubcomponent.Builder> cardsContainerActivitySubcomponentBuilderProvider;

    /**
     * This is the activity scope. Its fragment builder providers are added, after the app-wide
     * ones, to the maps of every scope nested inside it.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityBindingModule.MainActivitySubcomponent {
        private MainActivityModule mainActivityModule;

        private MainActivity mainActivity;

        private HomeFragmentModule homeFragmentModule;

        private Provider<BottomNavFragmentsModule.BottomNavigationFragmentSubcomponent.Builder> bottomNavFragmentSubcomponentBuilderProvider;

        private Provider<RetailerContentFragmentModule.RetailerContentFragmentSubcomponent.Builder> retailerContentFragmentSubcomponentBuilderProvider;

        private Provider<DeeplinkFragmentModule.DeeplinkFragmentSubcomponent.Builder> deeplinkFragmentSubcomponentBuilderProvider;

        private Provider<ChooseMyPlaceFragmentModule.ChooseMyPlaceFragmentSubcomponent.Builder> chooseMyPlaceFragmentSubcomponentBuilderProvider;

        private Provider<RetailerSwitcherFragmentModule.RetailerSwitcherFragmentSubcomponent.Builder> retailerSwitcherFragmentSubcomponentBuilderProvider;

        private Provider<AppTutorialModule.AppTutorialFragmentSubcomponent.Builder> appTutorialSubcomponentProvider;

        private Provider<StampCardFragmentModule.StampCardNcaFragmentSubcomponent.Builder> stampCardNcaFragmentSubcomponentBuilderProvider;

        private Provider<StampCardDetailFragmentModule.StampCardNcaDetailFragmentSubcomponent.Builder> stampCardNcaDetailFragmentSubcomponentBuilderProvider;

        private Provider<VoucherPushDialogModule.VoucherPushDialogSubcomponent.Builder> voucherPushDialogSubcomponentBuilderProvider;

        private Provider<StoreFinderFragmentModule.FindStoreFragmentSubcomponent.Builder> storeFinderFragmentSubcomponentBuilderProvider;

        /**
         * This is the bottom-navigation scope, nested in the activity scope. It adds nine
         * tab-level fragment entries on top of those inherited from the activity and app scopes.
         */
        private final class BottomNavigationFragmentSubcomponentImpl implements BottomNavFragmentsModule.BottomNavigationFragmentSubcomponent {
            private BottomNavModule bottomNavModule;

            private Provider<RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder> retailerPlaceholderFragmentSubcomponentBuilderProvider;

            private Provider<WalletFragmentBindingModule.WalletFragmentSubcomponent.Builder> walletFragmentSubcomponentBuilderProvider;

            private Provider<DetailFragmentBindingModule.MyActivityFragmentSubcomponent.Builder> myActivityFragmentSubcomponentBuilderProvider;

            private Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

            private Provider<SettingsDetailFragmentModule.SettingsDetailFragmentSubcomponent.Builder> settingsDetailFragmentSubcomponentBuilderProvider;

            private Provider<PlacesFragmentModule.PlacesFragmentSubcomponent.Builder> placesFragmentSubcomponentBuilderProvider;

            private Provider<DiscoverFragmentModule.DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;

            private Provider<HomeFeedFragmentModule.HomeFeedFragmentSubcomponent.Builder> homeFeedFragmentSubcomponentBuilderProvider;

            private Provider<FeedbackFragmentModule.FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;

            /**
             * This is the wallet scope, nested in bottom navigation. Its map merges all four
             * levels, and its six child builders are created per request through the providers set
             * in initialize.
             */
            private final class WalletFragmentSubcomponentImpl implements WalletFragmentBindingModule.WalletFragmentSubcomponent {
                private WalletModule walletModule;

                private Provider<WalletContainerBindingModule.WalletContainerFragmentSubcomponent.Builder> walletContainerFragmentSubcomponentBuilderProvider;

                private Provider<VoucherFragmentModule.VoucherFragmentSubcomponent.Builder> voucherFragmentSubcomponentBuilderProvider;

                private Provider<VouchersLoyaltyFragmentModule.VouchersLoyaltyFragmentSubcomponent.Builder> vouchersLoyaltyFragmentSubcomponentBuilderProvider;

                private Provider<CardContainerFragmentModule.CardContainerFragmentSubcomponent.Builder> cardsContainerSubcomponentProvider;

                // Every fragment injector factory reachable from the wallet screen, keyed by fragment class.
                private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getSubcomponentBuilderMapOfClassOfAndProviderOfFactoryOf() {
                    // The size hint of 37 equals the number of put calls below: 12 app-wide
                    // entries, 10 from the main activity, 9 from bottom navigation and 6 from this
                    // wallet scope. Each fragment class should appear once, and the hint should
                    // change whenever an entry is added or removed. The raw (Provider) casts get
                    // past generic invariance, so the compiler does not check that a provider
                    // really yields a factory for its key; a mismatched pair fails only at
                    // runtime, when that fragment is injected.
                    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(37)
                            .put(FeedbackDialogFragment.class, (Provider) AppComponentImpl.this.feedbackDialogFragmentSubcomponentBuilderProvider)
                            .put(StudentVerificationModal.class, (Provider) AppComponentImpl.this.studentVerificationModalSubcomponentBuilderProvider)
                            .put(PaymentMethodSheet.class, (Provider) AppComponentImpl.this.paymentMethodSheetSubcomponentBuilderProvider)
                            .put(UserPreferencesFragment.class, (Provider) AppComponentImpl.this.userPreferencesFragmentSubcomponentBuilderProvider)
                            .put(FriendsYoyoSettingsFragment.class, (Provider) AppComponentImpl.this.friendsYoyoSettingsFragmentSubcomponentBuilderProvider)
                            .put(PaymentDetailsFragment.class, (Provider) AppComponentImpl.this.paymentDetailsFragmentSubcomponentBuilderProvider)
                            .put(CardDetailFragment.class, (Provider) AppComponentImpl.this.cardDetailFragmentSubcomponentBuilderProvider)
                            .put(PrivacySettingsFragment.class, (Provider) AppComponentImpl.this.privacySettingsFragmentSubcomponentBuilderProvider)
                            .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentSubcomponentBuilderProvider)
                            .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signedUpDialogSubcomponentBuilderProvider)
                            .put(ModalDialogFragment.class, (Provider) AppComponentImpl.this.modalDialogFragmentSubcomponentBuilderProvider)
                            .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateSubcomponentBuilderProvider)
                            .put(BottomNavigationFragment.class, (Provider) MainActivitySubcomponentImpl.this.bottomNavFragmentSubcomponentBuilderProvider)
                            .put(RetailerContentFragment.class, (Provider) MainActivitySubcomponentImpl.this.retailerContentFragmentSubcomponentBuilderProvider)
                            .put(DeeplinkFragment.class, (Provider) MainActivitySubcomponentImpl.this.deeplinkFragmentSubcomponentBuilderProvider)
                            .put(ChooseMyPlaceFragment.class, (Provider) MainActivitySubcomponentImpl.this.chooseMyPlaceFragmentSubcomponentBuilderProvider)
                            .put(RetailerSwitcherFragment.class, (Provider) MainActivitySubcomponentImpl.this.retailerSwitcherFragmentSubcomponentBuilderProvider)
                            .put(AppTutorialFragment.class, (Provider) MainActivitySubcomponentImpl.this.appTutorialSubcomponentProvider)
                            .put(StampCardNcaFragment.class, (Provider) MainActivitySubcomponentImpl.this.stampCardNcaFragmentSubcomponentBuilderProvider)
                            .put(StampCardNcaDetailFragment.class, (Provider) MainActivitySubcomponentImpl.this.stampCardNcaDetailFragmentSubcomponentBuilderProvider)
                            .put(VoucherPushDialog.class, (Provider) MainActivitySubcomponentImpl.this.voucherPushDialogSubcomponentBuilderProvider)
                            .put(FindStoreFragment.class, (Provider) MainActivitySubcomponentImpl.this.storeFinderFragmentSubcomponentBuilderProvider)
                            .put(RetailerPlaceholderFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.retailerPlaceholderFragmentSubcomponentBuilderProvider)
                            .put(WalletFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.walletFragmentSubcomponentBuilderProvider)
                            .put(MyActivityFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.myActivityFragmentSubcomponentBuilderProvider)
                            .put(SettingsFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.settingsFragmentSubcomponentBuilderProvider)
                            .put(SettingsDetailFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.settingsDetailFragmentSubcomponentBuilderProvider)
                            .put(PlacesFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.placesFragmentSubcomponentBuilderProvider)
                            .put(DiscoverFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.discoverFragmentSubcomponentBuilderProvider)
                            .put(HomeFeedFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.homeFeedFragmentSubcomponentBuilderProvider)
                            .put(FeedbackFragment.class, (Provider) BottomNavigationFragmentSubcomponentImpl.this.feedbackFragmentSubcomponentBuilderProvider)
                            .put(WalletContainerFragment.class, (Provider) walletContainerFragmentSubcomponentBuilderProvider)
                            .put(VoucherFragment.class, (Provider) voucherFragmentSubcomponentBuilderProvider)
                            .put(VouchersLoyaltyFragment.class, (Provider) vouchersLoyaltyFragmentSubcomponentBuilderProvider)
                            .put(CardContainerFragment.class, (Provider) cardsContainerSubcomponentProvider)
                            .put(WalletYoyoFragment.class, (Provider) walletYoyoFragmentSubcomponentBuilderProvider)
                            .put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilderProvider)
                            .build();
                }

                /**
                 * A new dispatching injector, and a new copy of the map, is made on every call, so
                 * WalletFragment and each VouchersLoyaltyFragment get separate injectors over the
                 * same set of factories. A fragment class missing from the map cannot be injected
                 * through it, and dagger.android reports that at the point of injection.
                 */
                private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getSubcomponentBuilderMapOfClassOfAndProviderOfFactoryOf());
                }

                /**
                 * The module is called afresh on each use and nothing here keeps the result. The
                 * wallet presenter and every vouchers presenter each trigger their own call, so
                 * whether they share one repository depends only on what the module returns.
                 */
                private WalletRepository getWalletHelper() {
                    return WalletModule_ProvideInteractorFactory.provideInteractorInstance(walletModule,
                            AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                            IoModuleYFactory.createChecked(AppComponentImpl.this.storageModule));
                }

                private WalletPresenter getWalletPresenter() {
                    return WalletModule_ProvidePresenterFactory.providePresenter(walletModule, walletFragment, getWalletHelper(),
                            AppComponentImpl.this.createAuthService(), AppComponentImpl.this.provideRepository(),
                            AppComponentImpl.this.createAccountRepository(), AppComponentImpl.this.createCardRepository(),
                            AppComponentImpl.this.getSessionStore(), AppComponentImpl.this.provideSettingsApi(),
                            AppComponentImpl.this.createVoucherRepository(), AppComponentImpl.this.getResourceResolver(),
                            AppComponentImpl.this.provideCardRepository(),
                            IoModuleUFactory.createChecked(AppComponentImpl.this.storageModule));
                }

                /**
                 * The six builder providers are assigned before anything can read them. They are
                 * only read when a fragment map is built during injection, which cannot happen
                 * until construction has finished.
                 */
                private void initialize(WalletFragmentSubcomponentBuilder builder) {
                    // Each get() returns a new builder, so every injected child fragment gets its
                    // own subcomponent and two fragments of the same class never share one.
                    walletContainerFragmentSubcomponentBuilderProvider = new Provider<WalletContainerBindingModule.WalletContainerFragmentSubcomponent.Builder>() {
                        @Override
                        public WalletContainerBindingModule.WalletContainerFragmentSubcomponent.Builder get() {
                            return new WalletContainerFragmentSubcomponentBuilder();
                        }
                    };
                    voucherFragmentSubcomponentBuilderProvider = new Provider<VoucherFragmentModule.VoucherFragmentSubcomponent.Builder>() {
                        @Override
                        public VoucherFragmentModule.VoucherFragmentSubcomponent.Builder get() {
                            return new VoucherFragmentSubcomponentBuilder();
                        }
                    };
                    vouchersLoyaltyFragmentSubcomponentBuilderProvider = new Provider<VouchersLoyaltyFragmentModule.VouchersLoyaltyFragmentSubcomponent.Builder>() {
                        @Override
                        public VouchersLoyaltyFragmentModule.VouchersLoyaltyFragmentSubcomponent.Builder get() {
                            return new VouchersLoyaltyFragmentSubcomponentBuilder();
                        }
                    };
                    cardsContainerSubcomponentProvider = new Provider<CardContainerFragmentModule.CardContainerFragmentSubcomponent.Builder>() {
                        @Override
                        public CardContainerFragmentModule.CardContainerFragmentSubcomponent.Builder get() {
                            return new CardContainerFragmentSubcomponentBuilder();
                        }
                    };
                    walletYoyoFragmentSubcomponentBuilderProvider = new Provider<WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder>() {
                        @Override
                        public WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder get() {
                            return new WalletYoyoFragmentSubcomponentBuilder();
                        }
                    };
                    notificationFragmentSubcomponentBuilderProvider = new Provider<NotificationFragmentBindingModule.NotificationFragmentSubcomponent.Builder>() {
                        @Override
                        public NotificationFragmentBindingModule.NotificationFragmentSubcomponent.Builder get() {
                            return new NotificationFragmentSubcomponentBuilder();
                        }
                    };
                    // Module and seed are copied out of the builder once. Changes made to the
                    // builder after build() do not reach this subcomponent.
                    walletModule = builder.walletModule;
                    // The seeded fragment, not the argument to inject, is what the presenter is
                    // built with in getWalletPresenter. Callers must inject the same
                    // WalletFragment instance they seeded, or the presenter will be bound to a
                    // different object than the one receiving it.
                    walletFragment = builder.seedInstance;
                }

                @Override
                public void inject(WalletFragment fragment) {
                    injectWalletFragment(fragment);
                }

                /**
                 * The injector is set first, and the presenter is built on the spot with the
                 * seeded fragment. App-wide values are fetched again on each injection, so nothing
                 * is cached between calls.
                 */
                private WalletFragment injectWalletFragment(WalletFragment instance) {
                    WalletFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    WalletFragment_MembersInjector.injectPresenter(instance, getWalletPresenter());
                    WalletFragment_MembersInjector.injectExperimentService(instance, AppComponentImpl.this.getCacheManager());
                    WalletFragment_MembersInjector.injectAnalyticsStrings(instance, AppComponentImpl.this.getResourceResolver());
                    // The provider is read on every injection, and the cast assumes it yields a
                    // MessageReceiver; any other type fails here with a ClassCastException.
                    WalletFragment_MembersInjector.injectMessageReceiver(instance, (MessageReceiver) AppComponentImpl.this.receiverProvider.get());
                    WalletFragment_MembersInjector.injectAppConfig(instance, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                    WalletFragment_MembersInjector.injectAnalytics(instance, AppComponentImpl.this.getSessionStore());
                    // The navigator comes from the enclosing bottom-navigation scope, so it is
                    // shared with sibling tabs to whatever extent that scope's method shares it.
                    WalletFragment_MembersInjector.injectNavigator(instance, BottomNavigationFragmentSubcomponentImpl.this.walletRepository());
                    return instance;
                }

                private final class NotificationFragmentSubcomponentImpl implements NotificationFragmentBindingModule.NotificationFragmentSubcomponent {
                    /**
                     * The builder is accepted but nothing is kept from it, not even the seed. The
                     * seed only serves the null check in build().
                     */
                    private NotificationFragmentSubcomponentImpl(NotificationFragmentSubcomponentBuilder builder) {}

                    @Override
                    public void inject(NotificationFragment fragment) {
                        injectNotificationFragment(fragment);
                    }

                    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
                        // The main navigator is the only member set, and it comes from the
                        // activity scope, two levels up.
                        NotificationFragment_MembersInjector.setMainNavigator(instance, MainActivitySubcomponentImpl.this.getMainUseCase());
                        return instance;
                    }
                }

                private final class NotificationFragmentSubcomponentBuilder extends NotificationFragmentBindingModule.NotificationFragmentSubcomponent.Builder {
                    private NotificationFragment seedInstance;

                    @Override
                    public NotificationFragmentBindingModule.NotificationFragmentSubcomponent build() {
                        // A subcomponent cannot be built without a seed. Calling build() before
                        // seedInstance() throws an IllegalStateException that names the fragment
                        // class.
                        if (seedInstance == null) {
                            throw new IllegalStateException(NotificationFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new NotificationFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(NotificationFragment instance) {
                        // A null instance is rejected at once with a NullPointerException, so the
                        // seed field can only be unset, never explicitly null.
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }

                /**
                 * The module and the seed are copied from the builder in initialize. Each
                 * presenter request builds a new repository and a new presenter.
                 */
                private final class WalletYoyoFragmentSubcomponentImpl implements WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent {
                    private WalletYoyoModule walletYoyoModule;
                    private WalletYoyoFragment walletYoyoFragment;

                    private WalletYoyoFragmentSubcomponentImpl(WalletYoyoFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    private WalletYoyoRepository getWalletYoyoRepository() {
                        return WalletYoyoModule_ProvideInteractorFactory.provideInteractor(walletYoyoModule, AppComponentImpl.this.getSessionStore());
                    }

                    private WalletYoyoPresenter getWalletYoyoPresenter() {
                        // Like the wallet presenter, this one is bound to the seeded fragment. The
                        // navigator comes from the activity scope, and the repository is rebuilt
                        // on each call from the session store.
                        return WalletYoyoModule_ProvidePresenterFactory.providePresenter(walletYoyoModule, walletYoyoFragment,
                                MainActivitySubcomponentImpl.this.getMainUseCase(),
                                (DataManager) AppComponentImpl.this.dataManagerProvider.get(),
                                AppComponentImpl.this.provideCardRepository(), getWalletYoyoRepository(),
                                AppComponentImpl.this.getSessionStore(),
                                AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                                AppComponentImpl.this.provideRepository());
                    }

                    private void initialize(WalletYoyoFragmentSubcomponentBuilder builder) {
                        walletYoyoModule = builder.walletYoyoModule;
                        walletYoyoFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(WalletYoyoFragment fragment) {
                        injectWalletYoyoFragment(fragment);
                    }

                    /**
                     * Every injection builds a new presenter, so a fragment injected twice ends up
                     * with a second presenter and the first is no longer referenced by it.
                     */
                    private WalletYoyoFragment injectWalletYoyoFragment(WalletYoyoFragment instance) {
                        WalletYoyoFragment_MembersInjector.injectPresenter(instance, getWalletYoyoPresenter());
                        WalletYoyoFragment_MembersInjector.injectCacheManager(instance, AppComponentImpl.this.getCacheManager());
                        WalletYoyoFragment_MembersInjector.injectMainNavigator(instance, MainActivitySubcomponentImpl.this.getMainUseCase());
                        WalletYoyoFragment_MembersInjector.injectResourceResolver(instance, AppComponentImpl.this.getResourceResolver());
                        WalletYoyoFragment_MembersInjector.injectAppConfig(instance, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                        return instance;
                    }
                }

                private final class WalletYoyoFragmentSubcomponentBuilder extends WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder {
                    private WalletYoyoModule walletYoyoModule;
                    private WalletYoyoFragment seedInstance;

                    @Override
                    public WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent build() {
                        // When no module has been set, a default one is created, so only the seed
                        // is mandatory. The module is defaulted before the seed check, but a
                        // missing seed still fails the build.
                        if (walletYoyoModule == null) {
                            walletYoyoModule = new WalletYoyoModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(WalletYoyoFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new WalletYoyoFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(WalletYoyoFragment instance) {
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }

                /**
                 * The card container scope holds only its module and the seeded fragment.
                 * Everything else is fetched from the app scope on each call.
                 */
                private final class CardContainerFragmentSubcomponentImpl implements CardContainerFragmentModule.CardContainerFragmentSubcomponent {
                    private CardsContainerModule cardsContainerModule;
                    private CardContainerFragment cardContainerFragment;

                    private CardContainerFragmentSubcomponentImpl(CardContainerFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * View and lifecycle are both derived from the seeded fragment held here, not
                     * from the argument to inject. The two must be the same instance for the
                     * presenter to drive the fragment it is injected into.
                     */
                    private CardsMvpContract.View getCardsView() {
                        return CardsContainerModule_ProvideViewFactory.provideView(cardsContainerModule, cardContainerFragment);
                    }

                    private io.reactivex.l<Lifecycle.Event> getLifecycleEvents() {
                        return CardsContainerModule_ProvideLifecycleFactory.provideLifecycle(cardsContainerModule, cardContainerFragment);
                    }

                    private CardStrings getCardStrings() {
                        return CardsContainerModule_ProvideCardStringsFactory.provideCardStrings(cardsContainerModule, AppComponentImpl.this.getStringProvider());
                    }

                    /**
                     * The presenter is created with new on every call, so each injection gets its
                     * own instance with nothing shared between fragments. The string set is
                     * rebuilt from the app-wide string provider each time as well.
                     */
                    private CardMethodsPresenter getCardMethodsPresenter() {
                        return new CardMethodsPresenter(getCardsView(), getLifecycleEvents(), AppComponentImpl.this.createUserDataStore(),
                                AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), getCardStrings(),
                                AppComponentImpl.this.getSessionStore(), AppComponentImpl.this.getCacheManager(),
                                AppComponentImpl.this.getResourceResolver(),
                                IoModuleCFactory.createChecked(AppComponentImpl.this.storageModule),
                                AppComponentImpl.this.getContentFlagDataSource());
                    }

                    private void initialize(CardContainerFragmentSubcomponentBuilder builder) {
                        cardsContainerModule = builder.cardsContainerModule;
                        cardContainerFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(CardContainerFragment fragment) {
                        injectCardContainerFragment(fragment);
                    }

                    private CardContainerFragment injectCardContainerFragment(CardContainerFragment instance) {
                        CardContainerFragment_MembersInjector.injectPresenter(instance, getCardMethodsPresenter());
                        CardContainerFragment_MembersInjector.injectResourceResolver(instance, AppComponentImpl.this.getResourceResolver());
                        CardContainerFragment_MembersInjector.injectAnalytics(instance, AppComponentImpl.this.getAnalytics());
                        return instance;
                    }
                }

                private final class CardContainerFragmentSubcomponentBuilder extends CardContainerFragmentModule.CardContainerFragmentSubcomponent.Builder {
                    private CardsContainerModule cardsContainerModule;
                    private CardContainerFragment seedInstance;

                    @Override
                    public CardContainerFragmentModule.CardContainerFragmentSubcomponent build() {
                        // A default CardsContainerModule is created when none was supplied, so
                        // seeding is the only required step before build().
                        if (cardsContainerModule == null) {
                            cardsContainerModule = new CardsContainerModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(CardContainerFragment.class
                                    .getCanonicalName() + " must be set");
                        }
                        return new CardContainerFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(CardContainerFragment instance) {
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }

                /**
                 * The vouchers scope depends on the wallet scope for its repository and its
                 * dispatching injector, and on the activity scope for navigation.
                 */
                private final class VouchersLoyaltyFragmentSubcomponentImpl implements VouchersLoyaltyFragmentModule.VouchersLoyaltyFragmentSubcomponent {
                    private VouchersModule vouchersModule;
                    private VouchersLoyaltyFragment vouchersLoyaltyFragment;

                    private VouchersLoyaltyFragmentSubcomponentImpl(VouchersLoyaltyFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * The view and the lifecycle source below both use the seeded fragment, so
                     * inject must receive that same instance.
                     */
                    private VouchersContract.View getVouchersView() {
                        return VouchersModule_ProvideViewFactory.provideView(vouchersModule, vouchersLoyaltyFragment);
                    }

                    private io.reactivex.l<Lifecycle.Event> getLifecycleEvents() {
                        return VouchersModule_ProvideLifecycleFactory.provideLifecycle(vouchersModule, vouchersLoyaltyFragment);
                    }

                    /**
                     * The wallet repository comes from the enclosing wallet scope through a
                     * separate call, not from the instance already handed to the wallet presenter.
                     * The navigator comes from the main activity scope.
                     */
                    private VouchersPresenter getVouchersPresenter() {
                        return new VouchersPresenter(getVouchersView(), getLifecycleEvents(),
                                WalletFragmentSubcomponentImpl.this.getWalletHelper(),
                                MainActivitySubcomponentImpl.this.getMainUseCase(),
                                AppComponentImpl.this.createAccountRepository(),
                                IoModuleUFactory.createChecked(AppComponentImpl.this.storageModule));
                    }

                    private void initialize(VouchersLoyaltyFragmentSubcomponentBuilder builder) {
                        vouchersModule = builder.vouchersModule;
                        vouchersLoyaltyFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(VouchersLoyaltyFragment fragment) {
                        injectVouchersLoyaltyFragment(fragment);
                    }

                    private VouchersLoyaltyFragment injectVouchersLoyaltyFragment(VouchersLoyaltyFragment instance) {
                        // The child receives the wallet scope's injector rather than one of its
                        // own, so any fragments it hosts resolve against the same 37 entries. A
                        // fragment that must be reachable from inside the voucher list has to be
                        // registered in the wallet map.
                        VouchersLoyaltyFragment_MembersInjector.injectAndroidInjector(instance, WalletFragmentSubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                        VouchersLoyaltyFragment_MembersInjector.injectPresenter(instance, getVouchersPresenter());
                        return instance;
                    }
                }

                private final class VouchersLoyaltyFragmentSubcomponentBuilder extends VouchersLoyaltyFragmentModule.VouchersLoyaltyFragmentSubcomponent.Builder {
                    private VouchersModule vouchersModule;
                    private VouchersLoyaltyFragment seedInstance;

                    @Override
                    public VouchersLoyaltyFragmentModule.VouchersLoyaltyFragmentSubcomponent build() {
                        // A default VouchersModule is created when none was supplied. Only the
                        // seed is checked before the subcomponent is created.
                        if (vouchersModule == null) {
                            vouchersModule = new VouchersModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(VouchersLoyaltyFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new VouchersLoyaltyFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(VouchersLoyaltyFragment instance) {
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }
            }
        }
    }
}
