/*
 * Unwraps a reward-claim response so that the claim stream emits the reward data itself instead of
 * the response envelope.
 */
package com.norrarex.lib.io.repository

import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward
import com.norrarex.lib.io.model.yoyo.response.Response
import io.reactivex.functions.Function

internal object ClaimRewardDataMapper : Function<Response<DataClaimSeasonReward>, DataClaimSeasonReward> {
    override fun apply(response: Response<DataClaimSeasonReward>): DataClaimSeasonReward {
        return response.data
    }
}
