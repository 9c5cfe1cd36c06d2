/*
 * Kotlin function reference bound to a CompetitionView, which MessagesPresenter uses as its
 * subscription's error callback. invoke casts the argument to Throwable, forwards it to the view's
 * showError and returns Unit.
 */
package com.norrarex.norrarex.activityfeed;

import com.norrarex.norrarex.activityfeed.CompetitionContract.CompetitionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ErrorMessageFunction extends FunctionReference implements Function1 {
    ErrorMessageFunction(CompetitionView competitionView) {
        super(1, competitionView);
    }

    /**
     * getOwner, getName and getSignature only supply the reflection metadata FunctionReference
     * reports; invoke does not read them.
     */
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CompetitionView.class);
    }

    @Override
    public final String getName() {
        return "displayErrorMessage";
    }

    @Override
    public final String getSignature() {
        return "displayErrorMessage(Ljava/lang/Throwable;)V";
    }

    public final void displayError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((CompetitionView) this.receiver).showError(th);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails the cast with a ClassCastException.
        displayError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
