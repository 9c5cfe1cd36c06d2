/*
 * Presenter for the signing screen. It keeps the view, the lifecycle event stream and the
 * ordering-module requester that SigningPresenterModule hands in. startSigning fires one
 * ordering-module request through syncOnIo.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class SigningPresenterImpl extends BasePresenter implements SigningContract.SigningPresenter {
    private final SigningContract.SigningView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final OrderingModuleApi moduleRequester;

    @Inject
    public SigningPresenterImpl(SigningContract.SigningView view, Observable<Lifecycle.Event> lifecycle, OrderingModuleApi yoyoModuleRequester) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.moduleRequester = yoyoModuleRequester;
    }

    @Override
    public void startSigning() {
        // Mask 1 makes the first argument take its default value.
        ObservableExtensionsKt.syncOnIo(OrderingModuleApi.OrderingModuleApiDefaults.getOrderingModule$default(moduleRequester, false, 1, null));
    }
}
