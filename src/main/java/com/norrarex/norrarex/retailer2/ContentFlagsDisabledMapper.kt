/*
 * Maps a list of content flags to an onboarding cell success state built with false.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerOnboardingCellSuccessState
import io.reactivex.functions.Function

object ContentFlagsDisabledMapper : Function<List<ContentFlag>, RetailerContentState> {
    override fun apply(t: List<ContentFlag>) = t.toDisabledContentState()

    /**
     * The flags are never read, so any list, empty or not, gives the same state with false.
     */
    private fun List<ContentFlag>.toDisabledContentState(): RetailerContentState =
        RetailerOnboardingCellSuccessState(false)
}
