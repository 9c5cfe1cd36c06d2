/*
 * Supplies the StudentVerificationView for the student-verification modal: get() calls
 * provideView(), which passes the stored StudentVerificationModalModule and modal provider to the
 * static overloads. The provider overload resolves the StudentVerificationModal, and the last
 * overload asks the module's provideView for the view. The same module and modal types also feed
 * FragmentEventsFactory.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract.StudentVerificationView;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  StudentVerificationModalViewFactory implements Factory<StudentVerificationView> {
    private StudentVerificationModalModule module;

    private Provider<StudentVerificationModal> fragmentProvider;

    @Override
    public StudentVerificationView get() {
        return provideView();
    }

    public StudentVerificationContract.StudentVerificationView provideView() {
        return provideView(module, fragmentProvider);
    }

    public static StudentVerificationView provideView(StudentVerificationModalModule module, Provider<StudentVerificationModal> fragmentProvider) {
        return provideView(module, fragmentProvider.get());
    }


    public static StudentVerificationView provideView(StudentVerificationModalModule module, StudentVerificationModal fragment) {
        // A null result raises an exception rather than reaching the injected code.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
