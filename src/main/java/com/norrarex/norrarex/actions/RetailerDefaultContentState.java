/*
 * One shared content state reached through INSTANCE; the private constructor prevents any other
 * instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerDefaultContentState extends RetailerContentState {

    public static final RetailerDefaultContentState INSTANCE = new RetailerDefaultContentState();

    private RetailerDefaultContentState() {
        super(null);
    }
}
