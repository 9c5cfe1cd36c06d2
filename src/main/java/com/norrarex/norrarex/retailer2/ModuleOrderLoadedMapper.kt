/*
 * Turns a list of ModuleOrderType into a RetailerContentModuleOrderingSuccessState typed as
 * RetailerContentState; ModuleOrderRefreshMapper builds the same state from the same input.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import com.norrarex.norrarex.actions.RetailerContentModuleOrderingSuccessState
import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Function

internal object ModuleOrderLoadedMapper : Function<List<ModuleOrderType>, RetailerContentState> {
    override fun apply(it: List<ModuleOrderType>): RetailerContentState = RetailerContentModuleOrderingSuccessState(it)
}
