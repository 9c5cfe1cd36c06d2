/*
 * Adapts a one-argument Kotlin function to an Android click listener. Each click invokes it with
 * the clicked view, and a null result throws.
 */
package com.norrarex.wallet.walletLoyalty;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class OnClickListenerWrapper implements View.OnClickListener {
    private final Function1 function;

    OnClickListenerWrapper(final Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(view), "invoke(...)");
    }
}
