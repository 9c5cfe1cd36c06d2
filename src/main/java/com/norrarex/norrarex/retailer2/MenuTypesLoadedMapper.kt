/*
 * Turns a pair of menu types and a String into a RetailerOrderingSuccessState; the first part is
 * copied with toList() and the String is passed on unchanged.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerOrderingSuccessState
import io.reactivex.functions.Function

internal object MenuTypesLoadedMapper : Function<Pair<List<MenuType>, String>, RetailerContentState> {
    override fun apply(it: Pair<List<MenuType>, String>): RetailerContentState =
            RetailerOrderingSuccessState(it.first.toList(), it.second)
}
