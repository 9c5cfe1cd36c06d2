/*
 * A no-argument action that holds an outlet and an OutletDetailsPresenter. When run, it passes the
 * outlet's location distance to the view's showLatitude.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.u.c.contracts.RetailerContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DistanceAction extends Lambda<Unit> implements Function0<Unit> {
    final Outlet $outlet;
    final OutletDetailsPresenter this$0;

    DistanceAction(Outlet outlet, OutletDetailsPresenter outletDetailsPresenter) {
        super(0);
        this.$outlet = outlet;
        this.this$0 = outletDetailsPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        RetailerContract.RetailerView view = this.this$0.getView();
        // The distance is unboxed with no null check, so it must be non-null when this runs.
        // showOpeningHours builds this action only after checking that.
        Double distance = this.$outlet.getLocation().getDistance();
        view.showLatitude(distance.doubleValue());
    }
}
