/*
 * Singleton RetailerContentState carrying no data; its private constructor forbids creating
 * further instances.
 */
package com.norrarex.norrarex.actions;

public final class RetailerSeasonLoadingState extends RetailerContentState {
    public static final RetailerSeasonLoadingState INSTANCE = new RetailerSeasonLoadingState();

    private RetailerSeasonLoadingState() {
        super(null);
    }
}
