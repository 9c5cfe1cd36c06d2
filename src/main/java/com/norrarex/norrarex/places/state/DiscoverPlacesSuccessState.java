/*
 * Holds one discover-places result: retailer spaces, a list of favourite flags, autocomplete
 * predictions and places from the Google Places SDK. The constructor stores what it is given, two
 * getters expose the retailers and the flags, and equals, hashCode and toString all cover the four
 * lists in the same field order. It extends no type, so it is not a PlacesState.
 */
package com.norrarex.norrarex.places.state;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;
import java.util.Objects;

public final class DiscoverPlacesSuccessState {

    private final List<RetailerSpace> retailers;

    private List<Boolean> isFavorited;

    private final List<AutocompletePrediction> placePredictions;

    private final List<Place> placeLocations;

    public final List<RetailerSpace> getRetailers() {
        return this.retailers;
    }

    public final List<Boolean> isFavorited() {
        return this.isFavorited;
    }

    public DiscoverPlacesSuccessState(List<RetailerSpace> retailers, List<Boolean> isFavorited, List<? extends AutocompletePrediction> placePredictions, List<? extends Place> placeLocations) {
        super();
        this.retailers = retailers;
        this.isFavorited = isFavorited;
        // The casts only narrow the wildcard type: the caller's list objects are kept as they are,
        // so later changes to them show through this state.
        this.placePredictions = (List<AutocompletePrediction>) placePredictions;
        this.placeLocations = (List<Place>) placeLocations;
    }

    public boolean equals(Object paramObject) {
        if (this != paramObject) {
            if (paramObject instanceof DiscoverPlacesSuccessState) {
                DiscoverPlacesSuccessState discoverPlacesSuccessState = (DiscoverPlacesSuccessState) paramObject;
                // Objects.equals lets null match only null, and lists compare element by element,
                // so separate list objects with equal contents still count as equal.
                if (Objects.equals(this.retailers, discoverPlacesSuccessState.retailers) && Objects.equals(this.isFavorited, discoverPlacesSuccessState.isFavorited) && Objects.equals(this.placePredictions, discoverPlacesSuccessState.placePredictions) && Objects.equals(this.placeLocations, discoverPlacesSuccessState.placeLocations))
                    return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<RetailerSpace> list = this.retailers;
        // Fields are folded in order as (acc + hash) * 31, with null as 0. With only retailers
        // set, to hash h, the result is h*31*31*31 = h*29791. Overflow wraps silently.
        int i = (list != null ? list.hashCode() : 0) * 31;
        List<Boolean> list1 = this.isFavorited;
        int k = (i + (list1 != null ? list1.hashCode() : 0)) * 31;
        List<AutocompletePrediction> list2 = this.placePredictions;
        int m = (k + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<Place> list3 = this.placeLocations;
        return m + (list3 != null ? list3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("DiscoverPlacesSuccessState(retailers=");
        stringBuilder.append(this.retailers);
        stringBuilder.append(", isFavorited=");
        stringBuilder.append(this.isFavorited);
        stringBuilder.append(", placePredictions=");
        stringBuilder.append(this.placePredictions);
        stringBuilder.append(", placeLocations=");
        stringBuilder.append(this.placeLocations);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
