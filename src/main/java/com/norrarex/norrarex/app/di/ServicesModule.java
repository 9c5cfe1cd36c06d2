/*
 * Declares how the app's services, repositories and API-backed data sources are built for Dagger:
 * every method with arguments checks them with Kotlin's null checks, and each method returns a new
 * concrete implementation behind an interface type. Dagger matches methods by return type, so
 * method names carry no meaning for wiring. Some results feed other methods: the services
 * SessionStore, the singleton LocationRepository and HelpCentreApi built here are inputs to
 * provideHelpCentreManager. Four methods are @Singleton and are shared within a singleton-scoped
 * component; the rest build a new object per request. Factory classes such as
 * VoucherServiceFactory call these methods directly.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.CatalogApi;
import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.api.MarketingPreferencesApi;
import com.norrarex.lib.io.api.MembershipApi;
import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.lib.io.api.SeasonApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.refresh.RefreshControllerImpl;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepositoryImpl;
import com.norrarex.norrarex.announcement.AnnouncementDiscountFinder;
import com.norrarex.norrarex.announcement.AnnouncementFinder;
import com.norrarex.norrarex.data.AppDataRepository;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.basket.SqliteBasketStore;
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.paymentcard.PaymentCardsInteractor;
import com.norrarex.norrarex.contentflags.ContentFlagDataSource;
import com.norrarex.norrarex.contentflags.ContentFlagRepository;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.emailcheck.EmailDomainChecker;
import com.norrarex.norrarex.feed.FeedDataSource;
import com.norrarex.norrarex.feed.FeedRepository;
import com.norrarex.norrarex.voucher.VoucherInteractor;
import com.norrarex.norrarex.menuprice.MenuOptionPriceCalculator;
import com.norrarex.norrarex.menuprice.MenuPriceCalculator;
import com.norrarex.norrarex.passcode.PasscodeInteractor;
import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.preferences.PreferenceRepository;
import com.norrarex.norrarex.retailerspace.ContentRepository;

import com.norrarex.norrarex.retailergroup.RetailerGroupInteractor;
import com.norrarex.norrarex.retailergroup.RetailerGroupRepository;
import com.norrarex.norrarex.retailer.RetailerSpaceRepository;
import com.norrarex.norrarex.retailer.RetailerSpaceRepositoryImpl;
import com.norrarex.norrarex.seasons.SeasonsRepository;
import com.norrarex.norrarex.seasons.SeasonsRepositoryImpl;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.refresh.session.SessionRepositoryImpl;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepositoryImpl;
import com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepository;
import com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepositoryImpl;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.user.UserRepositoryImpl;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepositoryImpl;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;
import com.norrarex.norrarex.refresh.walletsummary.WalletSummaryRepository;
import com.norrarex.norrarex.refresh.walletsummary.WalletSummaryRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.AppConfiguration;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.GoogleLocationProvider;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationProvider;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.norrarex.crashreporting.CrashReporter;
import com.norrarex.norrarex.crashreporting.CrashlyticsReporter;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.HelpCentreService;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.connectivity.support.ZendeskSupportClient;
import com.norrarex.norrarex.connectivity.support.ZendeskSupportService;
import com.norrarex.norrarex.utils.DeviceLocaleProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every provider method depends only on its arguments and one module instance
 * can serve all factories.
 */
@Module
public final class ServicesModule {

    /**
     * Builds a PasscodeInteractor. The store it takes is the lib.app.storage SessionStore, a
     * different type from the services SessionStore built by provideSecuredPreferenceService, so
     * this method does not consume that one.
     */
    @Provides
    public final PasscodeStore provideSessionManager(Context context, com.norrarex.lib.app.storage.SessionStore securePreferenceManager, DigestBuilder deviceHashProvider) {
        // Each checkParameterIsNotNull call throws before anything is constructed if a null
        // arrives, naming the parameter in the message.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(securePreferenceManager, "securePreferenceManager");
        Intrinsics.checkParameterIsNotNull(deviceHashProvider, "deviceHashProvider");
        return new PasscodeInteractor(context, securePreferenceManager, deviceHashProvider);
    }

    /**
     * The same UserApi also feeds provideUserRepository, provideHomeService and
     * provideStudentVerificationService.
     */
    @Provides
    public final UserProfileRepository provideUserService(UserApi userRequester) {
        Intrinsics.checkParameterIsNotNull(userRequester, "userRequester");
        return new UserProfileRepositoryImpl(userRequester);
    }

    /**
     * PaymentSourceApi is also one of the fourteen inputs of provideHomeService.
     */
    @Provides
    public final PaymentCardsDataSource provideCardsService(PaymentSourceApi cardsRequesterInterface) {
        Intrinsics.checkParameterIsNotNull(cardsRequesterInterface, "cardsRequesterInterface");
        return new PaymentCardsInteractor(cardsRequesterInterface);
    }

