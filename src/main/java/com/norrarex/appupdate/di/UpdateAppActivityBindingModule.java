/*
 * Registers a subcomponent for UpdateAppActivity that draws on UpdateAppActivityModule. Its
 * builder is bound as an AndroidInjector.Factory for activities, so injecting the activity goes
 * through that subcomponent.
 */
package com.norrarex.appupdate.di;

import android.app.Activity;

import com.norrarex.appupdate.ui.UpdateAppActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.class})
public abstract class UpdateAppActivityBindingModule {

    @Subcomponent(modules = {UpdateAppActivityModule.class})
    public interface UpdateAppActivitySubcomponent extends AndroidInjector<UpdateAppActivity> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<UpdateAppActivity> {
        }
    }

    private UpdateAppActivityBindingModule() {
    }

    // Dagger supplies the implementation; the builder is returned as the activity injector
    // factory.
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjectorBuilder(UpdateAppActivitySubcomponent.Builder builder);
}
