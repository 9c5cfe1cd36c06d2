/*
 * Presenter for the Google Pay screen that receives its view, a lifecycle event stream, analytics
 * strings and a payment gateway by injection. Pay taps go straight to the gateway's readiness
 * check. Screen tracking takes the payment method prompt from the analytics strings and passes it
 * to the view's showError.
 */
package com.norrarex.norrarex.googlepay;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePayPresenterImpl extends BasePresenter implements GooglePayContract.GooglePayPresenter {

    private final GooglePayContract.GooglePayView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final AnalyticsStrings2 analyticsValues;
    private final GooglePayGateway googlePayService;

    @Inject
    public GooglePayPresenterImpl(GooglePayContract.GooglePayView view, Observable<Lifecycle.Event> lifecycle,
        AnalyticsStrings2 analyticsStringValue, GooglePayGateway googlePayService) {
        super();
        // Each dependency is checked for null up front, so a misconfigured injection graph fails
        // here with the parameter's name rather than later on first use.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(analyticsStringValue, "analyticsStringValue");
        Intrinsics.checkParameterIsNotNull(googlePayService, "googlePayService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.analyticsValues = analyticsStringValue;
        this.googlePayService = googlePayService;
    }

    public GooglePayContract.GooglePayView getView() {
        return this.view;
    }

    @Override
    public void trackScreen() {
        getView().showError(analyticsValues.getPaymentMethodPrompt());
    }

    @Override
    public void onPayClicked() {
        googlePayService.checkReadyToPay();
    }
}
