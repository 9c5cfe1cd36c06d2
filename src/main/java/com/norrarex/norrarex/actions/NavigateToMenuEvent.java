/*
 * ShareVoucherEventBase value wrapping one non-null Menu; equality and hash delegate to Menu's own
 * equals and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Menu;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMenuEvent extends ShareVoucherEventBase {
    private final Menu menu;

    public NavigateToMenuEvent(Menu menu) {
        super(null);
        // Throws at once when menu is null, so getMenu never returns null.
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        this.menu = menu;
    }

    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToMenuEvent)) {
                NavigateToMenuEvent localNavigateToMenuEvent = (NavigateToMenuEvent) other;
                return Intrinsics.areEqual(this.menu, localNavigateToMenuEvent.menu);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Menu tmp = this.menu;
        if (tmp != null) {
            return tmp.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The printed name is NavigateToMenu, not the class name, which matters when matching log
        // output.
        return "NavigateToMenu(menu=" + this.menu + ")";
    }
}
