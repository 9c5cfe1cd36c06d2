/*
 * Field-less RetailerContentState kept as one INSTANCE; lacking equals, it matches only itself.
 */
package com.norrarex.norrarex.actions;

public final class RetailerReferralsLoadingState extends RetailerContentState {
    public static final RetailerReferralsLoadingState INSTANCE = new RetailerReferralsLoadingState();

    private RetailerReferralsLoadingState() {
        super(null);
    }
}
