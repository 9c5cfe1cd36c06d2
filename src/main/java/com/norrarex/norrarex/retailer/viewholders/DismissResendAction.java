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

final class DismissResendAction extends Lambda implements Function1 {
    public static final DismissResendAction instance = new DismissResendAction();

    @Override
    public Object invoke(Object receiver) {
        invokeReceiver((RetailerScreenListener) receiver);
        return Unit.INSTANCE;
    }

    public final void invokeReceiver(RetailerScreenListener receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Same callback as DismissVerifyAction; StudentVerificationViewHolder wraps this one in an
        // AnalyticsEvent from the resend banner's dismiss button.
        receiver.onDismissStudentVerificationClicked();
    }

    DismissResendAction() {
        super(1);
    }
}
