/*
 * Dagger wiring for FriendsYoyoSettingsFragment: a subcomponent built from FriendsYoyoModule
 * provides the fragment's dependencies, and its builder is bound as the fragment injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.friendsyoyo.di.FriendsYoyoModule;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.class
        }
)
public abstract class FriendsYoyoSettingsFragmentModule {

    private FriendsYoyoSettingsFragmentModule() {}

    // Abstract @Binds: Dagger maps requests for a fragment injector factory to the generated
    // builder below, so no implementation is written here.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        FriendsYoyoSettingsFragmentSubcomponent.FriendsYoyoSettingsFragmentSubcomponentBuilder paramFriendsYoyoSettingsFragmentSubcomponentBuilder);

    @Subcomponent(
        modules = {
                FriendsYoyoModule.class
        }
    )
    public interface FriendsYoyoSettingsFragmentSubcomponent extends dagger.android.AndroidInjector<FriendsYoyoSettingsFragment> {

        // Empty on purpose; Dagger generates the concrete builder.
        @Subcomponent.Builder
        abstract class FriendsYoyoSettingsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<FriendsYoyoSettingsFragment> {}
    }
}
