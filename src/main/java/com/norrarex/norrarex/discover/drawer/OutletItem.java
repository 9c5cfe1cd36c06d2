/*
 * Wraps one OutletWithRetailer as a drawer row. bind passes the item back to the binder's
 * bindItem, so the adapter needs no knowledge of the row's contents.
 */
package com.norrarex.norrarex.discover.drawer;

import com.norrarex.norrarex.discover.nearby.OutletWithRetailer;

import org.jetbrains.annotations.NotNull;

public final class OutletItem extends DiscoverItem {
    private final OutletWithRetailer outlet;

    public OutletItem(@NotNull  OutletWithRetailer outlet) {
        this.outlet = outlet;
    }

    @NotNull
    public final OutletWithRetailer getOutlet() {
        return outlet;
    }

    public void bind(@NotNull DiscoverBinder binder) {
        binder.bindItem(this);
    }
}
