/*
 * Supplies an EmailDomainCheckSource from ServicesModule.provideDeviceService, which needs no
 * inputs. Every path, from get through both createInstance methods, ends in createChecked, which
 * throws a NullPointerException with the message shown if the module returns null.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailDomainCheckSourceFactory implements Factory<EmailDomainCheckSource> {
    private ServicesModule module;

    @Override
    public EmailDomainCheckSource get() {
        return createInstance();
    }

    public EmailDomainCheckSource createInstance() {
        return createInstance(module);
    }

    public static EmailDomainCheckSource createInstance(ServicesModule module) {
        return createChecked(module);
    }

    public static EmailDomainCheckSource createChecked(ServicesModule module) {
        return Preconditions.checkNotNull(module.provideDeviceService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
