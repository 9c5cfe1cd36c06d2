/*
 * List entry of type WORKPLACE that holds the flag it is given and binds itself through
 * StoreView.showStoreGroup.
 */
package com.norrarex.norrarex.places;

public final class WorkplaceItem extends PlacesItem {
    private final boolean enabled;

    public WorkplaceItem(boolean enabled) {
        super(SpaceType.WORKPLACE);
        this.enabled = enabled;
    }

    @Override
    public void bind(StoreView binder) {
        binder.showStoreGroup(this);
    }
}
