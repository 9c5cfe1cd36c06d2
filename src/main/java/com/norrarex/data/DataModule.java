package com.norrarex.data;

import dagger.Module;

/**
 * Application-level module that the component hands to the location, refresh-controller and
 * background/foreground refresher factories.
 */
@Module
public final class DataModule {
}
