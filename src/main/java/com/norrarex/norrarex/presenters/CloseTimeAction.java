/*
 * A no-argument action that holds one opening Period and an OutletDetailsPresenter. When run, it
 * sends that period's closing time to the presenter's view through showPhone.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.u.c.contracts.RetailerContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseTimeAction extends Lambda<Unit> implements Function0<Unit> {
    final Period $thisPeriod;
    final OutletDetailsPresenter this$0;

    CloseTimeAction(Period period, OutletDetailsPresenter outletDetailsPresenter) {
        super(0);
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
        // A null period and a null closing value both become the empty string, so showPhone always
        // receives a non-null string.
        String close = period != null ? period.getClose() : null;
        if (close == null) {
            close = "";
        }
        view.showPhone(close);
    }
}
