/*
 * Produces the discover fragment's lifecycle stream through
 * FragmentServiceModule.provideLifecycle. get() calls createLifecycle(), which resolves the
 * fragment from its provider on each call and passes it to the overload that invokes the module.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class FragmentLifecycleFactory implements Factory {
    private FragmentServiceModule module;
    private Provider<DiscoverFragment> fragmentProvider;

    @Override
    public Object get() {
        return createLifecycle();
    }

    public Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycle(this.module, this.fragmentProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycle(FragmentServiceModule module, Provider<DiscoverFragment> fragmentProvider) {
        return createLifecycle(module, fragmentProvider.get());
    }

    public static Observable<Lifecycle.Event> createLifecycle(FragmentServiceModule module, DiscoverFragment fragment) {
        // observeEvents() is called on the fragment each time, and a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
