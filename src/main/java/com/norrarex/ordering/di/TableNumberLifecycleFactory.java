/*
 * get() runs through provideLifecycle() and two static helpers: one resolves the
 * TableNumberFragment provider, and the other passes the fragment to
 * TableNumberModule.provideLifecycle, which returns observeEvents(), and rejects a null stream.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.TableNumberFragment;
import com.norrarex.norrarex.mvp.Lifecycle.Event;

/**
 * Supplies the table number fragment's observeEvents() stream to anything in this graph that
 * depends on io.reactivex.Observable<Event>.
 */
public final class TableNumberLifecycleFactory implements dagger.internal.Factory<io.reactivex.Observable<Event>> {
    private TableNumberModule module;
    private javax.inject.Provider<TableNumberFragment> fragment;

    @Override
    public io.reactivex.Observable<Event> get() {
        return provideLifecycle();
    }

    public io.reactivex.Observable<Event> provideLifecycle() {
        return provideLifecycleFromProvider(module, fragment);
    }

    public static io.reactivex.Observable<Event> provideLifecycleFromProvider(TableNumberModule module, javax.inject.Provider<TableNumberFragment> fragment) {
        // The fragment and its stream are fetched anew on each get(); this factory keeps no copy.
        return provideLifecycleFromFragment(module, fragment.get());
    }

    public static io.reactivex.Observable<Event> provideLifecycleFromFragment(TableNumberModule module, TableNumberFragment fragment) {
        // NullPointerException with this message if observeEvents() gives null.
        return dagger.internal.Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
