/*
 * Produces the named offer lifecycle stream through DetailedOfferActivityModule.provideLifecycle.
 * get() goes through createLifecycle() to the provider overload, which resolves the activity. That
 * overload then calls the one that invokes the module and rejects a null result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class DetailedOfferLifecycleFactory implements Factory {
    private DetailedOfferActivityModule module;
    private Provider<DetailedOfferAlligatorActivity> activityProvider;

    @Override
    public Object get() {
        return createLifecycle();
    }

    public Observable<Lifecycle.Event> createLifecycle() {
        return createLifecycle(this.module, this.activityProvider);
    }

    public static Observable<Lifecycle.Event> createLifecycle(DetailedOfferActivityModule module,
                                                     Provider<DetailedOfferAlligatorActivity> activityProvider) {
        // The activity is resolved on every call and nothing is cached, so each get() calls
        // observeEvents() again.
        return createLifecycle(module, activityProvider.get());
    }

    public static Observable<Lifecycle.Event> createLifecycle(DetailedOfferActivityModule module,
                                                     DetailedOfferAlligatorActivity activity) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.provideLifecycle(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
