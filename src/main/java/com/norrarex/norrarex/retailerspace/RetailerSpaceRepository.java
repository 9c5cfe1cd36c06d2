/*
 * Implements ContentRepository by building RxJava 2 streams: each method starts from a requester
 * API call or a LocalDataCache subject and attaches the package's retailer filters, sorters and
 * combiners as map or combineLatest steps. Apart from the ten injected collaborators the
 * repository keeps no state, so each call returns a new pipeline. The requester streams for
 * points, vouchers, stamp cards, announcements, discounts and in-app purchases drop their first
 * emission with skip(1). Cache-backed streams and the referral, menu, module and content-flag
 * requests keep every emission.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.app.payment.BankAccessMode;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.services.AppConfigService;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Serves content for one retailer from two kinds of source. Plain getters call the requester APIs.
 * The ...For, ...ByType, ...Optional and ...ByCode variants read the shared LocalDataCache streams
 * and filter them by retailer on the client.
 */
public final class RetailerSpaceRepository implements ContentRepository {
    /**
     * Used only by getVouchers, which passes the voucher feature set to the API.
     */
    private final AppConfigService appConfigService;
    /**
     * Feeds both halves of getBanners: the unfiltered announcement stream and the per-retailer
     * discount stream.
     */
    private final DiscountApi yoyoCampaignsRequester;
    private final ContentFlagApi yoyoContentFlagRequester;
    private final InAppPurchaseApi yoyoIAPRequester;
    /**
     * moduleRequester backs getModuleOrderTypes, and orderingRequester below backs getMenus.
     */
    private final OrderingModuleApi moduleRequester;
    private final BasketApi orderingRequester;
    private final PointsApi pointsRequester;
    private final ReferralApi referralRequester;
    private final StampCardApi stampsRequester;
    private final VoucherApi vouchersRequester;

    /**
     * No argument is checked for null, so a null collaborator fails only when a method that uses
     * it is called.
     */
    public RetailerSpaceRepository(AppConfigService appConfigService, DiscountApi yoyoCampaignsRequester, ContentFlagApi yoyoContentFlagRequester, InAppPurchaseApi yoyoIAPRequester, OrderingModuleApi moduleRequester, BasketApi orderingRequester, PointsApi pointsRequester, ReferralApi referralRequester, StampCardApi stampsRequester, VoucherApi vouchersRequester) {
        this.appConfigService = appConfigService;
        this.yoyoCampaignsRequester = yoyoCampaignsRequester;
        this.yoyoContentFlagRequester = yoyoContentFlagRequester;
        this.yoyoIAPRequester = yoyoIAPRequester;
        this.moduleRequester = moduleRequester;
        this.orderingRequester = orderingRequester;
        this.pointsRequester = pointsRequester;
        this.referralRequester = referralRequester;
        this.stampsRequester = stampsRequester;
        this.vouchersRequester = vouchersRequester;
    }

    @Override
    public Observable<List<ContentFlag>> getContentFlags() {
        // The Kotlin default-argument helper replaces each argument whose bit is set in the mask
        // with the declared default; mask 1 sets bit 0, so the false passed here is not used.
        return ContentFlagApi.ContentFlagApiDefaults.getContentFlags$default(this.yoyoContentFlagRequester, false, 1, null);
    }

    @Override
    public Observable<List<ContentFlag>> getFlaggedContent(ContentFlag flag) {
        // Requests content by the flag's id; a null flag throws NullPointerException before any
        // request is made.
        return this.yoyoContentFlagRequester.getContentFlagsById(flag.getId());
    }

    @Override
    public Observable<List<Points>> getPoints(String retailerId) {
        // Mask 4 sets bit 2, so the third argument, false, takes its default; skip(1) drops the
        // first list the requester emits, so a stream that emits only once delivers nothing.
        Observable<List<Points>> skip = PointsApi.PointsApiDefaults.getPoints$default(this.pointsRequester, "Retailer Space", retailerId, false, 4, null).skip(1);
        return skip;
    }

