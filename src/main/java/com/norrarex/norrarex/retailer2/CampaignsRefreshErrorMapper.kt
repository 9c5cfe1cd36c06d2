/*
 * Does the same as CampaignsErrorMapper: any Throwable becomes a RetailerReferralsErrorState that
 * holds that Throwable.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.RetailerReferralsErrorState
import io.reactivex.functions.Function

internal object CampaignsRefreshErrorMapper : Function<Throwable, RetailerReferralsErrorState> {
    override fun apply(it: Throwable): RetailerReferralsErrorState = RetailerReferralsErrorState(it)
}
