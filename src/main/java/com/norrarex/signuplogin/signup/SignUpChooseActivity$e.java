package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Consumer;

/**
 * One shared instance is enough, since the handler keeps no state.
 */
final class SignUpChooseActivity$e<T> implements Consumer {

    public static final SignUpChooseActivity$e INSTANCE = new SignUpChooseActivity$e();

    // Errors while loading the support e-mail are ignored
    public final void ignoreError(Throwable it) {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }
}
