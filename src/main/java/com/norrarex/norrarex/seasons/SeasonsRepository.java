/*
 * Declares season access by retailer: observing a retailer's season, fetching seasons or one
 * season by id, and claiming a reward of a season.
 */
package com.norrarex.norrarex.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

import io.reactivex.Observable;

public interface SeasonsRepository {
    Observable<Season> observeSeasonForRetailer(int retailerId);

    Observable<Season> getSeasons(int retailerId);

    Observable<Season> getSeason(int retailerId, String seasonId);

    Observable<DataClaimSeasonReward> claimSeasonReward(String rewardId, String seasonId, int retailerId);
}
