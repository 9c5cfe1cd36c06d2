/*
 * Turns a list of InAppPurchase into a RetailerContentOffersSuccessState and returns it typed as
 * the shared RetailerContentState, like the other loaded mappers.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.actions.RetailerContentOffersSuccessState
import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Function

internal object PurchasesLoadedMapper : Function<List<InAppPurchase>, RetailerContentState> {
    override fun apply(it: List<InAppPurchase>): RetailerContentState = RetailerContentOffersSuccessState(it)
}
