/*
 * View operations the list presenter drives: show list, show markers, refresh places.
 */
package com.norrarex.norrarex.places.view;

public interface PlacesListView {
    void showPlaceList();
	void showPlaceMarkers();
	void refreshPlaces();
}
