/*
 * Dagger wiring for HomeActivity, whose dependencies come from a subcomponent built on HomeModule;
 * the subcomponent builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.di.HomeModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                HomeActivityModule.HomeActivitySubcomponent.class
        }
)
public abstract class HomeActivityModule {

    private HomeActivityModule() {}

    // Dagger writes this binding; the returned factory is the builder declared below.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        HomeActivitySubcomponent.HomeActivitySubcomponentBuilder paramHomeActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                HomeModule.class
        }
    )
    public interface HomeActivitySubcomponent extends dagger.android.AndroidInjector<HomeActivity> {

        // The generated builder seeds the subcomponent with the HomeActivity being injected.
        @Subcomponent.Builder
        abstract class HomeActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<HomeActivity> {
        }
    }
}
