/*
 * Holds lookup tables from MenuType ordinals to small case numbers for use in switch statements;
 * entries not assigned stay 0.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuType;

public final class MenuTypeSwitchMap {
    /**
     * Each table is sized to MenuType.values().length so every ordinal indexes it safely; this one
     * maps ORDER_AHEAD to 1 and ORDER_AT_TABLE to 2.
     */
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType = new int[MenuType.values().length];
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$;

    static {
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        // The two later tables map only ORDER_AHEAD, to 1, and leave ORDER_AT_TABLE at 0.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$[MenuType.ORDER_AHEAD.ordinal()] = 1;
    }
}
