/*
 * Function that pushes each CharSequence it receives into an RxJava emitter as a String and drops
 * values once the emitter is disposed. The watcher that observeText registers calls it on every
 * text change.
 */
package com.norrarex.norrarex.ui.views;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextEmitterFunction extends Lambda implements Function1 {

    public final void emitText(CharSequence it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (!emitter.isDisposed()) {
            emitter.onNext(it.toString());
        }

    }

    @Override
    public Object invoke(Object p1) {
        emitText((CharSequence) p1);
        return Unit.INSTANCE;
    }

    final ObservableEmitter emitter;

    TextEmitterFunction(ObservableEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }
}
