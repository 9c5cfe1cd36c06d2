package com.norrarex.norrarex.places;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

/**
 * Behaves like ErrorDisplayAdapter: it calls showError on the bound view and returns
 * Unit.
 */
final class ErrorDisplayRetryAdapter extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object error) {
        this.handleError((Throwable)error);
        return Unit.INSTANCE;
    }

    public final void handleError(Throwable error) {
        ((PlacesView)this.receiver).showError(error);
    }

    /**
     * getName, getOwner and getSignature must keep matching showError(Throwable) on
     * PlacesView.
     */
    @Override
    public final String getName() {
        return "showError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlacesView.class);
    }

    @Override
    public final String getSignature() {
        return "showError(Ljava/lang/Throwable;)V";
    }

    /**
     * Arity is 1, and the view is the bound receiver.
     */
    ErrorDisplayRetryAdapter(PlacesView view) {
        super(1, view);
    }
}
