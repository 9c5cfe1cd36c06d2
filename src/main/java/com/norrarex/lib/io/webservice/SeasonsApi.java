/*
 * Retrofit endpoints for a user's seasons at one retailer: listing them, fetching one by id and
 * claiming a reward within a season. Each call is authorised by the Yoyo-Token header and returns
 * the wrapped server Response through an RxJava Observable.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward;
import com.norrarex.lib.io.model.yoyo.data.DataSeason;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Endpoints for Seasons related functionality.
 */

public interface SeasonsApi {
    /**
     * The list and single-season calls share the DataSeason payload type; this path ends with a
     * slash, while the single-season path ends with the id.
     */
    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/seasons/")
    Observable<Response<DataSeason>> getSeasons(@Header("Yoyo-Token") String yoyoToken,
                                                              @Path("version") String version,
                                                              @Path("userId") String userId,
                                                              @Path("retailer_pk") int retailerPk);

    /**
     * seasonPk fills the {id} segment, so the value passed is the season's identifier as text.
     */
    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/seasons/{id}")
    Observable<Response<DataSeason>> getSeason(@Header("Yoyo-Token") String yoyoToken,
                                                             @Path("version") String version,
                                                             @Path("userId") String userId,
                                                             @Path("retailer_pk") int retailerPk,
                                                             @Path("id") String seasonPk);

    /**
     * Posts with no body while the fixed headers declare JSON of zero length. Both the season id
     * and the reward id are path text, and Retrofit rejects a null for either.
     */
    @POST("/api/{version}/users/{userId}/retailers/{retailer_pk}/seasons/{id}/claim/{reward_pk}")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataClaimSeasonReward>> claimSeasonReward(@Header("Yoyo-Token") String yoyoToken,
                                                           @Path("version") String version,
                                                           @Path("userId") String userId,
                                                           @Path("retailer_pk") int retailerPk,
                                                           @Path("id") String seasonPk, @Path("reward_pk") String rewardPk);
}
