/*
 * RxJava calls fetch loyalty stats by a beaconIds string, with the same signature as in LoginApi,
 * and fetch the loyalty code.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import io.reactivex.Observable;

import java.util.List;

public interface RetailerLoyaltyApi {

    Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(String beaconIds, String deprecatedGateway);

    Observable<String> getLoyaltyCode();
}
