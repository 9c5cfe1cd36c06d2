/*
 * Retrofit endpoint that fetches one detailed transaction of a user, identified by its reference,
 * sending the session token in Yoyo-Token.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.data.DataDetailedTransaction;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface TransactionsApi {
    /**
     * Retrofit URL-encodes the reference when placing it into the path segment.
     */
    @GET("/api/{version}/users/{userId}/transactions/{reference}")
    Observable<Response<DataDetailedTransaction>> getTransaction(@Header("Yoyo-Token") String yoyoToken,
                                                                  @Path("version") String version,
                                                                  @Path("userId") String userId,
                                                                  @Path("reference") String reference);
}
