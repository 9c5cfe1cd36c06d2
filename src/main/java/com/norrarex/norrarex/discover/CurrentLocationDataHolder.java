/*
 * Marks the current-location row without carrying any data, and sends binding to
 * bindCurrentLocation.
 */
package com.norrarex.norrarex.discover;

import org.jetbrains.annotations.NotNull;

public final class CurrentLocationDataHolder extends DiscoverItem {
   public CurrentLocationDataHolder() {
      super(ViewType.CURRENT_LOCATION);
   }

   @Override
   public void bind(@NotNull DiscoverBinder binder) {
      binder.bindCurrentLocation(this);
   }
}
