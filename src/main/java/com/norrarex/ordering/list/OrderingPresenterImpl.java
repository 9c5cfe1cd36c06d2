/*
 * Loads orders from the repository and turns them into what the list view shows. A load result
 * flows through showOrders. An empty list becomes a no-orders message. Otherwise the orders are
 * split by status into active and completed, each group is sorted newest first and mapped to list
 * items with a header before the completed group, and the view receives them as one list. Any load
 * error becomes an error message built from OrderingStrings. Every subscription is added to the
 * disposables kept by BasePresenter.
 */
package com.norrarex.ordering.list;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.ordering.liveOrders.model.LiveOrderItem;
import com.norrarex.ordering.liveOrders.model.LiveOrderListItem;
import com.norrarex.ordering.liveOrders.model.OrderCategoryItem;
import com.norrarex.norrarex.OrderItemMapper;
import com.norrarex.norrarex.orders.OrdersRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class OrderingPresenterImpl extends BasePresenter
  implements OrderingContract.OrderingPresenter {

  private final io.reactivex.Observable<Lifecycle.Event> lifecycle;
  private final OrderingContract.OrderingView view;
  private final OrdersRepository repository;
  private final OrderItemMapper<OrderListOrder, LiveOrderItem> orderItemMapper;
  private final OrderingStrings stringsProvider;

  @Inject
  public OrderingPresenterImpl(OrderingContract.OrderingView view, io.reactivex.Observable<Lifecycle.Event> lifecycle,
                               OrdersRepository repository,
                               OrderItemMapper<OrderListOrder, LiveOrderItem> orderItemMapper,
                               OrderingStrings stringsProvider) {
    this.view = view;
    this.lifecycle = lifecycle;
    this.repository = repository;
    this.orderItemMapper = orderItemMapper;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void loadOrders() {
    // The view is passed to safeAsyncIoLoading together with the lifecycle stream. A successful
    // result goes to showOrders and any error to showLoadingError.
    io.reactivex.disposables.Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(
      repository.getOrders(true), getLifecycle(), getView()).subscribe(new io.reactivex.functions.Consumer() {
        @Override
        public void accept(Object data) {
          onOrdersLoaded((DataOrdersList) data);
        }

        public final void onOrdersLoaded(DataOrdersList it) {
          showOrders(it.getOrders());
        }
      }, new io.reactivex.functions.Consumer() {
        @Override
        public void accept(Object throwable) {
          onOrdersError(((Throwable) throwable));
        }

        public final void onOrdersError(Throwable it) {
          showLoadingError();
        }
      });
    // Adding the subscription lets BasePresenter's disposables dispose it together with the
    // others.
    getDisposables().add(disposable);
  }

  @Override
  public void refreshOrders() {
    // Reload the orders each time the repository reports a change.
    io.reactivex.disposables.Disposable disposable = repository.observeOrdersChanged().subscribe(new io.reactivex.functions.Consumer() {
      @Override
      public void accept(Object o) {
        onOrdersChanged((Boolean) o);
      }

      public final void onOrdersChanged(Boolean changed) {
        // The Boolean from the change stream is not checked, so any emission, true or false,
        // starts a fresh load. Unlike loadOrders, this call does not pass the view.
        io.reactivex.disposables.Disposable reloadDisposable = ObservableExtensionsKt.safeAsyncIo(
          repository.getOrders(true), getLifecycle()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object data) {
              onOrdersLoaded((DataOrdersList) data);
            }

            public final void onOrdersLoaded(DataOrdersList it) {
              showOrders(it.getOrders());
            }
          }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object throwable) {
              onOrdersError(((Throwable) throwable));
            }

            public final void onOrdersError(Throwable it) {
              showLoadingError();
            }
          });
        // Each reload adds one more disposable to the shared set.
        getDisposables().add(reloadDisposable);
      }
    });
    getDisposables().add(disposable);
  }

  private final void showOrders(List<OrderListOrder> orders) {
    // An empty list goes to the no-orders message instead of an empty list view.
    if (!orders.isEmpty()) {
      showOrderList(orders);
    }
    else
    {
      showNoOrders();
    }
  }

  private final void showLoadingError() {
    OrderingStrings strings = stringsProvider;
    showState(new OrderLoadingErrorState(strings.getErrorTitle(), strings.getErrorMessage()));
  }

  private final void showNoOrders() {
    OrderingStrings strings = stringsProvider;
    showState(new NoOrdersState(strings.getNoOrdersTitle(), strings.getNoOrdersMessage()));
  }

  private final void showState(ListMessage listMessage) {
    // Orders are hidden before the message is shown, so this path never leaves both visible.
    getView().hideOrders();
    getView().showMessage(listMessage);
  }

  private final void showOrderList(List<OrderListOrder> orders) {
    Pair<List<LiveOrderListItem>, List<LiveOrderListItem>> pair = splitAndSort(orders);
    List<LiveOrderListItem> activeOrders = pair.component1();
    List<LiveOrderListItem> completedOrders = pair.component2();
    // The message is hidden first. With no active orders the view is still given the list, which
    // may then hold only the completed group.
    getView().hideMessage();
    if (!activeOrders.isEmpty()) {
      getView().showContent();
    } else {
      getView().showNoActiveOrders();
    }

    // Active rows come first, then the completed header and rows. For 2 active orders and 1
    // completed order the view gets 4 items: active, active, header, completed.
    getView().showOrders(CollectionsKt.plus(activeOrders, completedOrders));
  }

  public OrderingContract.OrderingView getView() {
    return this.view;
  }

  public io.reactivex.Observable<Lifecycle.Event> getLifecycle() {
    return this.lifecycle;
  }

  private final Pair<List<LiveOrderListItem>, List<LiveOrderListItem>> splitAndSort(
    List<OrderListOrder> orders) {
    // Partition, sort and map run in that order, so the header is added only after sorting and
    // never takes part in the date comparison.
    return mapToItems(sortByPlacementDate(partitionByStatus(orders)));
  }

  // Accepted, pending and ready orders are active; all others are completed.
  private final Pair<List<OrderListOrder>, List<OrderListOrder>> partitionByStatus(
    List<OrderListOrder> orders) {
    List<OrderListOrder> activeOrders = new ArrayList();
    List<OrderListOrder> completedOrders = new ArrayList();
    for (OrderListOrder order: (Iterable<OrderListOrder>) orders) {
      OrderStatus status = order.getStatus();
      // Only ACCEPTED, PENDING and READY reach the active list; every other status falls into
      // default and goes to completed. READY is the last case, so there is no fall-through.
      switch (status) {
        default: {
          completedOrders.add(order);
          break;
        }

        case ACCEPTED:
        case PENDING:
        case READY: {
          activeOrders.add(order);
        }
      }
    }

    // Both lists keep the input order here; sorting happens in the next step.
    return TuplesKt.to(activeOrders, completedOrders);
  }

  // Both groups are sorted newest first.
  private final Pair<List<OrderListOrder>, List<OrderListOrder>> sortByPlacementDate(
    Pair<? extends List<OrderListOrder>, ? extends List<OrderListOrder>> pair) {
    List<OrderListOrder> activeOrders = pair.component1();
    List<OrderListOrder> completedOrders = pair.component2();
    return TuplesKt.to(CollectionsKt.sortedWith(activeOrders, new Comparator<OrderListOrder>() {
      @Override
      public final int compare(OrderListOrder e1, OrderListOrder e2) {
        // The arguments are swapped so that later placement dates come first. compareValues ranks
        // null below any value, so after the swap, orders with no date move to the end. The sort
        // is stable, so equal dates keep their input order.
        return ComparisonsKt.compareValues((Comparable) e2.getPlacementDate(), (Comparable) e1
          .getPlacementDate());
      }
    }), CollectionsKt.sortedWith(completedOrders, new Comparator<OrderListOrder>() {
      @Override
      public final int compare(OrderListOrder e1, OrderListOrder e2) {
        return ComparisonsKt.compareValues((Comparable) e2.getPlacementDate(), (Comparable) e1
          .getPlacementDate());
      }
    }));
  }

  // Completed orders get a category header in front of them.
  private final Pair<List<LiveOrderListItem>, List<LiveOrderListItem>> mapToItems(
    Pair<? extends List<OrderListOrder>, ? extends List<OrderListOrder>> pair) {
    List<LiveOrderListItem> activeOrders = new ArrayList();
    List<LiveOrderListItem> completedOrders = new ArrayList();
    List<OrderListOrder> activeOrdersIn = pair.component1();
    List<OrderListOrder> completedOrdersIn = pair.component2();
    if (!activeOrdersIn.isEmpty()) {
      // Inserting at 0 into an empty list is the same as appending, so the active rows keep their
      // sorted order.
      activeOrders.addAll(0, this.orderItemMapper.mapList(activeOrdersIn));
    }

    if (!completedOrdersIn.isEmpty()) {
      // The header is added only when there is at least one completed order, so an empty completed
      // group yields an empty list with no header.
      completedOrders.add(new OrderCategoryItem(stringsProvider.getCompletedOrdersTitle()));
      // Index 1 puts the mapped rows right after the header. For 3 completed orders the list
      // becomes the header plus 3 rows, 4 items in all.
      completedOrders.addAll(1, this.orderItemMapper.mapList(completedOrdersIn));
    }

    return TuplesKt.to(activeOrders, completedOrders);
  }
}
