/*
 * Stateless shared Kotlin one-argument function: applied to a RetailerScreenListener it calls
 * onDismissStudentVerificationClicked and returns Unit.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissVerifyAction extends Lambda implements Function1 {

    public static final DismissVerifyAction instance = new DismissVerifyAction();

    @Override
    public Object invoke(Object receiver) {
        invokeReceiver((RetailerScreenListener) receiver);
        return Unit.INSTANCE;
    }

    public final void invokeReceiver(RetailerScreenListener receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // StudentVerificationViewHolder sends this, wrapped in an AnalyticsEvent, when the verify
        // banner is dismissed; DismissResendAction calls the same method.
        receiver.onDismissStudentVerificationClicked();
    }

    DismissVerifyAction() {
        super(1);
    }
}
