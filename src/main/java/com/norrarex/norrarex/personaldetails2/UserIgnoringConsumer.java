/*
 * Singleton RxJava Consumer that discards each emitted value, serving as the success handler where
 * only errors matter.
 */
package com.norrarex.norrarex.personaldetails2;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class UserIgnoringConsumer<T> implements Consumer<T> {
    
    public static final UserIgnoringConsumer INSTANCE = new UserIgnoringConsumer();
    
    UserIgnoringConsumer() {
    }
    
    // The updated user needs no further handling
    public final void consume(User user) {
    }
    
    /**
     * A value that is not a User fails the cast with a ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        consume((User) obj);
    }
}
