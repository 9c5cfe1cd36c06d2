/*
 * Wraps a Kotlin one-argument function as a View.OnClickListener: each click passes the clicked
 * view to the function, and the function's result is ignored.
 */
package com.norrarex.wallet.walletYoyo;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class ClickListenerAdapter implements View.OnClickListener {
    private final Function1 listener;

    @Override
    public final void onClick(View it) {
        this.listener.invoke(it);
    }

    ClickListenerAdapter(Function1 listener) {
        this.listener = listener;
    }
}
