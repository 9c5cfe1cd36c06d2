/*
 * Supplies the entry activity's lifecycle event Observable through
 * EntryModule.provideEntryObservable. The instance method forwards its fields to the static
 * Provider overload, which resolves the activity and calls the value overload with its null check.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import javax.inject.Provider;

public final class EntryObservableFactory implements dagger.internal.Factory {
    private EntryModule module;

    private Provider<EntryActivity> activityProvider;

    @Override
    public Object get() {
        return provideEntryObservable();
    }

    public io.reactivex.Observable<Lifecycle.Event> provideEntryObservable() {
        return provideEntryObservable(module, activityProvider);
    }

    public static io.reactivex.Observable<Lifecycle.Event> provideEntryObservable(EntryModule module,
                                                                        Provider<EntryActivity> provider) {
        // A fresh observeEvents() call is made each time, so callers may receive different
        // Observable instances.
        return provideEntryObservable(module, provider.get());
    }

    public static io.reactivex.Observable<Lifecycle.Event> provideEntryObservable(EntryModule module, EntryActivity activity) {
        // Throws NullPointerException with this message if the activity's observeEvents() returns
        // null.
        return dagger.internal.Preconditions.checkNotNull(module.provideEntryObservable(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
