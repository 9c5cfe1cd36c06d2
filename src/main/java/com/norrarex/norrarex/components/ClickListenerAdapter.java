package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.e.a.a_2;

/**
 * Forwards each click to the listener and ignores the clicked view.
 */
final class ClickListenerAdapter implements View.OnClickListener {
    final a_2 listener;

    @Override
    public final void onClick(View view) {
        this.listener.a();
    }

    ClickListenerAdapter(a_2 listener) {
        this.listener = listener;
    }
}
