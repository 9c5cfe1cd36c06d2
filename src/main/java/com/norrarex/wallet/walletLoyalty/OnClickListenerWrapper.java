package com.norrarex.wallet.walletLoyalty;

import android.view.View;

import kotlin.e.a.b_2;
import kotlin.e.b.k;

final class OnClickListenerWrapper implements View.OnClickListener {
    private final b_2 function;

    OnClickListenerWrapper(final b_2 function) {
        this.function = function;
    }

    /**
     * Passes the clicked view to the wrapped function. Its result is neither returned nor stored.
     */
    @Override
    public final void onClick(final View view) {
        k.a(this.function.invoke(view), "invoke(...)");
    }
}
