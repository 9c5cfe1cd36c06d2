/*
 * Implements BasketApi on top of the OrderingApi web service, with an SQLite cache for menus. Each
 * public method starts from SessionRepository's session user, then flatMaps into one request built
 * from that user's token and the "v5" argument, and unwraps the response's data. Errors follow one
 * rule: network errors are logged, and any other error is passed to SessionManager's
 * appUpdateListener. In both cases the error is re-emitted, except in getMenus, which falls back
 * to the stored menus. For menus, the stored rows are emitted first; each fetched list then
 * replaces that retailer's rows, and the whole table is pushed to LocalDataCache.
 */
package com.norrarex.lib.io.repository




import com.norrarex.lib.io.database.saveAll
import com.norrarex.lib.io.database.delete
import com.norrarex.lib.io.database.query
import android.util.Log
import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.database.CursorReader
import com.norrarex.lib.io.database.MenuTable
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.Menu
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.body.BodyBasket
import com.norrarex.lib.io.model.yoyo.body.BodyBasketPayment
import com.norrarex.lib.io.model.yoyo.body.BodyOrderLocation
import com.norrarex.lib.io.model.yoyo.body.BodyPaymentCard
import com.norrarex.lib.io.model.yoyo.body.BodyShopOnline
import com.norrarex.lib.io.model.yoyo.data.DataBasketPayment
import com.norrarex.lib.io.model.yoyo.data.DataOrder
import com.norrarex.lib.io.model.yoyo.data.DataOrderAhead
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.response.Response
import com.norrarex.lib.io.provider.SessionRepository
import com.norrarex.lib.io.api.BasketApi
import com.norrarex.lib.io.webservice.ApiClient
import com.norrarex.lib.io.webservice.OrderingApi
import com.norrarex.lib.io.webservice.onHttpErrorParseBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class OrderingRepository : BasketApi {
    /**
     * Created by ApiClient on first access, so building the repository makes no network setup.
     */
    private val service: OrderingApi by lazy { ApiClient.createService(OrderingApi::class.java) }

    /**
     * Calls the same order-ahead endpoint as getBasketStatus but passes the caller's message and
     * returns the response's url field instead of ecommerceUrl.
     */
    override fun getBasketMessage(outletId: Int, message: String?): Observable<String> {
        val basketMessage = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.getOrderAhead(it.userToken, "v5", it.userId, outletId, message) }

        return basketMessage
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<Response<DataOrderAhead>>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<Response<DataOrderAhead>>(error)
                    }
                })
                .map { it.data.url }
    }

    /**
     * Passes null as the message and reads ecommerceUrl from the order-ahead response.
     */
    override fun getBasketStatus(outletId: Int): Observable<String> {
        val basketStatus = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.getOrderAhead(it.userToken, "v5", it.userId, outletId, null) }

        return basketStatus
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<Response<DataOrderAhead>>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<Response<DataOrderAhead>>(error)
                    }
                })
                .map { it.data.ecommerceUrl }
    }

    // Emits the cached menus first, then the ones fetched from the network
    override fun getMenus(retailerId: Long): Observable<List<Menu>> {
        // Cold until concat subscribes to it, which happens only after the database read has
        // completed.
        val getMenusFromRequest = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.getMenus(it.userToken, "v5", it.userId, retailerId) }

        val menus = getMenusFromRequest
                .onHttpErrorParseBody()
                .map { it.data.menus }
                .doOnNext { saveMenusToDb(it, retailerId) }
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<List<Menu>>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        getMenusFromDb(retailerId)
                    }
                })

        val getMenusFromDb = getMenusFromDb(retailerId)

        // concat keeps order: for example, cached [A] is emitted first, then fetched [A, B].
        // Because getMenusFromDb completes even when its query throws, the network request still
        // runs.
        return Observable.concat(getMenusFromDb, menus)
    }

    /**
     * Unlike getMenus, this has no cache; the type is sent by its enum name.
     */
    override fun getOrderingMenus(mcpId: Long, outletId: Long, type: MenuType): Observable<List<OrderingMenu>> {
        val getMenusFromRequest = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.getOrderingMenus(it.userToken, "v5", mcpId, outletId, type.name) }

        return getMenusFromRequest
                .onHttpErrorParseBody()
                .map { it.data.menus }
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<List<OrderingMenu>>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<List<OrderingMenu>>(error)
                    }
                })
    }

    override fun createBasket(items: MutableList<SelectedMenuItem>,
                              currency: String,
                              outletId: Int,
                              service: OrderService,
                              subTotal: Double,
                              discountCodes: List<Int>?,
                              menuType: MenuType): Single<ValidatedBasket> {
        // The body is built when the method is called, not when the Single is subscribed.
        val body = BodyBasket(items, currency, outletId, service, subTotal, discountCodes, menuType)

        val createBasket = SessionRepository.INSTANCE.sessionUser
                .flatMap { this.service.createBasket(it.userToken, "v5", it.userId, body) }
                .map { it.data.validatedBasket }

        return createBasket
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<ValidatedBasket>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<ValidatedBasket>(error)
                    }
                })
                .firstOrError()
    }

    override fun updateBasket(basketId: String,
                              items: MutableList<SelectedMenuItem>,
                              currency: String,
                              outletId: Int,
                              service: OrderService,
                              subTotal: Double,
                              discountCodes: List<Int>?,
                              menuType: MenuType): Single<ValidatedBasket> {
        // Same body shape as createBasket; basketId travels in the request path, not in the body.
        val body = BodyBasket(items, currency, outletId, service, subTotal, discountCodes, menuType)

        val updateBasket = SessionRepository.INSTANCE.sessionUser
                .flatMap { this.service.updateBasket(it.userToken, "v5", it.userId, basketId, body) }
                .map { it.data.validatedBasket }

        return updateBasket
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<ValidatedBasket>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<ValidatedBasket>(error)
                    }
                })
                .firstOrError()
    }

    /**
     * Places the order: the basket is rebuilt from the pre-payment snapshot, and the card and
     * optional location are added.
     */
    override fun payBasket(preBasket: BasketPrePayment,
                           cardId: String,
                           discountCodes: List<Int>?,
                           orderLocation: String?): Observable<DataBasketPayment> {
        // Items and currency come from preBasket; outlet, service, gross subtotal, menu type and
        // basketId come from its validated basket; only the discount codes come from the caller.
        val basket = BodyBasket(preBasket.selectedItems, preBasket.currency, preBasket.validatedBasket.outletId.toInt(), preBasket.validatedBasket.service, preBasket.validatedBasket.subTotal.gross, discountCodes, preBasket.validatedBasket.menuType, preBasket.validatedBasket.basketId)
        val card = BodyPaymentCard(cardId)
        // A null orderLocation yields no location object at all, rather than one wrapping null.
        val location = if (orderLocation != null) BodyOrderLocation(orderLocation) else null
        val body = BodyBasketPayment(basket, card, preBasket.notes, location)

        val createOrder = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.createOrder(it.userToken, "v5", it.userId, body) }
                .map { it.data }

        return createOrder
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<DataBasketPayment>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<DataBasketPayment>(error)
                    }
                })
    }

    /**
     * Returns a Single of the first DataOrder, using the same error routing as the other calls.
     */
    override fun getOrder(orderId: String): Single<DataOrder> {
        val getOrder = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.getOrder(it.userToken, "v5", it.userId, orderId) }
                .map { it.data }

        return getOrder
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<DataOrder>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<DataOrder>(error)
                    }
                })
                .firstOrError()
    }

    /**
     * The flag is forwarded unchanged to the orders endpoint.
     */
    override fun getOrders(showAllFutureOrders: Boolean): Observable<DataOrdersList> {
        val getOrders = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.getOrders(it.userToken, "v5", it.userId, showAllFutureOrders) }
                .map { it.data }

        return getOrders
                .onHttpErrorParseBody()
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<DataOrdersList>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<DataOrdersList>(error)
                    }
                })
    }

    /**
     * Sends only the token and the given URL, with no userId, and returns the signed URI from the
     * response.
     */
    override fun getOrderStatus(shopOnlineUrl: String): Observable<String> {
        val getOrderStatus = SessionRepository.INSTANCE.sessionUser
                .flatMap { service.generateSignedUri(it.userToken, "v5", BodyShopOnline(shopOnlineUrl)) }

        return getOrderStatus
                .onHttpErrorParseBody()
                .map { it.data.signedUri }
                .onErrorResumeNext(Function { error: Throwable ->
                    if (ErrorUtils.isNetworkError(error)) {
                        ErrorUtils.logNetworkError(error)
                        Observable.error<String>(error)
                    } else {
                        SessionManager.INSTANCE.appUpdateListener?.onError(error)
                        Observable.error<String>(error)
                    }
                })
    }

    private fun getMenusFromDb(retailerId: Long): Observable<List<Menu>> {
        // The query runs again on each subscription, on the subscribing thread.
        val getMenusFromDb = Observable.create<List<Menu>> {
            val helper = YoyoSQLiteOpenHelper.getInstance()
            val db = helper.writableDatabase

            try {
                // Reads every row of the menu table for all retailers; the cast to List<Menu> is
                // unchecked.
                it.onNext((MenuTable.INSTANCE.query(db, results = ArrayList()) as List<Menu>))
                it.onComplete()
            } catch (e: Exception) {
                Log.e("SQLite", "some serious exception", e)
                it.onComplete()
            }
        }

        // Filters in memory: for example, stored menus for retailers 1 and 2 with retailerId 2
        // leave only retailer 2's menus.
        return getMenusFromDb.map { it.filter { it.retailerId == retailerId } }
    }

    /**
     * Replaces this retailer's stored menus with the fetched list, then publishes the whole table,
     * covering every retailer, to LocalDataCache.INSTANCE.menuSubject.
     */
    private fun saveMenusToDb(menus: List<Menu>, retailerId: Long) {
        // Runs synchronously inside doOnNext, on whichever thread delivers the network result.
        val helper = YoyoSQLiteOpenHelper.getInstance()
        val db = helper.writableDatabase
        try {
            // Only for a non-empty fetch: each id currently stored for this retailer is deleted,
            // and the id clause is sized by menuIds.size and bound to menuIds.
            if (menus.isNotEmpty()) {
                val menuIds = getMenuIdsForRetailer(retailerId)
                MenuTable.INSTANCE.delete(db, "id IN (" + CursorReader.concatMultipleIds(menuIds.size) + ")", menuIds)
            }

            // Runs whether or not the fetch was empty, so an empty list from the server clears
            // this retailer's stored menus.
            MenuTable.INSTANCE.delete(db, "retailerId = ?", arrayOf(retailerId.toString()))
            MenuTable.INSTANCE.saveAll(db, items = menus)

            // Publishes the unfiltered table, so subscribers of menuSubject receive menus of every
            // retailer, not just this one.
            LocalDataCache.INSTANCE.menuSubject.onNext((MenuTable.INSTANCE.query(db, results = ArrayList()) as List<Menu>))
        } catch (e: Exception) {
            Log.e("SQLite", "some serious exception", e)
        }
    }

    /**
     * Collects the id of each stored menu row for the retailer, as strings for use as bind
     * arguments.
     */
    private fun getMenuIdsForRetailer(retailerId: Long?): Array<String> {
        val menuIds = ArrayList<String>()
        // The retailer id is concatenated into the SQL; a null id gives "retailerId=null", which
        // matches no rows and yields an empty array.
        val menuIdsQuery = "select * from Menu where retailerId=" + retailerId
        val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        val menuIdsCursor = db.rawQuery(menuIdsQuery, null)
        // An empty cursor skips the loop, and an empty array is returned.
        if (menuIdsCursor.moveToFirst()) {
            do {
                // The id column is read as a Long and converted to its decimal string, for example
                // 42 becomes "42".
                val id = CursorReader.readValue<Long>(menuIdsCursor, "id")
                menuIds.add(id.toString())
            } while (menuIdsCursor.moveToNext())
        }
        if (!menuIdsCursor.isClosed) {
            menuIdsCursor.close()
        }
        return menuIds.toTypedArray()
    }
}
