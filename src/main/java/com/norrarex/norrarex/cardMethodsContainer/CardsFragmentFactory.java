package com.norrarex.norrarex.cardMethodsContainer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the activity's lazy fragment. Each invoke builds a new CardsContainerFragment
 * with no arguments.
 */
final class CardsFragmentFactory
extends Lambda
implements Function0<CardsContainerFragment> {
    public static final CardsFragmentFactory INSTANCE = new CardsFragmentFactory();

    CardsFragmentFactory() {
        super(0);
    }

    public final CardsContainerFragment createFragment() {
        return new CardsContainerFragment();
    }

    @Override
    public CardsContainerFragment invoke() {
        return this.createFragment();
    }
}
