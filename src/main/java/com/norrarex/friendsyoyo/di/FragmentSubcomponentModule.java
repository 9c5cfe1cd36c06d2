/*
 * Declares the subcomponent that injects ShareVoucherBottomSheet from FragmentModule's bindings.
 * It also binds that subcomponent's builder as an AndroidInjector factory for fragments.
 */
package com.norrarex.friendsyoyo.di;

import androidx.fragment.app.Fragment;

import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FragmentSubcomponentModule.FragmentSubcomponent.class)
public abstract class FragmentSubcomponentModule {

    /**
     * A private constructor blocks subclassing, and Dagger needs no instance because the only
     * binding is abstract.
     */
    private FragmentSubcomponentModule() {
    }

    // Method name irrelevant.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    /**
     * FragmentModule is its sole module, so the bottom sheet's view and presenter come from there;
     * the builder receives the fragment through seedInstance before build.
     */
    @Subcomponent(modules = FragmentModule.class)
    public interface FragmentSubcomponent extends AndroidInjector<ShareVoucherBottomSheet> {

        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<ShareVoucherBottomSheet> {
        }
    }
}
