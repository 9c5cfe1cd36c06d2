/*
 * Supplies the lifecycle event stream of a CardLinkedFragment on request: get() delegates to the
 * instance provideEvents(), which passes the stored module and fragment provider to the static
 * overloads. The provider overload resolves the fragment first, then the fragment overload calls
 * CardLinkedModule.provideEvents, which returns fragment.observeEvents().
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class  CardLinkedEventsFactory implements Factory<Observable<Lifecycle.Event>> {
    private CardLinkedModule module;

    private Provider<CardLinkedFragment> fragmentProvider;

    @Override
    public Observable<Lifecycle.Event> get() {
        return provideEvents();
    }

    public Observable<Lifecycle.Event> provideEvents() {
        return provideEvents(module, fragmentProvider);
    }

    public static Observable<Lifecycle.Event> provideEvents(CardLinkedModule module, Provider<CardLinkedFragment> fragmentProvider) {
        return provideEvents(module, fragmentProvider.get());
    }


    public static Observable<Lifecycle.Event> provideEvents(CardLinkedModule module, CardLinkedFragment fragment) {
        // If the module returns null, this throws a NullPointerException with the given message,
        // so consumers never receive a null stream.
        return Preconditions.checkNotNull(module.provideEvents(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
