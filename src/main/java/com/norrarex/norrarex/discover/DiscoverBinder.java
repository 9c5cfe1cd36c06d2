/*
 * Gives each row type its own bind method, so any DiscoverItem can call the right one on whatever
 * binder it is handed. Implementations delegate the item types they ignore to
 * DiscoverBinderDefaults.
 */
package com.norrarex.norrarex.discover;

import com.norrarex.norrarex.viewholder.Bindable;

import org.jetbrains.annotations.NotNull;

public interface DiscoverBinder extends Bindable {
    void bindHeader(@NotNull HeaderDataHolder discoverHeaderDataHolder);

    void bindRetailer(@NotNull RetailerDataHolder discoverRetailer);

    void bindPlaces(@NotNull PlacesDataHolder discoverPlacesDataHolder);

    void bindCurrentLocation(@NotNull CurrentLocationDataHolder discoverCurrentLocationDataHolder);

    /**
     * Each static method takes the binder first, then the item, and does nothing.
     */
    final class DiscoverBinderDefaults {
        public static void bindHeader(DiscoverBinder binder, @NotNull HeaderDataHolder discoverHeaderDataHolder) {
        }

        public static void bindRetailer(DiscoverBinder binder, @NotNull RetailerDataHolder discoverRetailer) {
        }

        public static void bindPlaces(DiscoverBinder binder, @NotNull PlacesDataHolder discoverPlacesDataHolder) {
        }

        public static void bindCurrentLocation(DiscoverBinder binder, @NotNull CurrentLocationDataHolder discoverCurrentLocationDataHolder) {
        }
    }
}
