/*
 * Wraps a list of in-app purchases in an offers success state, returned as the general content
 * state type.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.actions.RetailerContentOffersSuccessState
import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Function

object InAppPurchasesLoadedMapper : Function<List<InAppPurchase>, RetailerContentState> {
    override fun apply(t: List<InAppPurchase>) = t.toPurchasesState()

    /**
     * The list goes in unchanged, so an empty list still yields a success state.
     */
    private fun List<InAppPurchase>.toPurchasesState(): RetailerContentState = RetailerContentOffersSuccessState(this)
}
