/*
 * The three get paths funnel into one static call that null-checks the module's return value.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.addcard.CardEntryContract;
import com.norrarex.norrarex.ui.fragments.LinkCardFragment;

import javax.inject.Provider;

/**
 * Supplies LinkCardFragment as CardEntryContract.View through FragmentViewModule, resolving the
 * fragment provider again on every get.
 */
public final class FragmentViewFactory implements dagger.internal.Factory {
    private FragmentViewModule module;

    private Provider<LinkCardFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideFragmentView();
    }

    public CardEntryContract.View provideFragmentView() {
        return provideFragmentView(module, fragmentProvider);
    }

    public static CardEntryContract.View provideFragmentView(FragmentViewModule module,
                                                         Provider<LinkCardFragment> provider) {
        // Resolving the provider here, instead of caching the fragment, is what makes each get see
        // the provider's current fragment.
        return provideFragmentView(module, provider.get());
    }

    public static CardEntryContract.View provideFragmentView(FragmentViewModule module, LinkCardFragment fragment) {
        // Throws NullPointerException with this message if the module returns null for the
        // fragment.
        return dagger.internal.Preconditions.checkNotNull(module.provideFragmentView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
