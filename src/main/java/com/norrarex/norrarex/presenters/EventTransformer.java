/*
 * Wraps the EventMapper shaping as a reusable transformer that the presenter applies to its intent
 * stream, held as one shared stateless instance.
 */
package com.norrarex.norrarex.presenters;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EventTransformer<Upstream, Downstream> implements ObservableTransformer<SwitchState, SwitchState> {
    public static final EventTransformer INSTANCE;

    @Override
    public ObservableSource apply(Observable upstream) {
        return (ObservableSource)transform(upstream);
    }

    public final Observable<SwitchState> transform(Observable<SwitchState> transformer) {
        Intrinsics.checkParameterIsNotNull(transformer, "transformer");
        // publish with a selector subscribes to the upstream once and hands that shared stream to
        // EventMapper, so both of its branches see the same emissions.
        return transformer.publish((Function)EventMapper.INSTANCE);
    }

    static {
        EventTransformer instance = new EventTransformer();
        INSTANCE = instance;
    }
}
