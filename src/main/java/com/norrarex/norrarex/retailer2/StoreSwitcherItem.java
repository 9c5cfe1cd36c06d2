/*
 * One switcher row for a retailer element, tagged with the STORE view type and a selected flag;
 * bind hands the row to the binder's bindPlace.
 */
package com.norrarex.norrarex.retailer2;

import kotlin.jvm.internal.Intrinsics;

public final class StoreSwitcherItem extends SwitcherItem {
    private final RetailerSwitcherElement element;
    private final boolean selected;

    public StoreSwitcherItem(RetailerSwitcherElement retailerSwitcherElement, boolean selected) {
        // The STORE type is fixed here, so every instance reports it from getViewType.
        super(SwitcherViewType.STORE);
        Intrinsics.checkParameterIsNotNull(retailerSwitcherElement, "retailerSwitcherElement");
        this.element = retailerSwitcherElement;
        this.selected = selected;
    }

    public final RetailerSwitcherElement getElement() {
        return element;
    }

    public final boolean isSelected() {
        return selected;
    }

    @Override
    public void bind(SwitcherBinder binder) {
        // The row picks the binder method itself, so a caller can bind any SwitcherItem by calling
        // bind.
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        binder.bindPlace(this);
    }
}
