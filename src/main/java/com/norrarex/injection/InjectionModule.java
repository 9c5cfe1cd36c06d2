package com.norrarex.injection;

import dagger.Module;

/**
 * Application-level module held by the component beside its other modules.
 */
@Module
public final class InjectionModule {
}
