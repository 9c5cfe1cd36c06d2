package com.norrarex.injection;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.lib.app.cache.LibCache;
import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.main.MainActivity;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.navigation.NavigationModuleProvideNavigatorFactory;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.ContextFactory;
import com.norrarex.norrarex.app.di.HelpCentreApiFactory;
import com.norrarex.norrarex.app.di.HelpCentreManagerFactory;
import com.norrarex.norrarex.app.di.IoModuleXFactory;
import com.norrarex.norrarex.app.di.IoModuleYFactory;
import com.norrarex.norrarex.app.di.IoModuleZFactory;
import com.norrarex.norrarex.app.di.LibAnalyticsFactory;
import com.norrarex.norrarex.app.di.LibCacheFactory;
import com.norrarex.norrarex.app.di.PasscodeStoreFactory;
import com.norrarex.norrarex.app.di.RegistrationFactory;
import com.norrarex.norrarex.app.di.SessionStoreFactory;
import com.norrarex.norrarex.app.di.SettingsFactory;
import com.norrarex.norrarex.app.di.SharedPreferenceFactory;
import com.norrarex.norrarex.app.di.UserProfileRepositoryFactory;
import com.norrarex.norrarex.app.di.VoucherServiceFactory;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.MixpanelReceiver;
import com.norrarex.norrarex.app.receivers.ReceiverManager;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.data.AppRepository;
import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.data.retailer.RetailerRepository;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.data.user.UserRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.services.AppUser;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.AnalyticsTracker2;
import com.norrarex.norrarex.services.analytics.AnalyticsTracker2Factory;
import com.norrarex.norrarex.analytics.AppboyAnalyticsTracker;
import com.norrarex.norrarex.services.analytics.AppboyAnalyticsTrackerFactory;
import com.norrarex.norrarex.analytics.CompositeAnalyticsTracker;
import com.norrarex.norrarex.services.analytics.CompositeAnalyticsTrackerFactory;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.modules.DetailedPointRewardsActivityModule;
import com.norrarex.norrarex.ui.di.FragmentPresenterModule2;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.AnalyticsStrings2Factory;
import com.norrarex.norrarex.utils.AnalyticsStringsFactory;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;
import com.norrarex.norrarex.utils.ContextAnalyticsLabelsFactory;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * This is the application component. It holds one provider per activity, fragment, view, service
 * and receiver subcomponent builder, and assembles the dispatching injectors from them. Its
 * private provision methods build objects on demand: each call constructs new instances from the
 * modules, so nothing made by these methods is shared between calls.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<Application> applicationProvider;

    /**
     * This field is read by context(), so it must be set before any provision method runs.
     */
    private Application application;

    private com.norrarex.norrarex.app.di.ServicesModule networkModule2;

    private com.norrarex.norrarex.app.di.IoModule storageModule;

    private AddCardModule addCardComponent;

    private com.norrarex.norrarex.app.di.AppModule appModule;

    /**
     * This provider is read on each call to provideWalletRepository(), never at construction.
     */
    private Provider<AppUser> appUserProvider;

    private NavigationModule navigationModule;

    private Provider<com.norrarex.norrarex.app.di.BindEntryActivity.EntryActivitySubcomponent.Builder> entryActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindEnterPassCodeActivity.EnterPassCodeActivitySubcomponent.Builder> enterPassCodeActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindManagePasscodeActivity.ManagePasscodeActivitySubcomponent.Builder> managePasscodeActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindSetPassCodeActivity.SetPassCodeActivitySubcomponent.Builder> setPassCodeActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindYoyoLabsActivity.YoyoLabsActivitySubcomponent.Builder> yoyoLabsActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindModalActivity.ModalActivitySubcomponent.Builder> modalActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindPasswordActivity.PasswordActivitySubcomponent.Builder> passwordActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindCardsContainerActivity.CardsContainerActivitySubcomponent.Builder> cardsContainerActivityBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindCardLinkedActivity.CardLinkedActivitySubcomponent.Builder> cardLinkedActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindDetailedVoucherActivity.DetailedVoucherActivitySubcomponent.Builder> detailedVoucherActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindStoreDetailActivity.StoreDetailActivitySubcomponent.Builder> storeDetailActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindHomeActivity.HomeActivitySubcomponent.Builder> homeActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindYoyoCompetitionActivity.YoyoCompetitionActivitySubcomponent.Builder> yoyoCompetitionActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindTermsActivity.TermsActivitySubcomponent.Builder> termsActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindOrderAheadActivity.OrderAheadActivitySubcomponent.Builder> orderAheadActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindDetailBannerActivity.DetailBannerActivitySubcomponent.Builder> detailBannerActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindDetailedReferralCampaignActivity.DetailedReferralCampaignActivitySubcomponent.Builder> detailedReferralCampaignActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindDetailedPointRewardsActivity.DetailedPointRewardsActivitySubcomponent.Builder> detailedPointRewardsActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindDetailedStampCardActivity.DetailedStampCardActivitySubcomponent.Builder> detailedStampCardActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindVerificationPhoneActivity.VerificationPhoneActivitySubcomponent.Builder> verificationPhoneActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindVerificationCodeActivity.VerificationCodeActivitySubcomponent.Builder> verificationCodeActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindVerificationFailActivity.VerificationFailActivitySubcomponent.Builder> verificationFailActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindPrizeActivity.PrizeActivitySubcomponent.Builder> prizeActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindPartnerLinkActivity.PartnerLinkActivitySubcomponent.Builder> partnerLinkActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindQRCodeRedemptionActivity.QRCodeRedemptionActivitySubcomponent.Builder> qrCodeRedemptionActivityBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindOrderingPartnerActivity.OrderingPartnerActivitySubcomponent.Builder> orderingPartnerActivityBuilder;

    private Provider<com.norrarex.main.BindMainActivity.MainActivitySubcomponent.Builder> mainActivityBuilder;

    private Provider<com.norrarex.signuplogin.login.BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivityBuilder;

    private Provider<com.norrarex.signuplogin.signup.BindSignUpActivity.SignUpActivitySubcomponent.Builder> signUpBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.BindSignUpCompleteActivity.SignUpCompleteActivitySubcomponent.Builder> signUpCompleteActivityBuilder;

    private Provider<com.norrarex.signuplogin.signup.BindSignUpChooseActivity.SignUpChooseActivitySubcomponent.Builder> signUpChooseActivityBuilder;

    private Provider<com.norrarex.signuplogin.signup.BindTermsActivityV2.TermsActivityV2Subcomponent.Builder> termsActivityV2Builder;

    private Provider<com.norrarex.signuplogin.resetpassword.BindResetPasswordActivity.ResetPasswordActivitySubcomponent.Builder> resetPasswordActivityBuilder;

    private Provider<com.norrarex.signuplogin.confirmdetails.BindConfirmDetailsActivity.ConfirmDetailsActivitySubcomponent.Builder> confirmDetailsActivityBuilder;

    private Provider<com.norrarex.signuplogin.signing.BindSigningActivity.SigningActivitySubcomponent.Builder> signingActivityBuilder;

    private Provider<com.norrarex.signuplogin.signup.BindSignUpActivityV2.SignUpActivityV2Subcomponent.Builder> signUpActivityV2Builder;

    private Provider<com.norrarex.activityfeed.di.BindTransactionDetailActivity.TransactionDetailActivitySubcomponent.Builder> activityFeedBuilderProvider;

    private Provider<com.norrarex.activityfeed.di.BindGamifiedCampaignActivity.GamifiedCampaignActivitySubcomponent.Builder> gamifiedCampaignActivityBuilder;

    private Provider<com.norrarex.norrarex.ui.modules.BindDetailedOfferActivity.DetailedOfferActivitySubcomponent.Builder> detailedOfferActivityBuilder;

    private Provider<com.norrarex.addLoyaltyCard.di.BindLoyaltySummaryActivity.LoyaltySummaryActivitySubcomponent.Builder> addLoyaltyCardSubcomponentProvider;

    private Provider<com.norrarex.zendeskportal.di.BindHelpCentreActivity.HelpCentreActivitySubcomponent.Builder> helpCentreActivityBuilder;

    private Provider<com.norrarex.friendsyoyo.di.BindShareVoucherActivity.ShareVoucherActivitySubcomponent.Builder> friendsSubcomponentProvider;

    private Provider<com.norrarex.challenges.di.BindChallengesActivity.ChallengesActivitySubcomponent.Builder> challengesActivityBuilder;

    private Provider<com.norrarex.challenges.di.BindSeasonRewardDetailActivity.SeasonRewardDetailActivitySubcomponent.Builder> challengeDetailSubcomponentProvider;

    private Provider<com.norrarex.wallet.walletLoyalty.BindWalletAboutLoyaltyActivity.WalletAboutLoyaltyActivitySubcomponent.Builder> walletAboutLoyaltyActivityBuilder;

    private Provider<com.norrarex.appupdate.di.BindUpdateAppActivity.UpdateAppActivitySubcomponent.Builder> appUpdateSubcomponentProvider;

    private Provider<com.norrarex.ordering.di.BindOrderingActivity.OrderingActivitySubcomponent.Builder> orderingActivityBuilder;

    /**
     * Together with brazeReceiverBuilder, this is one of the two entries in the receiver injector
     * map.
     */
    private Provider<com.norrarex.norrarex.app.receivers.BindMixpanelReceiver.MixpanelReceiverSubcomponent.Builder> mixpanelReceiverBuilder;

    private Provider<com.norrarex.norrarex.app.receivers.BindBrazeMessagingReceiver.BrazeSubcomponent.Builder> brazeReceiverBuilder;

    private ContextFactory contextFactory;

    private Provider<AppRepository> appRepositoryProvider;

    private AddCardModuleFactory addCardModuleFactory;

    private ContextAnalyticsLabelsFactory contextAnalyticsLabelsFactory;

    private AnalyticsStringsFactory analyticsStringsFactory;

    private AnalyticsStrings2Factory analyticsStrings2Factory;

    private AnalyticsTracker2Factory analyticsTracker2Factory;

    private AppboyAnalyticsTrackerFactory appboyAnalyticsTrackerFactory;

    private Provider<Set<AnalyticsTracker>> analyticsTrackersProvider;

    private CompositeAnalyticsTrackerFactory compositeAnalyticsTrackerFactory;

    private SharedPreferenceFactory sharedPreferenceFactory;

    private AppConfigFactory appConfigFactory;

    private Provider<ReceiverManager> receiverManagerProvider;

    private Provider<com.norrarex.norrarex.app.di.BindAppServiceInjector.AppServiceSubcomponent.Builder> appServiceBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindAppDialogInjector.AppDialogSubcomponent.Builder> appDialogBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindAppFragmentInjector.AppFragmentSubcomponent.Builder> appFragmentBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindWalletFragment.WalletFragmentSubcomponent.Builder> walletFragmentBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindWalletDialogFragment.WalletDialogFragmentSubcomponent.Builder> walletDialogFragmentBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindWalletListFragment.WalletListFragmentSubcomponent.Builder> walletListFragmentBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindCardDetailFragment.CardDetailFragmentSubcomponent.Builder> cardDetailFragmentBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindWalletDetailFragment.WalletDetailFragmentSubcomponent.Builder> walletDetailFragmentBuilder;

    private Provider<com.norrarex.norrarex.injectors.BindWalletSheetFragment.WalletSheetFragmentSubcomponent.Builder> walletSheetFragmentBuilder;

    private Provider<com.norrarex.signuplogin.signup.BindSignUpFragment.SignUpFragmentSubcomponent.Builder> signUpFragmentBuilder;

    private Provider<com.norrarex.norrarex.app.di.BindAppViewInjector.AppViewSubcomponent.Builder> appViewBuilder;

    private Provider<com.norrarex.appupdate.di.BindUpdateAppDialogFragment.UpdateAppFragmentSubcomponent.Builder> updateAppDialogFragmentBuilder;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<RetailerRepository> retailerRepositoryProvider;

    /**
     * The constructor is private, so instances come only through builder(). All provider and
     * module fields are assigned by initialize(builder), and none of the provision methods may run
     * before that call.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, independent builder, and each built component keeps its own fields.
     */
    public static AppComponent.AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Raw casts let each typed subcomponent builder provider go into the injector factory map.
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // The size hint of 47 equals the number of put calls below, one per activity class. Keep
        // the two in step when an activity is added or removed. Each value is the Provider field
        // itself rather than a built injector, so a fresh subcomponent builder is only obtained
        // when an activity of that class is injected. An activity class that is not a key here has
        // no factory in the dispatching injector, and injecting it through that injector throws.
        return (MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(47).put(EntryActivity.class, (Provider) entryActivityBuilder).put(EnterPassCodeActivity.class, (Provider) enterPassCodeActivityBuilder).put(ManagePasscodeActivity.class, (Provider) managePasscodeActivityBuilder).put(SetPassCodeActivity.class, (Provider) setPassCodeActivityBuilder).put(YoyoLabsActivity.class, (Provider) yoyoLabsActivityBuilder).put(ModalActivity.class, (Provider) modalActivityBuilder).put(PasswordActivity.class, (Provider) passwordActivityBuilder).put(CardsContainerActivity.class, (Provider) cardsContainerActivityBuilder).put(CardLinkedActivity.class, (Provider) cardLinkedActivityBuilder).put(DetailedVoucherAlligatorActivity.class, (Provider) detailedVoucherActivityBuilder).put(StoreDetailActivity.class, (Provider) storeDetailActivityBuilder).put(HomeActivity.class, (Provider) homeActivityBuilder).put(YoyoCompetitionActivity.class, (Provider) yoyoCompetitionActivityBuilder).put(TermsActivity.class, (Provider) termsActivityBuilder).put(OrderAheadActivity.class, (Provider) orderAheadActivityBuilder).put(DetailBannerScreenAlligatorActivity.class, (Provider) detailBannerActivityBuilder).put(DetailedReferralCampaignAlligatorActivity.class, (Provider) detailedReferralCampaignActivityBuilder).put(DetailedPointRewardsAlligatorActivity.class, (Provider) detailedPointRewardsActivityBuilder).put(DetailedStampCardAlligatorActivity.class, (Provider) detailedStampCardActivityBuilder).put(VerificationPhoneActivity.class, (Provider) verificationPhoneActivityBuilder).put(VerificationCodeActivity.class, (Provider) verificationCodeActivityBuilder).put(VerificationFailActivity.class, (Provider) verificationFailActivityBuilder).put(PrizeActivity.class, (Provider) prizeActivityBuilder).put(PartnerLinkActivity.class, (Provider) partnerLinkActivityBuilder).put(QRCodeRedemptionActivity.class, (Provider) qrCodeRedemptionActivityBuilder).put(OrderingPartnerActivity.class, (Provider) orderingPartnerActivityBuilder).put(MainActivity.class, (Provider) mainActivityBuilder).put(LoginActivity.class, (Provider) loginActivityBuilder).put(SignUpActivity.class, (Provider) signUpBuilderProvider).put(SignUpCompleteActivity.class, (Provider) signUpCompleteActivityBuilder).put(SignUpChooseActivity.class, (Provider) signUpChooseActivityBuilder).put(TermsActivityV2.class, (Provider) termsActivityV2Builder).put(ResetPasswordActivity.class, (Provider) resetPasswordActivityBuilder).put(ConfirmDetailsActivity.class, (Provider) confirmDetailsActivityBuilder).put(SigningActivity.class, (Provider) signingActivityBuilder).put(SignUpActivityV2.class, (Provider) signUpActivityV2Builder).put(TransactionDetailActivity.class, (Provider) activityFeedBuilderProvider).put(GamifiedCampaignActivity.class, (Provider) gamifiedCampaignActivityBuilder).put(DetailedOfferAlligatorActivity.class, (Provider) detailedOfferActivityBuilder).put(LoyaltySummaryActivity.class, (Provider) addLoyaltyCardSubcomponentProvider).put(HelpCentreActivity.class, (Provider) helpCentreActivityBuilder).put(ShareVoucherActivity.class, (Provider) friendsSubcomponentProvider).put(ChallengesActivity.class, (Provider) challengesActivityBuilder).put(SeasonRewardDetailActivity.class, (Provider) challengeDetailSubcomponentProvider).put(WalletAboutLoyaltyActivity.class, (Provider) walletAboutLoyaltyActivityBuilder).put(UpdateAppActivity.class, (Provider) appUpdateSubcomponentProvider).put(OrderingActivity.class, (Provider) orderingActivityBuilder).build());
    }

    private DispatchingAndroidInjector<Activity> activityInjector() {
        // A new dispatching injector and a new map are built on every call. Nothing is cached, so
        // the map always reflects the provider fields as they are at call time. Those fields must
        // already be assigned, or the map will carry nulls.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> receiverInjectors() {
        // Only these two receiver classes can be injected through the receiver injector. The size
        // hint of 2 matches the two put calls.
        return (MapBuilder.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>newMapBuilder(2).put(MixpanelReceiver.class, (Provider) mixpanelReceiverBuilder).put(BrazeMessagingReceiver.class, (Provider) brazeReceiverBuilder).build());
    }

    private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
        // Like activityInjector(), this builds a new map and a new injector each time it is
        // called.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(receiverInjectors());
    }

    private Context context() {
        // Every provision method calls this, so the context is looked up again for each object
        // built. appModule and application must both be set before any provision runs.
        return ContextFactory.createContext(appModule, application);
    }

    private ContextAnalyticsLabels deviceUtils() {
        return new ContextAnalyticsLabels(context());
    }

    private AnalyticsStrings networkUtils() {
        return new AnalyticsStrings(context());
    }

    private AnalyticsStrings2 resourceUtils() {
        return new AnalyticsStrings2(context());
    }

    private AnalyticsTracker2 cacheStore() {
        // Each call builds a new tracker and three new helper objects. Each of them calls
        // context() on its own, so four context lookups happen per call.
        return new AnalyticsTracker2(context(), deviceUtils(), networkUtils(), resourceUtils());
    }

    private AppboyAnalyticsTracker cacheFactory() {
        return new AppboyAnalyticsTracker(context());
    }

    private Set<AnalyticsTracker> cacheStrategies() {
        // The set always holds exactly two trackers, built in this order: the one from
        // cacheStore(), then the one from cacheFactory(). The size hint 2 must match the number of
        // add calls.
        return SetBuilder.<AnalyticsTracker>newSetBuilder(2).add(cacheStore()).add(cacheFactory()).build();
    }

    private CompositeAnalyticsTracker cacheManager() {
        // Every call gets a new set and new member trackers, so state held by one composite never
        // reaches another.
        return new CompositeAnalyticsTracker(cacheStrategies());
    }

    private KeyValueStore provideRepository() {
        return SharedPreferenceFactory.create(appModule, context());
    }

    private ExperimentService provideSession() {
        // The key-value store and the app config are created fresh for each settings instance.
        // Nothing here reuses an earlier one.
        return SettingsFactory.create(appModule, context(), provideRepository(), AppConfigFactory.create(appModule));
    }

    private Navigator provideAppService() {
        // The navigator is built from its own context(), its own config and its own settings
        // instance. Calling this twice gives two navigators with unrelated settings objects.
        return NavigationModuleProvideNavigatorFactory.provideNavigatorNonNull(navigationModule, context(), AppConfigFactory.create(appModule), provideSession());
    }

    private StampCardRepository provideSettingsStore() {
        // The storage dependency is passed through IoModuleXFactory.createChecked rather than read
        // off storageModule directly. storageModule must be assigned before this runs.
        return UserProfileRepositoryFactory.create(networkModule2, IoModuleXFactory.createChecked(storageModule));
    }

    private LibCache provideLibCache() {
        return LibCacheFactory.create(appModule, context());
    }

    private DigestBuilder provideLibStore() {
        return LibAnalyticsFactory.create(appModule, context());
    }

    private PasscodeStore provideSettingsRepository() {
        // Cache and digest builder are created per call and handed straight to the passcode store
        // factory, so each passcode store gets its own pair.
        return PasscodeStoreFactory.create(networkModule2, context(), provideLibCache(), provideLibStore());
    }

    private StringProvider provideLocation() {
        return RegistrationFactory.create(appModule, context());
    }

    private VoucherRepository provideSettingsApi() {
        // The config is created here separately from the one used by provideSession() and
        // provideAppService().
        return VoucherServiceFactory.provideInstance(networkModule2, AppConfigFactory.create(appModule), IoModuleYFactory.createChecked(storageModule));
    }

    private SessionStore provideCardRepository() {
        return SessionStoreFactory.create(networkModule2, context());
    }

    private HelpCentreApi provideWalletApi() {
        // As with the other storage-backed providers, storageModule goes through a checked factory
        // call. The context comes from a separate context() call.
        return HelpCentreApiFactory.create(networkModule2, context(), IoModuleZFactory.createChecked(storageModule));
    }

    private SupportService provideWalletRepository() {
        // provideSession() runs twice in this call: once as a direct argument and once inside
        // provideAppService(). Each run also goes through provideRepository() and
        // AppConfigFactory.create again. appUserProvider.get() is read on every call, so the field
        // must be assigned before the first call.
        return HelpCentreManagerFactory.provideInstance(networkModule2, context(), provideCardRepository(), provideSession(), appUserProvider.get(), AppConfigFactory.create(appModule), provideAppService(), provideWalletApi());
    }

    /**
     * This builder for the card detail fragment subcomponent builds an OfferListFragmentImpl. The
     * module is optional and defaults when left unset. The fragment is required.
     */
    private final class FragmentSubcomponentBuilder extends com.norrarex.norrarex.injectors.BindCardDetailFragment.CardDetailFragmentSubcomponent.Builder {
        private FragmentPresenterModule2 module;

        private CardDetailFragment activity;

        @Override
        public com.norrarex.norrarex.injectors.BindCardDetailFragment.CardDetailFragmentSubcomponent build() {
            // The default module is created only at build time, so a module set on the builder
            // before build() is kept rather than replaced.
            if (module == null) {
                this.module = new FragmentPresenterModule2();
            }
            // build() fails with IllegalStateException when seedInstance was never called. The
            // message names the required class.
            if (activity == null) {
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new OfferListFragmentImpl(this);
        }

        @Override
        public void seedInstance(CardDetailFragment fragment) {
            // A null fragment is rejected here with a NullPointerException, so the null check in
            // build() only catches a missing call, never a null argument.
            this.activity = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * This builder for the update dialog fragment subcomponent has no module to default. The only
     * rule is that the fragment is seeded before build().
     */
    private final class AppUpdateSubcomponentBuilder extends com.norrarex.appupdate.di.BindUpdateAppDialogFragment.UpdateAppFragmentSubcomponent.Builder {
        private UpdateAppDialogFragment activity;

        @Override
        public com.norrarex.appupdate.di.BindUpdateAppDialogFragment.UpdateAppFragmentSubcomponent build() {
            if (activity == null) {
                // Thrown when build() runs without a prior seedInstance call.
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateAppDialogFragment activity) {
            // Null is rejected at seeding time, not at build time.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder for the messaging receiver subcomponent requires the receiver to be seeded
     * before build().
     */
    private final class BrazeReceiverSubcomponentBuilder extends com.norrarex.norrarex.app.receivers.BindBrazeMessagingReceiver.BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public com.norrarex.norrarex.app.receivers.BindBrazeMessagingReceiver.BrazeSubcomponent build() {
            if (receiver == null) {
                // Thrown when build() runs without a prior seedInstance call.
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrazeMessagingReceiver receiver) {
            // Null is rejected here with a NullPointerException.
            this.receiver = Preconditions.checkNotNull(receiver);
        }
    }

    /**
     * The builder is accepted but not read, so the receiver seeded into it is not kept. Injection
     * works only on the instance later passed to inject().
     */
    private final class BrazeReceiverSubcomponentImpl implements com.norrarex.norrarex.app.receivers.BindBrazeMessagingReceiver.BrazeSubcomponent {
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectReceiver(receiver);
        }

        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver instance) {
            // cacheManager() builds a new composite tracker, with its own set of two trackers and
            // a new context lookup, for every receiver injected. No tracker instance is shared
            // between injections.
            BrazeMessagingReceiverInjector.injectAnalytics(instance, cacheManager());
            return instance;
        }
    }

    /**
     * This builder for the point rewards activity subcomponent defaults its module when it is
     * unset and requires the activity.
     */
    private final class DetailedPointRewardsActivityBuilder extends com.norrarex.norrarex.injectors.BindDetailedPointRewardsActivity.DetailedPointRewardsActivitySubcomponent.Builder {
        private DetailedPointRewardsActivityModule fragmentModule;

        private DetailedPointRewardsAlligatorActivity activity;

        @Override
        public com.norrarex.norrarex.injectors.BindDetailedPointRewardsActivity.DetailedPointRewardsActivitySubcomponent build() {
            // The module is created lazily so that a module supplied before build() wins over the
            // default.
            if (fragmentModule == null) {
                this.fragmentModule = new DetailedPointRewardsActivityModule();
            }
            if (activity == null) {
                // Thrown when build() runs without a prior seedInstance call.
                throw new IllegalStateException(DetailedPointRewardsAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailedPointRewardsSubcomponent(this);
        }

        @Override
        public void seedInstance(DetailedPointRewardsAlligatorActivity activity) {
            // Null is rejected when seeding, so build() only has to detect a missing call.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder for the card linked activity subcomponent has no module to default and requires
     * the activity.
     */
    private final class CardLinkedBuilder extends com.norrarex.norrarex.app.di.BindCardLinkedActivity.CardLinkedActivitySubcomponent.Builder {
        private CardLinkedActivity activity;

        @Override
        public com.norrarex.norrarex.app.di.BindCardLinkedActivity.CardLinkedActivitySubcomponent build() {
            if (activity == null) {
                // Thrown when build() runs without a prior seedInstance call.
                throw new IllegalStateException(CardLinkedActivity.class.getCanonicalName() + " must be set");
            }
            return new CardLinkedSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardLinkedActivity activity) {
            // Null is rejected when seeding.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder for the cards container activity subcomponent has no module to default and
     * requires the activity.
     */
    private final class CardsContainerBuilder extends com.norrarex.norrarex.app.di.BindCardsContainerActivity.CardsContainerActivitySubcomponent.Builder {
        private CardsContainerActivity activity;

        @Override
        public com.norrarex.norrarex.app.di.BindCardsContainerActivity.CardsContainerActivitySubcomponent build() {
            if (activity == null) {
                // Thrown when build() runs without a prior seedInstance call.
                throw new IllegalStateException(CardsContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new CardsContainerSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardsContainerActivity activity) {
            // Null is rejected when seeding.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
