/*
 * Dagger wiring for StoreDetailActivity: a subcomponent built from StoreDetailModule injects it,
 * and that subcomponent's builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.storeFinder.di.StoreDetailModule;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                StoreDetailActivityModule.StoreDetailActivitySubcomponent.class
        }
)
public abstract class StoreDetailActivityModule {

    private StoreDetailActivityModule() {}

    // Dagger provides the implementation, returning the builder declared below wherever this
    // factory is needed.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        StoreDetailActivitySubcomponent.StoreDetailActivitySubcomponentBuilder paramStoreDetailActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                StoreDetailModule.class
        }
    )
    public interface StoreDetailActivitySubcomponent
            extends dagger.android.AndroidInjector<StoreDetailActivity> {

        // Left empty; Dagger generates a builder that seeds the subcomponent with the activity.
        @Subcomponent.Builder
        abstract class StoreDetailActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<StoreDetailActivity> {
        }
    }
}
