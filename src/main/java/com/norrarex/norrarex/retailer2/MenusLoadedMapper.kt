/*
 * Turns a list of Menu into a RetailerMenuSuccessState typed as RetailerContentState; unlike
 * MenuTypesLoadedMapper, it does not call toList() on the list.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerMenuSuccessState
import io.reactivex.functions.Function

internal object MenusLoadedMapper : Function<List<Menu>, RetailerContentState> {
    override fun apply(it: List<Menu>): RetailerContentState = RetailerMenuSuccessState(it)
}
