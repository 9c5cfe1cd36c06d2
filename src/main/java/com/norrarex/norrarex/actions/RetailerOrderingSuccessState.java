package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.MenuType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ordering content loaded: the menu types plus an optional shop-online URL.
 */
public final class RetailerOrderingSuccessState extends RetailerContentState {
    private final List<MenuType> menuTypes;
    private final String shopOnlineUrl;

    public RetailerOrderingSuccessState(List<? extends MenuType> menuTypes, String shopOnlineUrl) {
        super(null);
        Intrinsics.checkParameterIsNotNull(menuTypes, "menuTypes");
        // Stores the caller's list as it is, so changing that list afterwards changes the equals
        // and hashCode results.
        this.menuTypes = (List<MenuType>) menuTypes;
        // Not null-checked: shopOnlineUrl may be null, and two null URLs compare equal.
        this.shopOnlineUrl = shopOnlineUrl;
    }

    /**
     * Getter for property "menuTypes".
     */
    public final List<MenuType> getMenuTypes() {
        return this.menuTypes;
    }

    /**
     * Getter for property "shopOnlineUrl".
     */
    public final String getShopOnlineUrl() {
        return this.shopOnlineUrl;
    }

    /**
     * Compares two RetailerOrderingSuccessState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerOrderingSuccessState) {
                RetailerOrderingSuccessState retailerOrderingSuccessState = (RetailerOrderingSuccessState) obj;
                if (Intrinsics.areEqual(this.menuTypes, retailerOrderingSuccessState.menuTypes) && Intrinsics.areEqual(this.shopOnlineUrl, retailerOrderingSuccessState.shopOnlineUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerOrderingSuccessState object.
     */
    @Override
    public int hashCode() {
        List<MenuType> menuTypes = this.menuTypes;
        int i = 0;
        // A null URL adds 0. For example, an empty list (hash 1) with a null URL gives 31.
        int hashCode = ((menuTypes != null ? menuTypes.hashCode() : 0) * 31) + (this.shopOnlineUrl != null ? this.shopOnlineUrl.hashCode() : 0);
        if (hashCode != 0) {
            return hashCode;
        }
        return i;
    }

    /**
     * Generates a String representation of the contents of this RetailerOrderingSuccessState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerOrderingSuccessState(menuTypes=" + this.menuTypes + ", shopOnlineUrl=" + this.shopOnlineUrl + ")";
    }
}
