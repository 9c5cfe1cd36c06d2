/*
 * Fills one drawer row from an OutletItem by pushing retailer, name, address, type and
 * opening-hours text into a DiscoverView. The current day of week is computed lazily on first use
 * and then reused for the presenter's lifetime, so a row keeps the day it first saw.
 */
package com.norrarex.norrarex.discover.drawer;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.discover.nearby.OutletWithRetailer;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DiscoverPresenter implements DiscoverBinder {
    private final DiscoverView view;
    private final DiscoverListener mvpView;
    private final Lazy dayOfWeek$delegate;

    public DiscoverPresenter(@NotNull DiscoverView view, @NotNull DiscoverListener mvpView) {
        this.view = view;
        this.mvpView = mvpView;

        dayOfWeek$delegate = LazyKt.lazy(DayOfWeekProvider.INSTANCE);
    }

    private int getDayOfWeek() {
        Lazy dayOfWeek$delegate = this.dayOfWeek$delegate;

        return ((Number) dayOfWeek$delegate.getValue()).intValue();
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindItem(@NotNull OutletItem discoverDataHolder) {
        // The retailer logo and click listener are set only when a retailer space is present.
        // Without one, the body text is passed as null.
        OutletWithRetailer outletWithRetailer = discoverDataHolder.getOutlet();

        RetailerSpace space = outletWithRetailer.getRetailer();
        if (space != null) {
            view.setClickListener(space, outletWithRetailer.getOutlet());
            view.showRetailer(space);
        }
        view.showName(outletWithRetailer.getOutlet().getName());
        showDistance(outletWithRetailer.getOutlet());
        RetailerSpace retailer = outletWithRetailer.getRetailer();
        view.showBodyText(retailer != null ? retailer.getType() : null);
        showOpeningHours(outletWithRetailer.getOutlet().getOpeningHours());
    }

    private void showDistance(Outlet outlet) {
        Double distance = outlet.getLocation().getDistance();
        // A null distance shows only the address; otherwise the address and distance go to the
        // view together.
        if (distance != null) {
            double distanceToUser = ((Number) distance).doubleValue();
            view.showAddressWithDistance(outlet.getAddress(), distanceToUser);
        } else {
            view.showAddress(outlet.getAddress());
        }
    }

    // Shows today's closing time when open, otherwise "closed"
    private void showOpeningHours(OpeningHours openingHours) {
        // Takes the first period whose day equals the current day. getDayOfWeek is lazy, so
        // calling it on each iteration still computes the day once.
        Period parsedPeriod = null;
        for (Period period : openingHours.getPeriods())
            if (period.getDay() == getDayOfWeek()) {
                parsedPeriod = period;
                break;
            }
        // No periods gives unavailable even when closed. Open with no matching period, or with a
        // null or empty close, also gives unavailable. Open with a close gives open-until, and
        // closed with periods gives closed. For example, with today 3, open now, and a day-3
        // period that has a close value, the row shows open until that close.
        if (openingHours.getPeriods().isEmpty())
            view.showOpeningHoursUnavailable();
        else if (openingHours.getOpenNow() && (parsedPeriod == null || parsedPeriod.getClose() == null || parsedPeriod.getClose().length() == 0))
            view.showOpeningHoursUnavailable();
        else if (openingHours.getOpenNow() && parsedPeriod != null && (parsedPeriod.getClose() != null && parsedPeriod.getClose().length() != 0))
            view.showOpenUntil(parsedPeriod != null ? parsedPeriod.getClose() : null);
        else
            view.showClosed();
    }

    /**
     * Function0 handed to LazyKt.lazy; invoke boxes the int, which getDayOfWeek unboxes through
     * Number.
     */
    static final class DayOfWeekProvider extends Lambda implements Function0 {
        public static final DayOfWeekProvider INSTANCE = new DayOfWeekProvider();

        DayOfWeekProvider() {
            super(0);
        }

        public final int readDayOfWeek() {
            return DateUtilsKt.getCurrentIsoDayOfWeek();
        }

        @Override
        public Object invoke() {
            return readDayOfWeek();
        }
    }
}
