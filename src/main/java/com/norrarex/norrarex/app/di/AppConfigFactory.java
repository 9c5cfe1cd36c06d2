/*
 * Supplies AppConfiguration from AppModule.provideAppConfig, which takes no inputs and builds a
 * new AppConfigService on each call; get, createAppConfig and both static methods end in
 * createChecked, which rejects a null result with a NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.services.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<AppConfiguration> {
    private final AppModule module;

    public AppConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppConfiguration get() {
        return createAppConfig();
    }

    public AppConfiguration createAppConfig() {
        return createAppConfig(module);
    }

    public static AppConfiguration createAppConfig(AppModule module) {
        return createChecked(module);
    }

    /**
     * Only wraps the module, so no configuration is built until get is called.
     */
    public static AppConfigFactory create(AppModule module) {
        return new AppConfigFactory(module);
    }

    public static AppConfiguration createChecked(AppModule module) {
        return Preconditions.checkNotNull(module.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
