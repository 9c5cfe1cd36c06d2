/*
 * Dagger factory for CardStrings. Each get reads the current Context from its provider and has the
 * module wrap it in a new CardStringsProvider.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCardStringsFactory implements Factory {
    private CardsContainerModule module;
    private Provider<Context> contextProvider;

    @Override
    public Object get() {
        return this.provideCardStrings();
    }

    public CardStrings provideCardStrings() {
        return ProvideCardStringsFactory.provideCardStrings(this.module, this.contextProvider);
    }

    public static CardStrings provideCardStrings(CardsContainerModule cardsContainerModule, Provider<Context> provider) {
        return ProvideCardStringsFactory.provideCardStrings(cardsContainerModule, provider.get());
    }

    public static CardStrings provideCardStrings(CardsContainerModule cardsContainerModule, Context context) {
        // A null from the module becomes a NullPointerException here instead of a null dependency.
        return Preconditions.checkNotNull(cardsContainerModule.provideCardStrings(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
