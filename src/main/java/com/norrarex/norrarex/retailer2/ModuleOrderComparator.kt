/*
 * Treats two ModuleOrderType lists as equal when Arrays.deepEquals finds the same length and equal
 * elements at each position; two empty lists match.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import io.reactivex.functions.BiPredicate
import java.util.Arrays

internal object ModuleOrderComparator : BiPredicate<List<ModuleOrderType>, List<ModuleOrderType>> {
    override fun test(prev: List<ModuleOrderType>, curr: List<ModuleOrderType>): Boolean =
            Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
}
