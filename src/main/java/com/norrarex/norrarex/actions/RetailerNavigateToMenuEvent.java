/*
 * Immutable event holding a single Menu, which alone drives equality, hashing and text.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.Objects;

public final class RetailerNavigateToMenuEvent extends RetailerEventBase {
    private final Menu menu;

    public RetailerNavigateToMenuEvent(Menu menu) {
        super(null);
        this.menu = menu;
    }

    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToMenuEvent)) {
            return false;
        }
        RetailerNavigateToMenuEvent other = (RetailerNavigateToMenuEvent) o;
        // Two events match when the menus are equal by Menu.equals, or when both are null.
        return Objects.equals(this.menu, other.menu);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.menu);
    }

    @Override
    public String toString() {
        // The printed label is RetailerNavigateToMenu rather than the class name, so any text
        // matching on the output has to use that label.
        return "RetailerNavigateToMenu(menu=" + this.menu + ")";
    }
}

/**
 * navigate to menu details ui event
 */
