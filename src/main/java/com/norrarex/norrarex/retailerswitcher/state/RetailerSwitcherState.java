package com.norrarex.norrarex.retailerswitcher.state;

import kotlin.e.b.g;

/**
 * Parent of the idle, success and error states; its constructor argument is ignored.
 */
public abstract class RetailerSwitcherState {

    private RetailerSwitcherState() {
    }

    public RetailerSwitcherState(g gVar) {
        this();
    }
}
