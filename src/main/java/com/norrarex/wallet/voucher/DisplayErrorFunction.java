package com.norrarex.wallet.voucher;

import kotlin.e.b.k;
import kotlin.e.b.q;
import kotlin.t;

// Function reference to VoucherDetailView.displayErrorMessage(Throwable).
final class DisplayErrorFunction extends kotlin.e.b.j implements kotlin.e.a.b_2 {
    DisplayErrorFunction(VoucherDetailView view) {
        super(1, view);
    }

    /**
     * Forwards the error to the view captured as receiver at construction.
     */
    public final void displayError(Throwable p1) {
        k.b(p1, "p1");
        ((VoucherDetailView) this.receiver).displayErrorMessage(p1);
    }

    @Override
    public Object invoke(Object value) {
        // Callers use only the side effect, because the return value is always t.a.
        this.displayError((Throwable) value);
        return t.a;
    }

    /**
     * getName, getOwner and getSignature must match displayErrorMessage on VoucherDetailView.
     */
    @Override
    public final String getName() {
        return "displayErrorMessage";
    }

    @Override
    public final kotlin.h.d getOwner() {
        return q.a(VoucherDetailView.class);
    }

    @Override
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }
}
