/*
 * Fetches and accepts terms for the signed-in user. Each network method takes the session user
 * from SessionRepository, calls the lazily built YoyoService with the user token, the fixed "v5"
 * argument and the user id, and passes the result through HttpErrors.onHttpErrorParseBody. It then
 * unwraps the data from the ResponseWithMeta and routes any error to a handler that may notify the
 * app update listener and then re-emits the same error. The V2 methods also replace the locally
 * stored terms with the returned list before handing it on, while getTermsList reads from
 * LocalDataCache instead of the network.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.TermDao;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.lib.io.model.yoyo.ErrorExtra;
import com.norrarex.lib.io.model.yoyo.ErrorExtraKt;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.body.BodyTerms;
import com.norrarex.lib.io.model.yoyo.body.BodyTermsV2;
import com.norrarex.lib.io.model.yoyo.data.DataTerms;
import com.norrarex.lib.io.model.yoyo.data.DataTermsV2;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsRepository implements TermsApi {

    /**
     * Built on the first getService call through ServiceProvider. Kotlin's default lazy mode is
     * synchronized, so concurrent first calls still create only one service for this repository.
     */
    private final Lazy service$delegate = LazyKt.lazy(ServiceProvider.INSTANCE);
    /**
     * Built on the first getRoomDatabase call through DatabaseProvider. That call happens only
     * inside the V2 storage step, so no database is opened until a V2 response arrives.
     */
    private final Lazy roomDatabase$delegate = LazyKt.lazy(DatabaseProvider.INSTANCE);

    @Override
    public Observable<List<Term>> getTermsList()
    {
        // Makes no network request, so what is emitted and when depends entirely on
        // LocalDataCache's subject.
        Observable<List<Term>> subject = LocalDataCache.INSTANCE.getTermsSubject();
        return subject;
    }

    @Override
    public Observable<DataTermsV2> getTermsV2()
    {
        // flatMap starts one request for every session user that getSessionUser emits, using that
        // emission's token and id.
        Observable result = SessionRepository.INSTANCE.getSessionUser().flatMap((Function)new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>>>() {
            @Override
            public ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>> apply(UserIdAndToken it) {
                return requestTermsV2(it);
            }

            public final Observable requestTermsV2(UserIdAndToken it) {
                return getService().getTermsV2(it.getUserToken(), "v5",
                        it.getUserId());
            }
        });
        // The order of the stages matters. The map stage unwraps the data, and doOnNext stores it
        // before the subscriber receives it. Because onErrorResumeNext is last, it catches
        // failures from the request, the unwrapping and the storing steps alike.
        result = HttpErrors.onHttpErrorParseBody(result).map((Function)TermsV2Extractor.INSTANCE).doOnNext((Consumer)new Consumer<DataTermsV2>() {
            @Override
            public void accept(DataTermsV2 it) {
                storeTerms(it);
            }

            // Replaces the stored terms rather than merging them, by clearing first and then
            // inserting. If the database or its DAO is null, that step is skipped without error.
            // An exception thrown here ends the stream and reaches TermsV2ErrorHandler.
            public final void storeTerms(DataTermsV2 it) {
                TermDao termDao;
                ApplicationDatabase applicationDatabase = getRoomDatabase();
                if (applicationDatabase != null && (termDao = applicationDatabase.getTermDao()) != null) {
                    termDao.clearAll();
                }
                // getValue returns the instance already cached in the Lazy, so this second lookup
                // yields the same database as the first.
                applicationDatabase = getRoomDatabase();
                if (applicationDatabase != null && (termDao = applicationDatabase.getTermDao()) != null) {
                    termDao.insert(it.getTerms());
                }
            }
        }).onErrorResumeNext((Function)TermsV2ErrorHandler.INSTANCE);
        return result;
    }

    @Override
    public Observable<DataTermsV2> getTermsV2ByIds(List<Integer> termIds, List<Integer> termVersions)
    {
        // Same flow as getTermsV2, but it posts the chosen terms instead of only reading them.
        Observable result = SessionRepository.INSTANCE.getSessionUser().flatMap((Function)new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>>>() {
            @Override
            public ObservableSource<? extends ResponseWithMeta<DataTermsV2, MetaDate>> apply(UserIdAndToken it) {
                return requestTermsV2ByIds(it);
            }

            public final Observable requestTermsV2ByIds(UserIdAndToken it) {
                // termIds and termVersions are captured from the method parameters and sent
                // unchanged in a BodyTermsV2.
                return getService().acceptTermsV2(it.getUserToken(), "v5",
                        it.getUserId(), new BodyTermsV2(termIds, termVersions));
            }
        });
        // The response to an accept call also replaces the locally stored terms, exactly as in
        // getTermsV2.
        result = HttpErrors.onHttpErrorParseBody(result).map((Function)TermsV2Extractor.INSTANCE).doOnNext((Consumer)new Consumer<DataTermsV2>() {
            @Override
            public void accept(DataTermsV2 it) {
                storeTerms(it);
            }

            public final void storeTerms(DataTermsV2 it) {
                TermDao termDao;
                ApplicationDatabase applicationDatabase = getRoomDatabase();
                if (applicationDatabase != null && (termDao = applicationDatabase.getTermDao()) != null) {
                    termDao.clearAll();
                }
                applicationDatabase = getRoomDatabase();
                if (applicationDatabase != null && (termDao = applicationDatabase.getTermDao()) != null) {
                    termDao.insert(it.getTerms());
                }
            }
        }).onErrorResumeNext((Function)TermsV2ErrorHandler.INSTANCE);
        return result;
    }

    @Override
    public Observable<DataTerms> getTerms()
    {
        // Unlike the V2 methods, the V1 methods write nothing to the local database.
        Observable result = SessionRepository.INSTANCE.getSessionUser().flatMap((Function)new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>>>() {
            @Override
            public ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>> apply(UserIdAndToken it) {
                return requestTerms(it);
            }

            public final Observable requestTerms(UserIdAndToken it) {
                return getService().getPendingTerms(it.getUserToken(), "v5",
                        it.getUserId());
            }
        });
        // Has no doOnNext stage, so the DataTerms only passes through to the subscriber. Errors go
        // to TermsErrorHandler, which, unlike the V2 handler, also checks for a required app
        // update.
        result = HttpErrors.onHttpErrorParseBody(result).map((Function)TermsExtractor.INSTANCE)
                .onErrorResumeNext((Function)TermsErrorHandler.INSTANCE);
        return result;
    }

    @Override
    public Observable<DataTerms> getTermsByCodes(String[] termsType)
    {
        Observable result = SessionRepository.INSTANCE.getSessionUser().flatMap((Function)new Function<UserIdAndToken, ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>>>() {
            @Override
            public ObservableSource<? extends ResponseWithMeta<DataTerms, MetaDate>> apply(UserIdAndToken it) {
                return requestTermsByCodes(it);
            }

            public final Observable requestTermsByCodes(UserIdAndToken it) {
                // The termsType array is captured from the parameter and wrapped as given in a
                // BodyTerms.
                return getService().acceptTerms(it.getUserToken(), "v5",
                        it.getUserId(), new BodyTerms(termsType));
            }
        });
        // Same pipeline as getTerms: the data is unwrapped and nothing is stored.
        result = HttpErrors.onHttpErrorParseBody(result).map((Function)TermsExtractor.INSTANCE)
                .onErrorResumeNext((Function)TermsErrorHandler.INSTANCE);
        return result;
    }

    /**
     * The first call creates the service through ServiceProvider.invoke, and later calls reuse it.
     */
    private final YoyoService getService() {
        Lazy lazy = service$delegate;
        return (YoyoService)lazy.getValue();
    }

    /**
     * Called again on every storeTerms step, but it creates the database only on the first call.
     */
    private final ApplicationDatabase getRoomDatabase() {
        Lazy lazy = roomDatabase$delegate;
        return (ApplicationDatabase)lazy.getValue();
    }

    /**
     * A zero-argument Kotlin lambda, hence super(0), given to LazyKt.lazy. The INSTANCE is shared,
     * but each repository has its own Lazy, so each repository asks ApiClient for its own service.
     */
    static final class ServiceProvider extends Lambda implements Function0 {
        public static final ServiceProvider INSTANCE = new ServiceProvider();

        ServiceProvider() {
            super(0);
        }

        public final YoyoService createService() {
            return ApiClient.createService(YoyoService.class);
        }

        @Override
        public Object invoke() {
            return createService();
        }
    }

    /**
     * Reads SessionManager's context when the Lazy is first resolved, not when the repository is
     * constructed.
     */
    static final class DatabaseProvider extends Lambda implements Function0 {
        public static final DatabaseProvider INSTANCE = new DatabaseProvider();

        DatabaseProvider() {
            super(0);
        }

        public final ApplicationDatabase createDatabase() {
            return ApplicationDatabase.Companion.getInstance(SessionManager.INSTANCE.getContext());
        }

        @Override
        public Object invoke() {
            return createDatabase();
        }
    }

    /**
     * Used as a raw Function, so apply receives Object and casts it. An upstream value that is not
     * a ResponseWithMeta throws ClassCastException, which then reaches the error handler.
     */
    static final class TermsExtractor<T, R> implements Function<T, R>
{
        public static final TermsExtractor INSTANCE = new TermsExtractor();

