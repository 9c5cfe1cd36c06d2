/*
 * Dagger wiring for DetailedStampCardAlligatorActivity: a subcomponent supplies its dependencies,
 * and its builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.class
        }
)
public abstract class DetailedStampCardActivityModule {

    private DetailedStampCardActivityModule() {}

    // No body is needed; Dagger fills the binding with the generated subcomponent builder.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        DetailedStampCardActivitySubcomponent.DetailedStampCardActivitySubcomponentBuilder paramDetailedStampCardActivitySubcomponentBuilder);

    // The ui.di module of the same simple name must be written in full, since the bare name means
    // this enclosing class.
    @Subcomponent(
        modules = {
                com.norrarex.norrarex.ui.di.DetailedStampCardActivityModule.class
        }
    )
    public interface DetailedStampCardActivitySubcomponent
            extends dagger.android.AndroidInjector<DetailedStampCardAlligatorActivity> {

        @Subcomponent.Builder
        abstract class DetailedStampCardActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<DetailedStampCardAlligatorActivity> {
        }
    }
}
