package com.norrarex.norrarex.u.c.contracts;

/**
 * Actions of one retailer cell of the switcher: selecting it, and removing its retailer.
 */
public interface RetailerSwitcherPlacePresenterView {

    void onItemSelected();

    void onRetailerSelected();
}
