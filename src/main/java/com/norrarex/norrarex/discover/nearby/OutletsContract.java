/*
 * Declares the nearby-outlets screen contract. The view shows the location, outlet and retailer
 * lists, map or list mode, and permission, GPS, error and empty states. The presenter fetches
 * outlets, handles search and refresh, reacts to resume, pause and map readiness, and attaches or
 * detaches the Google map. The nested defaults classes supply static helpers that stand in for
 * interface default behavior.
 */
package com.norrarex.norrarex.discover.nearby;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.norrarex.norrarex.discover.DiscoverItem;
import com.norrarex.norrarex.discover.DiscoverMvpView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface OutletsContract {

    interface OutletsView extends Lifecycle, ErrorView, LoadingView {
        void showLocation(LatLng latLng);

        void showOutletList(List<? extends DiscoverItem> outlets);

        void showResolution(Status status) throws IntentSender.SendIntentException;

        void showRetailerList(List<? extends DiscoverItem> merchants);

        void showTitle(String title);

        void showNearbyOutlets(List<? extends DiscoverItem> discoverListItems);

        void showEmptyState();

        void showSpaces(List<OutletWithRetailer> retailerSpaces);

        void showError();

        void showRetry();

        void showPermissionRequest();

        void showMap();

        void hideMap();

        void showDetails();

        void hideDetails();

        void showLocationDisabled();

        void showGpsPrompt();

        void showRefresh();

        void showListView();

        void showMapView();

        void clearSearch();

        final class OutletsViewDefaults {

            /**
             * Checks the error for null, then passes handling to the shared ErrorView default so
             * outlets views report errors the same way as other error views.
             */
            public static void handleError(
                OutletsView view,
                Throwable error
            ) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                OutletsView outletsView = view;
                ErrorView.ErrorDefaults.handleError(outletsView, error);
            }
        }
    }

    interface OutletsPresenter extends DiscoverMvpView, MvpPresenter<OutletsView> {

        void getOutlets(final double lat, final double lng, final double radius,
            Double min, Double max);

        void setLocationEnabled(boolean shouldEnable);

        void searchOutlets(String str);

        void onRefresh();

        void onResume();

        void onPause();

        void onMapReady();

        void onOutletClicked();

        void onGpsCheckSuccess();

        void attachMap(GoogleMap map);

        void detachMap(GoogleMap map);

        final class OutletsPresenterDefaults {

            /**
             * Forwards to getOutlets while applying optional-argument bits: bit 8 replaces min
             * with null and bit 16 replaces max with null. For example, mask 24 sends both as
             * null, and mask 8 with max 5.0 sends null and 5.0.
             */
            public static void getOutletsWithDefaults(
                OutletsPresenter presenter,
                double lat,
                double lng,
                double radius,
                Double min,
                Double max,
                int mask,
                Object superCall
            ) {
                // Any non-null superCall aborts with UnsupportedOperationException before
                // getOutlets is reached.
                if (superCall != null) {
                    throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getOutlets"
                    );
                }
                presenter.getOutlets(lat, lng, radius, (mask & 8) != 0 ? (Double) null : min, (mask & 16) != 0 ? (Double) null : max);
            }
        }
    }
}
