/*
 * Dagger-style factory that yields the MenuOptionsView by taking a MenuItemFragment from its
 * provider and passing it to MenuItemFragmentModule.provideMenuItemView. get() and provide() use
 * the instance fields, while the static methods let a caller pass the module and the fragment or
 * its provider directly.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.MenuItemFragment;
import com.norrarex.ordering.ui.MenuOptionsView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuItemViewFactory implements Factory {
    private Provider<MenuItemFragment> fragmentProvider;

    private MenuItemFragmentModule module;

    @Override
    public Object get() {
        return provide();
    }

    public MenuOptionsView provide() {
        return provideFromProvider(module, fragmentProvider);
    }

    public static MenuOptionsView provideFromProvider(MenuItemFragmentModule module,
                                                      Provider<MenuItemFragment> fragmentProvider) {
        return provideView(module, fragmentProvider.get());
    }

    public static MenuOptionsView provideView(MenuItemFragmentModule module, MenuItemFragment fragment) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(module.provideMenuItemView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
