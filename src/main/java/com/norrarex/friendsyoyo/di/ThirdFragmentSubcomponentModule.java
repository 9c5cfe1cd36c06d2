/*
 * Declares the subcomponent that injects SharePermissionFragment from ThirdFragmentModule's
 * bindings. It binds that subcomponent's builder as an AndroidInjector factory for fragments.
 */
package com.norrarex.friendsyoyo.di;

import androidx.fragment.app.Fragment;

import com.norrarex.friendsyoyo.ui.SharePermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ThirdFragmentSubcomponentModule.ThirdFragmentSubcomponent.class)
public abstract class ThirdFragmentSubcomponentModule {
  /**
   * A private constructor blocks subclassing; the abstract binding needs no instance.
   */
  private ThirdFragmentSubcomponentModule() {}

  // Method name irrelevant.
  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindThirdFragmentInjector(
      ThirdFragmentSubcomponent.ThirdFragmentSubcomponentBuilder builder);

  /**
   * ThirdFragmentModule requires ShareVoucherActivity, so the parent graph must provide it; the
   * fragment itself is seeded through the builder.
   */
  @Subcomponent(modules = ThirdFragmentModule.class)
  public interface ThirdFragmentSubcomponent extends AndroidInjector<SharePermissionFragment> {
    @Subcomponent.Builder
    abstract class ThirdFragmentSubcomponentBuilder extends AndroidInjector.Builder<SharePermissionFragment> {}
  }
}
