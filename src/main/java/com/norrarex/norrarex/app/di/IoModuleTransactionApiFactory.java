/*
 * Supplies TransactionApi objects from IoModule.provideTransactionApi. get() runs createInstance,
 * then createFromModule, then createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.TransactionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleTransactionApiFactory implements Factory {
    private IoModule module;

    /**
     * Factory is used raw, so this returns Object. createInstance gives the typed TransactionApi.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public TransactionApi createInstance() {
        return createFromModule(this.module);
    }

    public static TransactionApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result fails here with NullPointerException and the message.
     */
    public static TransactionApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideTransactionApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
