/*
 * Declares the Yoyo HTTP API as a Retrofit interface. Retrofit builds an implementation in which
 * each method turns its annotations and arguments into one request, and returns an RxJava2 stream
 * that sends that request on each subscription. Most calls send the session value as the
 * Yoyo-Token header and put an API version string into the {version} path segment. User-scoped
 * calls also fill {userId}. Calls whose reply is used return an Observable of a model wrapper,
 * while Completable calls only signal success or error. The nested DefaultArguments helper wraps
 * one call so that it can supply a default request body.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.BodyPassword;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.body.BodyAddPaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyCode;
import com.norrarex.lib.io.model.yoyo.body.BodyDeviceToken;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyEmailVerification;
import com.norrarex.lib.io.model.yoyo.body.BodyEnabled;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.lib.io.model.yoyo.body.BodyIAPPbba;
import com.norrarex.lib.io.model.yoyo.body.BodyInAppPurchase;
import com.norrarex.lib.io.model.yoyo.body.BodyLoyaltyCard;
import com.norrarex.lib.io.model.yoyo.body.BodyNickname;
import com.norrarex.lib.io.model.yoyo.body.BodyRetailerSpace;
import com.norrarex.lib.io.model.yoyo.body.BodySetPhone;
import com.norrarex.lib.io.model.yoyo.body.BodyShareVoucher;
import com.norrarex.lib.io.model.yoyo.body.BodyTerms;
import com.norrarex.lib.io.model.yoyo.body.BodyTermsV2;
import com.norrarex.lib.io.model.yoyo.body.BodyTokens;
import com.norrarex.lib.io.model.yoyo.body.BodyUserAddReferral;
import com.norrarex.lib.io.model.yoyo.body.BodyUserChangePassword;
import com.norrarex.lib.io.model.yoyo.body.BodyUserDetails;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataActivity;
import com.norrarex.lib.io.model.yoyo.data.DataAnnouncement;
import com.norrarex.lib.io.model.yoyo.data.DataAppDetails;
import com.norrarex.lib.io.model.yoyo.data.DataBalances;
import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.data.DataCategory;
import com.norrarex.lib.io.model.yoyo.data.DataContentFlags;
import com.norrarex.lib.io.model.yoyo.data.DataDiscounts;
import com.norrarex.lib.io.model.yoyo.data.DataEntry;
import com.norrarex.lib.io.model.yoyo.data.DataInAppPurchases;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.DataMemberships;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentProviders;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.data.DataPoints;
import com.norrarex.lib.io.model.yoyo.data.DataPopularArticles;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.lib.io.model.yoyo.data.DataReferralCampaigns;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerGroup;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerSpace;
import com.norrarex.lib.io.model.yoyo.data.DataStampCards;
import com.norrarex.lib.io.model.yoyo.data.DataTags;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.model.yoyo.data.DataTokens;
import com.norrarex.lib.io.model.yoyo.data.DataUser;
import com.norrarex.lib.io.model.yoyo.data.DataUserFeedback;
import com.norrarex.lib.io.model.yoyo.data.DataUserPreferences;
import com.norrarex.lib.io.model.yoyo.data.DataUserWithPromo;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.meta.MetaApiVersion;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponsePhoneMaybe;
import com.norrarex.lib.io.model.yoyo.response.ResponseVoucher;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path begins with '/', so Retrofit resolves it against the host of the configured base URL
 * and drops any path the base URL carries. A base URL ending in /x/ still produces /api/... at the
 * host root. Trailing slashes are sent exactly as written and differ from call to call, so
 * changing one changes the URL that is requested.
 */
public interface YoyoService {

    /**
     * feedbackId goes into the path as decimal text, so 42 gives .../feedback/42. The Completable
     * completes on a 2xx status and errors on any other, and it ignores any reply body.
     */
    @Headers("Content-Type:application/json")
    @PUT("/api/{version}/users/{userId}/feedback/{feedbackId}")
    Completable updateFeedback(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("feedbackId") int feedbackID,
            @Body BodyUserFeedback bodyUserFeedback
    );

