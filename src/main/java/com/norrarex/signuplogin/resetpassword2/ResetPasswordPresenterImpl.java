/*
 * Sends a password-reset request for an email and reports the outcome to the view. resetPassword
 * validates the email first, then checks connectivity, and only then calls LoginApi.resetPassword
 * through safeAsyncIoLoading with the lifecycle and the view, which is also a LoadingView.
 * Completion shows the sent message, a failure shows the timer content, and the subscription joins
 * the BasePresenter disposables list.
 */
package com.norrarex.signuplogin.resetpassword2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public final class ResetPasswordPresenterImpl extends BasePresenter implements ResetPasswordContract.ResetPasswordPresenter {

    private final ResetPasswordContract.ResetPasswordView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final AnalyticsTracker analyticsService;
    private final LocationStatus connectivityService;
    private final LoginApi sessionRequester;

    public ResetPasswordContract.ResetPasswordView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public ResetPasswordPresenterImpl(ResetPasswordContract.ResetPasswordView view,
            Observable<Lifecycle.Event> lifecycle,
            AnalyticsTracker analyticsServiceInterface,
            LocationStatus connectivityServiceInterface,
            LoginApi sessionRequester) {

        this.view = view;
        this.lifecycle = lifecycle;
        this.analyticsService = analyticsServiceInterface;
        this.connectivityService = connectivityServiceInterface;
        this.sessionRequester = sessionRequester;
    }

    @Override
    public void resetPassword(YoyoEmail sign_up_email) {
        // An invalid email stops here, with no connectivity check and no request.
        if (!sign_up_email.isValid()) {
            this.getView().showInvalidEmail();
        }
        else {
            // When there is no connection the request is never built, so no loading state or
            // disposable is created.
            if (this.connectivityService.isConnected()) {
                // Only the plain address string goes to the API, not the YoyoEmail object.
                Disposable disposable = CompletableExtensionsKt.safeAsyncIoLoading(this.sessionRequester.resetPassword(sign_up_email.getAddress()), this.getLifecycle(), this.getView()).subscribe((Action) (new Action() {
                    @Override
                    public final void run() {
                        ResetPasswordPresenterImpl.this.getView().showResetSent();
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        this.onError((Throwable) it);
                    }

                    // Every failure, whatever its type, gets the same response: the error is
                    // neither inspected nor shown, and the view just switches to its timer
                    // content.
                    public final void onError(Throwable error) {
                        ResetPasswordPresenterImpl.this.getView().showTimerContent();
                    }
                }));
                List<Disposable> disposables = this.getDisposables();
                disposables.add(disposable);
            }
            else {
                this.getView().showConnectivityError();
            }

        }
    }

    @Override
    public void trackScreenView() {
        // Sends a fixed screen name to the tracker each time it is called.
        this.analyticsService.trackScreen("Login Reset Password");
    }
}
