/*
 * Connects RetailerSwitcherBottomSheet to dagger.android injection. The builder of
 * FragmentSubcomponent is bound as an AndroidInjector.Factory for fragments, and that subcomponent
 * installs RetailerModule, so every binding the sheet receives comes from that module.
 */
package com.norrarex.norrarex.places2;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects RetailerSwitcherBottomSheet. The private constructor keeps
 * this class a holder for bindings only.
 */
@Module(
        subcomponents = {
                RetailerSwitcherFragmentModule.FragmentSubcomponent.class
        }
)
public abstract class RetailerSwitcherFragmentModule {

    private RetailerSwitcherFragmentModule() {
    }

    // Exposes FragmentSubcomponentBuilder under the generic AndroidInjector.Factory type for
    // fragments.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    @Subcomponent(
            modules = {
                    RetailerModule.class
            }
    )
    public interface FragmentSubcomponent extends AndroidInjector<RetailerSwitcherBottomSheet> {

        // Dagger implements this builder; it receives the RetailerSwitcherBottomSheet being
        // injected, so the module methods can take the sheet as a parameter.
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<RetailerSwitcherBottomSheet> {
        }
    }
}
