/*
 * RetailerStateBase value wrapping one non-null Menu; equality and hash delegate to Menu's own
 * equals and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Menu;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMenuIntent extends RetailerStateBase {
    private final Menu menu;

    public NavigateToMenuIntent(Menu menu) {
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
            if ((other instanceof NavigateToMenuIntent)) {
                NavigateToMenuIntent localNavigateToMenuIntent = (NavigateToMenuIntent) other;
                // Without an equals override on Menu, this reduces to identity of the menu object.
                return Intrinsics.areEqual(this.menu, localNavigateToMenuIntent.menu);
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
        return "NavigateToMenuIntent(menu=" + this.menu + ")";
    }
}
