/*
 * BottomNav state holding an optional MenuType, which equals, hashCode and toString all use as
 * their one field.
 */
package com.norrarex.norrarex.nav;

import com.norrarex.lib.io.model.yoyo.MenuType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesBottomNav extends BottomNav {
    private final MenuType menuType;

    public PlacesBottomNav(MenuType menuType) {
        super(null);
        this.menuType = menuType;
    }

    /**
     * When bit 0 of i is set, the menuType argument is dropped and null is stored instead.
     */
    public /* synthetic */ PlacesBottomNav(MenuType menuType, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? (MenuType) null : menuType);
    }

    public final MenuType getMenuType() {
        return this.menuType;
    }

    /**
     * Mask 1 gives a null menuType, so two PlacesBottomNav() instances are equal and both hash to
     * 0.
     */
    public PlacesBottomNav() {
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlacesBottomNav) && Intrinsics.areEqual(this.menuType, ((PlacesBottomNav) obj).menuType);
        } else {
            return true;
        }
    }

    public int hashCode() {
        MenuType menuType = this.menuType;
        // Using zero for null keeps hashCode consistent with equals.
        return menuType != null ? menuType.hashCode() : 0;
    }

    public String toString() {
        return "PlacesBottomNav(menuType=" + this.menuType + ")";
    }
}
