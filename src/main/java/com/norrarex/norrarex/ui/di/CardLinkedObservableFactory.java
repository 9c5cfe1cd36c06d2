/*
 * Supplies the Observable of lifecycle Events for NotificationsPromptFragment through
 * CardLinkedFragmentModule.provideLifecycleObservable. get() calls the no-argument method, which
 * passes the stored module and fragment provider to the provider overload. That overload fetches
 * the fragment, and the value overload calls the module and checks the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class CardLinkedObservableFactory implements Factory {
    private CardLinkedFragmentModule module;
    private Provider<NotificationsPromptFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideLifecycleObservable();
    }

    public Observable<Event> provideLifecycleObservable() {
        return provideLifecycleObservable(this.module, this.fragmentProvider);
    }

    public static Observable<Event> provideLifecycleObservable(CardLinkedFragmentModule module, Provider<NotificationsPromptFragment> fragmentProvider) {
        // fragmentProvider.get() runs on every call, so the stream belongs to whichever fragment
        // the provider yields at that moment.
        return provideLifecycleObservable(module, fragmentProvider.get());
    }

    public static Observable<Event> provideLifecycleObservable(CardLinkedFragmentModule module, NotificationsPromptFragment fragment) {
        // If observeEvents() yields null, the call fails here with NullPointerException instead of
        // returning a null stream.
        return Preconditions.checkNotNull(module.provideLifecycleObservable(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
