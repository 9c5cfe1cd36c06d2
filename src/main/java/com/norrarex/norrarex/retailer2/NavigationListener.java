/*
 * Callbacks for the user cancelling or accepting the tutorial.
 */
package com.norrarex.norrarex.retailer2;

public interface NavigationListener {
    void onTutorialCancelled();

    void onTutorialAccepted();
}
