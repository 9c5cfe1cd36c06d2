/*
 * Serves the app's account data (vouchers, balances, points, cards, competitions, retailer spaces,
 * user and marketing opt-in) through one AppDataSource facade. Methods that take a trigger or
 * forceRefresh pass straight to the matching injected API client. The argument-free observable and
 * subject getters read the LocalDataCache singleton instead, so what they emit depends on what
 * other code has pushed into that cache. The current user is read synchronously from the
 * SessionStore for the stored Context. Cached card lists pass through PaymentCardMapper's
 * filtering before reaching subscribers.
 */
package com.norrarex.norrarex.data;

import android.content.Context;

import com.norrarex.lib.app.payment.BankAccessMode;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.MarketingPreferencesApi;
import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.services.AppConfigServiceInterface;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class AppDataRepository implements AppDataSource {
    private final Context context;
    private final ActivityApi activityFeedRequester;
    /**
     * One DiscountApi client serves both announcements and discounts.
     */
    private final DiscountApi yoyoCampaignsRequester;
    private final PaymentSourceApi yoyoCardsRequester;
    private final InAppPurchaseApi yoyoIAPRequester;
    private final OrderingModuleApi moduleRequester;
    private final PointsApi pointsRequester;
    private final ReferralApi referralRequester;
    private final RetailerSpaceApi retailerRequester;
    private final StampCardApi stampsRequester;
    private final MarketingPreferencesApi userPreferencesRequester;
    private final VoucherApi vouchersRequester;
    private final UserApi userRequester;
    /**
     * Supplies the voucher configuration that every voucher request here passes on to the API.
     */
    private final AppConfigServiceInterface appConfigService;

    @Override
    public Observable<List<Voucher>> getVouchers() {
        // Makes no request: it returns the cached vouchers subject upcast, so a new subscriber
        // receives the latest cached list at once, if one exists, and later updates after that.
        return (Observable<List<Voucher>>)this.getVouchersSubject();
    }

    @Override
    public void disposeAll(List<io.reactivex.disposables.Disposable> disposableBag) {
        // Disposes nothing itself; the bag is handed to the cache singleton, which decides what
        // happens to it.
        LocalDataCache.INSTANCE.bindDisposables(disposableBag);
    }

    @Override
    public Observable<List<Activity>> getActivities(boolean forceRefresh) {
        return this.activityFeedRequester.getActivities(forceRefresh);
    }

    @Override
    public Observable<List<Announcement>> getAnnouncements(boolean forceRefresh) {
        return this.yoyoCampaignsRequester.getAnnouncements(forceRefresh);
    }

    @Override
    public Observable<List<Discount>> getDiscounts(Integer retailerSpaceId, boolean forceRefresh) {
        // The first argument is always an empty string; retailerSpaceId (which may be null) and
        // forceRefresh pass through unchanged.
        return this.yoyoCampaignsRequester.getDiscounts("", retailerSpaceId, forceRefresh);
    }

    @Override
    public Observable<List<CompetitionEntry>> getCompetitionEntries() {
        // Same cache subject as getCompetitionEntriesSubject, upcast to Observable; the
        // forceRefresh overload below goes to the API instead.
        return (Observable<List<CompetitionEntry>>)LocalDataCache.INSTANCE.getCompetitionsSubject();
    }

    @Override
    public Observable<List<RetailerSpace>> getRetailerSpaces() {
        // The argument-free overload calls the API's getRetailerSpaces, while the boolean overload
        // goes through the getAllRetailerSpaces default-argument helper.
        return this.retailerRequester.getRetailerSpaces();
    }

    @Override
    public Observable<List<RetailerSpace>> getRetailerSpaces(boolean forceRefresh) {
        // Mask 6 is binary 110: the second and third parameters take their defaults, so the two
        // nulls are ignored, while bit 1 is clear and forceRefresh is kept.
        return RetailerSpaceApi.RetailerSpaceApiDefaults.getAllRetailerSpaces$default(this.retailerRequester, forceRefresh, null, null, 6, null);
    }

    @Override
    public Observable<List<RetailerSpace>> getRetailerSpacesObservable() {
        // Two cache subjects are exposed for retailer spaces: this one for all spaces and the
        // retailer-space subject below, which are separate objects in the cache.
        return (Observable<List<RetailerSpace>>)LocalDataCache.INSTANCE.getAllRetailerSpaceSubject();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> getRetailerSpacesSubject() {
        return LocalDataCache.INSTANCE.getRetailerSpaceSubject();
    }

    @Override
    public Observable<List<Balance>> getBalances(String trigger, boolean forceRefresh) {
        return this.userRequester.getBalances(trigger, forceRefresh);
    }

    @Override
    public Observable<List<Voucher>> getVouchers(String trigger, boolean forceRefresh) {
        // Parameters after the requester map to bits 1, 2, 4, 8 and 16. Mask 6 defaults the second
        // and third, so false and null are ignored, while trigger, forceRefresh and the voucher
        // config are passed as given.
        return VoucherApi.VoucherApiDefaults.getVouchers$default(this.vouchersRequester, trigger, false, null, forceRefresh, this.appConfigService.getVoucherConfig(), 6, null);
    }

    @Override
    public Observable<List<Points>> getPoints(String trigger, String currencyName, boolean forceRefresh) {
        return this.pointsRequester.getPoints(trigger, currencyName, forceRefresh);
    }

    @Override
    public Observable<List<InAppPurchase>> getInAppPurchases(String trigger, Long productId, List<? extends BankAccessMode> tags, boolean forceRefresh) {
        return this.yoyoIAPRequester.getInAppPurchases(trigger, productId, tags, forceRefresh);
    }

    @Override
    public Observable<List<StampCard>> getStampCards(String trigger, Long productId, boolean forceRefresh) {
        return this.stampsRequester.getStampCards(trigger, productId, forceRefresh);
    }

    @Override
    public Observable<User> getUser(String trigger) {
        return this.userRequester.getUser(trigger);
    }

    @Override
    public Observable<User> getUserByCode(String code) {
        return this.userRequester.getUserProfile(code);
    }

    @Override
    public User getCurrentUser() {
        // A synchronous read from the session store on each call, with no request and no caching
        // here.
        return SessionStore.factory.get(this.context).getUser();
    }

    @Override
    public Observable<List<PaymentCard>> getPaymentCards() {
        // Mask 2 defaults only the second parameter, so the null is ignored and the empty string
        // is passed as the first argument.
        return PaymentSourceApi.PaymentSourceApiDefaults.getPaymentSources$default(this.yoyoCardsRequester, "", null, 2, null);
    }

    @Override
    public Observable<List<CompetitionEntry>> getCompetitionEntries(boolean forceRefresh) {
        // Unlike the argument-free overload, this goes to the activity API, so it is the path that
        // can refresh competition entries.
        return this.activityFeedRequester.getCompetitionEntries(forceRefresh);
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>> getCompetitionEntriesSubject() {
        return LocalDataCache.INSTANCE.getCompetitionsSubject();
    }

    public io.reactivex.subjects.BehaviorSubject<List<Voucher>> getVouchersSubject() {
        return LocalDataCache.INSTANCE.getVouchersSubject();
    }

    @Override
    public Observable<List<PaymentCard>> getFilteredPaymentCards() {
        // Each PaymentSource the cache emits is mapped to its filtered card list. The raw Function
        // cast lets the singleton fit map's generic signature.
        Observable cardsObservable = LocalDataCache.INSTANCE.getCardsSubject().map((Function)PaymentCardMapper.INSTANCE);
        return cardsObservable;
    }

    @Override
    public Observable<Boolean> getStatusFlag() {
        // The flag comes from the cache's cards-loaded subject, not from any request.
        return (Observable<Boolean>)LocalDataCache.INSTANCE.getCardsLoadedSubject();
    }

    @Override
    public Observable<List<ReferredCampaign>> getReferredCampaigns(boolean forceRefresh) {
        return this.referralRequester.getReferredCampaigns(forceRefresh);
    }

    @Override
    public Observable<DataMarketingOptIn> getMarketingOptIn() {
        return this.userPreferencesRequester.getMarketingOptIn();
    }

    @Override
    public Observable<List<ModuleOrderType>> getModuleOrderTypes(boolean forceRefresh) {
        return this.moduleRequester.getOrderingModule(forceRefresh);
    }

    /**
     * Only stores its arguments; nothing is checked or called until a method runs.
     */
    public AppDataRepository(Context context,
                             AppConfigServiceInterface appConfigService,
                             ActivityApi activityFeedRequester,
                             DiscountApi yoyoCampaignsRequester,
                             PaymentSourceApi yoyoCardsRequester,
                             InAppPurchaseApi yoyoIAPRequester,
                             OrderingModuleApi moduleRequester,
                             PointsApi pointsRequester,
                             ReferralApi referralRequester,
                             RetailerSpaceApi retailerRequester,
                             StampCardApi stampsRequester,
                             MarketingPreferencesApi userPreferencesRequester,
                             VoucherApi vouchersRequester,
                             UserApi userRequester) {
        this.context = context;
        this.appConfigService = appConfigService;
        this.activityFeedRequester = activityFeedRequester;
        this.yoyoCampaignsRequester = yoyoCampaignsRequester;
        this.yoyoCardsRequester = yoyoCardsRequester;
        this.yoyoIAPRequester = yoyoIAPRequester;
        this.moduleRequester = moduleRequester;
        this.pointsRequester = pointsRequester;
        this.referralRequester = referralRequester;
        this.retailerRequester = retailerRequester;
        this.stampsRequester = stampsRequester;
        this.userPreferencesRequester = userPreferencesRequester;
        this.vouchersRequester = vouchersRequester;
        this.userRequester = userRequester;
    }
}
