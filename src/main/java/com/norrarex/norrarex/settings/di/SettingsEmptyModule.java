/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.norrarex.norrarex.settings.di;

@dagger.Module
public interface SettingsEmptyModule {}
