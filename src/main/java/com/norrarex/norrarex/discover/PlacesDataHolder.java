/*
 * Places item that pairs an autocomplete prediction with a Place that may be absent; binding goes
 * to bindPlaces.
 */
package com.norrarex.norrarex.discover;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlacesDataHolder extends DiscoverItem {
   private final AutocompletePrediction placesPrediction;
   private final Place place;

   @NotNull
   public final AutocompletePrediction getPlacesPrediction() {
      return this.placesPrediction;
   }

   @Nullable
   public final Place getPlace() {
      return this.place;
   }

   @Override
   public void bind(@NotNull DiscoverBinder binder) {
      binder.bindPlaces(this);
   }

   /**
    * Only the prediction is required. A null Place is stored as is and later passed through
    * PlacesView to onPlaceClicked.
    */
   public PlacesDataHolder(@NotNull AutocompletePrediction placesPrediction, @Nullable Place place) {
      super(ViewType.PLACES);
      this.placesPrediction = placesPrediction;
      this.place = place;
   }
}
