/*
 * Fetches seasons and rewards from the web service for the session user and mirrors fetched
 * seasons into SQLite. getSeasonByFlag writes each network result through cacheSeason. On errors
 * other than session expiry, it falls back to getCachedSeasons, which reads rows back through
 * LocalSeasonSource and RetailerSeasonFilter. getSeason and claimSeasonReward use the network
 * only.
 */
package com.norrarex.lib.io.repository

import android.util.Log
import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.database.ChallengeGroupTable
import com.norrarex.lib.io.database.ChallengeTable
import com.norrarex.lib.io.database.ClaimedRewardTable
import com.norrarex.lib.io.database.ProductCodeTable
import com.norrarex.lib.io.database.SeasonMultiplierTable
import com.norrarex.lib.io.database.SeasonRewardTable
import com.norrarex.lib.io.database.SeasonTable
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper
import com.norrarex.lib.io.database.getInt
import com.norrarex.lib.io.database.getLong
import com.norrarex.lib.io.database.placeholders
import com.norrarex.lib.io.database.query
import com.norrarex.lib.io.database.saveAll
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.SeasonReward
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward
import com.norrarex.lib.io.provider.SessionRepository
import com.norrarex.lib.io.api.SeasonApi
import com.norrarex.lib.io.webservice.SeasonsApi
import com.norrarex.lib.io.webservice.createService
import com.norrarex.lib.io.webservice.onHttpErrorParseBody
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.ArrayList

class SeasonRepository : SeasonApi {

    /**
     * The service is created on first access, not when the repository is constructed.
     */
    private val serviceLazy = lazy { createService(SeasonsApi::class.java) }
    private val service: SeasonsApi
        get() = serviceLazy.value

    /**
     * onErrorResumeNext comes after map and doOnNext, so a response without a season also falls
     * back to the cache rather than reaching the subscriber as an error.
     */
    override fun getSeasonByFlag(retailerId: Int, fromCache: Boolean): Observable<Season> {
        var seasonObservable = SessionRepository.INSTANCE.sessionUser.flatMap {
            service.getSeasons(it.userToken, "v5", it.userId, retailerId)
        }
                .onHttpErrorParseBody()
                .map(SeasonResponseMapper)
                .doOnNext { season -> cacheSeason(season, retailerId) }
                .onErrorResumeNext(Function<Throwable, ObservableSource<out Season>> { throwable ->
                    if (throwable.isSessionExpired) {
                        handleSessionExpired(throwable)
                        Observable.error<Season>(throwable)
                    } else {
                        // The listener hears about the error even though the subscriber then gets
                        // the cached season, or an error if no cached season matches.
                        SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
                        // Fall back to the locally stored season
                        getCachedSeasons(retailerId)
                    }
                })
        // concat only subscribes to the network source after the cached one completes. An error
        // from the cached source completes it empty, so the request is still made.
        if (fromCache) {
            // With fromCache, a subscriber can receive two seasons: the stored one first, then the
            // fresh one from the network.
            seasonObservable = Observable.concat(
                    getCachedSeasons(retailerId).onErrorResumeNext(Observable.empty<Season>()),
                    seasonObservable
            )
        }
        return seasonObservable
    }

    /**
     * Emits at most one season. When no stored season matches, the filter's first() throws and the
     * observable errors.
     */
    fun getCachedSeasons(retailerId: Int): Observable<Season> {
        return Observable.create(LocalSeasonSource()).map(RetailerSeasonFilter(retailerId))
    }

