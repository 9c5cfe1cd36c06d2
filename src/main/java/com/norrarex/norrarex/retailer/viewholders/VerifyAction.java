/*
 * Stateless shared Kotlin one-argument function: applied to a RetailerScreenListener it calls
 * onVerifyStudentClicked and returns Unit.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VerifyAction extends Lambda implements Function1 {

    public static final VerifyAction instance = new VerifyAction();

    @Override
    public Object invoke(Object receiver) {
        invokeReceiver((RetailerScreenListener) receiver);
        return Unit.INSTANCE;
    }

    public final void invokeReceiver(RetailerScreenListener receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Sent inside an AnalyticsEvent when the verify banner's main button is tapped.
        receiver.onVerifyStudentClicked();
    }

    VerifyAction() {
        super(1);
    }
}
