/*
 * Defines the two sides of the store-details screen. The Presenter receives outlet selection and
 * call or directions clicks, and it answers by calling View methods that show the outlet, its
 * amenities, opening hours, open state and ordering options.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.storeFinder.ui.adapter.OpeningHoursAdapter;

import java.util.List;

public interface StoreDetailsContract {

    public interface View extends Lifecycle {

        void dialPhone(String number);

        void clearDetails();

        void openDirections(Outlet outlet);

        void showAmenities(String[] amenities);

        void showOpen();

        void showClosed();

        void showOutlet(Outlet outlet);

        void showOutletSummary(Outlet outlet);

        void showNoOpeningHours();

        void showOrderingDisabled();

        void showOrderingEnabled();

        /**
         * StoreDetailsPresenter passes one row per day or grouped run of days, already sorted by
         * day.
         */
        void showOpeningHours(List<? extends OpeningHoursAdapter.OpeningHour> dataOpeningHours);

        void showNoAmenities();

        void showOrderAhead(Outlet outlet);
    }

    public interface Presenter extends MvpPresenter<StoreDetailsContract.View> {

        void onCallClicked(String number);

        void onDirectionsClicked(Outlet outlet);

        void onOutletSelected(Outlet outlet);
    }
}
