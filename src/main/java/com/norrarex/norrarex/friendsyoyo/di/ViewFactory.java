/*
 * Supplies the presenter's View2 by taking FriendsYoyoSettingsFragment from its provider and
 * passing it to FriendsYoyoModule.provideView. Each get() walks the chain createView,
 * createViewFromProvider and createViewFromFragment, so no result is kept between calls.
 */
package com.norrarex.norrarex.friendsyoyo.di;

import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory implements Factory<FriendsYoyoContract.View2> {
    private Provider<FriendsYoyoSettingsFragment> fragmentProvider;
    private FriendsYoyoModule module;

    public ViewFactory(FriendsYoyoModule module, Provider<FriendsYoyoSettingsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public FriendsYoyoContract.View2 get() {
        return createView();
    }

    public FriendsYoyoContract.View2 createView() {
        return createViewFromProvider(module, fragmentProvider);
    }

    public static FriendsYoyoContract.View2 createViewFromProvider(FriendsYoyoModule module, Provider<FriendsYoyoSettingsFragment> fragmentProvider) {
        return createViewFromFragment(module, fragmentProvider.get());
    }

    public static FriendsYoyoContract.View2 createViewFromFragment(FriendsYoyoModule module, FriendsYoyoSettingsFragment fragment) {
        // checkNotNull throws NullPointerException with this message if provideView returns null;
        // since provideView returns its argument, that happens only when the provider yields null.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
