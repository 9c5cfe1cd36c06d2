/*
 * Loads a user's memberships from the web service, keeps a local Room copy for fallback, and
 * cancels a membership through an email token. getMemberships first prepares the stored-rows
 * query, then chains session user, service call, list extraction, publishing to the in-memory
 * subject and replacing the stored rows, falling back to the stored rows on error. The service and
 * database are built lazily on first use.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.MembershipDao;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.MembershipApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MembershipRepository implements MembershipApi {

    /**
     * Each factory runs once, on the first getValue call.
     */
    private final Lazy serviceLazy = LazyKt.lazy(UserServiceFactory.INSTANCE);
    private final Lazy databaseLazy = LazyKt.lazy(DatabaseFactory.INSTANCE);

    @Override
    public Observable<List<Membership>> getMemberships(boolean withCache) {
        Observable obs;
        MembershipDao cacheDao;
        Single<List<Membership>> queryObservable;
        ApplicationDatabase roomDatabase = getRoomDatabase();
        // Stays null if the database, DAO or query is missing; then there is neither a cached
        // prefix nor an error fallback.
        Observable cachedObservable = null;
        if (roomDatabase != null && (cacheDao = roomDatabase.getMembershipDao()) != null
                && (queryObservable = cacheDao.getAllMemberships()) != null) {
            cachedObservable = queryObservable.toObservable();
        }

        // Each session user emitted gives one service call with that user's token and id.
        obs = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return getMembershipsFor((UserIdAndToken) value);
            }

            public final Observable getMembershipsFor(UserIdAndToken it) {
                return getService().getMemberships(it.getUserToken(), "v5", it.getUserId());
            }
        }).map(MembershipsExtractor.INSTANCE).doOnNext(MembershipCacheWriter.INSTANCE).doOnNext(new Consumer() {
            @Override
            public void accept(Object value) {
                storeMemberships((List<Membership>) value);
            }

            // Replaces the stored memberships with the freshly loaded ones.
            public final void storeMemberships(List<Membership> list) {
                MembershipDao membershipDao;
                // The delete and the insert each look up the database again and are skipped when
                // it or its DAO is missing.
                ApplicationDatabase roomDatabase = getRoomDatabase();
                if (roomDatabase != null) {
                    MembershipDao membershipDao2 = roomDatabase.getMembershipDao();
                    if (membershipDao2 != null) {
                        membershipDao2.deleteAll();
                    }
                }
                ApplicationDatabase roomDatabase2 = getRoomDatabase();
                if (!(roomDatabase2 == null || (membershipDao = roomDatabase2.getMembershipDao()) == null)) {
                    membershipDao.insert(list);
                }
            }
        }).onErrorResumeNext(new CacheFallbackOnError(cachedObservable));

        // The stored rows come out first and the network list after them, e.g. 3 cached rows, then
        // 4 fresh ones.
        if (withCache && cachedObservable != null) {
            obs = Observable.concat((ObservableSource) cachedObservable, (ObservableSource) obs);
        }
        return obs;
    }

    @Override
    public Completable cancelMembership(final String emailToken) {
        // Activates the email token with the session token, parses HTTP error bodies, then reports
        // and re-emits any failure.
        Completable result = HttpErrors.onHttpErrorParseBody(SessionRepository.INSTANCE.getSessionToken().flatMapCompletable(new Function() {
            @Override
            public Object apply(Object value) {
                return activateEmailToken((String) value);
            }

            public final Completable activateEmailToken(String it) {
                return getService().activateToken(it, emailToken);
            }
        })).onErrorResumeNext(CompletableErrorHandler.INSTANCE);
        return result;
    }

    private final YoyoService getService() {
        Lazy lazy = this.serviceLazy;
        return (YoyoService) lazy.getValue();
    }

    private final ApplicationDatabase getRoomDatabase() {
        Lazy lazy = this.databaseLazy;
        return (ApplicationDatabase) lazy.getValue();
    }
}
