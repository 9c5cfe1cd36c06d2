/*
 * One shared event reached through INSTANCE; its private constructor allows no second instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerDefaultEvent extends RetailerEventBase {

    public static final RetailerDefaultEvent INSTANCE = new RetailerDefaultEvent();

    private RetailerDefaultEvent() {
        super(null);
    }
}
