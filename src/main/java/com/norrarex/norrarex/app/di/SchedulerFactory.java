/*
 * Supplies a PrizeClaimCallback from AppModule.provideScheduler, which takes no inputs and builds
 * a new AdapterEventRouter on each call. Every path ends in createChecked, where a null result
 * raises a NullPointerException with the message shown.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.norrarex.utils.PrizeClaimCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory<PrizeClaimCallback> {
    private AppModule module;

    @Override
    public PrizeClaimCallback get() {
        return createScheduler();
    }

    public PrizeClaimCallback createScheduler() {
        return createScheduler(module);
    }

    public static PrizeClaimCallback createScheduler(AppModule module) {
        return createChecked(module);
    }

    public static PrizeClaimCallback createChecked(AppModule module) {
        return Preconditions.checkNotNull(module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
