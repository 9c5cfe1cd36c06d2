/*
 * Presenter for the phone-verification screen. Its one action, submitVerification, leaves the
 * screen through the navigator's navigateBack. The constructor throws through Kotlin's parameter
 * check if the view, lifecycle or navigator is null, and keeps all three in final fields.
 */
package com.norrarex.wallet.phoneverification;

import io.reactivex.Observable;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationPresenterImpl extends BasePresenter implements PhoneVerificationPresenter {
    private final PhoneVerificationView view;

    private final Observable<Lifecycle.Event> lifecycle;

    private final Navigator mainNavigator;

    public PhoneVerificationPresenterImpl(PhoneVerificationView view, Observable<Lifecycle.Event> lifecycle, Navigator mainNavigator) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(mainNavigator, "mainNavigator");
        this.view = view;
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;

    }

    /**
     * No verification data is read or sent here; the tap only navigates back.
     */
    @Override
    public void submitVerification() {
        this.mainNavigator.navigateBack();
    }

}