        @Override
        public Object apply(Object o) {
            return extractData((ResponseWithMeta)o);
        }

        public final DataTerms extractData(ResponseWithMeta<DataTerms, MetaDate> it) {
            return it.getData();
        }
    }

    /**
     * Maps a V1 error to a stream that fails with that same error, after an optional side effect.
     */
    static final class TermsErrorHandler<T, R> implements Function
{
        public static final TermsErrorHandler INSTANCE = new TermsErrorHandler();

        @Override
        public Object apply(Object o) {
            return handleTermsError((Throwable)o);
        }

        /**
         * The checks run in order, and only the first match triggers a listener call. Every branch
         * returns Observable.error with the original error, so the subscriber always gets onError.
         * If no listener is registered, there is no notification, but the error is still
         * re-emitted.
         */
        public final ObservableSource<? extends DataTerms> handleTermsError(Throwable error) {
            if (ErrorUtils.isUnauthorized(error)) {
                AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                if (appUpdateListener != null) {
                    appUpdateListener.onSignOutRequired();
                }
                return Observable.error(error);
            } else if (ErrorUtils.isForbidden(error)) {
                AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                if (appUpdateListener != null) {
                    appUpdateListener.onUserBlocked();
                }
                return Observable.error(error);
            } else if (ErrorUtils.isAppUpdateRequired(error)) {
                ResponseError responseError;
                ErrorExtra errorExtra;
                AppUpdateError appUpdateError;
                // The listener hears of the update only when the error is a YoyoException whose
                // ResponseError has an extra that converts to an AppUpdateError. If any link in
                // that chain is null, the notification is skipped.
                YoyoException yoyoException = error instanceof YoyoException ? (YoyoException)error : null;
                if (!(yoyoException == null || (responseError = yoyoException.getError()) == null || (errorExtra = responseError.getExtra()) == null || (appUpdateError = ErrorExtraKt.toAppUpdateError(errorExtra)) == null)) {
                    AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (appUpdateListener != null) {
                        appUpdateListener.onAppUpdateRequired(appUpdateError);
                    }
                }
                return Observable.error(error);
            }
            return Observable.error(error);
        }
    }

    /**
     * Same unwrapping as TermsExtractor, but for V2 responses.
     */
    static final class TermsV2Extractor<T, R> implements Function<T, R>
{
        public static final TermsV2Extractor INSTANCE = new TermsV2Extractor();

        @Override
        public Object apply(Object o) {
            return extractData((ResponseWithMeta)o);
        }

        public final DataTermsV2 extractData(ResponseWithMeta<DataTermsV2, MetaDate> it) {
            return it.getData();
        }
    }

    /**
     * V2 counterpart of TermsErrorHandler, without the app-update check.
     */
    static final class TermsV2ErrorHandler<T, R> implements Function
{
        public static final TermsV2ErrorHandler INSTANCE = new TermsV2ErrorHandler();

        @Override
        public Object apply(Object o) {
            return handleTermsV2Error((Throwable)o);
        }

        /**
         * An update-required error reaches the subscriber here without any listener call, unless
         * it also counts as unauthorized or forbidden.
         */
        public final ObservableSource<? extends DataTermsV2> handleTermsV2Error(Throwable error) {
            if (ErrorUtils.isUnauthorized(error)) {
                AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                if (appUpdateListener != null) {
                    appUpdateListener.onSignOutRequired();
                }
                return Observable.error(error);
            } else if (ErrorUtils.isForbidden(error)) {
                AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                if (appUpdateListener != null) {
                    appUpdateListener.onUserBlocked();
                }
                return Observable.error(error);
            }
            return Observable.error(error);
        }
    }

}
