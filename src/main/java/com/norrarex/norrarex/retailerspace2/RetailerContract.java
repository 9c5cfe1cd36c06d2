/*
 * Defines the contract for the retailer screen. The presenter handles start and stop, retry,
 * search queries, entered codes, item clicks and retailer selection. The view extends
 * RetailerView's content callbacks with content, spinner, no-results, retry and error states, and
 * it can open order entry for a retailer.
 */
package com.norrarex.norrarex.retailerspace2;

import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface RetailerContract {

    interface View2 extends Lifecycle, ErrorView, LoadingView, RetailerView {
        void hideError();

        void showContent();

        void showError();

        void showCodeError();

        void showErrorMessage(String message);

        void dispose();

        void showNoResults();

        void showOrderEntry(String retailerId, OrderEntryPoint entryPoint);

        void showRetry();

        void showSpinner();

        void showSubtitle(String subtitle);

        void showTitle(String title);

        // Default interface implementations: errors are handled by ErrorView.
        final class View2Defaults {
            /**
             * Delegates to the shared ErrorView default so that implementations of View2 can reuse
             * it.
             */
            public static void handleError(View2 thisRef, Throwable t) {
                ErrorView.ErrorDefaults.handleError(thisRef, t);
            }
        }
    }

    interface Presenter extends MvpPresenter<View2> {
        void onCodeEntered(String code);

        void onItemClicked(String id);

        void onRetailerSelected(String retailerId);

        void onRetry();

        void onSearch(String query);

        void onStart();

        void onStop();
    }
}
