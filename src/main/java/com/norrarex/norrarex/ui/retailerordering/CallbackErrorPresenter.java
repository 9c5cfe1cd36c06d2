/*
 * Adapts a Kotlin function into an ErrorPresenter: each showError call hands its ErrorMenuState to
 * that function. reset and showMenuHolder go to the interface's default helpers, which only
 * null-check their arguments.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.retailer2.ErrorMenuState;
import com.norrarex.norrarex.retailer2.RetailerMenuDataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackErrorPresenter implements ErrorPresenter {
    private final Function1<ErrorMenuState, Unit> callback;

    /**
     * The cast drops the wildcard so the stored function can be invoked with an ErrorMenuState; a
     * function that accepts any supertype also accepts one.
     */
    public CallbackErrorPresenter(Function1<? super ErrorMenuState, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        this.callback = (Function1<ErrorMenuState, Unit>) func;
    }

    @Override
    public void reset() {
        ErrorPresenter.ErrorPresenterDefaultImpls.reset(this);
    }

    @Override
    public void showMenuHolder(RetailerMenuDataHolder retailerMenuDataHolder, boolean ignoreAnimation, boolean highlightFeaturedInteraction) {
        Intrinsics.checkParameterIsNotNull(retailerMenuDataHolder, "menuHolder");
        ErrorPresenter.ErrorPresenterDefaultImpls.showMenuHolder(this, retailerMenuDataHolder, ignoreAnimation, highlightFeaturedInteraction);
    }

    @Override
    public void showError(ErrorMenuState errorMenuState) {
        Intrinsics.checkParameterIsNotNull(errorMenuState, "errorDataHolder");
        this.callback.invoke(errorMenuState);
    }
}
