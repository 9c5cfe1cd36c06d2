/*
 * Shared data-free RetailerContentState2 value; with no equals override, instances compare by
 * identity.
 */
package com.norrarex.norrarex.actions;

public final class RetailerDefaultContentState2 extends RetailerContentState2 {
    public static final RetailerDefaultContentState2 INSTANCE = new RetailerDefaultContentState2();

    private RetailerDefaultContentState2() {
        super(null);
    }
}
