/*
 * Adapts a Kotlin no-argument function to a click listener; each click invokes it and ignores the
 * tapped view.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ImageTapListener implements View.OnClickListener {
    final Function0 listener;

    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }

    ImageTapListener(Function0 listener) {
        this.listener = listener;
    }
}
