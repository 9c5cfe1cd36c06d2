/*
 * Wraps a VoucherView as a Kotlin one-argument function: invoke casts its argument to Throwable,
 * hands it to the view's showError and returns Unit. The name, owner and signature getters supply
 * the reflective metadata Kotlin expects of a function reference.
 */
package com.norrarex.norrarex.voucher2;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

final class ErrorHandlerReference extends FunctionReference implements kotlin.jvm.functions.Function1 {
    
    public final Object invoke(Object p1) {
        displayError((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void displayError(Throwable p1) {
        // Throws before the view is touched if the throwable is null.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((VoucherContract.VoucherView) this.receiver).showError(p1);
    }
    
    ErrorHandlerReference(VoucherContract.VoucherView voucherView) {
        super(1, voucherView);
    }
    
    public final String getName() {
        return "displayErrorMessage";
    }
    
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VoucherContract.VoucherView.class);
    }
    
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }
}
