/*
 * Data-free RetailerContentState singleton; the private constructor prevents outside code from
 * creating more.
 */
package com.norrarex.norrarex.actions;

public final class RetailerViewStateHidden extends RetailerContentState {
    public static final RetailerViewStateHidden INSTANCE = new RetailerViewStateHidden();

    private RetailerViewStateHidden() {
        super(null);
    }
}
