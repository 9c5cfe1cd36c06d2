/*
 * Adapts a one-argument Kotlin function to View.OnClickListener, passing the clicked view to the
 * function and discarding its result.
 */
package com.norrarex.norrarex.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    private final Function1 onClickAction;

    public ViewClickListener(Function1 onClickAction) {
        this.onClickAction = onClickAction;
    }

    @Override
    public final void onClick(View it) {
        Object invoke = this.onClickAction.invoke(it);
        // Throws if the function returns null instead of Unit.
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
