/*
 * Empty Dagger module that contributes no bindings of its own.
 */
package com.norrarex.norrarex.ui.di;

import dagger.Module;

@Module
public interface ModuleBinding {
}
