/*
 * Supplies the StudentEmailView: get() goes through provideView() to the static overloads, which
 * take the StudentVerificationFragment from the stored provider and give it to
 * StudentEmailModule.provideView. That method casts the fragment to StudentEmailView, so the
 * returned view is the fragment itself.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presentation.studentemail.StudentEmailContract;
import com.norrarex.norrarex.presentation.studentemail.StudentEmailContract.StudentEmailView;
import com.norrarex.norrarex.ui.fragments.StudentVerificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  StudentEmailViewFactory implements Factory<StudentEmailView> {
    private StudentEmailModule module;

    private Provider<StudentVerificationFragment> fragmentProvider;

    @Override
    public StudentEmailView get() {
        return provideView();
    }

    public StudentEmailContract.StudentEmailView provideView() {
        return provideView(module, fragmentProvider);
    }

    public static StudentEmailView provideView(StudentEmailModule module, Provider<StudentVerificationFragment> fragmentProvider) {
        return provideView(module, fragmentProvider.get());
    }


    public static StudentEmailView provideView(StudentEmailModule module, StudentVerificationFragment fragment) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of passing null on.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
