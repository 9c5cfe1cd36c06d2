/*
 * Loads stamp cards for the session user from the remote service, optionally narrowed by a query
 * and a retailer id, and mirrors them into a Room database. Each successful response replaces the
 * cached rows, then the whole table is read back and pushed to a shared in-memory subject. On an
 * unexpected failure the app update listener is told and the cached cards, filtered by retailer,
 * are returned instead. With includeCache the cached cards are emitted before the network result.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.StampCardDao;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.data.DataStampCards;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class StampCardRepository implements StampCardApi {

    private final Lazy service$delegate = LazyKt.lazy(
            () -> ApiClient.createService(YoyoService.class));
    /**
     * Reads the context from SessionManager on first access, so that context must be set by the
     * time a cache method first runs.
     */
    private final Lazy roomDatabase$delegate = LazyKt.lazy(
            () -> ApplicationDatabase.Companion.getInstance(SessionManager.INSTANCE.getContext()));

    private YoyoService getService() {
        Lazy lazy = this.service$delegate;
        return (YoyoService) lazy.getValue();
    }

    private ApplicationDatabase getRoomDatabase() {
        Lazy lazy = this.roomDatabase$delegate;
        return (ApplicationDatabase) lazy.getValue();
    }

    /**
     * Returns null rather than an empty Single when the database, its DAO or the DAO's query is
     * unavailable, so callers must check for null.
     */
    private Single<List<StampCard>> loadCachedStampCards(final Long retailerId) {
        StampCardDao stampCardDao;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        if (roomDatabase == null || (stampCardDao = roomDatabase.getStampCardDao()) == null) {
            return null;
        }
        Single<List<StampCard>> all = stampCardDao.getAll();
        if (all != null) {
            return all.map(new Function<List<StampCard>, List<StampCard>>() {
                @Override
                public List<StampCard> apply(List<StampCard> list) {
                    // Without a retailer id all cached cards are returned
                    if (retailerId == null) {
                        return list;
                    }
                    // Example: with retailerId 7 and cached cards for retailers 7, 3 and 7, the
                    // two cards for retailer 7 are kept, in their original order.
                    Collection<StampCard> arrayList = new ArrayList<>();
                    for (StampCard stampCard : list) {
                        if (stampCard.getRetailerId() == retailerId.longValue()) {
                            arrayList.add(stampCard);
                        }
                    }
                    return (List<StampCard>) arrayList;
                }
            });
        }
        return null;
    }

    /**
     * Called from doOnNext, so it runs on the emitting thread, and the blockingGet below holds
     * that thread until the read finishes.
     */
    private void cacheStampCards(List<StampCard> list, Long retailerId) {
        List<StampCard> list2;
        // With a retailer id the DAO's deleteById is called with that id instead of deleteAll, so
        // a per-retailer refresh does not clear the whole table first.
        if (retailerId != null) {
            ApplicationDatabase roomDatabase = getRoomDatabase();
            if (roomDatabase != null) {
                StampCardDao stampCardDao = roomDatabase.getStampCardDao();
                if (stampCardDao != null) {
                    stampCardDao.deleteById(retailerId.longValue());
                }
            }
        } else {
            ApplicationDatabase roomDatabase = getRoomDatabase();
            if (roomDatabase != null) {
                StampCardDao stampCardDao = roomDatabase.getStampCardDao();
                if (stampCardDao != null) {
                    stampCardDao.deleteAll();
                }
            }
        }
        ApplicationDatabase database = getRoomDatabase();
        if (database != null) {
            StampCardDao stampCardDao = database.getStampCardDao();
            if (stampCardDao != null) {
                stampCardDao.insert(list);
            }
        }
        ApplicationDatabase roomDatabase = getRoomDatabase();
        StampCardDao stampCardDao2 = null;
        if (roomDatabase != null) {
            stampCardDao2 = roomDatabase.getStampCardDao();
        }
        if (stampCardDao2 != null) {
            // The subject receives every card read back after the insert, not just the list just
            // fetched, so it reflects the table as a whole.
            final Single<List<StampCard>> all = stampCardDao2.getAll();
            if (all != null && (list2 = all.blockingGet()) != null) {
                LocalDataCache.INSTANCE.getStampsSubject().onNext(list2);
            }
        }
    }

    @Override
    public Observable<List<StampCard>> getStampCards(String q, Long retailerId, boolean includeCache) {
        // The query and retailer id are passed to the service as given, including null.
        Observable<Response<DataStampCards>> stampCards = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(userIdAndToken -> getService().getStampCards(userIdAndToken.getUserToken(), "v5",
                        userIdAndToken.getUserId(), q, retailerId));
        Observable<List<StampCard>> stampsObs = HttpErrors.onHttpErrorParseBody(stampCards, null)
                .map((Response<DataStampCards> it) -> it.getData().getStampCards())
                .doOnNext(stamps -> cacheStampCards(stamps, retailerId));
        // Expected errors are logged and passed on; for other errors the listener is notified and
        // the stream resumes with the cached cards for the same retailer id.
        Observable<List<StampCard>> obs = stampsObs.onErrorResumeNext((Throwable error) -> {
            if (ErrorUtils.isExpectedError(error)) {
                ErrorUtils.logExpectedError(error);
                return Observable.error(error);
            }
            AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
            if (appUpdateListener != null) {
                appUpdateListener.onError(error);
            }
            Single<List<StampCard>> cached = loadCachedStampCards(retailerId);
            return cached != null ? cached.toObservable() : null;
        });
        // The cached Single completes before the network stream is subscribed, so a subscriber
        // first sees the cached cards and then the fresh ones.
        if (includeCache) {
            Single<List<StampCard>> loadCachedStampCards = loadCachedStampCards(retailerId);
            Observable<List<StampCard>> concat = Observable.concat(
                    loadCachedStampCards != null ? loadCachedStampCards.toObservable() : null, obs);
            obs = concat;
        }
        return obs;
    }
}
