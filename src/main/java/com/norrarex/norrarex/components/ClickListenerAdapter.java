/*
 * Wraps a Kotlin no-argument function as an Android click listener, calling it on every click and
 * ignoring the clicked view.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ClickListenerAdapter implements View.OnClickListener {
    final Function0 listener;

    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }

    ClickListenerAdapter(Function0 listener) {
        this.listener = listener;
    }
}
