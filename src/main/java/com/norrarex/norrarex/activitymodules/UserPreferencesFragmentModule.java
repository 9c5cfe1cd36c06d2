/*
 * Dagger wiring for UserPreferencesFragment, whose subcomponent takes its bindings from
 * PreferencesModule; the subcomponent builder is bound as the fragment injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.preferences.di.PreferencesModule;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.class
        }
)
public abstract class UserPreferencesFragmentModule {

    private UserPreferencesFragmentModule() {}

    // Dagger fills in this abstract binding, so requesting the fragment injector factory yields
    // the builder below.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        UserPreferencesFragmentSubcomponent.UserPreferencesFragmentSubcomponentBuilder paramUserPreferencesFragmentSubcomponentBuilder);

    @Subcomponent(
        modules = {
                PreferencesModule.class
        }
    )
    public interface UserPreferencesFragmentSubcomponent extends dagger.android.AndroidInjector<UserPreferencesFragment> {

        // Empty by design; Dagger generates the builder and seeds the subcomponent with the
        // fragment.
        @Subcomponent.Builder
        abstract class UserPreferencesFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<UserPreferencesFragment> {
        }
    }
}
