/*
 * Wraps a list of OrderingMenu items as a Data payload. A null list is rejected, and the caller's
 * list is stored directly.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataOrderingMenu implements Data {

    public final List<OrderingMenu> getMenus() {
        return menus;
    }

    public DataOrderingMenu(@NotNull List<OrderingMenu> menus) {
        Intrinsics.checkParameterIsNotNull(menus, "menus");
        this.menus = menus;
    }

    @Expose
    private final List<OrderingMenu> menus;

}
