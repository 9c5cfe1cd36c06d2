/*
 * MVP contract for the order list screen. The presenter loads orders once or keeps them refreshed
 * and drives the view. The view can show the list, a title-and-subtitle message or a
 * no-active-orders state, and can hide each of them.
 */
package com.norrarex.ordering.list;

import com.norrarex.ordering.liveOrders.model.LiveOrderListItem;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

public interface OrderingContract {

  interface OrderingPresenter extends MvpPresenter<OrderingView> {

    void loadOrders();

    void refreshOrders();
  }

  interface OrderingView extends Lifecycle, LoadingView {

    void showContent();

    /**
     * The list may hold both order rows and section headers, already in display order.
     */
    void showOrders(List<? extends LiveOrderListItem> orders);

    void showMessage(ListMessage message);

    void showNoActiveOrders();

    void hideMessage();

    void hideOrders();
  }
}
