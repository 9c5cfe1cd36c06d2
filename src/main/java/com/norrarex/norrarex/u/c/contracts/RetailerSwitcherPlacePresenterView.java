package com.norrarex.norrarex.u.c.contracts;

/**
 * Toggles the place list with a paired show and hide call.
 */
public interface RetailerSwitcherPlacePresenterView {

    void showPlaces();

    void hidePlaces();
}
