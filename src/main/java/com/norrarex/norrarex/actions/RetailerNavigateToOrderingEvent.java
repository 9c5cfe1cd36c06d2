/*
 * Immutable event pairing a menu type with a long retailer id, and both take part in equality,
 * hashing and text.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.MenuType;

import java.util.Objects;

public final class RetailerNavigateToOrderingEvent extends RetailerEventBase {
    private final MenuType menuType;
    private final long retailerId;

    public RetailerNavigateToOrderingEvent(MenuType menuType, long retailerId) {
        super(null);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToOrderingEvent)) {
            return false;
        }
        RetailerNavigateToOrderingEvent other = (RetailerNavigateToOrderingEvent) o;
        // The menu type is compared with Objects.equals and the id with ==, so both must match.
        return Objects.equals(this.menuType, other.menuType) && this.retailerId == other.retailerId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5
        // gives 5, and id 1L<<32 gives 1; with a null menu type the result is 0*31 plus that
        // value.
        return Objects.hashCode(this.menuType) * 31 + (int) (this.retailerId ^ (this.retailerId >>> 32));
    }

    @Override
    public String toString() {
        return "RetailerNavigateToOrderingEvent(menuType=" + this.menuType + ", retailerId=" + this.retailerId + ")";
    }
}

/**
 * navigate to ordering ui event
 */
