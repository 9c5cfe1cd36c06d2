/*
 * Supplies ContactsApi objects from IoModule.provideContactsApi, using the createInstance,
 * createFromModule, createChecked chain that the other IoModule factories also use.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ContactsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleContactsApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public ContactsApi createInstance() {
        return createFromModule(this.module);
    }

    public static ContactsApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The module call runs on every request, so each get() yields a new ContactSync. A null result
     * fails here with NullPointerException.
     */
    public static ContactsApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideContactsApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
