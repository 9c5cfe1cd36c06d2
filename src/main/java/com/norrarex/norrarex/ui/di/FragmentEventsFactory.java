/*
 * Supplies the lifecycle event stream for the student-verification modal: get() calls
 * provideEvents(), which passes the stored StudentVerificationModalModule and modal provider to
 * the static overloads. The provider overload resolves the StudentVerificationModal, and the last
 * overload asks the module's provideEvents for its stream.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class  FragmentEventsFactory implements Factory<Observable<Lifecycle.Event>> {
    private StudentVerificationModalModule module;

    private Provider<StudentVerificationModal> fragmentProvider;

    @Override
    public Observable<Lifecycle.Event> get() {
        return provideEvents();
    }

    public Observable<Lifecycle.Event> provideEvents() {
        return provideEvents(module, fragmentProvider);
    }

    public static Observable<Lifecycle.Event> provideEvents(StudentVerificationModalModule module, Provider<StudentVerificationModal> fragmentProvider) {
        return provideEvents(module, fragmentProvider.get());
    }


    public static Observable<Lifecycle.Event> provideEvents(StudentVerificationModalModule module, StudentVerificationModal fragment) {
        // Throws if the module returns null, so injected code can rely on a non-null Observable.
        return Preconditions.checkNotNull(module.provideEvents(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
