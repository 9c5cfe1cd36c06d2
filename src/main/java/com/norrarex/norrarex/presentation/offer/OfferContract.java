/*
 * Defines the contract for the offer detail screen. The presenter is told when an offer has
 * loaded. The view also carries error, connectivity and loading behaviour, and it shows the
 * offer's title, description, image, event date, exclusive badge and offer or ticket panels.
 */
package com.norrarex.norrarex.presentation.offer;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

public interface OfferContract {
    interface Presenter extends MvpPresenter<View2> {
        void onOfferLoaded(InAppPurchase offer);
    }

    interface View2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void hideExclusive();

        void showDescription(String description);

        void showEventDate(Date eventDate);

        void showExclusive();

        void showImage(String imageUrl);

        void showOffer(InAppPurchase offer);

        void showOfferDetail(InAppPurchase offer);

        void showTicket(InAppPurchase offer);

        void showTicketDetail(InAppPurchase offer);

        void showTitle(String title);

        // Default interface implementations: errors are handled by ErrorView.
        final class ViewDefaults {
            /**
             * Delegates to the shared ErrorView default so that implementations of View2 can reuse
             * it.
             */
            public static void handleError(View2 thisRef, Throwable t) {
                ErrorView.ErrorDefaults.handleError(thisRef, t);
            }
        }
    }
}