    /**
     * Takes AppConfiguration, not the AppConfigService used by provideVoucherService, so the two
     * config types need separate bindings. The four arguments reach FeedRepository in the same
     * order.
     */
    @Provides
    public final FeedDataSource provideActivityFeedService(AppConfiguration appConfigService, ActivityApi activityFeedRequester, StampCardApi stampsRequester, VoucherApi voucherRequester) {
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(activityFeedRequester, "activityFeedRequester");
        Intrinsics.checkParameterIsNotNull(stampsRequester, "stampsRequester");
        Intrinsics.checkParameterIsNotNull(voucherRequester, "voucherRequester");
        return new FeedRepository(appConfigService, activityFeedRequester, stampsRequester, voucherRequester);
    }

    /**
     * Called by SeasonsServiceFactory; each call wraps the given SeasonApi in a new
     * SeasonsRepositoryImpl.
     */
    @Provides
    public final SeasonsRepository provideSeasonsService(SeasonApi seasonsRequester) {
        Intrinsics.checkParameterIsNotNull(seasonsRequester, "seasonsRequester");
        return new SeasonsRepositoryImpl(seasonsRequester);
    }

    /**
     * Called by VoucherServiceFactory. It builds the vouchers-package VoucherRepository, which is
     * distinct from the voucher-package one returned by provideIapService.
     */
    @Provides
    public final VoucherRepository provideVoucherService(AppConfigService appConfigService, VoucherApi voucherRequester) {
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(voucherRequester, "voucherRequester");
        return new VoucherRepositoryImpl(appConfigService, voucherRequester);
    }

    /**
     * ActivityApi is shared with provideActivityFeedService and provideHomeService; this binding
     * exposes only the activity feed repository built over it.
     */
    @Provides
    public final ActivityFeedRepository provideActivityFeedRepository(ActivityApi activityFeedRequester) {
        Intrinsics.checkParameterIsNotNull(activityFeedRequester, "activityFeedRequester");
        return new ActivityFeedRepositoryImpl(activityFeedRequester);
    }

    /**
     * Needs no arguments and is bound under WalletSummaryRepository, its return type; Dagger
     * ignores the method name when resolving it.
     */
    @Provides
    public final WalletSummaryRepository provideLocationService() {
        return new WalletSummaryRepositoryImpl();
    }

    @Provides
    public final UserRepository provideUserRepository(UserApi userRequester) {
        Intrinsics.checkParameterIsNotNull(userRequester, "userRequester");
        return new UserRepositoryImpl(userRequester);
    }

