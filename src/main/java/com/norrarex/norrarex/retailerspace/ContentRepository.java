/*
 * Declares the retailer-space content lookups: menus, banners, vouchers, in-app purchases, stamp
 * cards, module orders, menu types with a title, content flags, points and referred campaigns.
 * Each is returned as an RxJava Observable, and content flags are also offered as a
 * BehaviorSubject stream. Only getVouchersOptional has a Kotlin-style default argument, handled by
 * the nested DefaultImpls.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;
import java.util.List;

import kotlin.Pair;

public interface ContentRepository {

    /**
     * Id types differ across lookups: long for most, int for banners and menu types, and String
     * for points, so callers must convert to match.
     */
    Observable<List<Menu>> getMenus(long id);

    Observable<List<BannerItem>> getBanners(int id);

    Observable<List<BannerItem>> getBannersByType(int id);

    Observable<List<Voucher>> getVouchers(long id);

    /**
     * Kotlin callers may leave out forceRefresh, which then arrives as false through DefaultImpls.
     */
    Observable<List<Voucher>> getVouchersOptional(long id, boolean forceRefresh);

    Observable<List<InAppPurchase>> getInAppPurchases(long id, boolean forceRefresh);

    Observable<List<InAppPurchase>> getInAppPurchasesFor(long id);

    Observable<List<StampCard>> getStampCards(long id);

    Observable<List<StampCard>> getStampCardsFor(long id);

    Observable<List<ModuleOrderType>> getModuleOrders();

    Observable<Pair<List<MenuType>, String>> getMenuTypesWithTitle(int id);

    Observable<List<ContentFlag>> getContentFlags();

    /**
     * Unlike getContentFlags, this returns a BehaviorSubject, so callers can read the latest flag
     * list directly as well as subscribe to it.
     */
    io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> getContentFlagsStream();

    Observable<List<ModuleOrderType>> getModuleOrderTypes();

    Observable<List<Points>> getPoints(String id);

    Observable<List<Points>> getPointsByCode(String id);

    Observable<List<ContentFlag>> getFlaggedContent(ContentFlag flag);

    Observable<List<ReferredCampaign>> getReferredCampaignsFor(long id);

    Observable<List<ReferredCampaign>> getReferredCampaigns(long id);


    /**
     * Holds the default-argument helpers for getVouchersOptional, since Java interfaces in this target
     * cannot carry the default value themselves.
     */
    public final class DefaultImpls {
        // Bits of mask mark arguments left at their default values.
        public static Observable<List<Voucher>> getVouchersOptional$default(ContentRepository repository, long id, boolean forceRefresh, int mask, Object handler) {
            // Callers pass null for handler; any other value throws UnsupportedOperationException
            // before the repository is touched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchersOptional");
            }
            // Bit 2 marks forceRefresh as left at its default. For example, mask 2 calls
            // getVouchersOptional(id, false) whatever forceRefresh held, and mask 0 passes it through.
            return repository.getVouchersOptional(id, (mask & 2) != 0 ? false : forceRefresh);
        }
    }
}
