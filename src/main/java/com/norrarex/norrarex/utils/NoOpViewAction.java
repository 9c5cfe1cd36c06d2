/*
 * Default do-nothing click callback for snackbar actions: it only checks that the View is non-null
 * and then returns Unit.
 */
package com.norrarex.norrarex.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpViewAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    NoOpViewAction() {
        super(1);
    }

    public final void consumeView(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Unit invoke(View view) {
        consumeView(view);
        return Unit.INSTANCE;
    }
}
