/*
 * Splits one shared SwitchState stream into two branches and merges them back, so that only the
 * first LoadEvent gets through while every value that is not LoadEvent.INSTANCE passes unchanged.
 */
package com.norrarex.norrarex.presenters;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class EventMapper<T, R> implements Function {
    public static final EventMapper INSTANCE;

    @Override
    public Object apply(Object v) {
        return mapEvents((Observable)v);
    }

    public final Observable<SwitchState> mapEvents(Observable<SwitchState> event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // For the intents Load, Load, X, the first Load passes ofType and then take(1), X passes
        // the filter, and both branches drop the second Load.
        return Observable.merge((ObservableSource)event.ofType(LoadEvent.class).take(1L), (ObservableSource)event.filter((Predicate)NotLoadEventFilter.INSTANCE));
    }

    static {
        EventMapper instance = new EventMapper();
        INSTANCE = instance;
    }
}
