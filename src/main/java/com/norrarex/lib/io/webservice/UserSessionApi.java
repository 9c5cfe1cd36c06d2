/*
 * Retrofit endpoints for the account and session lifecycle: registering, logging in, refreshing
 * and deleting sessions, checking a Facebook account, requesting a password reset and reading
 * loyalty stats by card. Calls made before a session exists take no Yoyo-Token, while refresh and
 * delete require one. Session-producing calls return their data together with MetaDate metadata.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyTimestamp;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFacebook;
import com.norrarex.lib.io.model.yoyo.body.BodyUserRegisterLogin;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.io.model.yoyo.data.DataFacebookAccountExists;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserSessionApi {

    /**
     * Registration and login post the same BodyUserRegisterLogin type and both yield
     * DataCreateSession, differing only in path.
     */
    @POST("/api/{version}/users")
    Observable<ResponseWithMeta<DataCreateSession, MetaDate>> registerUser(@Path("version") String version,
                                                                     @Body BodyUserRegisterLogin bodyUserRegister);

    /**
     * Refreshes the current session identified by the token header; the request body carries a
     * timestamp rather than credentials.
     */
    @PUT("/api/{version}/users/sessions/current")
    Observable<ResponseWithMeta<DataCreateSession, MetaDate>> refreshSession(@Header("Yoyo-Token") String yoyoToken,
                                                                      @Path("version") String version,
                                                                      @Body BodyTimestamp bodyTimestamp);

    @POST("/api/{version}/users/sessions")
    Observable<ResponseWithMeta<DataCreateSession, MetaDate>> createSession(@Path("version") String version,
                                                                     @Body BodyUserRegisterLogin bodyUserRegisterLogin);

    @POST("/api/{version}/users/facebook/check-account-exists")
    Observable<ResponseWithMeta<DataFacebookAccountExists, MetaDate>> checkFacebookAccountExists(
            @Path("version") String version,
            @Body BodyUserFacebook bodyUserFacebook);

    /**
     * The session token appears both in the header and as the path segment naming the session to
     * remove. Completable reports only success or failure, so any response body is discarded.
     */
    @DELETE("/api/{version}/users/sessions/{sessionToken}")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Completable deleteSession(@Header("Yoyo-Token") String yoyoToken,
                                       @Path("version") String version,
                                       @Path("sessionToken") String sessionToken);

    /**
     * Needs no token; only an email body is sent, and the result is completion or an error.
     */
    @POST("/api/{version}/users/password-reset-request")
    Completable requestPasswordReset(@Path("version") String version,
                                              @Body BodyEmail bodyEmail);

    /**
     * Stats are looked up by card barcode and verification code as query parameters, with no user
     * token or user id.
     */
    @GET("/api/{version}/loyalty/barcode-user-stats")
    Observable<Response<DataRetailerLoyaltyStats>> getLoyaltyStats(@Path("version") String version,
                                                            @Query("card_barcode") String barcode,
                                                            @Query("card_verification_code") String verificationCode);
}
