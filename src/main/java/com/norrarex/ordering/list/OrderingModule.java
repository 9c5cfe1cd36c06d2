/*
 * Dagger module for the order list screen. It exposes the activity and the live orders fragment
 * under their interface types without wrapping them, and it takes the lifecycle stream from the
 * fragment. It builds new strings and mapper objects from a Context and the app config on each
 * request. The nested bindings module maps the repository and presenter interfaces to their
 * concrete classes.
 */
package com.norrarex.ordering.list;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.OrderStatusLabelProvider;
import com.norrarex.ordering.OrderStatusStrings;
import com.norrarex.ordering.liveOrders.model.LiveOrderItem;
import com.norrarex.ordering.liveOrders.model.LiveOrderItemMapper;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.OrderItemMapper;
import com.norrarex.norrarex.orders.OrdersRepository;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.Binds;
import dagger.Provides;

@dagger.Module(includes = OrderingModule.OrderingBindings.class)
public final class OrderingModule {

  @Provides
  public final OrderingActivityInterface provideActivityView(OrderingActivity activity) {
    return activity;
  }

  @Provides
  public final OrderingContract.OrderingView provideOrderingView(LiveOrdersFragment fragment) {
    return fragment;
  }

  @Provides
  public final io.reactivex.Observable<Lifecycle.Event> provideOrderingLifecycle(LiveOrdersFragment fragment) {
    // The presenter receives this stream, so it follows the lifecycle of the same fragment that
    // also serves as its view.
    return fragment.observeEvents();
  }

  @Provides
  public final OrderStatusStrings provideStatusStrings(Context context) {
    return new OrderStatusLabelProvider(context);
  }

  @Provides
  public final OrderingStrings provideOrderingStrings(Context context) {
    return new LiveOrdersStrings(context);
  }

  @Provides
  public final OrderItemMapper<OrderListOrder, LiveOrderItem> provideOrderItemMapper(AppConfigService2 appConfigService, OrderStatusStrings statusStringsProvider) {
    // The mapper receives the same status strings type that provideStatusStrings builds above.
    return new LiveOrderItemMapper(appConfigService, statusStringsProvider);
  }

  @dagger.Module
  public interface OrderingBindings {
    /**
     * Binds methods only declare which implementation Dagger supplies for each interface, so they
     * need no bodies.
     */
    @Binds
    OrdersRepository bindRepository(OrdersRepositoryImpl repository);

    @Binds
    OrderingContract.OrderingPresenter bindPresenter(OrderingPresenterImpl presenter);
  }
}
