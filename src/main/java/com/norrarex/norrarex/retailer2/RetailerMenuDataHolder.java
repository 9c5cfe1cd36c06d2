/*
 * Wraps one Menu as an entry whose state is always ItemViewType.MENU. It renders by passing itself
 * and two display flags to the ErrorPresenter's showMenuHolder. Equality and hash depend on the
 * menu alone, so two holders around equal menus count as the same entry.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.ui.adapters.ItemViewType;
import com.norrarex.norrarex.ui.retailerordering.ErrorPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerMenuDataHolder implements MenuStateProvider
{
    private final Menu menu;

    private final ItemViewType type;

    public RetailerMenuDataHolder(Menu menu)
    {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        this.menu = menu;
        this.type = ItemViewType.MENU;
    }

    public final Menu getMenu()
    {
        return this.menu;
    }

    @Override
    public ItemViewType getState()
    {
        return this.type;
    }

    @Override
    public void bindTo(ErrorPresenter retailerMenuDataBinder, boolean isAdded, boolean isAlreadyDisplayed)
    {
        Intrinsics.checkParameterIsNotNull(retailerMenuDataBinder, "retailerMenuDataBinder");
        // isAdded and isAlreadyDisplayed are forwarded unchanged; this class does not read them.
        retailerMenuDataBinder.showMenuHolder(this, isAdded, isAlreadyDisplayed);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            // type is left out because it is the same constant for every instance.
            if(!(obj instanceof RetailerMenuDataHolder) || !Intrinsics.areEqual(this.menu, ((RetailerMenuDataHolder) obj).menu))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        Menu menu = this.menu;
        // In practice this equals menu.hashCode(), since the constructor rejects a null menu.
        return menu != null ? menu.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return "RetailerMenuAlligatorDataHolder(menu=" + this.menu + ")";
    }
}
