/*
 * Turns the array of latest per-space values from combineLatest into one switcher state.
 */
package com.norrarex.norrarex.places2

import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherState
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement
import io.reactivex.functions.Function

class CombinedRetailersFunction(private val placesLoader: PlacesLoader) : Function<Array<Any>, RetailerSwitcherState> {
    /**
     * Each entry is cast to RetailerSwitcherElement; any other type throws ClassCastException.
     */
    override fun apply(it: Array<Any>): RetailerSwitcherState =
            placesLoader.buildState(it.toList().map { it as RetailerSwitcherElement })
}
