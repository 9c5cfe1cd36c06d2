/*
 * Singleton RxJava Consumer that drops every emitted value, used as the success handler after a
 * last-name update.
 */
package com.norrarex.norrarex.personaldetails2;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Consumer;

final class UserIgnoringConsumerAlt<T> implements Consumer<T> {
    
    public static final UserIgnoringConsumerAlt INSTANCE = new UserIgnoringConsumerAlt();
    
    UserIgnoringConsumerAlt() {
    }
    
    // The updated user needs no further handling
    public final void consume(User user) {
    }
    
    /**
     * Casting to User means any other value type throws ClassCastException here.
     */
    @Override
    public void accept(Object obj) {
        consume((User) obj);
    }
    
}
