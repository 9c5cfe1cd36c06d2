/*
 * Wraps a retailer space with its three latest counts.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement
import io.reactivex.functions.Function3

class RetailerSpaceZipper(private val space: RetailerSpace) : Function3<Int, Int, Int, RetailerSwitcherElement> {

    /**
     * Inputs are vouchers, points and stamps, in the order the sources are passed to
     * combineLatest.
     */
    override fun apply(vouchers: Int, points: Int, stamps: Int): RetailerSwitcherElement =
            RetailerSwitcherElement(space, vouchers, points, stamps)

}
