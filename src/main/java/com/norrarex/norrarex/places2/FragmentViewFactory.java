/*
 * A Dagger factory for the RetailerSwitcherView binding. get() calls createFragmentView, which
 * takes the RetailerSwitcherBottomSheet from the provider and passes it to
 * RetailerModule.provideFragmentView, where the sheet itself is returned as the view. A null
 * result throws, because the provider method is not @Nullable.
 */
package com.norrarex.norrarex.places2;

import com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentViewFactory implements Factory {

    private RetailerModule module;
    private Provider<RetailerSwitcherBottomSheet> fragmentProvider;

    public final RetailerSwitcherView createFragmentView() {
        return createFragmentViewWith(module, fragmentProvider);
    }

    public static RetailerSwitcherView createFragmentViewWith(RetailerModule module, Provider<RetailerSwitcherBottomSheet> fragmentProvider) {
        return provideFragmentView(module, fragmentProvider.get());
    }

    public static RetailerSwitcherView provideFragmentView(RetailerModule module, RetailerSwitcherBottomSheet fragment) {
        RetailerSwitcherView provideFragmentView = module.provideFragmentView(fragment);
        return Preconditions.checkNotNull(provideFragmentView, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return createFragmentView();
    }
}
