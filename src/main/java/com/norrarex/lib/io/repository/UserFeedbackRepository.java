/*
 * Wraps three feedback calls to the web service, each sent after SessionRepository emits the
 * session user and carrying that user's token and id. Delete and update return Completables, and
 * the list call maps the response to its feedback list. All three share one error policy: auth
 * errors go to ErrorUtils, and other errors go to the app update listener when one is set. Every
 * error is then passed on to the subscriber, and nothing is cached, retried or replaced here.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.model.yoyo.body.BodyUserFeedback;
import com.norrarex.lib.io.model.yoyo.data.DataUserFeedback;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserFeedbackRepository implements UserFeedbackApi {
    /**
     * The client is created on the first getService call and shared by all three methods of this
     * instance.
     */
    private final Lazy<YoyoService> service = LazyKt.lazy(
            () -> ApiClient.createService(YoyoService.class));

    private YoyoService getService() {
        return service.getValue();
    }

    @Override
    public Completable deleteUserFeedback(int id) {
        Completable flatMapCompletable = SessionRepository.INSTANCE.getSessionUser()
                .flatMapCompletable(it -> getService().deleteFeedback(it.getUserToken(), "v5", it.getUserId(), id));
        // Both branches end in Completable.error, so this handler only adds side effects and the
        // caller must still handle the failure.
        Completable result = HttpErrors.onHttpErrorParseBody(flatMapCompletable).onErrorResumeNext((Throwable error) -> {
            if (ErrorUtils.isAuthError(error)) {
                ErrorUtils.handleAuthError(error);
                return Completable.error(error);
            }
            AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
            if (appUpdateListener != null) {
                appUpdateListener.onError(error);
            }
            return Completable.error(error);
        });
        return result;
    }

    @Override
    public Completable postUserFeedback(BodyUserFeedback bodyUserFeedback, int id) {
        // Sends bodyUserFeedback for the given id through the service's updateFeedback call, using
        // the same error policy as deleteUserFeedback.
        Completable flatMapCompletable = SessionRepository.INSTANCE.getSessionUser()
                .flatMapCompletable(it -> getService().updateFeedback(it.getUserToken(), "v5", it.getUserId(), id, bodyUserFeedback));
        Completable result = HttpErrors.onHttpErrorParseBody(flatMapCompletable).onErrorResumeNext((Throwable error) -> {
            if (ErrorUtils.isAuthError(error)) {
                ErrorUtils.handleAuthError(error);
                return Completable.error(error);
            }
            AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
            if (appUpdateListener != null) {
                appUpdateListener.onError(error);
            }
            return Completable.error(error);
        });
        return result;
    }

    @Override
    public Observable<List<UserFeedback>> getUserFeedback() {
        Observable<Response<DataUserFeedback>> flatMap = SessionRepository.INSTANCE.getSessionUser()
                .flatMap(it -> getService().getFeedback(it.getUserToken(), "v5", it.getUserId()));
        // Only errors from the session lookup and the request pass through this handler.
        Observable<Response<DataUserFeedback>> onErrorResumeNext = HttpErrors.onHttpErrorParseBody(flatMap)
                .onErrorResumeNext((Throwable error) -> {
                    if (ErrorUtils.isAuthError(error)) {
                        ErrorUtils.handleAuthError(error);
                        return Observable.<Response<DataUserFeedback>>error(error);
                    }
                    AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                    if (appUpdateListener != null) {
                        appUpdateListener.onError(error);
                    }
                    return Observable.<Response<DataUserFeedback>>error(error);
                });
        // The map runs after the error handler, so a failure while unwrapping the data reaches the
        // subscriber without the listener or ErrorUtils being told.
        Observable<List<UserFeedback>> map = onErrorResumeNext.map(it -> it.getData().getUserFeedbacks());
        return map;
    }
}
