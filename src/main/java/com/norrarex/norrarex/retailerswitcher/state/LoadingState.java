/*
 * The single loading state, a RetailerSwitcherBaseState, reachable only through INSTANCE.
 */
package com.norrarex.norrarex.retailerswitcher.state;

public final class LoadingState extends RetailerSwitcherBaseState {

    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }
}
