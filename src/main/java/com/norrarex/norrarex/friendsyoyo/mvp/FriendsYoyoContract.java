/*
 * Defines the MVP pair for the friends discoverable setting. View2 combines the lifecycle, error,
 * connectivity and loading views with checkbox and close-screen calls, and Presenter loads and
 * saves the flag.
 */
package com.norrarex.norrarex.friendsyoyo.mvp;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface FriendsYoyoContract {
    interface View2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void setDiscoverable(boolean z);

        void closeScreen();

        void displayErrorMessage(Throwable error);

        /**
         * Holds the default body for displayErrorMessage, which forwards the error to the shared
         * ErrorView handling.
         */
        final class ViewDefaults {
            public static void displayErrorMessage(View2 $receiver, Throwable th) {
                ErrorView.ErrorDefaults.handleError($receiver, th);
            }
        }
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadSettings();

        void saveDiscoverable(boolean z);
    }
}