    /**
     * Uses the same POST URL as getVoucherShareUrl. This variant sends a BodyShareVoucher and
     * discards the reply, while getVoucherShareUrl sends no body and parses a DataBranchUrl.
     * Retrofit fails the call if the body argument is null rather than sending an empty request.
     */
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    @POST("/api/{version}/users/{userId}/vouchers/{voucherId}/share/")
    Completable shareVoucher(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("voucherId") long voucherId,
            @Body BodyShareVoucher bodyShareVoucher
    );

    /**
     * No Content-Type is declared here, so the body's media type is whatever the registered
     * converter assigns. A non-2xx reply reaches the caller only through onError.
     */
    @POST("/api/{version}/users/{userId}/verify-password/")
    Completable verifyPassword(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyPassword bodyPassword
    );

    @POST("/api/{version}/users/{userId}/verificationemail/")
    Completable sendEmailVerification(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyEmailVerification bodyEmailVerification
    );

    /**
     * Sends every change in one BodyUserPreference. The current values come from getPreferences,
     * whose reply carries MetaApiVersion rather than MetaDate.
     */
    @POST("/api/{version}/users/{userId}/preferences/bulk-update/")
    Completable bulkUpdatePreferences(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyUserPreference bodyUserPreference
    );

    /**
     * Sent without a Yoyo-Token header. Only the version is needed to build the URL.
     */
    @GET("/api/{version}/payments/providers/")
    Observable<Response<DataPaymentProviders>> getPaymentProviders(
            @Path("version") String version
    );

    /**
     * Emits the reply body as a String rather than a model wrapper, so a converter that can
     * produce String must be registered with Retrofit.
     */
    @GET("/api/{version}/android-pay/generate")
    Observable<String> generateAndroidPay(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version
    );

    /**
     * voucherId is a long printed in decimal in the path. The Observable is cold, so each new
     * subscription sends a fresh status request.
     */
    @GET("/api/{version}/integrations/pbba/transactions/{voucherId}")
    Observable<Response<DataPbbaPaymentStatus>> getPbbaPaymentStatus(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("voucherId") long voucherId
    );

    @Headers("Content-Type:application/json")
    @POST("/api/{version}/integrations/pbba/payments")
    Observable<Response<DataPbbaPayment>> createPbbaPayment(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Body BodyIAPPbba bodyIAPPbba
    );

    /**
     * lat and lng are boxed, so either can be null, and Retrofit then omits that query parameter.
     * Longitude is sent under the name long, so 51.5 and -0.12 give ?lat=51.5&long=-0.12.
     */
    @GET("/api/{version}/retailer-spaces/")
    Observable<Response<DataRetailerSpace>> getNearbyRetailerSpaces(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Query("lat") Double lat,
            @Query("long") Double lng
    );

