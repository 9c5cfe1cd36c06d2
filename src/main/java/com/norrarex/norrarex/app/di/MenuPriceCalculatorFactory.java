/*
 * Supplies a MenuPriceCalculator from ServicesModule.provideTrackingService, which takes no
 * inputs. get and both createInstance methods lead to createChecked, which calls the module once
 * per request and throws a NullPointerException with the message shown on a null result.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.menuprice.MenuPriceCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuPriceCalculatorFactory implements Factory<MenuPriceCalculator> {
    private ServicesModule module;

    @Override
    public MenuPriceCalculator get() {
        return createInstance();
    }

    public MenuPriceCalculator createInstance() {
        return createInstance(module);
    }

    public static MenuPriceCalculator createInstance(ServicesModule module) {
        return createChecked(module);
    }

    public static MenuPriceCalculator createChecked(ServicesModule module) {
        return Preconditions.checkNotNull(module.provideTrackingService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
