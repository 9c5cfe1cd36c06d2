/*
 * Defines how the orders banner presenter and its view talk to each other. The presenter pushes
 * banner text to the view, shows the banner and hands over a tap action. That action leads either
 * to the order list or to a single order.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OrdersContract {

    public interface View2 extends Lifecycle {

        /**
         * Receives the action the presenter builds for each non-empty load; running it logs
         * analytics and then navigates.
         */
        public void setBannerDismissAction(Function0<Unit> action);
        public void showBannerText(Pair<String, String> bannerText);
        public void showOrderList();
        public void openOrder(String orderId, OrderEntryPoint entryPoint);
        public void showBanner();
    }

    /**
     * onStart listens for changes, loadOrders fetches, and onStop disposes the presenter's own
     * subscriptions.
     */
    public interface Presenter extends MvpPresenter<View2> {

        public void onStart();
        public void loadOrders();
        public void onStop();
    }
}
