package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.ProfilePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Bound Kotlin function reference to ProfilePresenter.allFieldsFilled for the presenter given at
 * construction. Name, owner and signature describe that target for reflection.
 */
final class AllFieldsFilledReference extends FunctionReference implements Function1 {
   @Override
   public final String getName() {
      return "allFieldsFilled";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ProfilePresenter.class);
   }

   @Override
   public final String getSignature() {
      // JVM descriptor for a method taking one boolean and returning void.
      return "allFieldsFilled(Z)V";
   }

   @Override
   public Object invoke(Object filled) {
      // Unboxes the emitted Boolean, so a null value would throw here.
      notifyAllFieldsFilled(((Boolean) filled).booleanValue());
      return Unit.INSTANCE;
   }

   public final void notifyAllFieldsFilled(boolean filled) {
      ((ProfilePresenter) receiver).allFieldsFilled(filled);
   }

   AllFieldsFilledReference(ProfilePresenter presenter) {
      super(1, presenter);
   }
}
