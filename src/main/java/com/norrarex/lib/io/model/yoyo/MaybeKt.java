/*
 * Factory helpers for Maybe. some wraps even null as Some, while someNullable turns null into
 * None.
 */
package com.norrarex.lib.io.model.yoyo;

public final class MaybeKt {
    public static final <T> Maybe<T> some(T item) {
        return new Maybe.Some<>(item);
    }
    
    public static final <T> Maybe<T> someNullable(T item) {
        return item != null ? new Maybe.Some<>(item) : new Maybe.None<>();
    }
    
    public static final <T> Maybe<T> none() {
        return new Maybe.None<>();
    }
}
