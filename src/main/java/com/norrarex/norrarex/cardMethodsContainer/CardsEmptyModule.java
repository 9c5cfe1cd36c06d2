/*
 * Dagger module with no bindings.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import dagger.Module;

@Module
public interface CardsEmptyModule {
}
