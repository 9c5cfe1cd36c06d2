/*
 * Dagger wiring for injecting DeeplinkFragment through a subcomponent whose graph is built from
 * HomeFragmentModule rather than a module of its own. The subcomponent's builder is bound as the
 * fragment injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.activities.DeeplinkFragment;
import com.norrarex.norrarex.ui.di.HomeFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                DeeplinkFragmentModule.DeeplinkFragmentSubcomponent.class
        }
)
public abstract class DeeplinkFragmentModule {

    private DeeplinkFragmentModule() {}

    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        DeeplinkFragmentSubcomponent.DeeplinkFragmentSubcomponentBuilder paramDeeplinkFragmentSubcomponentBuilder);

    @Subcomponent(
        modules = {
                HomeFragmentModule.class
        }
    )
    public interface DeeplinkFragmentSubcomponent extends dagger.android.AndroidInjector<DeeplinkFragment> {

        // Dagger generates this builder's implementation; it seeds the subcomponent with the
        // DeeplinkFragment instance before building.
        @Subcomponent.Builder
        abstract class DeeplinkFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<DeeplinkFragment> {
        }
    }
}
