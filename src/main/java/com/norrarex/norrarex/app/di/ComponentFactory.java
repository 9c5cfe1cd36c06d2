/*
 * Supplies a BasketMenu by calling ServicesModule.provideCacheService, which takes no inputs; get,
 * createInstance and the static createInstance all lead to createChecked, where a null result
 * raises a NullPointerException with the message shown.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.basket.BasketMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentFactory implements Factory<BasketMenu> {
    private ServicesModule module;

    @Override
    public BasketMenu get() {
        return createInstance();
    }

    public BasketMenu createInstance() {
        return createInstance(module);
    }

    public static BasketMenu createInstance(ServicesModule module) {
        return createChecked(module);
    }

    public static BasketMenu createChecked(ServicesModule module) {
        return Preconditions.checkNotNull(module.provideCacheService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