    /**
     * A null season does nothing. Database exceptions inside the try are logged and swallowed, so
     * they don't fail the network stream that calls this from doOnNext.
     */
    fun cacheSeason(season: Season?, retailerId: Int) {
        val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        try {
            season?.let {
                // The group ids must be read before the groups are deleted, because challenges are
                // selected by group id.
                val challengeGroupIds = getChallengeGroupIds(season.id)
                ChallengeTable.delete(
                        db,
                        "challengeGroupId IN (" + placeholders(challengeGroupIds.size) + ")",
                        challengeGroupIds
                )

                ChallengeGroupTable.INSTANCE.delete(db, "seasonId = ?", arrayOf(season.id))

                // Clears claimed-reward rows for the incoming season's rewards before the reward
                // rows themselves are removed.
                for (reward in it.rewards) {
                    reward.data?.let { deleteRewardData(reward) }
                }

                SeasonRewardTable.INSTANCE.delete(db, "seasonId = ?", arrayOf(season.id))
                SeasonMultiplierTable.instance.delete(db, "seasonId = ?", arrayOf(season.id))

                // Deletes by retailer rather than by season id, so saving season B for retailer 3
                // also removes a season A stored for retailer 3.
                SeasonTable.instance.delete(db, "retailerId = ?", arrayOf(retailerId.toString()))
                SeasonTable.instance.saveAll(db, items = listOf(season))

                LocalDataCache.INSTANCE.seasonsSubject.onNext((SeasonTable.instance.query(db, results = arrayListOf()) as List<Season>))
            }
        } catch (e: Exception) {
            Log.e("SQLite", "some serious exception", e)
        }

    }

    /**
     * The error handler comes before map, so a response without a season fails with the mapper's
     * null error without passing through SeasonErrorHandler.
     */
    override fun getSeason(retailerId: Int, seasonId: String): Observable<Season> {
        return SessionRepository.INSTANCE.sessionUser.flatMap {
            service.getSeason(it.userToken, "v5", it.userId, retailerId, seasonId)
        }.onHttpErrorParseBody()
                .onErrorResumeNext(SeasonErrorHandler)
                .map(SeasonDataMapper)
    }

    /**
     * Follows the same shape as getSeason, and the claimed reward data is not written to the
     * database.
     */
    override fun claimSeasonReward(retailerId: Int, seasonId: String, rewardId: String): Observable<DataClaimSeasonReward> {
        return SessionRepository.INSTANCE.sessionUser.flatMap {
            service.claimSeasonReward(it.userToken, "v5", it.userId, retailerId, seasonId, rewardId)
        }.onHttpErrorParseBody()
                .onErrorResumeNext(ClaimRewardErrorHandler)
                .map(ClaimRewardDataMapper)
    }

    /**
     * The ids are read as longs and returned as strings so they can be passed directly as
     * IN-clause selection arguments.
     */
    private fun getChallengeGroupIds(seasonId: String): Array<String> {
        val ids = ArrayList<String>()

        val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        val c = db.rawQuery("select * from ChallengeGroup where seasonId=?", arrayOf(seasonId))
        if (c.moveToFirst()) {
            do {
                ids.add(getLong(c, "id").toString())
            } while (c.moveToNext())
        }
        if (!c.isClosed) {
            c.close()
        }
        return ids.toTypedArray()
    }

    /**
     * The query filters on id itself, so the result is either the given id or empty; for rewardId
     * 7 it is ["7"] if that row exists.
     */
    private fun getClaimedRewardIds(rewardId: Int): Array<String> {
        val ids = ArrayList<String>()

        val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        val c = db.rawQuery("select * from ClaimedReward where id=" + rewardId, null)
        if (c.moveToFirst()) {
            do {
                ids.add(getInt(c, "id").toString())
            } while (c.moveToNext())
        }
        if (!c.isClosed) {
            c.close()
        }
        return ids.toTypedArray()
    }

    /**
     * Product codes are deleted only when the reward data has product code groups. Claimed-reward
     * rows for reward.id are deleted in both cases, and exceptions are logged and swallowed.
     */
    private fun deleteRewardData(reward: SeasonReward) {
        val db = YoyoSQLiteOpenHelper.getInstance().writableDatabase
        try {
            if (reward.data!!.productCodeGroups.isNotEmpty()) {
                val rewardIds = getClaimedRewardIds(reward.data.id)

                ProductCodeTable.delete(db, "claimedRewardId IN (" + placeholders(rewardIds.size) + ")", rewardIds)
            }
            ClaimedRewardTable.INSTANCE.delete(db, "rewardId = ?", arrayOf(reward.id))
        } catch (e: Exception) {
            Log.e("SQLite", "some serious exception", e)
        }

    }
}
