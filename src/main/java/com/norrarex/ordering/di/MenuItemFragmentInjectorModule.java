/*
 * Registers a Dagger subcomponent that injects MenuItemFragment with the bindings of
 * MenuItemFragmentModule, and exposes its builder as the fragment injector factory.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.MenuItemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent.class}
)
public abstract class MenuItemFragmentInjectorModule {

    // The module holds only abstract bindings, so it needs no instance.
    private MenuItemFragmentInjectorModule() {
    }

    // Dagger gets the fragment injector factory from the subcomponent's builder.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(MenuItemFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {MenuItemFragmentModule.class}
    )
    public interface MenuItemFragmentSubcomponent extends AndroidInjector<MenuItemFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MenuItemFragment> { }
    }
}
