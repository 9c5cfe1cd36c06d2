/*
 * A Dagger factory for the lifecycle-event Observable. get() calls createLifecycle, which takes
 * the RetailerSwitcherBottomSheet from the provider and passes it to
 * RetailerModule.provideLifecycle, which returns the sheet's lifecycleEvents stream. A null stream
 * throws, since the provider method is not @Nullable.
 */
package com.norrarex.norrarex.places2;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import javax.inject.Provider;

public final class LifecycleFactory implements Factory {

    private RetailerModule module;
    private Provider<RetailerSwitcherBottomSheet> fragmentProvider;

    public final Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycleWith(module, fragmentProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycleWith(RetailerModule module, Provider<RetailerSwitcherBottomSheet> fragmentProvider) {
        return provideLifecycle(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> provideLifecycle(RetailerModule module, RetailerSwitcherBottomSheet fragment) {
        Observable<Lifecycle.Event> provideLifecycle = module.provideLifecycle(fragment);
        return Preconditions.checkNotNull(provideLifecycle, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return createLifecycle();
    }
}
