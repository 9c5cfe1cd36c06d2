/*
 * Fragment-scoped bindings. The fragment itself serves as the CardMethodsView and as the source of
 * lifecycle events. Card strings come from a CardStringsProvider over the injected Context, and
 * CardMethodsPresenter is bound as the presenter.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bindings inside the fragment's subcomponent, where the CardContainerFragment instance itself is
 * available.
 */
@Module(includes={CardsContainerModule.CardsContainerBindingsModule.class})
public final class CardsContainerModule {
    @Provides
    public final CardContainerContract.CardMethodsView provideCardsView(CardContainerFragment cardsContainerFragment) {
        Intrinsics.checkParameterIsNotNull(cardsContainerFragment, "fragment");
        // The cast requires CardContainerFragment to implement CardMethodsView; otherwise
        // injection fails with ClassCastException.
        return (CardContainerContract.CardMethodsView)cardsContainerFragment;
    }

    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideCardEvents(CardContainerFragment cardsContainerFragment) {
        Intrinsics.checkParameterIsNotNull(cardsContainerFragment, "fragment");
        return cardsContainerFragment.observeEvents();
    }

    @Provides
    public final CardStrings provideCardStrings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // No scope annotation, so every request builds a new CardStringsProvider.
        return (CardStrings)new CardStringsProvider(context);
    }

    @Module
    public static interface CardsContainerBindingsModule {
        @Binds
        public CardContainerContract.CardContainerPresenter bindPresenter(CardMethodsPresenter presenter);
    }

}
