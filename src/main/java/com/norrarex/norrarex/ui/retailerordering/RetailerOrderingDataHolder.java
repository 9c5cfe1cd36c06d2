/*
 * Holds a menu row's MenuType, RetailerSpace and AppConfigService2 in final fields, and derives an
 * OrderType2 state from the menu type once, in the constructor. getState returns that derived
 * state, and accept passes the holder to the bind overload for this class. Equality and hashing
 * cover the three stored inputs only, and the constructor rejects nulls for all of them.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.ui.adapters.OrderType2;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerOrderingDataHolder implements Visitable {
    private final MenuType menuType;
    private final RetailerSpace retailer;
    private final AppConfigService2 appConfigService;
    /**
     * This value comes from menuType, so equals and hashCode can leave it out without ever
     * treating two different holders as equal.
     */
    private final OrderType2 layoutType;

    public RetailerOrderingDataHolder(MenuType menuType, RetailerSpace retailer, AppConfigService2 appConfigService) {
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.menuType = menuType;
        this.retailer = retailer;
        this.appConfigService = appConfigService;
        OrderType2 orderType;
        // Only ORDER_AHEAD and ORDER_AT_TABLE map to their matching OrderType2 values; every other
        // MenuType constant, including any added later, becomes OrderType2.ERROR.
        switch(menuType) {
            case ORDER_AHEAD:
                orderType = OrderType2.ORDER_AHEAD;
                break;
            case ORDER_AT_TABLE:
                orderType = OrderType2.ORDER_AT_TABLE;
                break;
            default:
                orderType = OrderType2.ERROR;
                break;
        }
        this.layoutType = orderType;
    }

    public final MenuType getMenuType() {
        return this.menuType;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final AppConfigService2 getAppConfigService() {
        return this.appConfigService;
    }

    @Override
    public OrderType2 getState() {
        return this.layoutType;
    }

    @Override
    public void accept(RetailerOrderingDataBinder retailerOrderingDataBinder) {
        Intrinsics.checkParameterIsNotNull(retailerOrderingDataBinder, "retailerOrderingDataBinder");
        // This resolves to bind(RetailerOrderingDataHolder) at compile time, because the static
        // type of this is this class.
        retailerOrderingDataBinder.bind(this);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise the other object must be this class
        // and all three fields must match under Intrinsics.areEqual, which is a null-safe equals.
        if(this != other) {
            if(other instanceof RetailerOrderingDataHolder) {
                RetailerOrderingDataHolder holder = (RetailerOrderingDataHolder)other;
                if(Intrinsics.areEqual(this.menuType, holder.menuType) && Intrinsics.areEqual(this.retailer, holder.retailer) && Intrinsics.areEqual(this.appConfigService, holder.appConfigService)) {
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
        // This is the usual 31-multiplier hash: with field hashes m, r and a, the result is (m*31
        // + r)*31 + a, wrapping on int overflow; a null would count as 0, although the constructor
        // never lets one in.
        int result = (this.menuType != null ? this.menuType.hashCode() : 0) * 31;
        result = (result + (this.retailer != null ? this.retailer.hashCode() : 0)) * 31;
        return result + (this.appConfigService != null ? this.appConfigService.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RetailerOrderingAlligatorDataHolder(menuType=" + this.menuType + ", retailer=" + this.retailer + ", appConfigService=" + this.appConfigService + ")";
    }
}
