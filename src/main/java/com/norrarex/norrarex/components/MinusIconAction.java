/*
 * A Kotlin lambda of arity zero that forwards invoke to the wrapped function and returns Unit.
 * StepperCard wraps its minus function in it before handing it to Stepper's left button.
 */
package com.norrarex.norrarex.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MinusIconAction extends Lambda<Unit> implements Function0<Unit> {
    final Function0 listener;

    MinusIconAction(Function0 listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        invokeListener();
        return Unit.INSTANCE;
    }

    public final void invokeListener() {
        this.listener.invoke();
    }
}
