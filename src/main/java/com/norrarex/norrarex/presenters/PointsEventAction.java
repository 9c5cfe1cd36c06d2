/*
 * Deferred callback holding a points count: StampCardPresenter wraps it in an AnalyticsEvent, and
 * invoking it with a RetailerScreenListener calls onPointsSpent with that count.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PointsEventAction extends Lambda implements Function1 {

    final int points;

    @Override
    public Object invoke(Object p1) {
        // A non-listener argument throws ClassCastException here.
        this.applyPoints((RetailerScreenListener)p1);
        return Unit.INSTANCE;
    }

    public final void applyPoints(RetailerScreenListener listener) {
        listener.onPointsSpent(this.points);
    }

    PointsEventAction(int points) {
        super(1);
        this.points = points;
    }
}
