/*
 * Registers a subcomponent for UpdateAppDialogFragment that draws on UpdateAppFragmentModule. Its
 * builder is bound as an AndroidInjector.Factory for fragments, so injecting the dialog fragment
 * goes through that subcomponent.
 */
package com.norrarex.appupdate.di;

import androidx.fragment.app.Fragment;

import com.norrarex.appupdate.ui.UpdateAppDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.class})
public abstract class UpdateAppFragmentBindingModule {

    @Subcomponent(modules = {UpdateAppFragmentModule.class})
    public interface UpdateAppFragmentSubcomponent extends AndroidInjector<UpdateAppDialogFragment> {

        @Subcomponent.Builder
        public static abstract class AppUpdateSubcomponentBuilder extends AndroidInjector.Builder<UpdateAppDialogFragment> {
        }
    }

    private UpdateAppFragmentBindingModule() {
    }

    // Dagger supplies the implementation; the builder is returned as the fragment injector
    // factory.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorBuilder(UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder appUpdateSubcomponentBuilder);
}
