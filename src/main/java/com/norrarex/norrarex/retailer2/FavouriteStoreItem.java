/*
 * Row offering to add a favourite store; its ADD_FAVOURITE_STORE view type makes
 * RetailerSpaceAdapter create a RetailerAddPlaceViewHolder, and bind hands itself to
 * binder.bindAddPlace, which can read getFavourite.
 */
package com.norrarex.norrarex.retailer2;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteStoreItem extends SwitcherItem {
    private final boolean favourite;

    public final boolean getFavourite() {
        return this.favourite;
    }

    @Override
    public void bind(SwitcherBinder binder) {
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        binder.bindAddPlace(this);
    }

    public FavouriteStoreItem(boolean favourite) {
        super(SwitcherViewType.ADD_FAVOURITE_STORE);
        this.favourite = favourite;
    }
}
