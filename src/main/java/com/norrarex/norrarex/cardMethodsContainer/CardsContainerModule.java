package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bindings inside the fragment's subcomponent, where the CardsContainerFragment instance itself is
 * available.
 */
@Module(includes={CardsContainerModule.CardsContainerBindingsModule.class})
public final class CardsContainerModule {
    @Provides
    public final CardsMvpContract.CardsContractView provideCardsView(CardsContainerFragment cardsContainerFragment) {
        Intrinsics.checkParameterIsNotNull(cardsContainerFragment, "fragment");
        // The fragment must implement CardsContractView, or this cast throws ClassCastException
        // during injection.
        return (CardsMvpContract.CardsContractView)cardsContainerFragment;
    }

    @Provides
    public final io.reactivex.l<Lifecycle.Event> provideCardEvents(CardsContainerFragment cardsContainerFragment) {
        Intrinsics.checkParameterIsNotNull(cardsContainerFragment, "fragment");
        return cardsContainerFragment.observeEvents();
    }

    @Provides
    public final CardStrings provideCardStrings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return (CardStrings)new CardStringsProvider(context);
    }

    @Module
    public static interface CardsContainerBindingsModule {
        /**
         * Every request for the presenter interface receives CardMethodsPresenter.
         */
        @Binds
        public CardsMvpContract.CardsContractPresenter bindPresenter(CardMethodsPresenter presenter);
    }

}
