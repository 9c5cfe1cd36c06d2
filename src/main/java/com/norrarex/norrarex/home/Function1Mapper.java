/*
 * Adapts a Kotlin one-argument function to RxJava's Function, so a Kotlin lambda can be passed to
 * operators such as map.
 */
package com.norrarex.norrarex.home;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import com.norrarex.norrarex.R;

final class Function1Mapper<T, R> implements Function<T, R> {
    private final Function1<? super T, ? extends R> function;

    Function1Mapper(Function1<? super T, ? extends R> function) {
        this.function = function;
    }

    @Override
    public final R apply(T p1) {
        // Hands the input to the wrapped function and returns its result unchanged; any exception
        // it throws reaches the caller.
        return this.function.invoke(p1);
    }
}
