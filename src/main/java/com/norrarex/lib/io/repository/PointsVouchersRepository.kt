/*
 * Loads the session user's points and retailer vouchers from the web service and keeps points
 * cached in SQLite. getPoints can first emit the cached list and then the network result. Each
 * network result replaces cached rows through savePoints, which then pushes the whole table to
 * LocalDataCache's pointsSubject. For errors where isRecoverable() is true, the error is reported
 * and re-emitted. Other errors go to appUpdateListener; points then fall back to the cache, while
 * vouchers still fail.
 */
package com.norrarex.lib.io.repository




import com.norrarex.lib.io.database.saveAll
import com.norrarex.lib.io.database.delete
import com.norrarex.lib.io.database.query
import android.util.Log
import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.database.CursorReader
import com.norrarex.lib.io.database.PointRewardTable
import com.norrarex.lib.io.database.PointsTable
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper
import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.body.BodyEnabled
import com.norrarex.lib.io.provider.SessionRepository
import com.norrarex.lib.io.api.PointsApi
import com.norrarex.lib.io.api.VoucherApi
import com.norrarex.lib.io.webservice.YoyoService
import com.norrarex.lib.io.webservice.createService
import com.norrarex.lib.io.webservice.onHttpErrorParseBody
import io.reactivex.Observable

class PointsVouchersRepository(private val vouchersRequester: VoucherApi) : PointsApi {
    /**
     * The service is created on first access and then reused for the life of this repository.
     */
    private val serviceLazy: Lazy<YoyoService> = lazy { createService(YoyoService::class.java) }

    private val service: YoyoService
        get() = serviceLazy.value

    override fun getPoints(status: String?, retailerId: String?, useCache: Boolean): Observable<List<Points>> {
        val request = SessionRepository.INSTANCE.getSessionUser()
            .flatMap { user -> service.getPoints(user.userToken, "v5", user.userId, status, retailerId) }
            .onHttpErrorParseBody()
            .map { it.data.points }
            .doOnNext { points -> savePoints(points, retailerId) }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isRecoverable()) {
                    throwable.report()
                    Observable.error(throwable)
                } else {
                    // The error is swallowed here, so a subscriber receives cached points instead
                    // of an error; with useCache true the cached list can then arrive twice.
                    SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
                    loadCachedPoints(retailerId)
                }
            }

        return if (useCache) {
            // concat subscribes to the request only after the cache observable completes, so
            // cached data always comes before the network result.
            Observable.concat(loadCachedPoints(retailerId), request)
        } else {
            request
        }
    }

    override fun getRetailerVouchers(retailerId: Long): Observable<List<Voucher>> {
        // Vouchers come from the redeemPointsReward call with BodyEnabled(true), and results are
        // handed to vouchersRequester for storage.
        return SessionRepository.INSTANCE.getSessionUser()
            .flatMap { user: UserIdAndToken -> service.redeemPointsReward(user.userToken, "v5", user.userId, retailerId.toString(), BodyEnabled(true)) }
            .onHttpErrorParseBody()
            .map { it.data.vouchers }
            .doOnNext { vouchers -> vouchersRequester.storeVouchers(vouchers) }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isRecoverable()) {
                    throwable.report()
                    Observable.error(throwable)
                } else {
                    SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
                    // Unlike getPoints, there is no cached fallback, so both error branches end
                    // the stream with the error.
                    Observable.error(throwable)
                }
            }
    }

    private fun loadCachedPoints(retailerId: String?): Observable<List<Points>> {
        return Observable.create<List<Points>> { emitter ->
            val database = YoyoSQLiteOpenHelper.getInstance().writableDatabase
            try {
                // The query has no selection, so it returns every cached row; filtering by
                // retailer happens in the map below.
                emitter.onNext((PointsTable.INSTANCE.query(database, null, null, null, null, arrayListOf<Any?>()) as List<Points>))
                emitter.onComplete()
            } catch (e: Exception) {
                Log.e("SQLite", "some serious exception", e)
                // On a read failure the observable completes without a value, so concat still
                // moves on to the network request.
                emitter.onComplete()
            }
        }.map { points ->
            retailerId?.let {
                // With retailerId "12", only rows whose retailerId equals "12" pass; a null
                // retailerId keeps every row.
                points.filter { it.retailerId == retailerId }
            } ?: points
        }
    }

    // Replaces the cached points of one retailer (or all of them when no retailer is given)
    // and publishes the refreshed list.
    private fun savePoints(points: List<Points>, retailerId: String?) {
        val database = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        try {
            if (retailerId == null) {
                PointRewardTable.delete(database)
                PointsTable.INSTANCE.delete(database)
            } else {
                // The point ids are collected before any delete so that reward rows referencing
                // them can be removed first.
                val retailerPointIds = retailerPointIds(retailerId)
                if (retailerPointIds.isNotEmpty()) {
                    // The IN clause gets one placeholder per collected id, and the ids are bound
                    // as arguments.
                    PointRewardTable.delete(database, "pointsId IN (" + CursorReader.makePlaceholders(retailerPointIds.size) + ")", retailerPointIds)
                    PointsTable.INSTANCE.delete(database, "retailerId = ?", arrayOf(retailerId.toString()))
                }
            }
            PointsTable.INSTANCE.saveAll(database, null as Long?, points)
            // The whole Points table is published, not just the rows saved for this retailer.
            LocalDataCache.INSTANCE.pointsSubject.onNext((PointsTable.INSTANCE.query(database, null, null, null, null, arrayListOf<Any?>()) as List<Points>))
        } catch (e: Exception) {
            Log.e("SQLite", "some serious exception", e)
        }
    }

    /**
     * Reads the id of each cached Points row for the retailer and returns them as strings for use
     * as selection arguments.
     */
    private fun retailerPointIds(retailerId: String): Array<String> {
        val pointsIds = ArrayList<String>()
        val database = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        val cursor = database.rawQuery("select * from Points where retailerId=?", arrayOf(retailerId))
        if (cursor.moveToFirst()) {
            do {
                pointsIds.add(CursorReader.getLong(cursor, "id").toString())
            } while (cursor.moveToNext())
        }
        if (!cursor.isClosed) {
            cursor.close()
        }
        return pointsIds.toTypedArray()
    }
}
