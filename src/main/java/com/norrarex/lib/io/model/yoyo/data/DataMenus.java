/*
 * Pairs a list of Menu items with an array of boxed Long retailer IDs. Both must be non-null,
 * though elements of the array may still be null.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataMenus implements Data {

    public final List<Menu> getMenus() {
        return menus;
    }

    /**
     * Returns the stored array itself, so edits by the caller change this object.
     */
    public final Long[] getRetailerIds() {
        return retailerIds;
    }

    public DataMenus(@NotNull List<Menu> menus, @NotNull Long[] retailerIds) {
        Intrinsics.checkParameterIsNotNull(menus, "menus");
        Intrinsics.checkParameterIsNotNull(retailerIds, "retailerIds");
        this.menus = menus;
        this.retailerIds = retailerIds;
    }

    @Expose
    private final List<Menu> menus;
    @Expose
    private final Long[] retailerIds;
}
