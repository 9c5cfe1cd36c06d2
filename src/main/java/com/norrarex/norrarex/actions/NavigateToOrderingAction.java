/*
 * RewardsActionBase value pairing a non-null MenuType with a retailer id. Unlike the int ids on
 * the load actions, this id is a 64-bit long.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.MenuType;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOrderingAction extends RewardsActionBase {
    private final MenuType menuType;
    private final long retailerId;

    public NavigateToOrderingAction(MenuType menuType, long retailerId) {
        super(null);
        // Throws at once when menuType is null, so getMenuType never returns null.
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        this.menuType = menuType;
        this.retailerId = retailerId;
    }

    public final MenuType getMenuType() {
        return this.menuType;
    }

    public final long getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToOrderingAction)) {
                NavigateToOrderingAction localNavigateToOrderingAction = (NavigateToOrderingAction) other;
                // MenuType must match by its equals, and then the two longs must be identical.
                return (Intrinsics.areEqual(this.menuType, localNavigateToOrderingAction.menuType)) && (this.retailerId == localNavigateToOrderingAction.retailerId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MenuType localMenuType = this.menuType;
        int i = 0;
        if (localMenuType != null) {
            i = localMenuType.hashCode();
        }
        // Folds the long into an int by XOR-ing its high and low halves, the same as
        // Long.hashCode; the shift binds before the XOR. Example: id 2^32+1 gives (2^32+1) ^ 1 =
        // 2^32, whose low 32 bits are 0, so the result is the menuType hash times 31.
        return i * 31 + (int) (this.retailerId ^ this.retailerId >>> 32);
    }

    @Override
    public String toString() {
        return "NavigateToOrderingAction(menuType=" + this.menuType + ", retailerId=" + this.retailerId + ")";
    }
}
