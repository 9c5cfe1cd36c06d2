/*
 * Turns SignUpActivity.showError into a one-argument Kotlin function that takes a Throwable and
 * returns Unit. It is the fallback used when opening the terms-of-use link fails. invoke casts its
 * argument to Throwable and passes it to the activity bound at construction. getName, getOwner and
 * getSignature only report reflective metadata.
 */
package com.norrarex.signuplogin.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TermsErrorMessageFunction extends FunctionReference implements Function1 {
    TermsErrorMessageFunction(SignUpActivity signUpActivity) {
        super(1, signUpActivity);
    }

    @Override
    public final String getName() {
        return "displayErrorMessage";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SignUpActivity.class);
    }

    @Override
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        showError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void showError(Throwable th) {
        ((SignUpActivity) this.receiver).showError(th);
    }
}
