/*
 * Wraps a Kotlin one-argument function as an RxJava Function so that map-style operators can call
 * it.
 */
package com.norrarex.norrarex.homeFeedFragment;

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
        // Returns whatever the wrapped function returns for the input, with no conversion or null
        // check.
        return this.function.invoke(p1);
    }
}
