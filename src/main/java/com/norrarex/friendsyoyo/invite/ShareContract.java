/*
 * Defines the voucher-sharing contract: the presenter shares a Voucher, and the view either shows
 * the share data or reports loading, connectivity and general errors. ShareViewDefaults lets
 * implementations forward showError to ErrorView's shared handler.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface ShareContract {

    /**
     * ConnectivityView is part of this view because SharePresenter reports the offline case
     * through showConnectivityError.
     */
    interface ShareView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        /**
         * Receives the voucher's name, its retailer name and the fetched link, in that order, as
         * SharePresenter passes them.
         */
        void showShare(String name, String retailerName, String link);

        public static final class ShareViewDefaults {
            public static void handleError(ShareView shareView, Throwable error) {
                ErrorView.ErrorDefaults.handleError(shareView, error);
            }
        }
    }

    public interface SharePresenterContract extends MvpPresenter<ShareView> {
        void shareVoucher(Voucher voucher);
    }
}
