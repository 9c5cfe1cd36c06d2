/*
 * Supplies the fragment's lifecycle event stream. get goes through createLifecycle to static
 * helpers, which take a fragment from the provider and ask the module's provideLifecycle for its
 * stream.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class WithdrawConsentLifecycleFactory implements Factory {

    private WithdrawConsentModule module;
    private Provider<WithdrawConsentFragment> fragmentProvider;

    @Override
    public Object get() {
        return this.createLifecycle();
    }

    public Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycleFromProvider(this.module, this.fragmentProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycleFromProvider(WithdrawConsentModule instance,
                                                                          Provider<WithdrawConsentFragment> fragmentProvider) {
        // Each call asks the provider for a fragment again.
        return createLifecycleFromFragment(instance, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> createLifecycleFromFragment(WithdrawConsentModule instance,
                                                                          WithdrawConsentFragment fragment) {
        // A null stream from the module is rejected with a NullPointerException carrying this
        // message instead of being returned.
        return Preconditions.checkNotNull(instance.provideLifecycle(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
