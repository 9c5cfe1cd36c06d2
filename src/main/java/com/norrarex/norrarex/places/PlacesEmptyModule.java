/*
 * Dagger module with no bindings. Including it adds nothing to a component's graph.
 */
package com.norrarex.norrarex.places;

import dagger.Module;

@Module
public interface PlacesEmptyModule {
}
