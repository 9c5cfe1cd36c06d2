/*
 * Declares the ordering endpoints as a Retrofit service: each method fills its path from the
 * arguments, sends the session token in the Yoyo-Token header and emits the wrapped server
 * Response through an RxJava Observable. The calls cover reading retailer and outlet menus,
 * order-ahead data and signed URIs, and the basket and order lifecycle. A basket is created by
 * POST and later changed by PUT on the same path plus its basket id, and orders are created from a
 * basket payment body and read back singly or as a list.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.body.BodyBasket;
import com.norrarex.lib.io.model.yoyo.body.BodyBasketPayment;
import com.norrarex.lib.io.model.yoyo.body.BodyShopOnline;
import com.norrarex.lib.io.model.yoyo.data.DataBasketPayment;
import com.norrarex.lib.io.model.yoyo.data.DataMenus;
import com.norrarex.lib.io.model.yoyo.data.DataOrder;
import com.norrarex.lib.io.model.yoyo.data.DataOrderAhead;
import com.norrarex.lib.io.model.yoyo.data.DataOrderingMenu;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.lib.io.model.yoyo.data.DataSignedUri;
import com.norrarex.lib.io.model.yoyo.data.DataValidatedBasket;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderingApi {
    /**
     * The retailer key is a long here and in getOrderingMenus but an int in getOrderAhead;
     * Retrofit writes either as decimal text into the path.
     */
    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/menus")
    Observable<Response<DataMenus>> getMenus(@Header("Yoyo-Token") String yoyoToken, @Path("version") String version,
                                      @Path("userId") String userId, @Path("retailer_pk") long retailerPk);

    /**
     * Ends in a slash and sends fixed JSON Content-Type and zero Content-Length headers with the
     * GET; menu_type selects which menus come back and is sent as a query parameter.
     */
    @GET("/api/{version}/retailers/{retailer_pk}/outlet/{outlet_pk}/menus/")
    @Headers({"Content-Type:application/json", "Content-Length:0"})
    Observable<Response<DataOrderingMenu>> getOrderingMenus(@Header("Yoyo-Token") String yoyoToken, @Path("version") String version, @Path("retailer_pk") long retailerPk, @Path("outlet_pk") long outletPk, @Query("menu_type") String menuType);

    /**
     * Posts the shop-online body as JSON and returns a signed URI; unlike the menu calls, its path
     * carries no user or retailer id.
     */
    @POST("/api/{version}/generate-signed-uri/")
    @Headers({"Content-Type:application/json"})
    Observable<Response<DataSignedUri>> generateSignedUri(@Header("Yoyo-Token") String yoyoToken, @Path("version") String version, @Body BodyShopOnline bodyShopOnline);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null cardId requests
     * order-ahead data without any card_id.
     */
    @GET("/api/{version}/users/{userId}/retailers/{retailer_pk}/orderahead")
    Observable<Response<DataOrderAhead>> getOrderAhead(@Header("Yoyo-Token") String yoyoToken,
                                                @Path("version") String version,
                                                @Path("userId") String userId,
                                                @Path("retailer_pk") int retailerPk,
                                                @Query("card_id") String cardId);

    /**
     * Orders are read under the ordering/users prefix; orderId is inserted as path text, and
     * Retrofit rejects a null path value.
     */
    @GET("/api/{version}/ordering/users/{userId}/orders/{order_id}")
    Observable<Response<DataOrder>> getOrder(@Header("Yoyo-Token") String yoyoToken,
                                      @Path("version") String version,
                                      @Path("userId") String userId,
                                      @Path("order_id") String orderId);

    @POST("/api/{version}/ordering/users/{userId}/baskets")
    Observable<Response<DataValidatedBasket>> createBasket(@Header("Yoyo-Token") String yoyoToken,
                                                    @Path("version") String version,
                                                    @Path("userId") String userId,
                                                    @Body BodyBasket bodyBasket);

    /**
     * Same path as createBasket plus the basket id; the PUT sends the whole BodyBasket for that
     * basket and returns the validated result.
     */
    @PUT("/api/{version}/ordering/users/{userId}/baskets/{basket_id}")
    Observable<Response<DataValidatedBasket>> updateBasket(@Header("Yoyo-Token") String yoyoToken,
                                                    @Path("version") String version,
                                                    @Path("userId") String userId,
                                                    @Path("basket_id") String basketId,
                                                    @Body BodyBasket bodyBasket);

    /**
     * Turns a basket payment body into an order; the result type is DataBasketPayment, not
     * DataOrder.
     */
    @POST("/api/{version}/ordering/users/{userId}/orders")
    Observable<Response<DataBasketPayment>> createOrder(@Header("Yoyo-Token") String yoyoToken,
                                                 @Path("version") String version,
                                                 @Path("userId") String userId,
                                                 @Body BodyBasketPayment bodyBasketPayment);

    /**
     * The primitive boolean is sent as active_only=true or active_only=false, so the filter is
     * present on every call.
     */
    @GET("/api/{version}/ordering/users/{userId}/orders")
    Observable<Response<DataOrdersList>> getOrders(@Header("Yoyo-Token") String yoyoToken, @Path("version") String version,
                                            @Path("userId") String userId,
                                            @Query("active_only") boolean activePastOrders);
}
