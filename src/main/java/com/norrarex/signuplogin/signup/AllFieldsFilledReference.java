/*
 * Turns a presenter into a one-argument Kotlin function that takes a Boolean and returns Unit, so
 * a Boolean stream can feed it directly. The receiver given to the constructor decides where each
 * call goes: a ProfilePresenter receives onTermsChanged, and any other receiver is cast to
 * SignUpPresenter and receives onAllFieldsFilledChanged. getName, getOwner and getSignature only
 * report reflective metadata.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.ProfileContract;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Wraps the presenter's all-fields-filled handler (SignUpPresenter.onAllFieldsFilledChanged,
 * ProfilePresenter.onTermsChanged) as a Kotlin Function1 so it can be subscribed to the field
 * observable. The receiver is the presenter passed in at construction (a SignUpPresenter or a
 * ProfilePresenter).
 */
final class AllFieldsFilledReference extends FunctionReference implements Function1 {
    AllFieldsFilledReference(SignUpContract.SignUpPresenter signUpPresenter) {
        // The arity of 1 matches the single Boolean that invoke unboxes, and the presenter is
        // stored as the bound receiver.
        super(1, signUpPresenter);
    }

    AllFieldsFilledReference(ProfileContract.ProfilePresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "allFieldsFilled";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // Uses the same instanceof test as invoke, so the reported owner always matches the
        // presenter that is actually called.
        return Reflection.getOrCreateKotlinClass(receiver instanceof ProfileContract.ProfilePresenter
                ? ProfileContract.ProfilePresenter.class : SignUpContract.SignUpPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "allFieldsFilled(Z)V";
    }

    @Override
    public Object invoke(Object obj) {
        if (receiver instanceof ProfileContract.ProfilePresenter) {
            // Unboxing assumes a non-null Boolean; a null argument throws NullPointerException
            // here.
            notifyAllFieldsFilled(((Boolean) obj).booleanValue());
        } else {
            onAllFieldsFilledChanged(((Boolean) obj).booleanValue());
        }
        // Returns Unit because a Kotlin Function1 must always return a value.
        return Unit.INSTANCE;
    }

    public final void onAllFieldsFilledChanged(boolean allFilled) {
        ((SignUpContract.SignUpPresenter) this.receiver).onAllFieldsFilledChanged(allFilled);
    }

    public final void notifyAllFieldsFilled(boolean filled) {
        ((ProfileContract.ProfilePresenter) receiver).onTermsChanged(filled);
    }
}
