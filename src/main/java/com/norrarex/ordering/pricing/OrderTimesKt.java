/*
 * Derives display values for an order's collection: the ready-by window, its printable form,
 * whether the outlet has collection notes, and a formatted collection date. Both getReadyByPeriod
 * overloads compute the same start and end pair from the placement date and the outlet's first
 * order type. getReadyByPeriodPrintable formats the DataOrder result.
 */
package com.norrarex.ordering.pricing;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderTimesKt {
    /**
     * Returns null when the outlet has no order types or CollectionsKt.firstOrNull returns null. For
     * example, placed at 12:00 with completion 15 and window 10 gives 12:15 to 12:25.
     */
    public static final Pair<Date, Date> getReadyByPeriod(DataOrder dataOrder) {
        Intrinsics.checkParameterIsNotNull(dataOrder, "$this$getReadyByPeriod");
        List<OrderType> orderTypes = dataOrder.getOutlet().getOrderTypes();
        if (orderTypes != null) {
            // Only the first order type is used; any further types for the outlet do not affect
            // the window.
            OrderType orderType = CollectionsKt.firstOrNull(orderTypes);
            if (orderType != null) {
                // Ready window: placement + completion time, lasting the completion time window.
                Date date = DateUtilsKt.addMinutes(dataOrder.getPlacementDate(), orderType.getCompletionTime());
                return TuplesKt.to(date, DateUtilsKt.addMinutes(date, orderType.getCompletionTimeWindow()));
            }
        }
        return null;
    }

    /**
     * Same computation as the DataOrder overload, reading the outlet and placement date from an
     * order list entry; it returns null under the same conditions.
     */
    public static final Pair<Date, Date> getReadyByPeriod(OrderListOrder orderListOrder) {
        Intrinsics.checkParameterIsNotNull(orderListOrder, "$this$getReadyByPeriod");
        List<OrderType> orderTypes = orderListOrder.getOutlet().getOrderTypes();
        if (orderTypes != null) {
            OrderType orderType = CollectionsKt.firstOrNull(orderTypes);
            if (orderType != null) {
                Date date = DateUtilsKt.addMinutes(orderListOrder.getPlacementDate(), orderType.getCompletionTime());
                return TuplesKt.to(date, DateUtilsKt.addMinutes(date, orderType.getCompletionTimeWindow()));
            }
        }
        return null;
    }

    public static final Pair<String, String> getReadyByPeriodPrintable(DataOrder dataOrder) {
        Intrinsics.checkParameterIsNotNull(dataOrder, "$this$getReadyByPeriodPrintable");
        Pair<Date, Date> readyByPeriod = getReadyByPeriod(dataOrder);
        // Returns null when there is no period. Otherwise the start goes through
        // toSameDayTimeWithoutMeridiem and the end through toSameDayTime, so the pair's two
        // strings come from different formats.
        if ((readyByPeriod != null ? readyByPeriod.getFirst() : null) != null) {
            return TuplesKt.to(DateUtilsKt.toSameDayTimeWithoutMeridiem(readyByPeriod.getFirst()), DateUtilsKt.toSameDayTime(readyByPeriod.getSecond()));
        }
        return null;
    }

    public static final boolean hasCollectionNotes(DataOrder dataOrder) {
        Intrinsics.checkParameterIsNotNull(dataOrder, "$this$hasCollectionNotes");
        CharSequence collectionNotes = dataOrder.getOutlet().getCollectionNotes();
        // Inverts the null-or-empty test: null or "" gives false, while any non-empty text, even
        // only spaces, gives true.
        return (collectionNotes == null || collectionNotes.length() == 0) ^ true;
    }

    public static final String getPrintableCollectionDate(DataOrder dataOrder) {
        Intrinsics.checkParameterIsNotNull(dataOrder, "$this$getPrintableCollectionDate");
        Date collectionDate = dataOrder.getCollectionDate();
        // Null when the order has no collection date; otherwise the date is formatted by
        // toCollectionDateFormat.
        return collectionDate != null ? DateUtilsKt.toCollectionDateFormat(collectionDate) : null;
    }
}
