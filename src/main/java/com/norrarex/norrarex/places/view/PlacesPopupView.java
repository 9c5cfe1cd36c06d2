/*
 * One-method listener for a dismiss event, implemented by PlacesListPresenter.
 */
package com.norrarex.norrarex.places.view;

public interface PlacesPopupView {
    void onDismissed();
}
