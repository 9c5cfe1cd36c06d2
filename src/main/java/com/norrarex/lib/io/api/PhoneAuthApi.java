/*
 * RxJava calls request phone auth for a number, verify it by uuid and code, and read its status
 * wrapped in the model type Maybe, not RxJava's.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;

import io.reactivex.Observable;

public interface PhoneAuthApi {

    Observable<PhoneAuth> requestPhoneAuth(String phoneNumber);

    Observable<PhoneAuth> verifyPhoneAuth(String uuid, String verificationCode);

    Observable<Maybe<PhoneAuth>> getPhoneAuthStatus();
}
