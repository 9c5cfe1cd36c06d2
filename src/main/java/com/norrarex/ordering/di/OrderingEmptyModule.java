/*
 * Declares a module with no bindings and no included modules, so adding it to a graph contributes
 * nothing.
 */
package com.norrarex.ordering.di;

import dagger.Module;

@Module
public abstract class OrderingEmptyModule {
}
