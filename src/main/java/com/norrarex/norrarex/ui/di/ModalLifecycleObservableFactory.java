/*
 * Supplies the ModalActivity lifecycle Event stream through
 * ModalActivityModule.provideLifecycleObservable. Control passes from get() to the instance method
 * and then to the provider overload, which resolves the activity. The value overload then calls
 * the module and rejects a null stream.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class ModalLifecycleObservableFactory implements Factory {
    private ModalActivityModule module;
    private Provider<ModalActivity> activityProvider;

    @Override
    public Object get() {
        return provideLifecycleObservable();
    }

    public Observable<Event> provideLifecycleObservable() {
        return provideLifecycleObservable(this.module, this.activityProvider);
    }

    public static Observable<Event> provideLifecycleObservable(ModalActivityModule module, Provider<ModalActivity> activityProvider) {
        // Every call resolves the activity again, so the stream belongs to the current activity
        // from the provider.
        return provideLifecycleObservable(module, activityProvider.get());
    }

    public static Observable<Event> provideLifecycleObservable(ModalActivityModule module, ModalActivity activity) {
        // If observeEvents() returns null, NullPointerException is raised here with the message
        // below.
        return Preconditions.checkNotNull(module.provideLifecycleObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
