/*
 * Singleton content state for no rewards; the private constructor keeps instance the only object
 * of this class.
 */
package com.norrarex.norrarex.actions;

public final class RetailerContentRewardEmptyState extends RetailerContentState {
    public static final RetailerContentRewardEmptyState instance = new RetailerContentRewardEmptyState();

    private RetailerContentRewardEmptyState() {
        super(null);
    }
}
