/*
 * Returns true when two in-app purchase lists have the same size and equal items at each position.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.InAppPurchase
import io.reactivex.functions.BiPredicate

object InAppPurchasesChangedComparator : BiPredicate<List<InAppPurchase>, List<InAppPurchase>> {
    override fun test(oldList: List<InAppPurchase>, newList: List<InAppPurchase>): Boolean {
        val oldInAppPurchases = oldList.toTypedArray()
        val newInAppPurchases = newList.toTypedArray()

        // Order matters, so the same purchases in another order give false, and two empty lists
        // give true.
        return oldInAppPurchases.contentDeepEquals(newInAppPurchases)
    }
}
