/*
 * One shared RetailerContentState with no fields; callers use INSTANCE, since the constructor is
 * private.
 */
package com.norrarex.norrarex.actions;

public final class RetailerOrderingLoadingState extends RetailerContentState {
    public static final RetailerOrderingLoadingState INSTANCE = new RetailerOrderingLoadingState();

    private RetailerOrderingLoadingState() {
        super(null);
    }
}
