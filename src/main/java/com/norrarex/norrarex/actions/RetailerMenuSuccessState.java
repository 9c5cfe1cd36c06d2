/*
 * Immutable state holding a list of menus, with equality, hashing and text taken from that list
 * alone.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.List;
import java.util.Objects;

public final class RetailerMenuSuccessState extends RetailerContentState {
    private final List<Menu> menu;

    public RetailerMenuSuccessState(List<Menu> menu) {
        super(null);
        this.menu = menu;
    }

    public final List<Menu> getMenu() {
        return this.menu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerMenuSuccessState)) {
            return false;
        }
        RetailerMenuSuccessState other = (RetailerMenuSuccessState) o;
        // Lists compare element by element in order, so the same menus in a different order do not
        // match; two null lists do match.
        return Objects.equals(this.menu, other.menu);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.menu);
    }

    @Override
    public String toString() {
        return "RetailerMenuSuccessState(menu=" + this.menu + ")";
    }
}

/**
 * menu data loaded successfully
 */
