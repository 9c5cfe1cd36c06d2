/*
 * Dagger factory for the fragment's lifecycle event Observable. Each get reads the fragment from
 * its provider and asks the module, which returns the fragment's observeEvents stream. The static
 * overloads let generated code call with either a provider or the fragment itself.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCardEventsFactory implements Factory {
    private CardsContainerModule module;
    private Provider<CardContainerFragment> fragmentProvider;

    public ProvideCardEventsFactory(CardsContainerModule module, Provider<CardContainerFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return this.provideCardEvents();
    }

    public io.reactivex.Observable<Lifecycle.Event> provideCardEvents() {
        return ProvideCardEventsFactory.provideCardEvents(this.module, this.fragmentProvider);
    }

    public static io.reactivex.Observable<Lifecycle.Event> provideCardEvents(CardsContainerModule cardsContainerModule, Provider<CardContainerFragment> provider) {
        return ProvideCardEventsFactory.provideCardEvents(cardsContainerModule, provider.get());
    }

    public static io.reactivex.Observable<Lifecycle.Event> provideCardEvents(CardsContainerModule cardsContainerModule, CardContainerFragment cardsContainerFragment) {
        // A null from the module fails here with NullPointerException, because the binding is not
        // marked @Nullable.
        return Preconditions.checkNotNull(cardsContainerModule.provideCardEvents(cardsContainerFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
