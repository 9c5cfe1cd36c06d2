package com.norrarex.norrarex.u.c.contracts;

/**
 * Single action hook of the add-place cell, with no arguments and no result.
 */
public interface AddPlacePresenterInterface {
    void onItemSelected();
}
