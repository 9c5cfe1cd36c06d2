/*
 * Totals one retailer's stamp counts.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.StampCard
import io.reactivex.functions.Function

class StampsSumByRetailer(private val retailerId: Int) : Function<List<StampCard>, Int> {
    /**
     * The id is widened to Long for comparison; no matching card gives 0.
     */
    override fun apply(it: List<StampCard>): Int = it
            .filter { it.retailerId == retailerId.toLong() }
            .map { it.count }
            .sum()
}
