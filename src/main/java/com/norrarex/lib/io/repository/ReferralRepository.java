/*
 * Fetches a branch referral and the user's referred campaigns from the remote service for the
 * current session user, and keeps the campaign list in a local SQLite table. Each call first
 * resolves the session user, then passes its token and id with the fixed "v5" version to a lazily
 * created service. Campaign results are pushed to a shared in-memory subject and rewrite the
 * table. When a request fails with an unexpected error, the app update listener is told and
 * campaigns fall back to the table.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.ReferralCampaignsTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.data.DataReferralBranch;
import com.norrarex.lib.io.model.yoyo.data.DataReferralCampaigns;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReferralRepository implements ReferralApi {

    /**
     * Built on the first getService call and reused after that; Kotlin's default lazy mode
     * synchronizes that first creation.
     */
    private final Lazy service$delegate = LazyKt.lazy(
            () -> ApiClient.createService(YoyoService.class));

    private YoyoService getService() {
        Lazy lazy = this.service$delegate;
        return (YoyoService) lazy.getValue();
    }

    @Override
    public Observable<DataReferralBranch> getReferralBranch(int branchId) {
        // The request is made only after the session user emits, and once for each user value
        // emitted.
        Observable<Response<DataReferralBranch>> referralBranch = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(userIdAndToken -> getService().referToCampaign(userIdAndToken.getUserToken(), "v5",
                        userIdAndToken.getUserId(), branchId));
        Observable<DataReferralBranch> onErrorResumeNext = HttpErrors.onHttpErrorParseBody(referralBranch, null)
                .map((Response<DataReferralBranch> it) -> it.getData())
                .onErrorResumeNext((Throwable error) -> {
                    if (ErrorUtils.isExpectedError(error)) {
                        ErrorUtils.logExpectedError(error);
                        return Observable.error(error);
                    }
                    AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (appUpdateListener != null) {
                        appUpdateListener.onError(error);
                    }
                    return Observable.error(error);
                });
        return onErrorResumeNext;
    }

    @Override
    public Observable<List<ReferredCampaign>> getReferredCampaigns(boolean includeCache) {
        Observable<Response<DataReferralCampaigns>> referralCampaigns = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(userIdAndToken -> getService().getReferralCampaigns(userIdAndToken.getUserToken(), "v5",
                        userIdAndToken.getUserId()));
        Observable<List<ReferredCampaign>> obs = HttpErrors.onHttpErrorParseBody(referralCampaigns, null)
                .map((Response<DataReferralCampaigns> it) -> it.getData().getReferralCampaigns())
                .doOnNext(campaigns -> LocalDataCache.INSTANCE.getReferredCampaignsSubject().onNext(campaigns))
                .doOnNext(campaigns -> {
                    SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                    try {
                        // Clearing first leaves the table holding only the latest server list; a
                        // failure here or in saveAll is logged and swallowed, so the list still
                        // reaches the subscriber.
                        ReferralCampaignsTable.instance.delete(writableDatabase, null, null);
                        ReferralCampaignsTable referralCampaignsTable = ReferralCampaignsTable.instance;
                        referralCampaignsTable.saveAll(writableDatabase, (Long) null, campaigns);
                    } catch (Exception e) {
                        Log.e("SQLite", "some serious exception", e);
                    }
                })
                .onErrorResumeNext((Throwable error) -> {
                    if (ErrorUtils.isExpectedError(error)) {
                        ErrorUtils.logExpectedError(error);
                        return Observable.error(error);
                    }
                    AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (appUpdateListener != null) {
                        appUpdateListener.onError(error);
                    }
                    // Fall back to the locally stored campaigns
                    return loadCachedCampaigns();
                });
        // concat subscribes to the network stream only after the cached one completes, and
        // loadCachedCampaigns completes even when its query throws, so the request is always made
        // and a subscriber can receive two lists, cached then fresh.
        if (includeCache) {
            // Emit the cached campaigns first, then the network result
            Observable<List<ReferredCampaign>> concat = Observable.concat(loadCachedCampaigns(), obs);
            return concat;
        }
        return obs;
    }

    private Observable<List<ReferredCampaign>> loadCachedCampaigns() {
        // Observable.create defers the query until subscription, so each subscriber reads the
        // table afresh.
        Observable<List<ReferredCampaign>> create = Observable.create(it -> {
            SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            try {
                it.onNext(ReferralCampaignsTable.instance.query(writableDatabase, null, null, null, null,
                        new ArrayList<>()));
                it.onComplete();
            } catch (Exception e) {
                Log.e("SQLite", "some serious exception", e);
                it.onComplete();
            }
        });
        return create;
    }
}
