/*
 * Wraps the fragment's error display as a Kotlin one-argument function, so it can be passed as the
 * fallback of a getOrElse call. invoke casts its argument to Throwable and passes it to the bound
 * fragment's showError, then returns Unit. The name, owner and signature methods only supply
 * reflection metadata.
 */
package com.norrarex.norrarex.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DisplayErrorFunction extends FunctionReference implements Function1 {
   DisplayErrorFunction(VoucherListFragment fragment) {
      // Arity 1, with the fragment bound as the receiver that displayError casts back.
      super(1, fragment);
   }

   @Override
   public final String getName() {
      return "displayErrorMessage";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(VoucherListFragment.class);
   }

   @Override
   public final String getSignature() {
      return "displayErrorMessage(Ljava/lang/Throwable;)V";
   }

   public final void displayError(Throwable error) {
      ((VoucherListFragment)this.receiver).showError(error);
   }

   @Override
   public Object invoke(Object error) {
      this.displayError((Throwable)error);
      return Unit.INSTANCE;
   }
}
