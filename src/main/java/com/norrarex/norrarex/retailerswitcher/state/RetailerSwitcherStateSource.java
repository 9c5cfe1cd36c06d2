/*
 * Supplies an RxJava transformer that turns a stream of RetailerSwitcherBaseState values into
 * RetailerSwitcherState values.
 */
package com.norrarex.norrarex.retailerswitcher.state;

import io.reactivex.ObservableTransformer;
public interface RetailerSwitcherStateSource {
    ObservableTransformer<RetailerSwitcherBaseState, RetailerSwitcherState> observeStates();
}
