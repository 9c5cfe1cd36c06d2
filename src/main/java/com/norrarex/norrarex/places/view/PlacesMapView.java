/*
 * Map display operations: a loading indicator and showing or hiding markers.
 */
package com.norrarex.norrarex.places.view;

public interface PlacesMapView {
    void showMapLoading();

	void showMarkers();

	void hideMarkers();
}
