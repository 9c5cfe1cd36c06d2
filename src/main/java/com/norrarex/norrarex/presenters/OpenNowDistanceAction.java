/*
 * A no-argument action that holds an outlet, the day's opening Period and an
 * OutletDetailsPresenter. When run, it passes the period's closing time and the outlet's distance
 * together to the view's showDistance.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.u.c.contracts.RetailerContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenNowDistanceAction extends Lambda<Unit> implements Function0<Unit> {
    final Outlet $outlet;
    final Period $thisPeriod;
    final OutletDetailsPresenter this$0;

    OpenNowDistanceAction(Outlet outlet, Period period, OutletDetailsPresenter outletDetailsPresenter) {
        super(0);
        this.$outlet = outlet;
        this.$thisPeriod = period;
        this.this$0 = outletDetailsPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        RetailerContract.RetailerView view = this.this$0.getView();
        Period period = this.$thisPeriod;
        // A missing period or a missing closing time falls back to the empty string.
        String close = period != null ? period.getClose() : null;
        if (close == null) {
            close = "";
        }
        // The distance is unboxed directly, so it must be non-null when this runs.
        // showOpeningHours checks that before building this action.
        Double distance = this.$outlet.getLocation().getDistance();
        view.showDistance(close, distance.doubleValue());
    }
}
