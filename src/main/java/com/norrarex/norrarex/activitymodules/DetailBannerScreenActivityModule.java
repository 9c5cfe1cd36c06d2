/*
 * Dagger wiring for injecting DetailBannerScreenAlligatorActivity: a subcomponent built from
 * DetailBannerModule provides the activity's dependencies, and its builder is bound as the
 * activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.di.DetailBannerModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.class
        }
)
public abstract class DetailBannerScreenActivityModule {

    private DetailBannerScreenActivityModule() {}

    // Binding the abstract builder to AndroidInjector.Factory lets callers ask for an activity
    // injector factory and receive the generated subcomponent builder.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        DetailBannerScreenActivitySubcomponent.DetailBannerScreenActivitySubcomponentBuilder paramDetailBannerScreenActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {
                DetailBannerModule.class
        }
    )
    public interface DetailBannerScreenActivitySubcomponent
            extends dagger.android.AndroidInjector<DetailBannerScreenAlligatorActivity> {

        // Dagger generates the concrete builder from this empty class.
        @Subcomponent.Builder
        abstract class DetailBannerScreenActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<DetailBannerScreenAlligatorActivity> {
        }
    }
}