    /**
     * Widest binding here, with fourteen dependencies checked in declaration order, so the first
     * null argument is the one reported. AppDataRepository receives them in exactly this order, so
     * adding or moving a dependency means changing both lists together.
     */
    @Provides
    public final AppDataSource provideHomeService(Context context, AppConfiguration appConfigService, ActivityApi activityFeedRequester, DiscountApi yoyoCampaignsRequester, PaymentSourceApi cardsRequester, InAppPurchaseApi iapRequester, OrderingModuleApi moduleRequester, PointsApi pointsRequester, ReferralApi referralRequester, RetailerSpaceApi retailerRequester, StampCardApi stampsRequester, MarketingPreferencesApi userPreferencesRequester, VoucherApi voucherRequester, UserApi userRequester) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(activityFeedRequester, "activityFeedRequester");
        Intrinsics.checkParameterIsNotNull(yoyoCampaignsRequester, "yoyoCampaignsRequester");
        Intrinsics.checkParameterIsNotNull(cardsRequester, "cardsRequester");
        Intrinsics.checkParameterIsNotNull(iapRequester, "iapRequester");
        Intrinsics.checkParameterIsNotNull(moduleRequester, "moduleRequester");
        Intrinsics.checkParameterIsNotNull(pointsRequester, "pointsRequester");
        Intrinsics.checkParameterIsNotNull(referralRequester, "referralRequester");
        Intrinsics.checkParameterIsNotNull(retailerRequester, "retailerRequester");
        Intrinsics.checkParameterIsNotNull(stampsRequester, "stampsRequester");
        Intrinsics.checkParameterIsNotNull(userPreferencesRequester, "userPreferencesRequester");
        Intrinsics.checkParameterIsNotNull(voucherRequester, "voucherRequester");
        Intrinsics.checkParameterIsNotNull(userRequester, "userRequester");
        return new AppDataRepository(context, appConfigService, activityFeedRequester, yoyoCampaignsRequester, cardsRequester, iapRequester, moduleRequester, pointsRequester, referralRequester, retailerRequester, stampsRequester, userPreferencesRequester, voucherRequester, userRequester);
    }

    /**
     * Returns the voucher-package VoucherRepository, written fully qualified because the
     * vouchers-package type of the same simple name is imported. A VoucherInteractor over
     * InAppPurchaseApi backs it.
     */
    @Provides
    public final com.norrarex.norrarex.voucher.VoucherRepository provideIapService(InAppPurchaseApi iapRequester) {
        Intrinsics.checkParameterIsNotNull(iapRequester, "iapRequester");
        return new VoucherInteractor(iapRequester);
    }

    /**
     * Binds LocationStatus to a ConnectivityMonitor built from the Context; no other method here
     * consumes LocationStatus.
     */
    @Provides
    public final LocationStatus provideAppInfo(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new ConnectivityMonitor(context);
    }

    @Provides
    public final SessionRepository provideYoyoSessionService(LoginApi yoyoSessionRequester) {
        Intrinsics.checkParameterIsNotNull(yoyoSessionRequester, "yoyoSessionRequester");
        return new SessionRepositoryImpl(yoyoSessionRequester);
    }

    /**
     * Produces the services SessionStore that provideHelpCentreManager and
     * provideUserPreferencesService consume. It is unscoped, so each consumer gets its own
     * SessionStoreImpl.
     */
    @Provides
    public final com.norrarex.norrarex.services.SessionStore provideSecuredPreferenceService(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SessionStoreImpl(context);
    }

    @Provides
    public final EmailDomainCheckSource provideDeviceService() {
        return new EmailDomainChecker();
    }

    /**
     * All API types here come from lib.io.api.
     */
    @Provides
    public final ContentRepository provideRetailerRepository(AppConfigService appConfigService, DiscountApi yoyoCampaignsRequester, ContentFlagApi yoyoContentFlagRequester, InAppPurchaseApi iapRequester, OrderingModuleApi moduleRequester, BasketApi orderingRequester, PointsApi pointsRequester, ReferralApi referralRequester, StampCardApi stampsRequester, VoucherApi voucherRequester) {
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(yoyoCampaignsRequester, "yoyoCampaignsRequester");
        Intrinsics.checkParameterIsNotNull(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        Intrinsics.checkParameterIsNotNull(iapRequester, "iapRequester");
        Intrinsics.checkParameterIsNotNull(moduleRequester, "moduleRequester");
        Intrinsics.checkParameterIsNotNull(orderingRequester, "orderingRequester");
        Intrinsics.checkParameterIsNotNull(pointsRequester, "pointsRequester");
        Intrinsics.checkParameterIsNotNull(referralRequester, "referralRequester");
        Intrinsics.checkParameterIsNotNull(stampsRequester, "stampsRequester");
        Intrinsics.checkParameterIsNotNull(voucherRequester, "voucherRequester");
        // Constructs the retailerspace-package RetailerSpaceRepository, named in full because the
        // imported RetailerSpaceRepository is the retailer-package type bound by
        // provideRetailerCache; the two are separate bindings.
        return new com.norrarex.norrarex.retailerspace.RetailerSpaceRepository(appConfigService, yoyoCampaignsRequester, yoyoContentFlagRequester, iapRequester, moduleRequester, orderingRequester, pointsRequester, referralRequester, stampsRequester, voucherRequester);
    }

    @Provides
    public final StudentVerificationRepository provideStudentVerificationService(MembershipApi studentVerificationRequesterInterface, UserApi userRequester) {
        Intrinsics.checkParameterIsNotNull(studentVerificationRequesterInterface, "studentVerificationRequesterInterface");
        Intrinsics.checkParameterIsNotNull(userRequester, "userRequester");
        return new StudentVerificationRepositoryImpl(studentVerificationRequesterInterface, userRequester);
    }

    /**
     * RetailerSpaceApi backs three bindings: this RetailerGroupRepository, the
     * RetailerSpaceRepository from provideRetailerCache, and one argument of provideHomeService.
     */
    @Provides
    public final RetailerGroupRepository provideRetailerService(RetailerSpaceApi retailerRequester) {
        Intrinsics.checkParameterIsNotNull(retailerRequester, "retailerRequester");
        return new RetailerGroupInteractor(retailerRequester);
    }

    @Provides
    public final RetailerSpaceRepository provideRetailerCache(RetailerSpaceApi retailerRequester) {
        Intrinsics.checkParameterIsNotNull(retailerRequester, "retailerRequester");
        return new RetailerSpaceRepositoryImpl(retailerRequester);
    }

    @Provides
    @Singleton
    public final LocationRepository provideRegionManagerService(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new DeviceLocaleProvider(context);
    }

    /**
     * Singleton with no inputs; the AnnouncementDiscountFinder is created once per
     * singleton-scoped component.
     */
    @Provides
    @Singleton
    public final AnnouncementFinder provideAnalyticsService() {
        return new AnnouncementDiscountFinder();
    }

    /**
     * Singleton StampCardRepository built without arguments, so it holds no StampCardApi from this
     * module.
     */
    @Provides
    @Singleton
    public final StampCardRepository provideCheckoutService() {
        return new StampCardRepositoryImpl();
    }

    /**
     * Singleton RefreshController, so every consumer within the component sees the same
     * RefreshControllerImpl.
     */
    @Provides
    @Singleton
    public final RefreshController provideBaseService() {
        return new RefreshControllerImpl();
    }

    /**
     * PreferenceRepository receives the secured SessionStore before the KeyValueStore, the reverse
     * of this method's parameter order; keep that mapping when either signature changes.
     */
    @Provides
    public final PreferenceGateway provideUserPreferencesService(ExperimentService experimentService, KeyValueStore preferenceServiceInterface, SessionStore securedPreferenceServiceInterface, MarketingPreferencesApi userPreferencesRequester) {
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(preferenceServiceInterface, "preferenceServiceInterface");
        Intrinsics.checkParameterIsNotNull(securedPreferenceServiceInterface, "securedPreferenceServiceInterface");
        Intrinsics.checkParameterIsNotNull(userPreferencesRequester, "userPreferencesRequester");
        return new PreferenceRepository(experimentService, securedPreferenceServiceInterface, preferenceServiceInterface, userPreferencesRequester);
    }

    /**
     * ContentFlagApi is also passed to provideRetailerRepository; here it alone backs the
     * ContentFlagRepository.
     */
    @Provides
    public final ContentFlagDataSource provideContentFlagService(ContentFlagApi yoyoContentFlagRequester) {
        Intrinsics.checkParameterIsNotNull(yoyoContentFlagRequester, "yoyoContentFlagRequester");
        return new ContentFlagRepository(yoyoContentFlagRequester);
    }

    /**
     * Consumes the outputs of three other methods here: the services SessionStore, the singleton
     * LocationRepository and HelpCentreApi. HelpCentreManagerFactory calls it directly and checks
     * the result for null.
     */
    @Provides
    public final SupportService provideHelpCentreManager(Context context, com.norrarex.norrarex.services.SessionStore securedPreferenceService, ExperimentService experimentService, LocationRepository regionManagerService, AppConfigService appConfigService, Navigator appNavigation, HelpCentreApi helpCentreServiceInterface) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(regionManagerService, "regionManagerService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
        Intrinsics.checkParameterIsNotNull(helpCentreServiceInterface, "helpCentreServiceInterface");
        return new ZendeskSupportService(context, securedPreferenceService, experimentService, regionManagerService, appConfigService, appNavigation, helpCentreServiceInterface);
    }

    /**
     * Takes the same inputs as provideZendeskService, Context and CatalogApi, but yields the
     * HelpCentreApi that provideHelpCentreManager needs.
     */
    @Provides
    public final HelpCentreApi provideHelpCentreService(Context context, CatalogApi yoyoZendeskRequester) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(yoyoZendeskRequester, "yoyoZendeskRequester");
        return new HelpCentreService(context, yoyoZendeskRequester);
    }

    /**
     * Called by ZendeskServiceFactory; returns a new ZendeskSupportClient on each call.
     */
    @Provides
    public final SupportRequestService provideZendeskService(Context context, CatalogApi yoyoZendeskRequester) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(yoyoZendeskRequester, "yoyoZendeskRequester");
        return new ZendeskSupportClient(context, yoyoZendeskRequester);
    }

    /**
     * Unscoped, so consumers of MenuPriceCalculator do not share one calculator.
     */
    @Provides
    public final MenuPriceCalculator provideTrackingService() {
        return new MenuOptionPriceCalculator();
    }

    /**
     * SqliteBasketStore is built with no Context or other argument and is unscoped, so each
     * BasketMenu request gets a new store object.
     */
    @Provides
    public final BasketMenu provideCacheService() {
        return new SqliteBasketStore();
    }

    /**
     * Takes no arguments and is bound under CrashReporter by return type, regardless of the method
     * name.
     */
    @Provides
    public final CrashReporter provideLocaleService() {
        return new CrashlyticsReporter();
    }

    /**
     * Called by PreferenceStorageFactory. Unlike provideRegionManagerService it is unscoped, so
     * each call yields a new GoogleLocationProvider.
     */
    @Provides
    public final LocationProvider provideDeviceLocation(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new GoogleLocationProvider(context);
    }
}
