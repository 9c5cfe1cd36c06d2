/*
 * Binds one outlet to a store list row view by showing its address, distance, name and today's
 * opening state. bindStore fills the text fields and chooses a click handler, and bindOpeningHours
 * picks the period for today. Today's day comes from a lazy value computed once per presenter, so
 * every row bound by one instance compares against the same day.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.storeFinder.ui.adapter.OutletClickListener;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OutletItemPresenterImpl implements StoreListPresenter {

    private final StoreListContract.StoreListView view;

    /**
     * LazyKt.lazy runs DayOfWeekSupplier on first read and then returns the cached value for the
     * life of this presenter.
     */
    private final Lazy dayOfWeekLazy = LazyKt.lazy(DayOfWeekSupplier.INSTANCE);
    private int getDayOfWeek() {
        Lazy dayOfWeekLazy = this.dayOfWeekLazy;
        KProperty dayOfWeekProperty = dayOfWeekProperties[0];
        return ((Number) dayOfWeekLazy.getValue()).intValue();
    }
    /**
     * Property reference for the lazy dayOfWeek property; getDayOfWeek reads it but does not use
     * it to compute the day.
     */
    static final KProperty[] dayOfWeekProperties = new KProperty[] {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OutletItemPresenterImpl.class), "dayOfWeek", "getDayOfWeek()I"))};

    public OutletItemPresenterImpl(StoreListContract.StoreListView view) {
        this.view = view;
    }

    @Override
    public void reset() {
        StoreListPresenter.StoreListPresenterDefaults.onAttach(this);
    }

    @Override
    public void bindStore(Outlet outlet, boolean standalone, int number, OutletClickListener retailerNavigationInterface) {

        view.showAddress(outlet.getAddress());
        view.showDistance(outlet.getLocation().getDistance());
        bindOpeningHours(outlet.getOpeningHours());
        // A standalone row shows only the outlet name and uses the row click listener with the row
        // number. Any other row prefixes the retailer name, so retailer "North" and outlet "Mall"
        // show as "North - Mall", and clicks go to the retailer listener.
        if (standalone) {
            view.showName(outlet.getName());
            view.setClickListener(outlet, number);
        } else {
            view.showName(Intrinsics.stringPlus(outlet.getRetailerName(), " - ") + outlet.getName());
            view.setRetailerClickListener(outlet, retailerNavigationInterface);
        }

    }

    private void bindOpeningHours(OpeningHours openingHours) {
        Period firstOrNull;
        // The loop finds the first period whose day equals today and leaves firstOrNull null when
        // none matches.
        Iterator it = ((Iterable) openingHours.getPeriods()).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((Period) next).getDay() == getDayOfWeek()) {
                    firstOrNull = (Period) next;
                    break;
                }
            } else {
                firstOrNull = null;
                break;
            }
        }
        // Emptiness is checked first, so a list with no periods shows "unavailable" instead of
        // "closed".
        if (openingHours.getPeriods().isEmpty()) {
            view.showHoursUnavailable();
        } else if (openingHours.getOpenNow() && firstOrNull != null && firstOrNull.getClose() != null && firstOrNull.getClose().length() != 0) {
            view.showOpenUntil(firstOrNull.getClose());
        } else {
            view.showClosed();
        }
    }
}
