/*
 * List entry of type UNIVERSITY that holds the flag it is given and binds itself through
 * StoreView.showStoreSpace.
 */
package com.norrarex.norrarex.places;

public final class UniversityItem extends PlacesItem {
    private final boolean enabled;

    public UniversityItem(boolean enabled) {
        super(SpaceType.UNIVERSITY);
        this.enabled = enabled;
    }

    @Override
    public void bind(StoreView binder) {
        binder.showStoreSpace(this);
    }
}