    @Override
    public Observable<List<Voucher>> getVouchers(long retailerId) {
        // The retailer id and the voucher features go to the API; mask 8 defaults the fourth
        // argument, the second false, and skip(1) again discards the first list.
        Observable<List<Voucher>> skip = VoucherApi.VoucherApiDefaults.getVouchers$default(this.vouchersRequester, "Retailer Space", false, retailerId, false, this.appConfigService.getVoucherFeatures(), 8, null).skip(1);
        return skip;
    }

    @Override
    public Observable<List<StampCard>> getStampCards(long retailerId) {
        // Same shape as getPoints: mask 4 defaults the third argument, and the first list emitted
        // is skipped.
        Observable<List<StampCard>> skip = StampCardApi.StampCardApiDefaults.getStampCards$default(this.stampsRequester, "Retailer Space", retailerId, false, 4, null).skip(1);
        return skip;
    }

    @Override
    public Observable<List<BannerItem>> getBanners(int retailerId) {
        // combineLatest emits nothing until both sources have emitted once; after that it emits a
        // new merged list whenever either source emits, pairing it with the other's latest list,
        // and an error in either source ends the result.
        Observable<List<BannerItem>> combineLatest = Observable.combineLatest(getAnnouncements(retailerId), getDiscounts(retailerId), BannerItemsCombiner.INSTANCE);
        return combineLatest;
    }

    private final Observable<List<Announcement>> getAnnouncements(int retailerId) {
        // The request carries no retailer id, so after the first list is skipped each list is cut
        // to this retailer on the client and then sorted by priority, visibleTo and id.
        Observable<List<Announcement>> map = DiscountApi.DefaultImpls.getAnnouncements$default(this.yoyoCampaignsRequester, false, 1, null).skip(1).map(new CampaignAnnouncementRetailerFilter(retailerId)).map(CampaignAnnouncementSorter.INSTANCE);
        return map;
    }

    private final Observable<List<Discount>> getDiscounts(int retailerId) {
        // Unlike announcements, discounts are narrowed by the API through the boxed retailer id
        // and are not sorted here.
        Observable<List<Discount>> skip = DiscountApi.DefaultImpls.getDiscounts$default(this.yoyoCampaignsRequester, "Retailer Space", Integer.valueOf(retailerId), false, 4, null).skip(1);
        return skip;
    }

    @Override
    public Observable<List<InAppPurchase>> getInAppPurchases(long retailerId, boolean pbbaExclusive) {
        List list;
        // The access-mode list sent to the API holds only BankAccessMode.pbba_exclusive when the
        // flag is set and is empty otherwise.
        if (pbbaExclusive) {
            list = CollectionsKt.listOf(BankAccessMode.pbba_exclusive);
        } else {
            list = CollectionsKt.emptyList();
        }
        // Once the first list is skipped, purchases are sorted by endsAt ascending, with ties
        // ordered by id descending.
        Observable<List<InAppPurchase>> map = InAppPurchaseApi.InAppPurchaseApiDefaults.getInAppPurchases$default(this.yoyoIAPRequester, "Retailer Space", retailerId, list, false, 8, null).skip(1).map(SubjectInAppPurchaseSorter.INSTANCE);
        return map;
    }

    @Override
    public Observable<List<ReferredCampaign>> getReferredCampaigns(long retailerId) {
        // No skip(1) here, so every emitted list, the first included, is filtered by retailer on
        // the client.
        Observable<List<ReferredCampaign>> map = ReferralApi.ReferralApiDefaults.getReferredCampaigns$default(this.referralRequester, false, 1, null).map(new ReferredCampaignRetailerFilter(retailerId));
        return map;
    }

    @Override
    public Observable<List<ReferredCampaign>> getReferredCampaignsFor(long retailerId) {
        // Applies the same retailer test as getReferredCampaigns, but to each list held in the
        // cache subject.
        Observable<List<ReferredCampaign>> map = LocalDataCache.INSTANCE.getReferredCampaignsSubject().map(new SubjectReferredCampaignRetailerFilter(retailerId));
        return map;
    }

    @Override
    public Observable<List<BannerItem>> getBannersByType(int retailerId) {
        // Same combineLatest rule as getBanners, but both sources are LocalDataCache streams without
        // skip(1).
        Observable<List<BannerItem>> combineLatest = Observable.combineLatest(getSubjectAnnouncements(retailerId), getSubjectDiscounts(retailerId), SubjectBannerItemsCombiner.INSTANCE);
        return combineLatest;
    }

