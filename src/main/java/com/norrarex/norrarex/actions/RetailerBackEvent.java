/*
 * One shared event object; the private constructor allows no other instance, so callers use
 * INSTANCE.
 */
package com.norrarex.norrarex.actions;

public final class RetailerBackEvent extends RetailerEventBase {

    public static final RetailerBackEvent INSTANCE = new RetailerBackEvent();

    private RetailerBackEvent() {
        super(null);
    }
}
