/*
 * Single shared RetailerEventBase event with no data; the private constructor keeps INSTANCE
 * unique.
 */
package com.norrarex.norrarex.actions;

public final class RetailerDefaultEvent2 extends RetailerEventBase {
    public static final RetailerDefaultEvent2 INSTANCE = new RetailerDefaultEvent2();

    private RetailerDefaultEvent2() {
        super(null);
    }
}
