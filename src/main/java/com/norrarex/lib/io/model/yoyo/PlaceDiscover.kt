package com.norrarex.lib.io.model.yoyo

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.util.Date

/**
 * A place the user picked in discover search, with the prediction it was picked from; a row of
 * room_places_table. savedAt orders it among the other saved discover items.
 */
class PlaceDiscover(
    val place: Place,
    val placePrediction: AutocompletePrediction,
    savedAt: Date
) : DiscoverDao(savedAt)
