/*
 * An immutable ShareVoucherEventBase value that pairs a menu type with a retailer id, and compares
 * and hashes field by field.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.MenuType;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOrderingEvent extends ShareVoucherEventBase {
    private final MenuType menuType;
    private final long retailerId;

    public NavigateToOrderingEvent(MenuType menuType, long retailerId) {
        super(null);
        // Throws at once, naming the parameter, if menuType is null. The primitive retailerId
        // needs no such check.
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
            if (!(other instanceof NavigateToOrderingEvent)) {
                return false;
            }
            NavigateToOrderingEvent navigateToOrderingEvent = (NavigateToOrderingEvent) other;
            return Intrinsics.areEqual(this.menuType, navigateToOrderingEvent.menuType)
                    && this.retailerId == navigateToOrderingEvent.retailerId;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MenuType menuType = this.menuType;
        int i = 0;
        if (menuType != null) {
            i = menuType.hashCode();
        }
        // Folds the long id into an int by XORing its high and low halves, then adds it to the
        // menu hash times 31. For example, id 4294967297 has halves 1 and 1, so it folds to 0, and
        // a menu hash of 3 gives 93.
        return i * 31 + (int) (this.retailerId ^ (this.retailerId >>> 32));
    }

    @Override
    public String toString() {
        return "NavigateToOrderingEvent(menuType=" + this.menuType + ", retailerId=" + this.retailerId + ")";
    }
}
