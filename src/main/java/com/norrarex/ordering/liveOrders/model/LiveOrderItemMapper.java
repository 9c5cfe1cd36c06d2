/*
 * Turns order list orders from the service model into LiveOrderItem rows. mapList keeps the input
 * order and calls mapItem once per order, and mapItem combines the outlet or retailer name, the
 * status text from OrderStatusStrings and the order id.
 */
package com.norrarex.ordering.liveOrders.model;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.OrderStatusStrings;
import com.norrarex.norrarex.OrderItemMapper;
import com.norrarex.norrarex.services.AppConfigService2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class LiveOrderItemMapper implements OrderItemMapper {

    @Inject
    public LiveOrderItemMapper(AppConfigService2 appConfig, OrderStatusStrings orderStatusStringsProvider) {
        this.appConfig = appConfig;
        this.orderStatusStringsProvider = orderStatusStringsProvider;
    }

    /**
     * An empty input gives an empty list. collectionSizeOrDefault presizes the result to the
     * input's size when it is a Collection, and to 10 otherwise.
     */
    @Override
    public List mapList(List from) {
        Iterable orders = from;
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));
        for (OrderListOrder order : (Iterable<OrderListOrder>) orders) {
            items.add(mapItem(order));
        }
        return (List) items;
    }

    /**
     * A null outlet throws NullPointerException, and so does a null retailer when the retailer
     * name is used.
     */
    public LiveOrderItem mapItem(OrderListOrder from) {
        // The header shows the retailer's name or the outlet's name, depending on the app config
        return new LiveOrderItem(appConfig.useRetailerName() ? from.getOutlet().getRetailer().getName() : from.getOutlet().getName(), orderStatusStringsProvider.getStatusText(from), from.getId());
    }

    private final AppConfigService2 appConfig;

    private final OrderStatusStrings orderStatusStringsProvider;
}
