/*
 * Totals current points of one retailer's entries.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.Points
import io.reactivex.functions.Function

/**
 * Entries "7":10, "7":5 and "9":3 give 15 for retailer 7; no match gives 0.
 */
class PointsSumByRetailer(private val retailerId: Int) : Function<List<Points>, Int> {
    // Points carry the retailer id as text
    override fun apply(it: List<Points>): Int = it
            .filter { it.retailerId == retailerId.toString() }
            .map { it.currentPoints }
            .sum()
}
