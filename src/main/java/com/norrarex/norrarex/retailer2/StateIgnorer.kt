/*
 * Consumes content states with an accept that does nothing, so any state, even null, is dropped.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerContentState
import io.reactivex.functions.Consumer

object StateIgnorer : Consumer<RetailerContentState> {
    override fun accept(state: RetailerContentState?) {
        // Emitted states are deliberately ignored.
    }
}
