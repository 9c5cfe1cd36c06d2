/*
 * Turns a Kotlin no-argument function into a View.OnClickListener that calls it once per click,
 * ignoring the view passed in.
 */
package com.norrarex.norrarex.components.button;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class TextButtonClickListener implements View.OnClickListener {
    final Function0 listener;

    TextButtonClickListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }
}
