/*
 * Singleton content state for no stamp cards; its private constructor makes instance the only
 * object.
 */
package com.norrarex.norrarex.actions;

public final class RetailerContentStampCardEmptyState extends RetailerContentState {
    public static final RetailerContentStampCardEmptyState instance = new RetailerContentStampCardEmptyState();


    private RetailerContentStampCardEmptyState() {
        super(null);
    }
}
