package com.norrarex.norrarex.services;

/**
 * The app configuration as AppModule provides it.
 */
public interface AppConfiguration extends AppConfigService2, AppConfigProvider, AppConfigServiceInterface, AppConfig {
}
