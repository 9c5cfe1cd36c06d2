/*
 * Base type for one row of the places list. The view type is fixed at construction and read by the
 * adapter.
 */
package com.norrarex.norrarex.places;

public abstract class PlacesItem {
    /**
     * Pushes this item's data into the row's StoreView after the adapter has reset it.
     */
    public abstract void bind(StoreView store);

    private final SpaceType viewType;

    public final SpaceType getViewType() {
        return this.viewType;
    }

    public PlacesItem(SpaceType viewType) {
        super();
        this.viewType = viewType;
    }
}
