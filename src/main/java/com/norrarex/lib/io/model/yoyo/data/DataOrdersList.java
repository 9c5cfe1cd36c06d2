/*
 * Wraps a list of OrderListOrder items as a Data payload, rejecting null and keeping the caller's
 * list itself.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataOrdersList implements Data {

    public final List<OrderListOrder> getOrders() {
        return orders;
    }

    public DataOrdersList(@NotNull List<OrderListOrder> orders) {
        Intrinsics.checkParameterIsNotNull(orders, "orders");
        this.orders = orders;
    }

    private final List<OrderListOrder> orders;
}