    @GET("/api/{version}/users/{userId}/content-flags")
    Observable<Response<DataContentFlags>> getContentFlags(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @Headers({"Content-Type:application/json", "Content-Length:0"})
    @PUT("/api/{version}/users/{userId}/retailer-groups/{pk}")
    Observable<Response<DataRetailerGroup>> updateRetailerGroup(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("pk") int pk
    );

    /**
     * Same URL as shareVoucher but without a body. The reply is parsed as a DataBranchUrl instead
     * of being discarded.
     */
    @Headers({"Content-Type:text/plain", "Content-Length:0"})
    @POST("/api/{version}/users/{userId}/vouchers/{voucherId}/share/")
    Observable<Response<DataBranchUrl>> getVoucherShareUrl(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("voucherId") long voucherId
    );

    /**
     * The reply pairs DataPaymentSources with MetaDate meta. updateCardNickname and
     * deletePaymentCard return the same data in a plain Response.
     */
    @POST("/api/{version}/users/{userId}/payments/cards/")
    Observable<ResponseWithMeta<DataPaymentSources, MetaDate>> addPaymentCard(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyAddPaymentCard body
    );

    /**
     * Posts a BodyCode to the phones/enter-code sub-path. Like setPhone, it replies with PhoneAuth
     * plus MetaDate.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/phones/enter-code")
    Observable<ResponseWithMeta<PhoneAuth, MetaDate>> enterPhoneCode(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyCode bodyCode
    );

    /**
     * One of four methods that PUT to the same user URL. The body type alone decides what is sent,
     * and the return type decides how the reply is parsed: DataUser here, DataUserWithPromo for
     * updateUserDetails.
     */
    @PUT("/api/{version}/users/{userId}")
    Observable<Response<DataUser>> updateEmail(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyEmail body
    );

    /**
     * Has the same reply shape as addPaymentCard, but uses a separate sub-path, a BodyGooglePay
     * body and an explicit JSON content type.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/payments/cards/google-pay/")
    Observable<ResponseWithMeta<DataPaymentSources, MetaDate>> addGooglePayCard(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyGooglePay body
    );

    @Headers({"Content-Type:application/json", "Content-Length:0"})
    @POST("/api/{version}/users/{userId}/loyalty-cards/merge")
    Observable<Response<DataRetailerLoyaltyStats>> mergeLoyaltyCards(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyLoyaltyCard loyaltyCard
    );

    /**
     * Shares BodyRetailerSpace with bulkDeleteRetailerSpaces. Both reply with DataRetailerSpace.
     */
    @POST("/api/{version}/users/{userId}/retailer-spaces/bulk-add/")
    Observable<Response<DataRetailerSpace>> bulkAddRetailerSpaces(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyRetailerSpace body
    );

    @POST("/api/{version}/users/{userId}/phones")
    Observable<ResponseWithMeta<PhoneAuth, MetaDate>> setPhone(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodySetPhone bodySetPhone
    );

    /**
     * Pairs with getPendingTerms and uses the DataTerms model. The V2 calls use different body and
     * reply types.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/terms-and-conditions/accept")
    Observable<ResponseWithMeta<DataTerms, MetaDate>> acceptTerms(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyTerms bodyTerms
    );

    /**
     * Posts to the collection path without /accept, which is the same URL that getTermsV2 reads
     * with GET.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/terms-and-conditions")
    Observable<ResponseWithMeta<DataTermsV2, MetaDate>> acceptTermsV2(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyTermsV2 bodyTermsV2
    );

    @Headers({"Content-Type:application/json", "Content-Length:0"})
    @POST("/api/{version}/users/{userId}/friends_on_yoyo")
    Observable<Response<DataTokens>> findFriendsOnYoyo(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyTokens emailTokens
    );

    /**
     * Replies with the whole DataUser rather than a referral-specific model.
     */
    @POST("/api/{version}/users/{userId}/referral/")
    Observable<Response<DataUser>> addReferral(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyUserAddReferral bodyUserAddReferral
    );

    @PUT("/api/{version}/users/{userId}")
    Observable<Response<DataUser>> changePassword(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyUserChangePassword changePassword
    );

    /**
     * The only PUT to the user URL that parses DataUserWithPromo. Its siblings parse DataUser.
     */
    @PUT("/api/{version}/users/{userId}")
    Observable<Response<DataUserWithPromo>> updateUserDetails(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyUserDetails bodyUserDetails
    );

    /**
     * trigger is an optional query value: null gives /users/7, and "abc" gives
     * /users/7?trigger=abc.
     */
    @GET("/api/{version}/users/{userId}")
    Observable<Response<DataUser>> getUser(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger
    );

    /**
     * Unlike the other PUTs to the user URL, this one also sends trigger as a query parameter,
     * which is omitted when null.
     */
    @PUT("/api/{version}/users/{userId}")
    Observable<Response<DataUser>> updateDeviceToken(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Body BodyDeviceToken bodyDeviceToken
    );

    /**
     * rewardId is a String path segment that Retrofit URL-encodes.
     * DefaultArguments.redeemPointsReward below wraps this call to supply a body.
     */
    @POST("/api/{version}/users/{userId}/points/{rewardId}/redeem")
    Observable<Response<DataVouchers>> redeemPointsReward(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("rewardId") String rewardId,
            @Body BodyEnabled bodyEnabled
    );

    /**
     * cardId is a String path segment. The reply reuses DataPaymentSources, the type that
     * getPaymentMethods returns.
     */
    @PUT("/api/{version}/users/{userId}/payments/cards/{cardId}")
    Observable<Response<DataPaymentSources>> updateCardNickname(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("cardId") String cardId,
            @Body BodyNickname bodyNickname
    );

    /**
     * Like redeemPointsReward, this POST replies with DataVouchers.
     */
    @POST("/api/{version}/users/{userId}/in-app-purchase-items/{iapId}/purchase")
    Observable<Response<DataVouchers>> purchaseInAppItem(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("iapId") String iapId,
            @Body BodyInAppPurchase bodyInAppPurchase
    );

    /**
     * retailer_pk is an Integer here, a Long in getStampCards and a String in getPoints. In each
     * of them a null value drops the parameter.
     */
    @GET("/api/{version}/users/{userId}/discounts")
    Observable<Response<DataDiscounts>> getDiscounts(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Query("retailer_pk") Integer retailerId
    );

    @GET("/api/{version}/users/{userId}/stamp-cards")
    Observable<Response<DataStampCards>> getStampCards(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Query("retailer_pk") Long retailerId
    );

    /**
     * The tags list becomes one repeated parameter per element, so [a, b] gives tags=a&tags=b. A
     * null or empty list sends no tags parameter.
     */
    @GET("/api/{version}/users/{userId}/in-app-purchase-items")
    Observable<Response<DataInAppPurchases>> getInAppPurchaseItems(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Query("retailer_pk") Long retailerId,
            @Query("tags") List<String> tags
    );

    /**
     * features is passed through as one string. A null value omits it.
     */
    @GET("/api/{version}/users/{userId}/payments/methods/")
    Observable<Response<DataPaymentSources>> getPaymentMethods(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Query("features") String features
    );

    @GET("/api/{version}/users/{userId}/vouchers/?timezoneNaive=true")
    Observable<Response<DataVouchers>> getVouchers(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Query("includeInactive") String includeInactive,
            @Query("retailer_pk") Long retailerId,
            @Query("features") String features
    );

    /**
     * Needs only the version and sends no Yoyo-Token header. The GET carries no body, so the
     * declared headers go out as plain request headers.
     */
    @GET("/api/{version}/api_client")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataAppDetails>> getAppDetails(
            @Path("version") String version
    );

    /**
     * The customer_support calls here, in getPopularArticles and in getSupportTags are not scoped
     * to a user id, but they still send the token.
     */
    @GET("/api/{version}/customer_support/categories")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataCategory>> getCategories(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version
    );

    /**
     * Lists the spaces tied to the user. getNearbyRetailerSpaces looks spaces up by coordinates
     * instead.
     */
    @GET("/api/{version}/users/{userId}/retailer-spaces/")
    Observable<Response<DataRetailerSpace>> getUserRetailerSpaces(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @Headers({"Content-Type:text/plain", "Content-Length:0"})
    @POST("/api/{version}/users/{userId}/competition-entries/{entry_pk}/open/")
    Observable<Response<DataOpenEntry>> openCompetitionEntry(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("entry_pk") int entryID
    );

    /**
     * Sends no body despite the JSON content type. The reply uses the ResponseVoucher<Voucher>
     * wrapper rather than Response.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/{version}/users/{userId}/vouchers/{voucherId}/start-redemption-timer/")
    Observable<ResponseVoucher<Voucher>> startRedemptionTimer(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("voucherId") long voucherId
    );

    @HTTP(method = "DELETE", path = "/api/{version}/users/{userId}/retailer-spaces/bulk-delete/", hasBody = true)
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataRetailerSpace>> bulkDeleteRetailerSpaces(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Body BodyRetailerSpace body
    );

    /**
     * The card is named by a String token in the path, and Retrofit URL-encodes it before
     * substitution.
     */
    @DELETE("/api/{version}/users/{userId}/payments/cards/{stripe_token}")
    @Headers({"Content-Type:text/plain", "Content-Length:0"})
    Observable<Response<DataPaymentSources>> deletePaymentCard(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("stripe_token") String stripeToken
    );

    /**
     * retailerPk is a String here. A null value omits retailer_pk.
     */
    @GET("/api/{version}/users/{userId}/points")
    Observable<Response<DataPoints>> getPoints(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger,
            @Query("retailer_pk") String retailerPk
    );

    @GET("/api/{version}/customer_support/popular_articles")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataPopularArticles>> getPopularArticles(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version
    );

    /**
     * type is a query filter that is dropped when null. Single groups are updated by pk through
     * updateRetailerGroup.
     */
    @GET("/api/{version}/retailer-groups/")
    Observable<Response<DataRetailerGroup>> getRetailerGroups(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Query("type") String type
    );

    @Headers("Content-Type:application/json")
    @PUT("/api/{version}/users/{userId}/refer/{campaignId}")
    Observable<Response<DataReferralBranch>> referToCampaign(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("campaignId") int campaignId
    );

    @GET("/api/{version}/users/{userId}/balances")
    Observable<Response<DataBalances>> getBalances(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Query("trigger") String trigger
    );

    /**
     * Same path as updateFeedback. DELETE removes the entry that PUT changes.
     */
    @DELETE("/api/{version}/users/{userId}/feedback/{feedbackId}")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Completable deleteFeedback(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("feedbackId") int feedbackID
    );


    @GET("/api/{version}/customer_support/tags")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataTags>> getSupportTags(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version
    );

    @GET("/api/{version}/users/{userId}/announcements")
    Observable<Response<DataAnnouncement>> getAnnouncements(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    /**
     * The path ends with a slash, unlike getContentFlags. contentFlagId is a String that Retrofit
     * URL-encodes.
     */
    @DELETE("/api/{version}/users/{userId}/content-flags/{contentFlagId}/")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataContentFlags>> deleteContentFlag(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId,
            @Path("contentFlagId") String contentFlagId
    );

    /**
     * The only call outside /api/{version}. The Accept header asks for JSON, but the Completable
     * discards any reply body.
     */
    @POST("/api/web/activate/{token_id}")
    @Headers({"Content-Type:application/json", "Content-Length:0", "Accept:application/json"})
    Completable activateToken(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("token_id") String tokenId
    );

    @GET("/api/{version}/users/{userId}/activity-feed")
    Observable<Response<DataActivity>> getActivityFeed(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/competition-entries")
    Observable<Response<DataEntry>> getCompetitionEntries(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    /**
     * The data part nests PhoneAuth inside ResponsePhoneMaybe, which is itself inside the MetaDate
     * wrapper.
     */
    @GET("/api/{version}/users/{userId}/phones")
    Observable<ResponseWithMeta<ResponsePhoneMaybe<PhoneAuth>, MetaDate>> getPhones(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/terms-and-conditions/pending")
    Observable<ResponseWithMeta<DataTerms, MetaDate>> getPendingTerms(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/terms-and-conditions")
    Observable<ResponseWithMeta<DataTermsV2, MetaDate>> getTermsV2(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/referral-campaigns")
    Observable<Response<DataReferralCampaigns>> getReferralCampaigns(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    /**
     * The only call whose meta type is MetaApiVersion. The other ResponseWithMeta calls use
     * MetaDate.
     */
    @GET("/api/{version}/users/{userId}/preferences")
    Observable<ResponseWithMeta<DataUserPreferences, MetaApiVersion>> getPreferences(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/preferences/status/")
    Observable<Response<DataMarketingOptIn>> getMarketingOptInStatus(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @Headers("Content-Type:application/json")
    @PUT("/api/{version}/users/{userId}/preferences/opt-in-marketing")
    Observable<Response<DataMarketingOptIn>> optInMarketing(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/feedback/")
    Observable<Response<DataUserFeedback>> getFeedback(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    @GET("/api/{version}/users/{userId}/memberships")
    Observable<Response<DataMemberships>> getMemberships(
            @Header("Yoyo-Token") String yoyoToken,
            @Path("version") String version,
            @Path("userId") String userId
    );

    /**
     * A class nested in an interface is implicitly public and static, so the helper takes the
     * service instance as an argument. It returns a raw Observable, which means callers need an
     * unchecked cast to get Observable<Response<DataVouchers>> back.
     */
    final class DefaultArguments {
        // Fills in a default BodyEnabled(true) when bit 0x10 of the mask marks the body as omitted
        public static Observable redeemPointsReward(YoyoService service, String yoyoToken, String version, String userId,
                String rewardId, BodyEnabled bodyEnabled, int defaultMask, Object superCallMarker) {
            // Any non-null marker is refused before a request is built, so callers must pass null.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: redeemPointsReward");
            }
            // Only bit 0x10 is read, and the other mask bits never change any argument. A mask of
            // 0x10 or 0x1F sends new BodyEnabled(true), while 0x0F passes bodyEnabled through as
            // given. A null passed that way reaches Retrofit as a null body, which Retrofit
            // rejects.
            return service.redeemPointsReward(yoyoToken, version, userId, rewardId,
                    (defaultMask & 0x10) != 0 ? new BodyEnabled(true) : bodyEnabled);
        }
    }

}
