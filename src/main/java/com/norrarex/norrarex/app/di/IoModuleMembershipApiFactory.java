/*
 * Supplies MembershipApi objects from IoModule.provideMembershipApi. get() runs createInstance,
 * then createFromModule, then createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.MembershipApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleMembershipApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public MembershipApi createInstance() {
        return createFromModule(this.module);
    }

    public static MembershipApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The module builds a new MembershipRepository on each call. If the module returns null, this
     * throws NullPointerException with the message.
     */
    public static MembershipApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideMembershipApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
