/*
 * Two-case optional value: None holds nothing and Some holds one item, which may itself be null.
 * Both subclasses reach the private constructor through the marker constructor.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Maybe<T> {
    private Maybe() {
    }
    public Maybe(DefaultConstructorMarker marker) {
        this();
    }
    
    public static final class None<T> extends Maybe<T> {
        public None() {
            super(null);
        }
    }
    
    public static final class Some<T> extends Maybe<T> {
        private final T item;
        
        public Some(T item) {
            super(null);
            this.item = item;
        }
        
        public final T getItem() {
            return item;
        }
    }
}
