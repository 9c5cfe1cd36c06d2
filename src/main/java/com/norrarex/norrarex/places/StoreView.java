/*
 * Row view interface with one show method per item kind. StoreViewHelper supplies empty static
 * bodies.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.viewholder.Bindable;

public interface StoreView extends Bindable {
    void showStore(StoreDataHolder store);

    void showStoreSpace(UniversityItem store);

    void showStoreGroup(WorkplaceItem store);

    // Default implementations do nothing
    final class StoreViewHelper {
        public static void showStore(StoreView view, StoreDataHolder store) {
        }

        public static void showStoreSpace(StoreView view, UniversityItem store) {
        }

        public static void showStoreGroup(StoreView view, WorkplaceItem store) {
        }
    }
}
