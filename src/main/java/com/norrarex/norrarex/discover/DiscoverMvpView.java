/*
 * Callbacks the discover rows send to the screen: opening a retailer space with an optional
 * outlet, choosing a place prediction with its optional Place, and tapping the current-location
 * row. MvpViewDefaults lets a caller leave out the outlet.
 */
package com.norrarex.norrarex.discover;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DiscoverMvpView {
    void navigateToRetailerSpace(@NotNull RetailerSpace retailerSpace, @Nullable Outlet outlet);

    void onPlaceClicked(@NotNull AutocompletePrediction prediction, @Nullable Place place);

    void onCurrentLocationClicked();

    public static final class MvpViewDefaults {
        // Bit 2 of the mask means the outlet argument was left out and defaults to null
        public static void navigateToRetailerSpace(DiscoverMvpView mvpView, RetailerSpace retailerSpace, Outlet outlet, int defaultsMask, Object superMarker) {
            // A non-null marker stands for a super call, which this helper rejects with
            // UnsupportedOperationException.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToRetailerSpace");
            } else {
                // RetailerBinder passes a mask of 2; 2 & 2 is nonzero, so the outlet becomes null
                // whatever value was passed.
                if ((defaultsMask & 2) != 0) {
                    outlet = null;
                }

                mvpView.navigateToRetailerSpace(retailerSpace, outlet);
            }
        }
    }
}
