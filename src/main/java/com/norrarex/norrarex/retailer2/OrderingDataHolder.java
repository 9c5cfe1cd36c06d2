/*
 * Holds the values behind an ordering entry on the retailer screen: menu types, retailer, two
 * services, and funding and phone-verification flags. It reports DataHolderType.Ordering, and
 * setListener passes the holder itself to the view holder's binder through handleOrderingData.
 * equals, hashCode and toString cover all six constructor values; type is left out because every
 * instance has the same one.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderingDataHolder extends DataHolderPresenter {
    /**
     * Set to Ordering in the constructor and never changed.
     */
    private final DataHolderType type;

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here and alter equals and hashCode.
     */
    private final List<MenuType> menuTypes;
    private final RetailerSpace retailer;
    /**
     * Both services take part in equals through their own equals, so two holders built with
     * different service instances compare unequal unless those services define value equality.
     */
    private final AppConfigService2 appConfigService;
    private final ExperimentService experimentService;
    private final boolean hasFunding;
    private final boolean phoneVerified;

    public final List<MenuType> getMenuTypes() {
        return menuTypes;
    }

    public final RetailerSpace getRetailer() {
        return retailer;
    }

    public final AppConfigService2 getAppConfigService() {
        return appConfigService;
    }

    public final ExperimentService getExperimentService() {
        return experimentService;
    }

    public final boolean getHasFunding() {
        return hasFunding;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns true at once. Otherwise every reference field must match by
        // null-tolerant equals and both flags must match by ==.
        if (this != o) {
            if ((o instanceof OrderingDataHolder) != false) {
                OrderingDataHolder orderingDataHolder = (OrderingDataHolder) o;
                if (Intrinsics.areEqual(this.menuTypes, orderingDataHolder.menuTypes) && Intrinsics.areEqual(this.retailer, orderingDataHolder.retailer) && Intrinsics.areEqual(this.appConfigService, orderingDataHolder.appConfigService) && Intrinsics.areEqual(this.experimentService, orderingDataHolder.experimentService)) {
                    boolean hasFunding = this.hasFunding;
                    boolean otherHasFunding = orderingDataHolder.hasFunding;
                    if (hasFunding == otherHasFunding) {
                        boolean phoneVerified = this.phoneVerified;
                        boolean isPhoneVerified = orderingDataHolder.phoneVerified;
                        if (phoneVerified == isPhoneVerified) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<MenuType> list = this.menuTypes;
        // Uses a multiply-by-31 chain in which null fields count as 0 and each flag adds 1 or 0.
        // Example: all references null, hasFunding true and phoneVerified false give 0, 0, 0, 0,
        // then (0+1)*31 = 31, then 31+0 = 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        RetailerSpace retailerSpace = this.retailer;
        hashCode = (hashCode + (retailerSpace != null ? retailerSpace.hashCode() : 0)) * 31;
        AppConfigService2 appConfigService = this.appConfigService;
        hashCode = (hashCode + (appConfigService != null ? appConfigService.hashCode() : 0)) * 31;
        ExperimentService experimentService = this.experimentService;
        hashCode = (hashCode + (experimentService != null ? experimentService.hashCode() : 0)) * 31;
        int hasFundingInt = this.hasFunding ? 1 : 0;
        hashCode = (hashCode + (hasFundingInt != 0 ? 1 : 0)) * 31;
        int phoneVerifiedInt = this.phoneVerified ? 1 : 0;
        return (hashCode + (phoneVerifiedInt != 0 ? 1 : 0));
    }

    @Override
    public String toString() {
        return "OrderingDataHolder(menuTypes=" + this.menuTypes +
                ", retailer=" + this.retailer +
                ", appConfigService=" + this.appConfigService +
                ", experimentService=" + this.experimentService +
                ", hasFunding=" + this.hasFunding +
                ", isPhoneVerified=" + this.phoneVerified +
                ")";
    }

    public OrderingDataHolder(List<? extends MenuType> menuTypes, RetailerSpace retailer,
                              AppConfigService2 appConfigService, ExperimentService experimentService,
                              boolean hasFunding, boolean phoneVerified) {
        super(null);
        // The cast only widens the static element type; the same list object is stored.
        this.menuTypes = (List<MenuType>) menuTypes;
        this.retailer = retailer;
        this.appConfigService = appConfigService;
        this.experimentService = experimentService;
        this.hasFunding = hasFunding;
        this.phoneVerified = phoneVerified;
        this.type = DataHolderType.Ordering;
    }

    // Default-argument constructor: bits 0x10 and 0x20 of the mask make hasFunding and phoneVerified default to false.
    public OrderingDataHolder(List menuTypes, RetailerSpace retailer, AppConfigService2 appConfigService,
                              ExperimentService experimentService, boolean hasFunding, boolean phoneVerified,
                              int defaultsMask, DefaultConstructorMarker marker) {
        // With a mask of 0x30 both flags become false whatever was passed. With 0x10 only
        // hasFunding is forced to false and phoneVerified is kept. Other mask bits have no effect
        // here, so the first four arguments always pass through unchanged.
        this(menuTypes, retailer, appConfigService, experimentService,
                (defaultsMask & 0x10) != 0 ? false : hasFunding,
                (defaultsMask & 0x20) != 0 ? false : phoneVerified);
    }

    public final boolean getPhoneVerified() {
        return this.phoneVerified;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> listenerViewHolder) {
        // Hands control to the binder, which reads this holder's getters; nothing here changes
        // state.
        listenerViewHolder.getBinder().handleOrderingData(this);
    }

    @Override
    public DataHolderType getType() {
        return this.type;
    }
}
