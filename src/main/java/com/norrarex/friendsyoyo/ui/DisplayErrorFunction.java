/*
 * Wraps SharePermissionFragment.showError as a one-argument Kotlin function so it can serve as a
 * fallback callback. invoke casts its argument to Throwable, forwards it to the fragment held as
 * receiver, and returns Unit. getName, getOwner and getSignature describe the referenced function
 * to Kotlin reflection.
 */
package com.norrarex.friendsyoyo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DisplayErrorFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object error) {
        // An argument that is not a Throwable makes this cast throw ClassCastException.
        this.displayError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void displayError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "p1");
        ((SharePermissionFragment) this.receiver).showError(error);
    }

    DisplayErrorFunction(SharePermissionFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "displayErrorMessage";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SharePermissionFragment.class);
    }

    @Override
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }
}
