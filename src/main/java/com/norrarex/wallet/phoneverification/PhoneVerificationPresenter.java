/*
 * Presenter contract for the phone-verification screen, adding a single submit action.
 */
package com.norrarex.wallet.phoneverification;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PhoneVerificationPresenter extends MvpPresenter<PhoneVerificationView> {

    void submitVerification();

}
