/*
 * Turns order states and order details into display text using the string resources of the given
 * Context. Simple getters return fixed titles, labels and descriptions. The format methods
 * substitute values into resource templates. getStatusText combines these. It reads an order's
 * status and, for ready orders with a ready-by period, compares the period's end with the current
 * time to choose between the ready and completed titles. The only state is the context, so results
 * follow its current locale and resources.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.OrderStatus;
import com.norrarex.ordering.pricing.OrderTimesKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusLabelProvider implements OrderStatusStrings {
  /**
   * The shared Companion instance holds no members, and its marker-taking constructor only
   * delegates to the private one.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Every string is resolved from this context at call time, so nothing here goes stale when
   * resources change.
   */
  private final Context context;

  public OrderStatusLabelProvider(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  @Override
  public String getPendingTitle() {
    String string = context.getString(R.string.order_status_pending_title);
    // Each getter here and below fails with an exception naming the expression if getString yields
    // null, so callers never receive a null label.
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…der_status_pending_title)");
    return string;
  }

  @Override
  public String getInPrepTitle() {
    String string = context.getString(R.string.order_status_in_prep_title);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…der_status_in_prep_title)");
    return string;
  }

  @Override
  public String getDeclinedTitle() {
    String string = context.getString(R.string.order_status_declined_title);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…er_status_declined_title)");
    return string;
  }

  @Override
  public String getReadyTitle() {
    String string = context.getString(R.string.order_status_ready_title);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…order_status_ready_title)");
    return string;
  }

  @Override
  public String getCancelledTitle() {
    String string = context.getString(R.string.order_status_cancelled_title);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…r_status_cancelled_title)");
    return string;
  }

  @Override
  public String getCompletedTitle() {
    String string = context.getString(R.string.order_status_completed_title);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…r_status_completed_title)");
    return string;
  }

  @Override
  public String getOrderStatusLabel() {
    String string = context.getString(R.string.order_status_order_status_label);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tatus_order_status_label)");
    return string;
  }

  @Override
  public String getOrderNumberLabel() {
    String string = context.getString(R.string.order_status_order_number_label);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tatus_order_number_label)");
    return string;
  }

  @Override
  public String getCollectionLocationLabel() {
    String string = context.getString(R.string.order_status_collection_location_label);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ollection_location_label)");
    return string;
  }

  @Override
  public String getPendingDescription() {
    String string = context.getString(R.string.order_status_pending_description);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…atus_pending_description)");
    return string;
  }

  @Override
  public String getAtTablePendingDescription() {
    String string = context.getString(R.string.order_status_order_at_table_pending_description);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…able_pending_description)");
    return string;
  }

  @Override
  public String getCancellationDescription() {
    String string = context.getString(R.string.order_status_cancellation_description);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…cancellation_description)");
    return string;
  }

  @Override
  public String getDeclinedDescription() {
    String string = context.getString(R.string.order_status_declined_description);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…tus_declined_description)");
    return string;
  }

  @Override
  public String getCollectionTimeLabel() {
    String string = context.getString(R.string.order_status_collection_time_label);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…us_collection_time_label)");
    return string;
  }

  @Override
  public String formatCollectionTime(Pair<String, String> timeBounds) {
    Intrinsics.checkParameterIsNotNull(timeBounds, "timeBounds");
    String string = context.getString(R.string.order_status_collection_time_template,
        timeBounds.getFirst(),
        timeBounds.getSecond());
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…first, timeBounds.second)");
    return string;
  }

  @Override
  public String formatCollectionTable(String tableNumber) {
    Intrinsics.checkParameterIsNotNull(tableNumber, "tableNumber");
    // The table number is passed through as text, so any string the caller has, not only digits,
    // is inserted unchanged.
    String string = context.getString(R.string.order_status_collection_table_number, tableNumber);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…able_number, tableNumber)");
    return string;
  }

  @Override
  public String formatOrderNumber(String orderNumber) {
    Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
    String string = context.getString(R.string.order_status_order_number_template, orderNumber);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…er_template, orderNumber)");
    return string;
  }

  @Override
  public String getOrderToTableLabel() {
    String string = context.getString(R.string.order_status_collection_location_order_to_table_label);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ion_order_to_table_label)");
    return string;
  }

  @Override
  public String getStatusText(OrderListOrder orderListOrder) {
    Intrinsics.checkParameterIsNotNull(orderListOrder, "order");
    // The ready-by period may be null, and only the READY branch looks at it.
    return getStatusTextFor(orderListOrder.getStatus(), OrderTimesKt.getReadyByPeriod(orderListOrder));
  }

  private final String getStatusTextFor(OrderStatus orderStatus, Pair<? extends Date, ? extends Date> readyByPeriod) {
    // ACCEPTED shows the in-preparation title, and COMPLETED and COLLECTED share the completed
    // title.
    switch (orderStatus) {
      case PENDING:
        return getPendingTitle();
      case ACCEPTED:
        return getInPrepTitle();
      case DECLINED:
        return getDeclinedTitle();
      case CANCELLED:
        return getCancelledTitle();
      case READY:
        // With no ready-by period, the time-based check is impossible, so the plain ready title is
        // used.
        if (readyByPeriod != null) {
          return getReadyStatusText(readyByPeriod);
        }
        return getReadyTitle();
      case COMPLETED:
      case COLLECTED:
        return getCompletedTitle();
      default:
    }
    // Any status without a case above yields an empty string instead of a title.
    return "";
  }

  // A ready order counts as completed once more than 20 minutes have passed since the end of its ready-by period.
  private final String getReadyStatusText(Pair<? extends Date, ? extends Date> readyByPeriod) {
    // The current time is taken on each call, so the same order can change from ready to completed
    // between two calls without any change to the order.
    Date date = new Date();
    Date date2 = readyByPeriod.getSecond();
    // The comparison is strict, so if the helper reports exactly 20 minutes the order still shows
    // as ready, and 21 minutes makes it completed.
    boolean moreThanTwentyMinutes = DateUtilsKt.getDifferenceInMinutes(date, date2) > 20;
    // Both tests must pass: now must be past the period's end, and the gap must exceed 20 minutes.
    // A large gap with now still before the end therefore stays ready.
    if (date.after(date2) && moreThanTwentyMinutes) {
      return getCompletedTitle();
    }
    return getReadyTitle();
  }
}
