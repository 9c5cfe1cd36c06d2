/*
 * Stateless RetailerContentState exposed only through INSTANCE, equal solely to itself by
 * identity.
 */
package com.norrarex.norrarex.actions;

public final class RetailerViewStateEmpty extends RetailerContentState {
    public static final RetailerViewStateEmpty INSTANCE = new RetailerViewStateEmpty();

    private RetailerViewStateEmpty() {
        super(null);
    }
}
