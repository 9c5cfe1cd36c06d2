/*
 * Stateless shared Kotlin one-argument function: applied to a RetailerScreenListener it calls
 * onDismissReverifyClicked and returns Unit, for the reverify banner's dismiss analytics.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissReverifyAction extends Lambda implements Function1 {
    public static final DismissReverifyAction instance = new DismissReverifyAction();

    @Override
    public Object invoke(Object receiver) {
        // The cast throws ClassCastException when invoked with anything other than a
        // RetailerScreenListener.
        invokeReceiver((RetailerScreenListener) receiver);
        return Unit.INSTANCE;
    }

    public
    final void invokeReceiver(RetailerScreenListener receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.onDismissReverifyClicked();
    }

    DismissReverifyAction() {
        super(1);
    }
}
