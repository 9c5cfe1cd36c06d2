package com.norrarex.norrarex.retailerswitcher.state;

import kotlin.e.b.g;

/**
 * Only subclasses can build it; the public constructor ignores its argument.
 */
public abstract class RetailerSwitcherBaseState {

    private RetailerSwitcherBaseState() {
    }

    public RetailerSwitcherBaseState(g gVar) {
        this();
    }
}
