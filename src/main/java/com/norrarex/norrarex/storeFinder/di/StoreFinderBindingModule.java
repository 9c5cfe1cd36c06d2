/*
 * Empty Dagger module that declares no bindings, so including it adds nothing.
 */
package com.norrarex.norrarex.storeFinder.di;

import dagger.Module;

@Module
public abstract class StoreFinderBindingModule {}
