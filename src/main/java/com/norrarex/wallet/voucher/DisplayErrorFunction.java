/*
 * Wraps a VoucherDetailView as a one-argument Kotlin function that passes a Throwable to the
 * view's showError. FunctionConsumer then lets it serve as an RxJava error handler. getName,
 * getOwner and getSignature supply Kotlin reflection metadata describing the referenced view
 * method.
 */
package com.norrarex.wallet.voucher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

// Function reference to VoucherDetailView.displayErrorMessage(Throwable).
final class DisplayErrorFunction extends FunctionReference implements kotlin.jvm.functions.Function1 {
    DisplayErrorFunction(VoucherDetailView view) {
        // Passes arity 1 and makes the given view the FunctionReference receiver, which
        // displayError casts back to VoucherDetailView.
        super(1, view);
    }

    public final void displayError(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((VoucherDetailView) this.receiver).showError(p1);
    }

    @Override
    public Object invoke(Object value) {
        // Callers use only the side effect, because the return value is always Unit.INSTANCE.
        this.displayError((Throwable) value);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "displayErrorMessage";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VoucherDetailView.class);
    }

    @Override
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }
}
