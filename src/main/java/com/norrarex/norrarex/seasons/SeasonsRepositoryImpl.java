/*
 * Passes season requests through to SeasonApi and derives a per-retailer season stream from the
 * cached seasons subject in LocalDataCache, which SeasonForRetailerMapper narrows to one season.
 */
package com.norrarex.norrarex.seasons;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.SeasonApi;

import io.reactivex.Observable;

public class SeasonsRepositoryImpl implements SeasonsRepository {

    private final SeasonApi seasonsRequester;

    public SeasonsRepositoryImpl(SeasonApi seasonsRequester) {
        this.seasonsRequester = seasonsRequester;
    }

    @Override
    public Observable<DataClaimSeasonReward> claimSeasonReward(final String rewardId, final String seasonId, final int retailerId) {
        // SeasonApi takes the arguments as retailerId, seasonId, rewardId, the reverse of this
        // method's order.
        return this.seasonsRequester.claimSeasonReward(retailerId, seasonId, rewardId);
    }

    @Override
    public Observable<Season> getSeasons(final int retailerId) {
        // Always passes false as the flag and goes to the API, not the cache.
        return this.seasonsRequester.getSeasonByFlag(retailerId, false);
    }

    @Override
    public Observable<Season> getSeason(final int retailerId, String seasonId) {
        return this.seasonsRequester.getSeason(retailerId, seasonId);
    }

    @Override
    public Observable<Season> observeSeasonForRetailer(final int retailerId) {
        // Re-emits every time the cached seasons list changes, mapping each list to this
        // retailer's first season.
        Observable observableSeasons = LocalDataCache.INSTANCE.getSeasonsSubject().map(new SeasonForRetailerMapper<>(retailerId));
        return observableSeasons;
    }
}
