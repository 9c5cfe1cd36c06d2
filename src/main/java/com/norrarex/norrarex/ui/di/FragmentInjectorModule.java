/*
 * Registers a subcomponent that injects VoucherPushDialog. It also binds that subcomponent's
 * Builder as the AndroidInjector.Factory for Fragment types, so dagger.android can build an
 * injector for that dialog.
 */
package com.norrarex.norrarex.ui.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FragmentInjectorModule.FragmentSubcomponent.class)
public abstract class FragmentInjectorModule {


    /**
     * Private and abstract, so the class cannot be instantiated, and Dagger uses only its
     * declarations.
     */
    private FragmentInjectorModule() {
    }


    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(FragmentSubcomponent.Builder builder);


    @Subcomponent
    public interface FragmentSubcomponent extends AndroidInjector<VoucherPushDialog> {


        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VoucherPushDialog> {
        }
    }
}
