package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;

import io.reactivex.l;

public interface PhoneAuthApi {

    l<PhoneAuth> requestPhoneAuth(String phoneNumber);

    l<PhoneAuth> verifyPhoneAuth(String uuid, String verificationCode);

    /**
     * The status comes wrapped in Maybe, a model class from this package.
     */
    l<Maybe<PhoneAuth>> getPhoneAuthStatus();
}
