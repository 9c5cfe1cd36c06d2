/*
 * Produces the unqualified voucher lifecycle stream through
 * DetailedVoucherActivityModule.provideLifecycle. get() goes through createLifecycle() to the
 * provider overload, which resolves the activity. That overload then calls the one that invokes
 * the module and checks the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class DetailedVoucherLifecycleFactory implements Factory {
    private DetailedVoucherActivityModule module;
    private Provider<DetailedVoucherAlligatorActivity> activityProvider;

    @Override
    public Object get() {
        return createLifecycle();
    }

    public Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycle(this.module, this.activityProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycle(DetailedVoucherActivityModule module,
                                                     Provider<DetailedVoucherAlligatorActivity> activityProvider) {
        // The activity is fetched on every call, so observeEvents() runs once per get().
        return createLifecycle(module, activityProvider.get());
    }

    public static Observable<Lifecycle.Event> createLifecycle(DetailedVoucherActivityModule module,
                                                     DetailedVoucherAlligatorActivity activity) {
        // A null stream from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLifecycle(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
