/*
 * Decides whether two campaign lists are equal using Arrays.deepEquals, which needs the same
 * length and equal elements at each position in order.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import io.reactivex.functions.BiPredicate
import java.util.Arrays

internal object CampaignsComparator : BiPredicate<List<ReferredCampaign>, List<ReferredCampaign>> {
    override fun test(prev: List<ReferredCampaign>, curr: List<ReferredCampaign>): Boolean =
            Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
}
