package com.norrarex.norrarex.ui.retailerordering;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Visitor that acts only on ErrorState. Every other holder type goes to the shared defaults, so
 * this callback never sees them.
 */
public final class ErrorDataCallback implements RetailerOrderingDataBinder {
    private final Function1<ErrorState, Unit> function;

    @Override
    public void visit(RetailerOrderingDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.visit(this, orderingHolder);
    }

    @Override
    public void visit(RetailerOrderingFullWidthDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.visit(this, orderingHolder);
    }

    @Override
    public void visit(RetailerOrderingPartnerDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.visit(this, orderingHolder);
    }

    @Override
    public void visit(RetailerShopOnlineDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.visit(this, orderingHolder);
    }

    @Override
    public void visit(PreODayOrderingHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.visit(this, orderingHolder);
    }

    @Override
    public void visit(QikServeOrderingHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.visit(this, orderingHolder);
    }

    @Override
    public void visit(ErrorState errorDataHolder) {
        // The Unit result of the callback is discarded.
        this.function.invoke(errorDataHolder);
    }

    @Override
    public void reset() {
        RetailerOrderingDataBinderDefaults.reset(this);
    }

    public ErrorDataCallback(Function1<? super ErrorState, Unit> func) {
        // Unchecked narrowing from ? super ErrorState to ErrorState. It holds because the function
        // is only ever invoked with an ErrorState.
        this.function = (Function1<ErrorState, Unit>) func;
    }
}
