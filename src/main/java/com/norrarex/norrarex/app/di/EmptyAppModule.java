/*
 * Declares a Dagger module with no bindings; installing it changes nothing.
 */
package com.norrarex.norrarex.app.di;

import dagger.Module;

@Module
public abstract class EmptyAppModule {
}
