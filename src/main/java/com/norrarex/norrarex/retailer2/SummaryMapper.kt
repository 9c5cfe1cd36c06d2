/*
 * Builds the initial content state from an initial view action, taking only the action's retailer
 * and nothing else from it.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.InitialViewAction
import com.norrarex.norrarex.actions.RetailerInitContentState
import io.reactivex.functions.Function

object SummaryMapper : Function<InitialViewAction, RetailerInitContentState> {
    override fun apply(initial: InitialViewAction): RetailerInitContentState = initial.toSummaryState()

    private fun InitialViewAction.toSummaryState(): RetailerInitContentState = RetailerInitContentState(retailer)
}
