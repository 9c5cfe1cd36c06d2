/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.norrarex.norrarex.ui.di;

import dagger.Module;

@Module
public abstract class MainActivityEmptyModule {
}
