/*
 * Singleton content state for having no offers; its private constructor keeps instance as the one
 * object.
 */
package com.norrarex.norrarex.actions;

public final class RetailerContentOffersEmptyState extends RetailerContentState {
    public static final RetailerContentOffersEmptyState instance = new RetailerContentOffersEmptyState();


    private RetailerContentOffersEmptyState() {
        super(null);
    }
}
