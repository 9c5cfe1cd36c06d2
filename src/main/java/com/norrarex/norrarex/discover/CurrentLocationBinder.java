/*
 * Binds the current-location row. Of its four bind methods, only bindCurrentLocation does any
 * work: it calls the view's bindView. The header, places and retailer calls go to the empty bodies
 * in DiscoverBinderDefaults.
 */
package com.norrarex.norrarex.discover;

import org.jetbrains.annotations.NotNull;
import com.norrarex.norrarex.discover.DiscoverBinder.DiscoverBinderDefaults;

public final class CurrentLocationBinder implements DiscoverBinder {
   private final CurrentLocationView view;
   private final DiscoverMvpView mvpView;

   public CurrentLocationBinder(@NotNull CurrentLocationView view, @NotNull DiscoverMvpView mvpView) {
      super();
      this.view = view;
      this.mvpView = mvpView;
   }

   @Override
   public void bindHeader(@NotNull HeaderDataHolder discoverHeaderDataHolder) {
      DiscoverBinderDefaults.bindHeader(this, discoverHeaderDataHolder);
   }

   @Override
   public void bindPlaces(@NotNull PlacesDataHolder discoverPlacesDataHolder) {
      DiscoverBinderDefaults.bindPlaces(this, discoverPlacesDataHolder);
   }

   @Override
   public void bindRetailer(@NotNull RetailerDataHolder discoverRetailer) {
      DiscoverBinderDefaults.bindRetailer(this, discoverRetailer);
   }

   /**
    * Nothing to clear, because this binder keeps no per-item state between binds.
    */
   @Override
   public void reset() {

   }

   @Override
   public void bindCurrentLocation(@NotNull CurrentLocationDataHolder discoverCurrentLocationDataHolder) {
      // The data holder has no fields, so the view is bound without reading it.
      this.view.bindView();
   }
}
