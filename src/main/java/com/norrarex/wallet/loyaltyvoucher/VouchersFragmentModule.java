/*
 * Registers a Dagger subcomponent that injects VouchersLoyaltyFragment from VouchersModule. It
 * binds the subcomponent's builder as the fragment's AndroidInjector factory, so
 * AndroidSupportInjection can find it.
 */
package com.norrarex.wallet.loyaltyvoucher;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = {VouchersFragmentModule.VouchersSubcomponent.class}
)
public abstract class VouchersFragmentModule {
   // The private constructor means the module is used only for its annotations and abstract
   // binding.
   private VouchersFragmentModule() {
   }

   @Binds
   abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(VouchersFragmentModule.VouchersSubcomponent.Builder builder);

   @Subcomponent(
      modules = {VouchersModule.class}
   )
   public interface VouchersSubcomponent extends AndroidInjector<VouchersLoyaltyFragment> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<VouchersLoyaltyFragment> {
      }
   }
}
