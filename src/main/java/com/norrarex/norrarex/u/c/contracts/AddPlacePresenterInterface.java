package com.norrarex.norrarex.u.c.contracts;

/**
 * Single action hook, with no arguments and no result.
 */
public interface AddPlacePresenterInterface {
    void addPlace();
}
