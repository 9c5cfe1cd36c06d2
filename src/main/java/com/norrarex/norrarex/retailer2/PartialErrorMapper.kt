/*
 * Replaces any throwable with the shared default content state, and the error itself is dropped
 * rather than carried in the result.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerDefaultContentState2
import io.reactivex.functions.Function

object PartialErrorMapper : Function<Throwable, RetailerDefaultContentState2> {
    override fun apply(t: Throwable) = t.toPartialErrorState()

    private fun Throwable.toPartialErrorState(): RetailerDefaultContentState2 = RetailerDefaultContentState2.INSTANCE
}
