/*
 * Maps any throwable to an onboarding cell error state that keeps the throwable, with no branching
 * on the error's type.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerOnboardingCellErrorState
import io.reactivex.functions.Function

object ContentErrorMapper : Function<Throwable, RetailerOnboardingCellErrorState> {
    override fun apply(t: Throwable) = t.toContentErrorState()

    private fun Throwable.toContentErrorState(): RetailerOnboardingCellErrorState =
        RetailerOnboardingCellErrorState(this)
}
