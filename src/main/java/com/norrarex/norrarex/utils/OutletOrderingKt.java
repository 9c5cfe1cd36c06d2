/*
 * Answers ordering questions about an outlet for a menu type: whether it has order types at all or
 * for that menu, whether it accepts orders now, and the completion time window. isAcceptingOrders
 * combines the open-now flag, today's margin checks from OutletOpeningWindow and
 * OrderingWindowUtils, and the order type's paused flag with the outlet's order-ahead setting.
 * Each lookup takes the first order type whose menu type equals the requested one.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OutletOrderingKt {
    public static final boolean hasOrderTypes(Outlet $this$allowsOrdering) {
        Intrinsics.checkParameterIsNotNull($this$allowsOrdering, "$this$allowsOrdering");
        List<OrderType> orderTypes = $this$allowsOrdering.getOrderTypes();
        // XOR with true negates the test: a null or empty list gives false, and a list with any
        // element gives true.
        return (orderTypes == null || orderTypes.isEmpty()) ^ true;
    }

    public static final boolean isAcceptingOrders(Outlet $this$isAcceptingOrders, MenuType type) {
        Intrinsics.checkParameterIsNotNull($this$isAcceptingOrders, "$this$isAcceptingOrders");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // The same first-match search as in getPrepTimeWindow. A null list leaves obj null, and
        // the method then returns false.
        Collection $this$find$iv = $this$isAcceptingOrders.getOrderTypes();
        Object obj = null;
        if ($this$find$iv != null) {
            boolean z2;

            Iterator it = $this$find$iv.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object element$iv = it.next();
                    z2 = ((OrderType) element$iv).getMenuType() == type;
                    if (z2) {
                        obj = element$iv;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        OrderType orderType = (OrderType) obj;
        if (orderType != null) {
            // The checks run left to right and stop at the first false, so
            // isOrderingUnavailableToday reads the clock and parses times only when the outlet is
            // open now. A paused order type still accepts orders when the outlet accepts ordering
            // ahead.
            return isOpenNow($this$isAcceptingOrders) && !isOrderingUnavailableToday($this$isAcceptingOrders, type)
                    && ($this$isAcceptingOrders.isAcceptingOrderAhead() || !orderType.getPaused())
                    && hasOrderTypeFor($this$isAcceptingOrders, type);
        }
        return false;
    }

    public static final boolean hasOrderTypeFor(Outlet $this$allowsOrdering, MenuType type) {
        Intrinsics.checkParameterIsNotNull($this$allowsOrdering, "$this$allowsOrdering");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Collection $this$any$iv = $this$allowsOrdering.getOrderTypes();
        if ($this$any$iv != null) {
            Iterable $this$any$iv2 = $this$any$iv;
            // A null or empty list gives false.
            if (!($this$any$iv2 instanceof Collection) || !((Collection) $this$any$iv2).isEmpty()) {
                for (Object element$iv : $this$any$iv2) {
                    if (((OrderType) element$iv).getMenuType() == type) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isOpenNow(Outlet $this$isOpenNow) {
        Intrinsics.checkParameterIsNotNull($this$isOpenNow, "$this$isOpenNow");
        // Opening hours must be present, because getOpeningHours() is used without a null check.
        return $this$isOpenNow.getOpeningHours().getOpenNow();
    }

    public static final int getPrepTimeWindow(Outlet $this$getPrepTimeWindow, MenuType type) {
        Intrinsics.checkParameterIsNotNull($this$getPrepTimeWindow, "$this$getPrepTimeWindow");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Collection $this$find$iv = $this$getPrepTimeWindow.getOrderTypes();
        Object obj = null;
        if ($this$find$iv != null) {
            boolean z;
            Iterator it = $this$find$iv.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object element$iv = it.next();
                    z = ((OrderType) element$iv).getMenuType() == type;
                    if (z) {
                        obj = element$iv;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        OrderType orderType = (OrderType) obj;
        if (orderType != null) {
            // Returns the completion window of the first matching type. With no match or a null
            // list the result is 0, the same value a real zero window would give.
            return orderType.getCompletionTimeWindow();
        }
        return 0;
    }

    /**
     * True means ordering is blocked today. The result depends on the device clock at the time of
     * the call.
     */
    public static final boolean isOrderingUnavailableToday(Outlet $this$isOrderingUnavailableToday, MenuType serviceType) {
        Object obj = null;
        Intrinsics.checkParameterIsNotNull($this$isOrderingUnavailableToday, "$this$isOrderingUnavailableToday");
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Calendar currentTime = Calendar.getInstance();
        // Field numbers 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the hour is on
        // the 24-hour local clock.
        int currentHour = currentTime.get(11);
        int currentMinute = currentTime.get(12);
        // The periods list must be non-null, because it is iterated without a check.
        Collection $this$find$iv = $this$isOrderingUnavailableToday.getOpeningHours().getPeriods();
        boolean z;

        Iterator it = $this$find$iv.iterator();
        while (true) {
            if (it.hasNext()) {
                Object element$iv = it.next();
                // The current ISO weekday is fetched again for each period. The first period for
                // today is used, and any later period for the same day is ignored.
                z = ((Period) element$iv).getDay() == DateUtilsKt.getCurrentIsoDayOfWeek();
                if (z) {
                    obj = element$iv;
                    break;
                }
            } else {
                break;
            }
        }
        Period period = (Period) obj;
        if (period != null) {
            // Margins come from the entry for this service type and today's weekday, so different
            // service types can give different answers.
            OutletOpeningWindow openingWindow = new OutletOpeningWindow($this$isOrderingUnavailableToday, period, serviceType);
            // Last orders and the open-now flag play no part here. Example: open 08:00, safety
            // opening 15, now 08:10 gives 10 < 15 and 10 > 0, so ordering is unavailable.
            return OrderingWindowUtils.isOpeningOrderingBlocked(currentHour, currentMinute, openingWindow.getOpenHour(), openingWindow.getOpenMinute(), openingWindow.getSafetyOpening())
                    || OrderingWindowUtils.isClosingOrderingBlocked(currentHour, currentMinute, openingWindow.getCloseHour(), openingWindow.getCloseMinute(), openingWindow.getSafetyClosing());
        }
        // An outlet with no period for today counts as unavailable.
        return true;
    }
}
