/*
 * One shared content state reached through INSTANCE; the private constructor prevents any other
 * instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerDefaultMenuState extends RetailerContentState {

    public static final RetailerDefaultMenuState INSTANCE = new RetailerDefaultMenuState();

    private RetailerDefaultMenuState() {
        super(null);
    }
}
