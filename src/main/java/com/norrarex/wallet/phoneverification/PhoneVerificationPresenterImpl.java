package com.norrarex.wallet.phoneverification;

import io.reactivex.l;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import kotlin.e.b.k;

/**
 * Presenter for the phone verification screen, created per fragment by
 * PhoneVerificationPresenterModule.
 */
public final class PhoneVerificationPresenterImpl extends BasePresenter implements PhoneVerificationPresenter {
    private final PhoneVerificationView view;

    private final l<Lifecycle.Event> lifecycle;

    private final Navigator mainNavigator;

    public PhoneVerificationPresenterImpl(PhoneVerificationView view, l<Lifecycle.Event> lifecycle, Navigator mainNavigator) {
        k.b(view, "view");
        k.b(lifecycle, "lifecycle");
        k.b(mainNavigator, "mainNavigator");
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;

    }

    @Override
    public void submitVerification() {
        // Submitting only navigates back, and this class sends no request.
        this.mainNavigator.navigateBack();
    }

}
