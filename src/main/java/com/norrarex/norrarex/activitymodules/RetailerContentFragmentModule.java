/*
 * Dagger wiring for RetailerContentFragment: the registered subcomponent draws its bindings from
 * RetailerModule, and its builder is exposed as the fragment injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.retailer2.RetailerModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                RetailerContentFragmentModule.RetailerContentFragmentSubcomponent.class
        }
)
public abstract class RetailerContentFragmentModule {

    private RetailerContentFragmentModule() {}

    // Dagger implements this abstract binding with the generated subcomponent builder, so nothing
    // is written here.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        RetailerContentFragmentSubcomponent.RetailerContentFragmentSubcomponentBuilder paramRetailerContentFragmentSubcomponentBuilder);

    @Subcomponent(
        modules = {
                RetailerModule.class
        }
    )
    public interface RetailerContentFragmentSubcomponent extends dagger.android.AndroidInjector<RetailerContentFragment> {

        // The generated builder seeds the subcomponent with the fragment being injected.
        @Subcomponent.Builder
        abstract class RetailerContentFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<RetailerContentFragment> {
        }
    }
}
