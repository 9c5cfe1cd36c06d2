/*
 * Lifecycle callbacks plus retry, favourite-click and dismiss events from the places view.
 */
package com.norrarex.norrarex.places.state;

import com.norrarex.norrarex.mvp.Lifecycle;

public interface PlacesViewCallbacks extends Lifecycle {
    void onRetryClicked();

    void onFavouriteClicked();

    void onDismissed();
}
