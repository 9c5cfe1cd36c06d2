/*
 * Produces OutletsView by casting DiscoverFragment through FragmentServiceModule.provideView.
 * get() goes through createView() to the provider overload, which resolves the fragment on every
 * call, and then to the overload that invokes the module.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.discover.nearby.OutletsContract.OutletsView;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentPresenterFactory implements Factory {
    private FragmentServiceModule module;
    private Provider<DiscoverFragment> fragmentProvider;

    @Override
    public Object get() {
        return createView();
    }

    public OutletsView createView() {
        return createView(this.module, this.fragmentProvider);
    }

    public static OutletsView createView(FragmentServiceModule module, Provider<DiscoverFragment> fragmentProvider) {
        return createView(module, fragmentProvider.get());
    }

    public static OutletsView createView(FragmentServiceModule module, DiscoverFragment fragment) {
        // A fragment that does not implement OutletsView throws ClassCastException in provideView,
        // and a null result throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
