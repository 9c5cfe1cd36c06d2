/*
 * Defines the contract for the points reward detail screen. The presenter handles a chosen reward
 * with its retailer id, and a voucher request by id. The view has error, connectivity and loading
 * behaviour. It shows reward text and images, retailer info with or without a colour, and a
 * voucher, or it dismisses the purchase sheet.
 */
package com.norrarex.norrarex.presentation.points;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PointsContract {
    public interface Presenter extends MvpPresenter<View2> {
        void onRewardSelected(PointReward reward, String retailerId);

        void onVoucherRequested(long voucherId);
    }

    public interface View2 extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void dismissPurchaseSheet();

        void hideRetailerInfo();

        void showTitle(String title);

        void showImage(String imageUrl);

        void updateHeaderMargin();

        void hideSubtitle(String subtitle);

        void hideImage();

        /**
         * PointsPresenter calls this when the retailer banner is enabled, and calls
         * showRetailerInfo, which takes no colour, otherwise.
         */
        void showPointsDetail(String logoUrl, String primaryColor, String name);

        void showReward(PointReward reward);

        void showRewardDetail(PointReward reward);

        void showRetailerInfo(String logoUrl, String name);

        void showSubheading(String subheading);

        void showVoucher(Voucher voucher);

        // Default interface implementations: errors are handled by ErrorView.
        public static final class ViewDefaults {
            public static void handleError(View2 thisRef, Throwable t) {
                ErrorView.ErrorDefaults.handleError(thisRef, t);
            }
        }
    }
}
