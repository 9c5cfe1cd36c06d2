/*
 * Implements the user API by turning the session's user id and token into calls on a lazily built
 * web service, then shaping each reply. Every method starts from
 * SessionRepository.getSessionUser(), flat-maps the UserIdAndToken into one service request, and
 * passes HTTP errors through HttpErrors.onHttpErrorParseBody. Most user-returning methods then
 * extract the user, publish it to LocalDataCache, route errors to a handler and flat-map into
 * UserStore.saveUser. Balances also mirror each list into the Room database and can serve the
 * stored list first or after a failure.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.BalanceDao;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.BodyPassword;
import com.norrarex.lib.io.model.yoyo.DeviceToken;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.body.BodyDeviceToken;
import com.norrarex.lib.io.model.yoyo.body.BodyEmail;
import com.norrarex.lib.io.model.yoyo.body.BodyEmailVerification;
import com.norrarex.lib.io.model.yoyo.body.BodyUserAddReferral;
import com.norrarex.lib.io.model.yoyo.body.BodyUserChangePassword;
import com.norrarex.lib.io.model.yoyo.body.BodyUserDetails;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserApiImpl implements UserApi {
    @Override
    public Completable changePassword(final String email, final String verificationCode) {
        Completable completable = SessionRepository.INSTANCE.getSessionUser().flatMapCompletable(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Completable call(UserIdAndToken it) {
                // Each service call takes the session token, the literal "v5", the user id and
                // then its own arguments, in that order.
                return UserApiImpl.this.getService().sendEmailVerification(it.getUserToken(), "v5", it.getUserId(), new BodyEmailVerification(email, verificationCode));
            }
        });
        return HttpErrors.onHttpErrorParseBody(completable);
    }

    @Override
    public Observable<User> getUser(final String fields) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken zip) {
                return UserApiImpl.this.getService().getUser(zip.getUserToken(), "v5", zip.getUserId(), fields);
            }
        });
        // Order matters: the cache sees the user before it is saved, and onErrorResumeNext sits
        // before flatMap. So request and extraction errors reach FetchErrorHandler, while errors
        // from the save pass straight through; either way the stream ends in error.
        Observable result = HttpErrors.onHttpErrorParseBody(request).map(FetchUserExtractor.INSTANCE).doOnNext(FetchUserStore.INSTANCE).onErrorResumeNext(FetchErrorHandler.INSTANCE).flatMap(FetchUserSaver.INSTANCE);
        return result;
    }

    /**
     * Sends the old and new passwords as BodyUserChangePassword to the service's changePassword
     * endpoint and emits the returned user; unlike getUser it neither publishes to LocalDataCache
     * nor saves through UserStore.
     */
    @Override
    public Observable<User> authenticateUser(final String oldPassword, final String newPassword) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken zip) {
                return UserApiImpl.this.getService().changePassword(zip.getUserToken(), "v5", zip.getUserId(), new BodyUserChangePassword(oldPassword, newPassword));
            }
        });
        Observable<User> result = HttpErrors.onHttpErrorParseBody(request).map(ChangePasswordUserExtractor.INSTANCE).onErrorResumeNext(ChangePasswordErrorHandler.INSTANCE);
        return result;
    }

    @Override
    public Observable<User> refreshUser(final String email) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken zip) {
                return UserApiImpl.this.getService().updateEmail(zip.getUserToken(), "v5", zip.getUserId(), new BodyEmail(email));
            }
        });
        Observable result = HttpErrors.onHttpErrorParseBody(request).map(EmailUserExtractor.INSTANCE).doOnNext(EmailUserStore.INSTANCE).onErrorResumeNext(EmailErrorHandler.INSTANCE).flatMap(EmailUserSaver.INSTANCE);
        return result;
    }

    @Override
    public Completable deleteUser(final String password) {
        Completable completable = SessionRepository.INSTANCE.getSessionUser().flatMapCompletable(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Completable call(UserIdAndToken zip) {
                return UserApiImpl.this.getService().verifyPassword(zip.getUserToken(), "v5", zip.getUserId(), new BodyPassword(password));
            }
        });
        return HttpErrors.onHttpErrorParseBody(completable);
    }

    @Override
    public Observable<User> updateUserDetails(final String firstName, final String lastName, final Date dateOfBirth, final String gender, final String postcode, final Boolean marketingOptIn) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken zip) {
                return UserApiImpl.this.getService().updateUserDetails(zip.getUserToken(), "v5", zip.getUserId(), new BodyUserDetails(firstName, lastName, dateOfBirth, gender, postcode, marketingOptIn));
            }
        });
        Observable<User> result = HttpErrors.onHttpErrorParseBody(request).map(UserWithPromoExtractor.INSTANCE).doOnNext(UserWithPromoStore.INSTANCE).onErrorResumeNext(UserWithPromoErrorHandler.INSTANCE).flatMap(UserWithPromoSaver.INSTANCE);
        return result;
    }

    /**
     * Wraps the token in DeviceToken and BodyDeviceToken, asks for the given fields in the reply,
     * and runs the same extract, publish, handle and save chain as getUser.
     */
    public Observable<User> registerDeviceToken(final String token, final String fields) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken zip) {
                return UserApiImpl.this.getService().updateDeviceToken(zip.getUserToken(), "v5", zip.getUserId(), fields, new BodyDeviceToken(new DeviceToken(token)));
            }
        });
        Observable result = HttpErrors.onHttpErrorParseBody(request).map(DeviceTokenUserExtractor.INSTANCE).doOnNext(DeviceTokenUserStore.INSTANCE).onErrorResumeNext(DeviceTokenErrorHandler.INSTANCE).flatMap(DeviceTokenUserSaver.INSTANCE);
        return result;
    }

    @Override
    public Observable<User> getUserProfile(final String code) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken idAndToken) {
                return UserApiImpl.this.getService().addReferral(idAndToken.getUserToken(), "v5", idAndToken.getUserId(), new BodyUserAddReferral(code));
            }
        });
        Observable result = HttpErrors.onHttpErrorParseBody(request).map(ReferralUserExtractor.INSTANCE).doOnNext(ReferralUserStore.INSTANCE).flatMap(ReferralUserSaver.INSTANCE);
        return result;
    }

    @Override
    public Observable<List<Balance>> getBalances(final String fields, boolean useCache) {
        Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return call((UserIdAndToken) o);
            }

            public final Observable call(UserIdAndToken it) {
                return UserApiImpl.this.getService().getBalances(it.getUserToken(), "v5", it.getUserId(), fields);
            }
        });
        // Each successful list goes to the cache subject and then replaces the table: deleteAll
        // runs before insertBalances, so the table holds only the latest list. Each step is
        // skipped on its own if the database or DAO is null.
        Observable<List<Balance>> obs = HttpErrors.onHttpErrorParseBody(request).map(BalancesExtractor.INSTANCE).doOnNext(BalancesStore.INSTANCE).doOnNext(new Consumer<List<Balance>>() {
            @Override
            public final void accept(List<Balance> list) {
                BalanceDao balanceDao;
                ApplicationDatabase roomDatabase = UserApiImpl.this.getRoomDatabase();
                if (!(roomDatabase == null || (balanceDao = roomDatabase.getBalanceDao()) == null)) {
                    balanceDao.deleteAll();
                }
                // The lazy holder hands back the same database instance on this second lookup, so
                // no new database is built.
                ApplicationDatabase roomDatabase2 = UserApiImpl.this.getRoomDatabase();
                if (roomDatabase2 != null) {
                    BalanceDao balanceDao2 = roomDatabase2.getBalanceDao();
                    if (balanceDao2 != null) {
                        balanceDao2.insertBalances(list);
                    }
                }
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Balance>>>() {
            @Override
            public final ObservableSource<? extends List<Balance>> apply(Throwable error) {
                ObservableSource<? extends List<Balance>> result;
                Observable<List<Balance>> cached;
                // Connection failures are reported and rethrown, so in that case no stored
                // balances are offered.
                if (ErrorUtils.isConnectionError(error)) {
                    ErrorUtils.reportError(error);
                    result = Observable.error(error);
                } else {
                    AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (listener != null) {
                        listener.onError(error);
                    }
                    // Other failures fall back to the balances stored in the database
                    ApplicationDatabase roomDatabase = UserApiImpl.this.getRoomDatabase();
                    Single<List<Balance>> single = null;
                    BalanceDao balanceDao = roomDatabase != null ? roomDatabase.getBalanceDao() : null;
                    if (!(balanceDao == null || (single = balanceDao.getBalances()) == null)) {
                        // The DAO's Single becomes an observable that emits the stored list once
                        // and completes, in place of the failed network stream.
                        cached = single.toObservable();
                    } else {
                        cached = null;
                    }
                    result = cached;
                }
                return result;
            }
        });
        // concat subscribes to the stored balances first, so they arrive before the network
        // result.
        if (useCache) {
            ApplicationDatabase roomDatabase = getRoomDatabase();
            Observable<List<Balance>> cached = null;
            BalanceDao balanceDao = roomDatabase != null ? roomDatabase.getBalanceDao() : null;
            if (balanceDao != null) {
                Single<List<Balance>> balances = balanceDao.getBalances();
                if (balances != null) {
                    cached = balances.toObservable();
                }
            }
            // concat subscribes to obs only after cached completes, so the network request starts
            // after the database read. Subscribers see two lists: the stored one, then the fresh
            // one.
            Observable<List<Balance>> concat = Observable.concat(cached, obs);
            return concat;
        }
        return obs;
    }

    /**
     * The first call runs DatabaseProvider; later calls return the same instance.
     */
    private final ApplicationDatabase getRoomDatabase() {
        Lazy lazy = this.roomDatabase;
        return (ApplicationDatabase) lazy.getValue();
    }

    /**
     * The first call runs ServiceProvider through ApiClient; later calls reuse that client.
     */
    private final YoyoService getService() {
        Lazy lazy = this.service;
        return (YoyoService) lazy.getValue();
    }

    /**
     * Both holders are set up when the object is built, but the providers run only on the first
     * getValue().
     */
    private final Lazy service = LazyKt.lazy(ServiceProvider.INSTANCE);
    private final Lazy roomDatabase = LazyKt.lazy(DatabaseProvider.INSTANCE);
}
