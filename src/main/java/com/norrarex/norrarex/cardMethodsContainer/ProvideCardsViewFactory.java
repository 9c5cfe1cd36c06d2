/*
 * Dagger factory that exposes the fragment as its CardMethodsView. It fetches the fragment from
 * the provider and passes it through the module's cast.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCardsViewFactory
implements Factory {
    private CardsContainerModule module;
    private Provider<CardContainerFragment> fragmentProvider;

    @Override
    public Object get() {
        return this.provideCardsView();
    }

    public CardContainerContract.CardMethodsView provideCardsView() {
        return ProvideCardsViewFactory.provideCardsView(this.module, this.fragmentProvider);
    }

    public static CardContainerContract.CardMethodsView provideCardsView(CardsContainerModule cardsContainerModule, Provider<CardContainerFragment> provider) {
        return ProvideCardsViewFactory.provideCardsView(cardsContainerModule, provider.get());
    }

    public static CardContainerContract.CardMethodsView provideCardsView(CardsContainerModule cardsContainerModule, CardContainerFragment cardsContainerFragment) {
        // Fails with NullPointerException if the module returns null, so callers never receive a
        // null view.
        return Preconditions.checkNotNull(cardsContainerModule.provideCardsView(cardsContainerFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
