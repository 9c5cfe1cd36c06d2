/*
 * Data-free RetailerContentState singleton; the private constructor makes INSTANCE the only value,
 * compared by identity.
 */
package com.norrarex.norrarex.actions;

public final class RetailerOnboardingCellLoadingState extends RetailerContentState {
    public static final RetailerOnboardingCellLoadingState INSTANCE = new RetailerOnboardingCellLoadingState();

    private RetailerOnboardingCellLoadingState() {
        super(null);
    }
}
