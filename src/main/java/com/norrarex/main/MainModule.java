/*
 * Empty Dagger module that adds no bindings to any component including it.
 */
package com.norrarex.main;

import dagger.Module;

@Module
public interface MainModule {
}
