/*
 * Pairs a display-side interface with a presenter interface whose MvpPresenter type is bound to
 * that display. The presenter pushes ready-made strings and a Location into the view and switches
 * its search, list and map parts on and off, while the view only renders them. No behaviour lives
 * here, so implementations carry all of it.
 */
package com.norrarex.ordering.mapping;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface LocationContract {
    /**
     * Implementers must also satisfy Lifecycle, ErrorView and LoadingView. Visibility comes in
     * show/hide and enable/disable pairs, so the caller decides which state applies.
     */
    interface LocationView extends Lifecycle, ErrorView, LoadingView {
        void showSearchHint(String searchHint);

        void showDetails();

        void showDirectionsButton();

        void enableSearch();

        void disableSearch();

        void showPostcode(String postcode);

        void showCity(String city);

        void showCountry(String country);

        void clearResults();

        void showEmptyState();

        void showSearchResult(String storeNameStr);

        void showList();

        void hideList();

        void showMap();

        void hideMap();

        void showOutletLabel(String outletStr);

        void showOutletAddress(String address);

        void showNoPermission();

        void requestLocation();

        void showWarning(String s);

        void showInfo(String s);

        void showTitle(String nearestStr);

        void showSubtitle(String noOutletsNearbyStr);

        void showDistance(String distance);

        void showLocation(Location location, String outletAddressStr);

        void showRetry(String tryAgainStr);
    }

    interface LocationPresenter extends MvpPresenter<LocationContract.LocationView> {
        void showToast(String s, boolean isError);

        void showOutlets(OrderEntryPoint orderEntryPoint);

        void showStatus(String s);
    }
}
