/*
 * Serves lists of content flags by pairing a web service call with a local SQLite table used as a
 * cache. Each public method waits for the session user, calls the service with that user's token
 * and id, and unwraps the flags from the response. It then rewrites the stored rows and pushes the
 * list to the shared LocalDataCache subject. On a failure that is not an auth error, it tells the
 * app update listener and emits the stored rows instead. The stored rows can also be emitted
 * first, so a subscriber may get the cached list and then the fresh one.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.ContentFlagTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.data.DataContentFlags;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContentFlagRepository implements ContentFlagApi {
    /**
     * The client is built on the first getService call rather than at construction, and every
     * later call from this instance reuses it.
     */
    private final Lazy<YoyoService> service = LazyKt.lazy(
            () -> ApiClient.createService(YoyoService.class));

    private YoyoService getService() {
        return service.getValue();
    }

    @Override
    public Observable<List<ContentFlag>> getContentFlagsById(long id) {
        // Nothing is sent until the session user is emitted; the id goes to the service as a
        // decimal string.
        Observable<Response<DataContentFlags>> flatMap = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(it -> getService().deleteContentFlag(it.getUserToken(), "v5", it.getUserId(), String.valueOf(id)));
        // Unwrapping runs before storage and before the error handler, so a response whose data
        // cannot be read also ends up in the stored-flags fallback below.
        Observable<List<ContentFlag>> obs = HttpErrors.onHttpErrorParseBody(flatMap)
                .map(it -> it.getData().getContentFlags())
                .doOnNext(list -> {
                    SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                    // Storage failures are only logged, so the list still reaches the cache
                    // subject and the subscriber even when the table could not be rewritten.
                    try {
                        DatabaseTable.delete$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, 6, null);
                        DatabaseTable.saveAll$default(ContentFlagTable.INSTANCE, writableDatabase, null, list, 2, null);
                    } catch (Exception e) {
                        Log.e("SQLite", "some serious exception", e);
                    }
                })
                .doOnNext(list -> LocalDataCache.INSTANCE.getContentFlagSubject().onNext(list))
                .onErrorResumeNext((Throwable error) -> {
                    // Auth errors skip both the listener and the fallback, so the subscriber still
                    // receives the error.
                    if (ErrorUtils.isAuthError(error)) {
                        ErrorUtils.handleAuthError(error);
                        return Observable.<List<ContentFlag>>error(error);
                    }
                    AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (appUpdateListener != null) {
                        appUpdateListener.onError(error);
                    }
                    // Fall back to the locally stored flags
                    return Observable.<List<ContentFlag>>create(emitter -> {
                        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                        try {
                            // Unlike the up-front read below, a failed read here ends the stream
                            // with the storage error, because there is nothing else left to emit.
                            emitter.onNext(DatabaseTable.query$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList<>(), 30, null));
                            emitter.onComplete();
                        } catch (Exception e) {
                            Log.e("SQLite", "some serious exception", e);
                            emitter.onError(e);
                        }
                    });
                });
        // Emit the locally stored flags before the fresh ones
        Observable<List<ContentFlag>> cached = Observable.create(emitter -> {
            SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            try {
                emitter.onNext(DatabaseTable.query$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList<>(), 30, null));
                emitter.onComplete();
            } catch (Exception e) {
                Log.e("SQLite", "some serious exception", e);
                // Completing without a value, instead of failing, lets concat move on to the
                // network request when the stored read breaks.
                emitter.onComplete();
            }
        });
        // concat subscribes to the request only after the stored read completes. A subscriber
        // therefore sees the cached list first, and after a failed request it can see the stored
        // list twice: once up front and once from the fallback.
        return Observable.concat(cached, obs);
    }

    /**
     * This follows the same pipeline as getContentFlagsById, but it uses the full-list request.
     * With includeCached false, the subscriber sees only the network result or its stored-rows
     * fallback.
     */
    @Override
    public Observable<List<ContentFlag>> getContentFlags(boolean includeCached) {
        Observable<Response<DataContentFlags>> flatMap = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(it -> getService().getContentFlags(it.getUserToken(), "v5", it.getUserId()));
        Observable<List<ContentFlag>> obs = HttpErrors.onHttpErrorParseBody(flatMap)
                .map(it -> it.getData().getContentFlags())
                .doOnNext(list -> {
                    SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                    try {
                        DatabaseTable.delete$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, 6, null);
                        DatabaseTable.saveAll$default(ContentFlagTable.INSTANCE, writableDatabase, null, list, 2, null);
                    } catch (Exception e) {
                        Log.e("SQLite", "some serious exception", e);
                    }
                })
                .doOnNext(list -> LocalDataCache.INSTANCE.getContentFlagSubject().onNext(list))
                .onErrorResumeNext((Throwable error) -> {
                    if (ErrorUtils.isAuthError(error)) {
                        ErrorUtils.handleAuthError(error);
                        return Observable.<List<ContentFlag>>error(error);
                    }
                    AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (appUpdateListener != null) {
                        appUpdateListener.onError(error);
                    }
                    // Fall back to the locally stored flags
                    return Observable.<List<ContentFlag>>create(emitter -> {
                        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                        try {
                            emitter.onNext(DatabaseTable.query$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList<>(), 30, null));
                            emitter.onComplete();
                        } catch (Exception e) {
                            Log.e("SQLite", "some serious exception", e);
                            emitter.onError(e);
                        }
                    });
                });
        if (includeCached) {
            Observable<List<ContentFlag>> cached = Observable.create(emitter -> {
                SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                try {
                    emitter.onNext(DatabaseTable.query$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList<>(), 30, null));
                    emitter.onComplete();
                } catch (Exception e) {
                    Log.e("SQLite", "some serious exception", e);
                    emitter.onComplete();
                }
            });
            // Reassigning obs puts the stored read ahead of the request; the read's failure path
            // completes empty, so the request still runs.
            obs = Observable.concat(cached, obs);
        }
        return obs;
    }
}
