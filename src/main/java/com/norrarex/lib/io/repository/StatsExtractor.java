/*
 * Maps a retailer stats response to the list it carries, for use in getRetailerLoyaltyStats.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class StatsExtractor implements Function<Response<DataRetailerLoyaltyStats>, List<RetailerLoyaltyStats>> {
    public static final StatsExtractor INSTANCE = new StatsExtractor();

    @Override
    public final List<RetailerLoyaltyStats> apply(Response<DataRetailerLoyaltyStats> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // If this returns null, RxJava's map rejects it with a NullPointerException on the stream
        // instead of emitting.
        return it.getData().getRetailerLoyaltyStats();
    }
}
