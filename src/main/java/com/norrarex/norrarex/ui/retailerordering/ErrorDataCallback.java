/*
 * Binds retailer-ordering data holders but acts only on ErrorState, which it hands to the function
 * given at construction. Every other bind overload, and reset, forwards to
 * RetailerOrderingDataBinderDefaults. A caller therefore only supplies the error-handling lambda.
 */
package com.norrarex.norrarex.ui.retailerordering;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorDataCallback implements RetailerOrderingDataBinder {
    private final Function1<ErrorState, Unit> function;

    @Override
    public void bind(RetailerOrderingDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingFullWidthDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingPartnerDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerShopOnlineDataHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(PreODayOrderingHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(QikServeOrderingHolder orderingHolder) {
        RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(ErrorState errorDataHolder) {
        this.function.invoke(errorDataHolder);
    }

    @Override
    public void reset() {
        RetailerOrderingDataBinderDefaults.reset(this);
    }

    /**
     * Accepts a function typed on any supertype of ErrorState and casts it to the exact type
     * stored in the field.
     */
    public ErrorDataCallback(Function1<? super ErrorState, Unit> func) {
        this.function = (Function1<ErrorState, Unit>) func;
    }
}
