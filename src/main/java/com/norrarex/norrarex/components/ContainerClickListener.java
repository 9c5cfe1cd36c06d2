/*
 * Click listener that StandardRow puts on its row container; each click calls the wrapped Kotlin
 * function and ignores the view argument.
 */
package com.norrarex.norrarex.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class ContainerClickListener implements View.OnClickListener {
    final Function0 listener;

    ContainerClickListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }
}
