/*
 * Supplies the Context binding by resolving the Application and passing it to
 * AppModule.provideContext, which returns that same Application. The fields are final and set in
 * the constructor, and create is the static way to build one. A null from the module raises a
 * NullPointerException with the message shown.
 */
package com.norrarex.norrarex.app.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return createContext();
    }

    public Context createContext() {
        return createContext(module, applicationProvider);
    }

    public static Context createContext(AppModule module, Provider<Application> applicationProvider) {
        return createContext(module, applicationProvider.get());
    }

    /**
     * Only stores the two arguments; the Application provider is not consulted until get is
     * called.
     */
    public static ContextFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context createContext(AppModule module, Application application) {
        return Preconditions.checkNotNull(module.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
