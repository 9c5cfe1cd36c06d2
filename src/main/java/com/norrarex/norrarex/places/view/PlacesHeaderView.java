/*
 * One-method listener for a close event, implemented by PlacesMapPresenter.
 */
package com.norrarex.norrarex.places.view;

public interface PlacesHeaderView {
    void onClosed();
}
