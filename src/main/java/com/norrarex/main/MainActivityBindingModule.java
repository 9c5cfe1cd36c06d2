/*
 * Declares the Dagger subcomponent that injects MainActivity and binds its builder as the
 * AndroidInjector factory for activities. The subcomponent pulls in twelve modules, including
 * MainActivityModule, so everything they provide is available when MainActivity is injected.
 */
package com.norrarex.main;

import android.app.Activity;

import com.norrarex.bottomnavigation.BottomNavigationBase;
import com.norrarex.norrarex.activitymodules.ComponentModule;
import com.norrarex.norrarex.activitymodules.FeatureModule;
import com.norrarex.norrarex.app_tutorial.AppTutorialModule;
import com.norrarex.norrarex.places.PlacesEmptyModule;
import com.norrarex.norrarex.places2.RetailerSwitcherModule;
import com.norrarex.norrarex.stampcard.StampCardNcaModule;
import com.norrarex.norrarex.stampcard2.StampCardModule;
import com.norrarex.norrarex.storeFinder.di.StoreFinderBindingModule;
import com.norrarex.norrarex.ui.di.MainActivityEmptyModule;
import com.norrarex.norrarex.ui.di.HomeFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainActivityBindingModule.MainActivitySubcomponent.class)
public abstract class MainActivityBindingModule {
    /**
     * This is an abstract binding only: Dagger supplies the subcomponent builder wherever an
     * activity injector factory of this type is requested.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindBuilder(MainActivitySubcomponent.MainActivitySubcomponentBuilder mainActivitySubcomponentBuilder);

    /**
     * The module is never instantiated, because it holds only an abstract binding.
     */
    private MainActivityBindingModule() {
    }

    @Subcomponent(modules = {MainActivityModule.class, BottomNavigationBase.class, FeatureModule.class, HomeFragmentModule.class, ComponentModule.class, PlacesEmptyModule.class, RetailerSwitcherModule.class, AppTutorialModule.class, StampCardNcaModule.class, StampCardModule.class, MainActivityEmptyModule.class, StoreFinderBindingModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        // Dagger implements this builder. Inheriting AndroidInjector.Builder gives it
        // seedInstance, which binds the MainActivity being injected so modules such as
        // MainActivityModule can take it as a parameter.
        @Subcomponent.Builder
        abstract class MainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
