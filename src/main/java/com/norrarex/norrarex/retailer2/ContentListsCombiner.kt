/*
 * Gathers an array of values into a RetailerListContent in array order, casting each one; an
 * element that is not a RetailerContentState throws ClassCastException.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerListContent
import io.reactivex.functions.Function

internal object ContentListsCombiner : Function<Array<Any>, RetailerListContent> {
    override fun apply(eventItem: Array<Any>): RetailerListContent =
            RetailerListContent(eventItem.map { it as RetailerContentState })
}
