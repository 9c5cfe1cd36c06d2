/*
 * Turns any Throwable into a RetailerOnboardingCellErrorState that holds it, as an RxJava Function
 * from error to state.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerOnboardingCellErrorState
import io.reactivex.functions.Function

internal object ModuleOrderErrorMapper : Function<Throwable, RetailerOnboardingCellErrorState> {
    override fun apply(it: Throwable): RetailerOnboardingCellErrorState = RetailerOnboardingCellErrorState(it)
}
