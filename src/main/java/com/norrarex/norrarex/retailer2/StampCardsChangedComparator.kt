/*
 * Tells whether two stamp card lists are equal item by item.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.StampCard
import io.reactivex.functions.BiPredicate

object StampCardsChangedComparator : BiPredicate<List<StampCard>, List<StampCard>> {
    override fun test(oldList: List<StampCard>, newList: List<StampCard>): Boolean {
        val oldCards = oldList.toTypedArray()
        val newCards = newList.toTypedArray()

        // contentDeepEquals compares the sizes, then each position by equals, so order matters and
        // two empty lists count as equal.
        return oldCards.contentDeepEquals(newCards)
    }
}
