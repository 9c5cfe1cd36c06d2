package com.norrarex.norrarex.cardMethodsContainer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the activity's lazy fragment. Each invoke builds a new CardContainerFragment
 * with no arguments.
 */
final class CardsFragmentFactory
extends Lambda<CardContainerFragment>
implements Function0<CardContainerFragment> {
    public static final CardsFragmentFactory INSTANCE = new CardsFragmentFactory();

    CardsFragmentFactory() {
        super(0);
    }

    public final CardContainerFragment createFragment() {
        return new CardContainerFragment();
    }

    @Override
    public CardContainerFragment invoke() {
        return this.createFragment();
    }
}
