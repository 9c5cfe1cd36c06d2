/*
 * Stateless shared Kotlin one-argument function: applied to a RetailerScreenListener it calls
 * onReverifyStudentClicked and returns Unit.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReverifyAction extends Lambda implements Function1 {

    public static final ReverifyAction instance = new ReverifyAction();

    @Override
    public Object invoke(Object receiver) {
        invokeReceiver((RetailerScreenListener) receiver);
        return Unit.INSTANCE;
    }

    public final void invokeReceiver(RetailerScreenListener receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Sent inside an AnalyticsEvent when the reverify banner's main button is tapped.
        receiver.onReverifyStudentClicked();
    }

    ReverifyAction() {
        super(1);
    }
}
