/*
 * Classifies an option group's selection rule from its minimum and maximum choice limits. The five
 * limit predicates need disjoint conditions, so at most one holds for any group, and pairs such as
 * 0/0 or 2/1 match none. allowsMultipleOfSame only reports the group's own flag.
 */
package com.norrarex.ordering.pricing;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

import kotlin.jvm.internal.Intrinsics;

public final class OptionGroupRulesKt {
    /**
     * True for min 0 and max at least 1, e.g. 0/3; 0/0 is false.
     */
    public static final boolean allowsNoMinimum(MenuItemOptionGroup menuItemOptionGroup) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionGroup, "$this$allowsNoMinimum");
        return menuItemOptionGroup.getChoiceLimitMin() == 0 && menuItemOptionGroup.getChoiceLimitMax() >= 1;
    }

    /**
     * True when min is at least 1, max at least 2 and the two differ, e.g. 1/3; 2/2, 0/3 and 1/1
     * are false.
     */
    public static final boolean allowsSelectionInBetween(MenuItemOptionGroup menuItemOptionGroup) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionGroup, "$this$allowsSelectionInBetween");
        return (menuItemOptionGroup.getChoiceLimitMin() == menuItemOptionGroup.getChoiceLimitMax() || menuItemOptionGroup.getChoiceLimitMin() < 1 || menuItemOptionGroup.getChoiceLimitMax() <= 1) ? false : true;
    }

    /**
     * Requires min at least 1 with max exactly 0, e.g. 1/0 or 2/0.
     */
    public static final boolean allowsAtLeastOneNoMax(MenuItemOptionGroup menuItemOptionGroup) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionGroup, "$this$allowsAtLeastOneNoMax");
        return menuItemOptionGroup.getChoiceLimitMin() >= 1 && menuItemOptionGroup.getChoiceLimitMax() == 0;
    }

    /**
     * Equal limits above 1, e.g. 3/3; 1/1 is left to allowsExactlyOne.
     */
    public static final boolean allowsExactly(MenuItemOptionGroup menuItemOptionGroup) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionGroup, "$this$allowsExactly");
        return menuItemOptionGroup.getChoiceLimitMin() == menuItemOptionGroup.getChoiceLimitMax() && menuItemOptionGroup.getChoiceLimitMin() > 1 && menuItemOptionGroup.getChoiceLimitMax() > 1;
    }

    public static final boolean allowsExactlyOne(MenuItemOptionGroup menuItemOptionGroup) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionGroup, "$this$allowsExactlyOne");
        return menuItemOptionGroup.getChoiceLimitMin() == 1 && menuItemOptionGroup.getChoiceLimitMax() == 1;
    }

    public static final boolean allowsMultipleOfSame(MenuItemOptionGroup menuItemOptionGroup) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionGroup, "$this$allowsMultipleOfSame");
        return menuItemOptionGroup.getAllowMultipleSameItem();
    }
}
