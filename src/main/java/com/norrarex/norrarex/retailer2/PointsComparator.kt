/*
 * Tests two Points lists for equality in order with Arrays.deepEquals; lists of different length
 * never match, and two empty lists do.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.Points
import io.reactivex.functions.BiPredicate
import java.util.Arrays

internal object PointsComparator : BiPredicate<List<Points>, List<Points>> {
    override fun test(prev: List<Points>, curr: List<Points>): Boolean {
        return Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
    }
}
