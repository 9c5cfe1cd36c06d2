package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;

import kotlin.Pair;

/**
 * The order-status texts that the status screen and the live-orders list show.
 */
public interface OrderStatusStrings {
  String getPendingTitle();

  String getInPrepTitle();

  String getDeclinedTitle();

  String getReadyTitle();

  String getCancelledTitle();

  String getCompletedTitle();

  String getOrderStatusLabel();

  String getOrderNumberLabel();

  String getCollectionLocationLabel();

  String getPendingDescription();

  String getAtTablePendingDescription();

  String getCancellationDescription();

  String getDeclinedDescription();

  String getCollectionTimeLabel();

  String formatCollectionTime(Pair<String, String> timeBounds);

  String formatCollectionTable(String tableNumber);

  String formatOrderNumber(String orderNumber);

  String getOrderToTableLabel();

  String getStatusText(OrderListOrder order);
}
