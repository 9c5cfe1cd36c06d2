package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

import io.reactivex.l;

public interface SeasonApi {

    l<Season> getSeason(int seasonId, String fields);

    l<DataClaimSeasonReward> claimSeasonReward(int seasonId, String fields, String type);

    /**
     * Has no defaults helper, so useCache must always be given.
     */
    l<Season> getSeasonByFlag(int seasonId, boolean useCache);
}
