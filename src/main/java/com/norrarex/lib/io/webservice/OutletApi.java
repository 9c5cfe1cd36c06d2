/*
 * Retrofit service that fetches outlet locations around a point, for an API version filled into
 * the path, with the token sent as a Yoyo-Token header.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.data.DataOutlet;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OutletApi
{
  /**
   * Retrofit leaves out a query parameter whose boxed value is null, so user position, radius,
   * search and retailer_pk are optional, while lat and long are always sent.
   */
  @GET("/api/{version}/locations")
  public abstract Observable<Response<DataOutlet>> fetchOutlets(@Header("Yoyo-Token") String token, @Path("version") String version, @Query("lat") double lat, @Query("long") double lng, @Query("user_lat") Double userLat, @Query("user_long") Double userLng, @Query("radius") Double radius, @Query("search") String search, @Query("retailer_pk") Long retailerPk);
}
