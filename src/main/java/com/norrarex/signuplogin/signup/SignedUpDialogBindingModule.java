/*
 * Declares a Dagger subcomponent that injects SignedUpDialog using SignedUpDialogModule, and
 * exposes its builder as an injector factory for fragments.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
   subcomponents = {
      SignedUpDialogBindingModule.SignedUpDialogSubcomponent.class
   }
)
public abstract class SignedUpDialogBindingModule {
   private SignedUpDialogBindingModule() {
      super();
   }

   // The subcomponent builder serves as the factory that builds the dialog's injector.
   @Binds
   abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder builder);

   @Subcomponent(
      modules = {SignedUpDialogModule.class}
   )
   public interface SignedUpDialogSubcomponent extends AndroidInjector<SignedUpDialog> {
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<SignedUpDialog>  {
      }
   }
}
