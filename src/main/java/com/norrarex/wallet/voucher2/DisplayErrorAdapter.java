/*
 * Adapts a view's error display to a Kotlin one-argument function so it can be handed to an RxJava
 * error consumer: invoke casts its argument to Throwable, forwards it to the bound view's
 * showError and returns Unit.
 */
package com.norrarex.wallet.voucher2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to VoucherView.displayErrorMessage
final class DisplayErrorAdapter extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        this.onError((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void onError(Throwable p1) {
        ((VoucherView) this.receiver).showError(p1);
    }

    /**
     * The arity 1 and the view go to the function reference, which keeps the view as the receiver
     * that onError casts back to VoucherView.
     */
    DisplayErrorAdapter(VoucherView view) {
        super(1, view);
    }

    @Override
    public final String getName() {
        return "displayErrorMessage";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VoucherView.class);
    }

    @Override
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }
}
