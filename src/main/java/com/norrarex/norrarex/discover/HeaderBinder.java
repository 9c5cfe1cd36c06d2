/*
 * Binds a section header row by choosing one of three titles on the HeaderView from the
 * HeaderDataHolder flags. Every other item type goes to the empty defaults, and reset has nothing
 * to clear.
 */
package com.norrarex.norrarex.discover;

import org.jetbrains.annotations.NotNull;
import com.norrarex.norrarex.discover.DiscoverBinder.DiscoverBinderDefaults;

public final class HeaderBinder implements DiscoverBinder {
   private final HeaderView view;
   private final DiscoverMvpView mvpView;

   public HeaderBinder(@NotNull HeaderView view, @NotNull DiscoverMvpView mvpView) {
      super();
      this.view = view;
      this.mvpView = mvpView;
   }

   @Override
   public void bindCurrentLocation(@NotNull CurrentLocationDataHolder discoverCurrentLocationDataHolder) {
      DiscoverBinderDefaults.bindCurrentLocation(this, discoverCurrentLocationDataHolder);
   }

   @Override
   public void bindPlaces(@NotNull PlacesDataHolder discoverPlacesDataHolder) {
      DiscoverBinderDefaults.bindPlaces(this, discoverPlacesDataHolder);
   }

   @Override
   public void bindRetailer(@NotNull RetailerDataHolder discoverRetailer) {
      DiscoverBinderDefaults.bindRetailer(this, discoverRetailer);
   }

   @Override
   public void reset() {

   }

   @Override
   public void bindHeader(@NotNull HeaderDataHolder discoverHeaderDataHolder) {
      // Recent is checked before retailers, so it wins when both flags are set, and with neither
      // set the locations title shows. The adapter's header (retailers false, recent true)
      // therefore shows the recents title.
      if (discoverHeaderDataHolder.isRecent()) {
         this.view.showRecentsTitle();
      } else if (discoverHeaderDataHolder.isRetailers()) {
         this.view.showRetailersTitle();
      } else {
         this.view.showLocationsTitle();
      }

   }
}
