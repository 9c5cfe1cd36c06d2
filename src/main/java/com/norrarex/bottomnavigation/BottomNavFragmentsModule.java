/*
 * Declares a Dagger subcomponent that injects BottomNavigationFragment and binds its builder as an
 * AndroidInjector factory for fragments. The subcomponent includes BottomNavModule and the listed
 * feature modules, so their bindings are scoped to that subcomponent.
 */
package com.norrarex.bottomnavigation;

import androidx.fragment.app.Fragment;

import com.norrarex.activityfeed.injection.FeedAware;
import com.norrarex.wallet.WalletModule;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedModule;
import com.norrarex.norrarex.feedback.di.FeedbackBaseModule;
import com.norrarex.norrarex.places.PlacesBaseModule;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderEmptyModule;
import com.norrarex.norrarex.settings.di.SettingsEmptyModule;
import com.norrarex.norrarex.storeFinder.di.StoreFinderBindingModule;
import com.norrarex.norrarex.ui.di.ModuleBinding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {BottomNavFragmentsModule.BottomNavFragmentSubcomponent.class}
)
public abstract class BottomNavFragmentsModule
{
  // The private constructor means the module is used only through its abstract binding and is
  // never instantiated.
  private BottomNavFragmentsModule()
  {
  }

  // Exposes the subcomponent builder under the AndroidInjector.Factory type for fragments.
  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder paramBottomNavFragmentSubcomponentBuilder);

  @Subcomponent(
          modules = {RetailerPlaceholderEmptyModule.class, BottomNavModule.class, StoreFinderBindingModule.class, WalletModule.class, FeedAware.class, SettingsEmptyModule.class, PlacesBaseModule.class, ModuleBinding.class, HomeFeedModule.class, FeedbackBaseModule.class}
  )
  public interface BottomNavFragmentSubcomponent extends AndroidInjector<BottomNavigationFragment>
  {
    // AndroidInjector.Builder seeds the subcomponent with the fragment instance, which is how
    // BottomNavModule's provide methods receive the fragment.
    @Subcomponent.Builder
    abstract class BottomNavFragmentSubcomponentBuilder extends AndroidInjector.Builder<BottomNavigationFragment>
    {
    }
  }
}
