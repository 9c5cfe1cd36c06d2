/*
 * Supplies LinkCardView to the graph by taking the fragment from its provider and returning it
 * through LinkCardModule.provideLinkCardView. The presenter's view is therefore that same
 * fragment.
 */
package com.norrarex.wallet.linkcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkCardViewFactory implements Factory<LinkCardView> {
    private LinkCardModule module;
    private Provider<LinkCardFragment> fragmentProvider;

    @Override
    public LinkCardView get() {
        return this.provideView();
    }

    public LinkCardView provideView() {
        return provideViewFromProvider(this.module, this.fragmentProvider);
    }

    public static LinkCardView provideViewFromProvider(LinkCardModule module, Provider<LinkCardFragment> fragmentProvider) {
        return provideViewFromFragment(module, fragmentProvider.get());
    }

    public static LinkCardView provideViewFromFragment(LinkCardModule module, LinkCardFragment fragment) {
        // A null from the module fails here with NullPointerException instead of reaching the
        // presenter.
        return Preconditions.checkNotNull(module.provideLinkCardView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
