package com.norrarex.norrarex.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to HomeView.showError bound to a view.
final class ErrorDisplayFunction extends FunctionReference implements Function1 {
   @Override
   public Object invoke(Object error) {
      invoke((Throwable) error);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      ((HomeView) this.receiver).showError(error);
   }

   /**
    * The name, owner and signature describe the target for Kotlin reflection and for equality
    * between references.
    */
   @Override
   public final String getName() {
      return "showError";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(HomeView.class);
   }

   @Override
   public final String getSignature() {
      return "showError(Ljava/lang/Throwable;)V";
   }

   /**
    * Arity 1, with the view as the receiver that invoke calls showError on.
    */
   ErrorDisplayFunction(HomeView view) {
      super(1, view);
   }
}
