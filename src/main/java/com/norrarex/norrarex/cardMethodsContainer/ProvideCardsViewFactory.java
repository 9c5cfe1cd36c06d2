package com.norrarex.norrarex.cardMethodsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that returns the fragment as its CardsContractView.
 */
public final class ProvideCardsViewFactory
implements Factory {
    private CardsContainerModule module;
    private Provider<CardsContainerFragment> fragmentProvider;

    @Override
    public Object get() {
        return this.provideCardsView();
    }

    public CardsMvpContract.CardsContractView provideCardsView() {
        return ProvideCardsViewFactory.provideCardsView(this.module, this.fragmentProvider);
    }

    /**
     * Fetches the fragment from the provider on each call and stores nothing.
     */
    public static CardsMvpContract.CardsContractView provideCardsView(CardsContainerModule cardsContainerModule, Provider<CardsContainerFragment> provider) {
        return ProvideCardsViewFactory.provideCardsView(cardsContainerModule, provider.get());
    }

    public static CardsMvpContract.CardsContractView provideCardsView(CardsContainerModule cardsContainerModule, CardsContainerFragment cardsContainerFragment) {
        // A null result is rejected with NullPointerException, because the provides method is not
        // @Nullable.
        return Preconditions.checkNotNull(cardsContainerModule.provideCardsView(cardsContainerFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
