/*
 * Maps each MenuType ordinal to a case number: ORDER_AHEAD to 1, ORDER_AT_TABLE to 2, and every
 * other type to 0, the array's default.
 */
package com.norrarex.norrarex.storeFinder.ui.adapter;

import com.norrarex.lib.io.model.yoyo.MenuType;

public final class MenuTypeSwitchMap {
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType = new int[MenuType.values().length];

    static {
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
    }
}
