/*
 * Empty Dagger module interface; it declares no bindings or provider methods.
 */
package com.norrarex.norrarex.places;

@dagger.Module
public interface PlacesBaseModule {
}
