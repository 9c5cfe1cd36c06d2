/*
 * Holds public static int tables that translate constants of OrderStatus, MenuType and
 * OrderEntryPoint into small case numbers starting at 1. Each table is indexed by a constant's
 * ordinal() and sized by values().length, so every current constant indexes in range. Constants a
 * table does not list keep Java's default 0. All tables are filled once, in the static
 * initializer, when the class is first initialized.
 */
package com.norrarex.ordering.mapping;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;

// Ordinal lookup tables used by the switches over the ordering enums.
public final class EnumSwitchMaps {
    /**
     * This OrderStatus table is allocated at its declaration, before the static block runs.
     * PENDING through COLLECTED map to 1 to 7, while CREATED and PAYMENT_AUTHORISED, which the
     * later OrderStatus table lists, stay 0 here.
     */
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus = new int[OrderStatus.values().length];
    /**
     * These final fields get their arrays in the static block below, each assigned exactly once
     * there.
     */
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$;
    public static final int[] $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint;

    static {
        // Entries are set through ordinal(), so reordering an enum's constants moves the index but
        // not the number each name maps to.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.PENDING.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.ACCEPTED.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.DECLINED.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.CANCELLED.ordinal()] = 4;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.READY.ordinal()] = 5;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.COMPLETED.ordinal()] = 6;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus[OrderStatus.COLLECTED.ordinal()] = 7;
        // This first MenuType table lists only ORDER_AHEAD, as 1; ORDER_AT_TABLE and UNKNOWN read
        // 0 from it.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType[MenuType.ORDER_AHEAD.ordinal()] = 1;
        // This and the next five MenuType tables are identical: ORDER_AHEAD 1, ORDER_AT_TABLE 2,
        // UNKNOWN 3.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$[MenuType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$[MenuType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$[MenuType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$[MenuType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$[MenuType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$$ = new int[MenuType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$$[MenuType.ORDER_AHEAD.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$$[MenuType.ORDER_AT_TABLE.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$MenuType$$$$$$[MenuType.UNKNOWN.ordinal()] = 3;
        // This second OrderStatus table numbers the constants in a different order from the first:
        // ACCEPTED is 1, PENDING 2, COLLECTED 6 and COMPLETED 7, and it adds CREATED 8 and
        // PAYMENT_AUTHORISED 9. A number must be read from the table that a given lookup uses; for
        // example, PENDING is 1 in the first table but 2 here.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$ = new int[OrderStatus.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.ACCEPTED.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.PENDING.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.DECLINED.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.CANCELLED.ordinal()] = 4;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.READY.ordinal()] = 5;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.COLLECTED.ordinal()] = 6;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.COMPLETED.ordinal()] = 7;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.CREATED.ordinal()] = 8;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$OrderStatus$[OrderStatus.PAYMENT_AUTHORISED.ordinal()] = 9;
        // In the OrderEntryPoint table, COMPLETED_ORDER is 1, ORDER_BANNER 2, ORDER_LIST 3,
        // RECEIPT 4 and DEEP_LINK 5; any other entry point reads 0.
        $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint = new int[OrderEntryPoint.values().length];
        $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint[OrderEntryPoint.COMPLETED_ORDER.ordinal()] = 1;
        $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint[OrderEntryPoint.ORDER_BANNER.ordinal()] = 2;
        $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint[OrderEntryPoint.ORDER_LIST.ordinal()] = 3;
        $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint[OrderEntryPoint.RECEIPT.ordinal()] = 4;
        $SwitchMap$com$norrarex$norrarex$app$navigation$OrderEntryPoint[OrderEntryPoint.DEEP_LINK.ordinal()] = 5;
    }
}
