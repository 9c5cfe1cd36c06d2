/*
 * RewardsActionBase value wrapping one non-null Menu; equality and hash delegate to Menu's own
 * equals and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Menu;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMenuTriggerAction extends RewardsActionBase {
    private final Menu menu;

    public NavigateToMenuTriggerAction(Menu menu) {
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
            if ((other instanceof NavigateToMenuTriggerAction)) {
                NavigateToMenuTriggerAction localNavigateToMenuTriggerAction = (NavigateToMenuTriggerAction) other;
                // Without an equals override on Menu, this reduces to identity of the menu object,
                // and two actions for equal-looking menus may then differ.
                return Intrinsics.areEqual(this.menu, localNavigateToMenuTriggerAction.menu);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Menu localMenu = this.menu;
        if (localMenu != null) {
            return localMenu.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavigateToMenuTriggerAction(menu=" + this.menu + ")";
    }
}
