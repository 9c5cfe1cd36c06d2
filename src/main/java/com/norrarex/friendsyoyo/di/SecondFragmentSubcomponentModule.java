/*
 * Declares the subcomponent that injects ShareVoucherFragment using SecondFragmentModule. It binds
 * that subcomponent's builder as an AndroidInjector factory for fragments.
 */
package com.norrarex.friendsyoyo.di;

import androidx.fragment.app.Fragment;

import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.class)
public abstract class SecondFragmentSubcomponentModule {

    /**
     * A private constructor blocks subclassing; no instance is needed because the binding is
     * abstract.
     */
    private SecondFragmentSubcomponentModule() {
    }

    // Method name irrelevant.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindSecondFragmentInjector(SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder builder);

    /**
     * Because SecondFragmentModule needs ShareVoucherActivity, this subcomponent depends on its
     * parent graph providing the activity, while the fragment itself is seeded through the
     * builder.
     */
    @Subcomponent(modules = SecondFragmentModule.class)
    public interface SecondFragmentSubcomponent extends AndroidInjector<ShareVoucherFragment> {

        @Subcomponent.Builder
        abstract class SecondFragmentSubcomponentBuilder extends AndroidInjector.Builder<ShareVoucherFragment> {
        }
    }
}
