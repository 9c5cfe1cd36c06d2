/*
 * Holds a lookup table from ModuleOrderType ordinals to small case numbers. It is filled once when
 * the class loads, for code that switches on module order types.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

public final class ModuleOrderTypeMapping {
    /**
     * The array has one slot per enum constant and is indexed by the constant's ordinal. Each slot
     * holds that constant's case number from 1 to 11, and any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType = new int[ModuleOrderType.values().length];

    static {
        // For example, the slot at OFFERS.ordinal() holds 2 and the slot for UNKNOWN holds 11. The
        // numbers follow the order of assignment here, not the enum's own ordinals.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.DISCOUNTS_ANNOUNCEMENTS.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.OFFERS.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.TICKETS.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.POINT_REWARDS.ordinal()] = 4;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.STAMP_CARDS.ordinal()] = 5;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.VOUCHERS.ordinal()] = 6;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.REFERRALS.ordinal()] = 7;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.MENU.ordinal()] = 8;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.INSTAGRAM.ordinal()] = 9;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.IN_APP_PURCHASES.ordinal()] = 10;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$ModuleOrderType[ModuleOrderType.UNKNOWN.ordinal()] = 11;
    }
}
