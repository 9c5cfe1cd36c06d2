/*
 * What PlacesBinder needs from a places row: title and subtitle text, plus a click hookup that
 * carries the prediction and its optional Place.
 */
package com.norrarex.norrarex.discover;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlacesView {
   void setTitle(@NotNull String title);

   void setSubtitle(@NotNull String subtitle);

   void bindClickListener(@NotNull AutocompletePrediction place, @Nullable Place placeSearchData);
}
