/*
 * Submits a code typed by the user and reports the outcome to the view. submitCode checks
 * connectivity first, then asks the data source for the user that matches the code. That request
 * is wrapped by safeAsyncIoLoading together with the screen lifecycle and the view. Its
 * subscription goes into the base presenter's disposables. A returned user leads to showSuccess,
 * and any error is handed to the view's handleError.
 */
package com.norrarex.norrarex.entercode;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import javax.inject.Inject;

public final class EnterCodePresenterImpl extends BasePresenter implements
        EnterCodeContract.EnterCodePresenter {

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public EnterCodeContract.EnterCodeView getView() {
        return view;
    }

    @Inject
    public EnterCodePresenterImpl(EnterCodeContract.EnterCodeView view,
                               Observable<Lifecycle.Event> lifecycle,
                               LocationStatus connectivityService,
                               AppDataSource homeInteractor) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.connectivityService = connectivityService;
        this.homeInteractor = homeInteractor;
    }

    private final EnterCodeContract.EnterCodeView view;
    private final Observable<Lifecycle.Event> lifecycle;
    /**
     * Only its isConnected() check is used, and it decides whether a request is made at all.
     */
    private final LocationStatus connectivityService;
    private final AppDataSource homeInteractor;

    @Override
    public void submitCode(String code) {
        // The code is sent only when the connectivity check passes. When offline, the view is
        // shown the connectivity error and no request is made.
        if (connectivityService.isConnected()) {
            // The emitted User is not read beyond signalling success. Both outcomes are routed
            // back through getView(), so the same injected view receives success and errors.
            Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(homeInteractor.getUserByCode(code), getLifecycle(), getView())
                    .subscribe(
                            (User user) -> getView().showSuccess(),
                            (Throwable t) -> getView().handleError(t)
                    );
            // Registered with the presenter's shared disposables rather than kept in a field, so
            // repeated submits each add their own subscription.
            getDisposables().add(disposable);
        } else {
            getView().showConnectivityError();
        }
    }
}
