/*
 * A Dagger module that contributes no bindings to any graph that includes it.
 */
package com.norrarex.norrarex.ui.di;

import dagger.Module;

@Module
public interface EmptyModule {
}
