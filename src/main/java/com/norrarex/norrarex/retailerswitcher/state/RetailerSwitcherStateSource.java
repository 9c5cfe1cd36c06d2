package com.norrarex.norrarex.retailerswitcher.state;

import io.reactivex.r;

/**
 * Implemented by whatever supplies switcher states, typed by the base and the switcher state
 * classes.
 */
public interface RetailerSwitcherStateSource {
    r<RetailerSwitcherBaseState, RetailerSwitcherState> observeStates();
}
