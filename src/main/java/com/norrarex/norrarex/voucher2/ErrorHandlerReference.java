package com.norrarex.norrarex.voucher2;

import kotlin.e.b.j;
import kotlin.e.b.k;
import kotlin.e.b.q;
import kotlin.h.d;
import kotlin.t;

/**
 * Wraps the view's displayErrorMessage as a one-argument function. The view passed to super is the
 * receiver, and getName, getOwner and getSignature describe that target method.
 */
final class ErrorHandlerReference extends j implements kotlin.e.a.b_2 {
    
    public final Object invoke(Object p1) {
        displayError((Throwable) p1);
        return t.a;
    }

    public final void displayError(Throwable p1) {
        k.b(p1, "p1");
        ((VoucherContract.VoucherView) this.receiver).displayErrorMessage(p1);
    }
    
    ErrorHandlerReference(VoucherContract.VoucherView voucherView) {
        super(1, voucherView);
    }
    
    public final String getName() {
        return "displayErrorMessage";
    }
    
    public final d getOwner() {
        return q.a(VoucherContract.VoucherView.class);
    }
    
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }
}
