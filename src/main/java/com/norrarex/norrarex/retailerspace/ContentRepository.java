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

import io.reactivex.l;

import java.util.List;

import kotlin.Pair;

public interface ContentRepository {

    l<List<Menu>> getMenus(long id);

    l<List<BannerItem>> getBanners(int id);

    l<List<BannerItem>> getBannersByType(int id);

    l<List<Voucher>> getRetailerVouchers(long id);

    l<List<Voucher>> getVouchers(long id, boolean forceRefresh);

    l<List<InAppPurchase>> getInAppPurchases(long id, boolean forceRefresh);

    l<List<InAppPurchase>> getRetailerInAppPurchases(long id);

    l<List<StampCard>> getStampCards(long id);

    l<List<StampCard>> getRetailerStampCards(long id);

    l<List<ModuleOrderType>> getModuleOrders();

    l<Pair<List<MenuType>, String>> getMenuTypesWithTitle(int id);

    l<List<ContentFlag>> getContentFlags();

    io.reactivex.i.a_2<List<ContentFlag>> getContentFlagsStream();

    l<List<ModuleOrderType>> getModuleOrderTypes();

    l<List<Points>> getPoints(String id);

    l<List<Points>> getPointsByCode(String id);

    l<List<ContentFlag>> getFlaggedContent(ContentFlag flag);

    l<List<ReferredCampaign>> getReferredCampaignsFor(long id);

    l<List<ReferredCampaign>> getReferredCampaigns(long id);


    /**
     * Holds the default-argument helpers for getVouchers, since Java interfaces in this target
     * cannot carry the default value themselves.
     */
    public final class DefaultImpls {
        // Bits of mask mark arguments left at their default values.
        public static l getVouchers$default(ContentRepository repository, long id, boolean forceRefresh, int mask, Object handler) {
            // A non-null handler is always rejected, so callers must pass null as the last
            // argument.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            // Bit 2 marks forceRefresh as left at its default. For example, mask 2 calls
            // getVouchers(id, false) whatever forceRefresh held, and mask 0 passes it through.
            return repository.getVouchers(id, (mask & 2) != 0 ? false : forceRefresh);
        }
    }
}
