/*
 * RxJava calls fetch a season by id, with either a fields string or a useCache flag, and claim a
 * season reward of a given type.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;

import io.reactivex.Observable;

public interface SeasonApi {

    Observable<Season> getSeason(int seasonId, String fields);

    Observable<DataClaimSeasonReward> claimSeasonReward(int seasonId, String fields, String type);

    Observable<Season> getSeasonByFlag(int seasonId, boolean useCache);
}
