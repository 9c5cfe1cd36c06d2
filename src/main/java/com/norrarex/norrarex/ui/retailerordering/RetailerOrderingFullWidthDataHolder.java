/*
 * Carries the inputs a full-width ordering row may need: an optional menu type, shop-online URL
 * and ordering partner, the retailer, the app config, and flags for funding and phone
 * verification. Its state is always ORDERING_FULL_WIDTH, whatever the menu type, so choosing among
 * the optional fields is left to the binder that receives it through accept. Only retailer and
 * appConfigService are null-checked; the other three reference fields may be null, and equals and
 * hashCode handle that.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.ui.adapters.OrderType2;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingFullWidthDataHolder implements Visitable {
    private final MenuType menuType;
    private final String shopOnlineUrl;
    private final OrderingPartner orderingPartner;
    private final RetailerSpace retailer;
    private final AppConfigService2 appConfigService;
    private final boolean hasFunding;
    private final boolean isPhoneVerified;
    private final OrderType2 layoutType;

    /**
     * The flags are copied in at construction and the fields are final, so a change in funding or
     * phone verification needs a new holder.
     */
    public RetailerOrderingFullWidthDataHolder(MenuType menuType, String shopOnlineUrl, OrderingPartner orderingPartner, RetailerSpace retailer, AppConfigService2 appConfigService, boolean hasFunding, boolean isPhoneVerified) {
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.menuType = menuType;
        this.shopOnlineUrl = shopOnlineUrl;
        this.orderingPartner = orderingPartner;
        this.retailer = retailer;
        this.appConfigService = appConfigService;
        this.hasFunding = hasFunding;
        this.isPhoneVerified = isPhoneVerified;
        // The state is fixed: every instance reports this layout, even when menuType is null.
        this.layoutType = OrderType2.ORDERING_FULL_WIDTH;
    }

    public final MenuType getMenuType() {
        return this.menuType;
    }

    public final String getShopOnlineUrl() {
        return this.shopOnlineUrl;
    }

    public final OrderingPartner getOrderingPartner() {
        return this.orderingPartner;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final AppConfigService2 getAppConfigService() {
        return this.appConfigService;
    }

    /**
     * The getter has no get prefix; it returns the funding flag given to the constructor.
     */
    public final boolean hasFunding() {
        return this.hasFunding;
    }

    public final boolean isPhoneVerified() {
        return this.isPhoneVerified;
    }

    @Override
    public OrderType2 getState() {
        return this.layoutType;
    }

    @Override
    public void accept(RetailerOrderingDataBinder retailerOrderingDataBinder) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingDataBinder, "retailerOrderingDataBinder");
        // This resolves to bind(RetailerOrderingFullWidthDataHolder), because the static type of
        // this is this class.
        retailerOrderingDataBinder.bind(this);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof RetailerOrderingFullWidthDataHolder) {
                RetailerOrderingFullWidthDataHolder holder = (RetailerOrderingFullWidthDataHolder)other;
                // The five object fields are compared with the null-safe areEqual and the two
                // booleans with ==; layoutType is left out because it never differs between
                // instances.
                if(Intrinsics.areEqual(this.menuType, holder.menuType) && Intrinsics.areEqual(this.shopOnlineUrl, holder.shopOnlineUrl) && Intrinsics.areEqual(this.orderingPartner, holder.orderingPartner) && Intrinsics.areEqual(this.retailer, holder.retailer) && Intrinsics.areEqual(this.appConfigService, holder.appConfigService) && this.hasFunding == holder.hasFunding && this.isPhoneVerified == holder.isPhoneVerified) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the seven inputs with multiplier 31, counting nulls as 0 and booleans as 1 or 0.
        // For example, two holders that differ only in isPhoneVerified have hashes exactly 1
        // apart, and ones that differ only in hasFunding are 31 apart.
        int result = (this.menuType != null ? this.menuType.hashCode() : 0) * 31;
        result = (result + (this.shopOnlineUrl != null ? this.shopOnlineUrl.hashCode() : 0)) * 31;
        result = (result + (this.orderingPartner != null ? this.orderingPartner.hashCode() : 0)) * 31;
        result = (result + (this.retailer != null ? this.retailer.hashCode() : 0)) * 31;
        result = (result + (this.appConfigService != null ? this.appConfigService.hashCode() : 0)) * 31;
        result = (result + (this.hasFunding ? 1 : 0)) * 31;
        return result + (this.isPhoneVerified ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RetailerOrderingFullWidthAlligatorDataHolder(menuType=" + this.menuType + ", shopOnlineUrl=" + this.shopOnlineUrl + ", orderingPartner=" + this.orderingPartner + ", retailer=" + this.retailer + ", appConfigService=" + this.appConfigService + ", hasFunding=" + this.hasFunding + ", isPhoneVerified=" + this.isPhoneVerified + ")";
    }
}
