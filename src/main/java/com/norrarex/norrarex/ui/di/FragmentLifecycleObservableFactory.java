/*
 * Supplies the lifecycle Event stream of PaymentMethodSheet through FragmentModule. get() leads to
 * the instance method, then to the provider overload, which resolves the sheet, and then to the
 * value overload, which calls the module and guards against a null stream.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class FragmentLifecycleObservableFactory implements Factory {
    private FragmentModule module;
    private Provider<PaymentMethodSheet> fragmentProvider;

    @Override
    public Object get() {
        return provideLifecycleObservable();
    }

    public Observable<Event> provideLifecycleObservable() {
        return provideLifecycleObservable(this.module, this.fragmentProvider);
    }

    public static Observable<Event> provideLifecycleObservable(FragmentModule module, Provider<PaymentMethodSheet> fragmentProvider) {
        return provideLifecycleObservable(module, fragmentProvider.get());
    }

    public static Observable<Event> provideLifecycleObservable(FragmentModule module, PaymentMethodSheet fragment) {
        // The module method is named provideFragmentLifecycleObservable, not
        // provideLifecycleObservable, so renaming either side requires updating this call.
        return Preconditions.checkNotNull(module.provideFragmentLifecycleObservable(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
