/*
 * Adapts a Kotlin Function0 to a View.OnClickListener for the EmptyState link button, invoking it
 * on every click and ignoring the view.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class LinkButtonClickListener implements View.OnClickListener {

    final Function0 listener;

    @Override
    public final void onClick(View it) {
        this.listener.invoke();
    }

    LinkButtonClickListener(Function0 listener) {
        this.listener = listener;
    }
}
