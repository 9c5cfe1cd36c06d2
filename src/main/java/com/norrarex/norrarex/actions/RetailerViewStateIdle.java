/*
 * One shared, field-less RetailerContentState; reach it through INSTANCE, as construction is
 * private.
 */
package com.norrarex.norrarex.actions;

public final class RetailerViewStateIdle extends RetailerContentState {
    public static final RetailerViewStateIdle INSTANCE = new RetailerViewStateIdle();

    private RetailerViewStateIdle() {
        super(null);
    }
}
