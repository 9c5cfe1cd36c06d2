/*
 * Turns a list of ReferredCampaign into a RetailerReferralsSuccessState and returns it typed as
 * the shared RetailerContentState, so it can stand beside other content states.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.norrarex.actions.RetailerContentState
import com.norrarex.norrarex.actions.RetailerReferralsSuccessState
import io.reactivex.functions.Function

internal object CampaignsLoadedMapper : Function<List<ReferredCampaign>, RetailerContentState> {
    override fun apply(it: List<ReferredCampaign>): RetailerContentState = RetailerReferralsSuccessState(it)
}
