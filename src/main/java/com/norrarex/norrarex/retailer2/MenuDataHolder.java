/*
 * Immutable holder pairing a retailer's menu list with its RetailerSpace, tagged
 * DataHolderType.Menu. setListener dispatches by handing this holder to the view holder's binder
 * through handleMenuData, so each holder class picks its own binder method. Equality, hash and
 * string form cover menus and retailer only, since type is the same for every instance.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuDataHolder extends DataHolderPresenter {

    private final List<Menu> menus;
    private final RetailerSpace retailer;
    private final DataHolderType type;

    public MenuDataHolder(List<Menu> menus, RetailerSpace retailer) {
        super(null);
        // Both arguments are checked before assignment and a null one throws, so the null branches
        // in hashCode never apply to objects built here.
        Intrinsics.checkParameterIsNotNull(menus, "menus");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.menus = menus;
        this.retailer = retailer;
        type = DataHolderType.Menu;
    }

    public final List<Menu> getMenus() {
        return this.menus;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleMenuData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MenuDataHolder) {
                MenuDataHolder other = (MenuDataHolder) o;
                if (Intrinsics.areEqual(this.menus, other.menus) && Intrinsics.areEqual(this.retailer, other.retailer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Menu> menus = this.menus;
        // Computed as menusHash * 31 + retailerHash. For example, hashes 2 and 5 give 62 + 5 = 67.
        int result = (menus != null ? menus.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        return result + (retailer != null ? retailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MenuDataHolder(menus=" + this.menus + ", retailer=" + this.retailer + ")";
    }
}
