/*
 * Adapts a CompetitionContract.View into a one-argument Kotlin function that passes a Throwable to
 * the view's showError. CompetitionPresenter.openEntry uses it, wrapped in a FunctionConsumer, as
 * the error callback when fetching an open entry fails.
 */
package com.norrarex.norrarex.competition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class EntryErrorRef extends FunctionReference implements Function1 {

   /**
    * A non-Throwable argument fails the cast; Unit is returned because Function1 must produce a
    * value.
    */
   @Override
   public Object invoke(Object o) {
      this.displayErrorMessage((Throwable)o);
      return Unit.INSTANCE;
   }

   public final void displayErrorMessage(Throwable p1) {
      // A null error throws here, so showError is never called with null.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((CompetitionContract.View)this.receiver).showError(p1);
   }

   @Override
   public final String getName() {
      return "displayErrorMessage";
   }

   /**
    * Owner, name and signature only describe the reference for Kotlin reflection.
    */
   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(CompetitionContract.View.class);
   }

   @Override
   public final String getSignature() {
      return "displayErrorMessage(Ljava/lang/Throwable;)V";
   }

   EntryErrorRef(CompetitionContract.View view) {
      // Arity 1, with the view bound as receiver.
      super(1, view);
   }
}