    private final Observable<List<Announcement>> getSubjectAnnouncements(int retailerId) {
        // Cached announcements are filtered and then sorted in the same priority, visibleTo and id
        // order as the requester path.
        Observable<List<Announcement>> map = LocalDataCache.INSTANCE.getAnnouncementsSubject().map(new AnnouncementRetailerFilter(retailerId)).map(AnnouncementSorter.INSTANCE);
        return map;
    }

    private final Observable<List<Discount>> getSubjectDiscounts(int retailerId) {
        // Cached discounts are filtered by retailer on the client and left in cache order.
        Observable<List<Discount>> map = LocalDataCache.INSTANCE.getDiscountsSubject().map(new DiscountRetailerFilter(retailerId));
        return map;
    }

    @Override
    public Observable<List<InAppPurchase>> getInAppPurchasesFor(long retailerId) {
        // InAppPurchaseSorter gives the same order as the requester path's sorter: endsAt
        // ascending, then id descending.
        Observable<List<InAppPurchase>> map = LocalDataCache.INSTANCE.getIapSubject().map(new InAppPurchaseRetailerFilter(retailerId)).map(InAppPurchaseSorter.INSTANCE);
        return map;
    }

    @Override
    public Observable<List<Voucher>> getVouchersOptional(long retailerId, boolean flag) {
        // Emits the vouchers of this retailer from each list in the cache subject.
        return LocalDataCache.INSTANCE.getVouchersSubject().map(new VoucherRetailerFilter(retailerId));
    }

    @Override
    public Observable<List<StampCard>> getStampCardsFor(long retailerId) {
        return LocalDataCache.INSTANCE.getStampsSubject().map(new StampCardRetailerFilter(retailerId));
    }

    @Override
    public Observable<List<Points>> getPointsByCode(String retailerId) {
        // Here the retailer id is a String, which PointsRetailerFilter matches with null-safe
        // equality.
        return LocalDataCache.INSTANCE.getPointsSubject().map(new PointsRetailerFilter(retailerId));
    }

    @Override
    public Observable<List<Menu>> getMenus(long retailerId) {
        // Menus from the ordering API are sorted with priority-visibility menus first and then by
        // ascending id; no emission is skipped.
        Observable<List<Menu>> map = this.orderingRequester.getMenus(retailerId).map(MenuSorter.INSTANCE);
        return map;
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> getContentFlagsStream() {
        // Returns the shared BehaviorSubject itself, so a new subscriber first receives its latest
        // list, if there is one.
        return LocalDataCache.INSTANCE.getContentFlagSubject();
    }

    @Override
    public Observable<List<ModuleOrderType>> getModuleOrders() {
        // Exposes the cached module-order subject as a plain Observable, while getModuleOrderTypes
        // asks the API instead.
        return LocalDataCache.INSTANCE.getModuleOrderSubject();
    }

    @Override
    public Observable<List<ModuleOrderType>> getModuleOrderTypes() {
        // Mask 1 leaves the single boolean at its default, and the API stream is returned
        // unchanged.
        return OrderingModuleApi.OrderingModuleApiDefaults.getOrderingModule$default(this.moduleRequester, false, 1, null);
    }

    @Override
    public Observable<Pair<List<MenuType>, String>> getMenuTypesWithTitle(int retailerId) {
        // The pair's second element is the space's shop-online URL. A cached list without the
        // retailer's space gives the pair of a space without ordering, and the stream goes on to
        // the next list.
        final RetailerSpaceFinder finder = new RetailerSpaceFinder(retailerId);
        // The finder is built once per call and reused for every emitted list, since it holds only
        // the retailer id.
        Observable<Pair<List<MenuType>, String>> map = LocalDataCache.INSTANCE.getAllRetailerSpaceSubject().map(list -> {
            RetailerSpace space = finder.apply(list);
            // A match goes through RetailerSpaceMenuTypesMapper, which turns null menu types into
            // an empty list; the fallback pair is typed explicitly so that both branches give the
            // same Pair type.
            return space != null ? RetailerSpaceMenuTypesMapper.INSTANCE.apply(space) : new Pair<List<MenuType>, String>(CollectionsKt.emptyList(), null);
        });
        return map;
    }
}
