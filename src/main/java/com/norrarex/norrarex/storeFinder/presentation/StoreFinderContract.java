/*
 * Defines the two-way contract for the store finder screen. The view exposes map, location,
 * loading and outlet-display operations, and it inherits lifecycle events, error display and
 * loading display from its parent interfaces. The presenter receives user, map, search and
 * permission events and answers them with calls back into the view.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface StoreFinderContract {

    interface StoreFinderView extends Lifecycle, ErrorView, LoadingView {

        void showLoadingView();

        /**
         * Forwards to showError from ErrorView, so the presenter has one error sink it can pass as
         * a method reference to its subscriptions.
         */
        default void displayErrorMessage(Throwable error) {
            showError(error);
        }

        // map interactions
        void enableMyLocation();

        void showMapControls();

        void moveCamera(double latitude, double longitude);

        // location
        void showLocationDisabled();

        void showLocationUpdating();

        void showUserLocation(LatLng latLng);

        /**
         * The view decides when to invoke the callback; the presenter's callback runs the same
         * outlet search it would have run with connectivity.
         */
        void showPlaceSearchFallback(Function0<Unit> callback);

        void resolveLocationSettings(Status status) throws IntentSender.SendIntentException;

        // outlets
        void showOutlets(List<Outlet> outlets, boolean searchCurrentLocation);

        void clearOutlets();

        void showRetailerSpaceDetail(RetailerSpace retailerSpace, Outlet outlet);

        void hideRefreshing();
    }

    interface StoreFinderPresenter extends MvpPresenter<StoreFinderView> {

        void logScreenShown();

        void selectMenuType(MenuType type);

        void selectRetailer(Long retailerId);

        /**
         * The presenter passes radius in kilometres and may pass null for lastLatitude and
         * lastLongitude. The action string selects the analytics name that is tracked with the
         * results.
         */
        void searchOutletsRequested(double latitude, double longitude, double radius, boolean searchCurrentLocation, Double lastLatitude, Double lastLongitude, String action);

        // outlets
        void selectOutlet(Outlet outlet);

        // map
        void onMapLoaded(GoogleMap googleMap);

        void onCameraMoved(GoogleMap googleMap);

        // search
        void onPlaceChosen(Place place);

        // location
        void setLocationPermitted(boolean permitted);

        void onRefreshClicked();

    }
}
