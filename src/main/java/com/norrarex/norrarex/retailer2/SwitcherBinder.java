/*
 * Callback interface with one bind method per switcher row kind; a SwitcherItem subclass calls the
 * matching one from its bind, as StoreSwitcherItem does with bindPlace. Defaults offers static
 * forms that only reject a null row and otherwise do nothing.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;

public interface SwitcherBinder extends Bindable {
    void bindPlace(StoreSwitcherItem retailerSwitcherPlaceDataHolder);
    
    void bindAddPlace(FavouriteStoreItem retailerSwitcherAddPlaceDataHolder);

    /**
     * Neither static method uses its binder argument.
     */
    public static final class Defaults {
        public static void bindAddPlace(SwitcherBinder binder,
                                        FavouriteStoreItem retailerSwitcherAddPlaceDataHolder) {
            Intrinsics.checkParameterIsNotNull(retailerSwitcherAddPlaceDataHolder, "retailerSwitcherAddPlaceDataHolder");
        }

        public static void bindPlace(SwitcherBinder binder,
                                     StoreSwitcherItem retailerSwitcherPlaceDataHolder) {
            Intrinsics.checkParameterIsNotNull(retailerSwitcherPlaceDataHolder, "retailerSwitcherPlaceDataHolder");
        }
    }
}
