/*
 * Singleton content state for an empty module ordering; the private constructor makes instance the
 * only object of its class.
 */
package com.norrarex.norrarex.actions;

public final class RetailerContentModuleOrderingEmptyState extends RetailerContentState {
    public static final RetailerContentModuleOrderingEmptyState instance = new RetailerContentModuleOrderingEmptyState();

    private RetailerContentModuleOrderingEmptyState() {
        super(null);
    }
}
