/*
 * Wires the student-email screen: the StudentVerificationFragment is cast and exposed as the
 * StudentEmailView. The nested Bindings interface maps StudentEmailPresenter to
 * StudentEmailPresenterImpl, so requests for the presenter are served by that implementation.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presentation.studentemail.StudentEmailContract;
import com.norrarex.norrarex.presentation.studentemail.StudentEmailPresenterImpl;
import com.norrarex.norrarex.ui.fragments.StudentVerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = StudentEmailModule.Bindings.class)
public final class StudentEmailModule {

    @Provides
    public final StudentEmailContract.StudentEmailView provideView(StudentVerificationFragment fragment) {
        return (StudentEmailContract.StudentEmailView) fragment;
    }


    @Module
    public interface Bindings {

        @Binds
        StudentEmailContract.StudentEmailPresenter bindPresenter(StudentEmailPresenterImpl presenter);
    }
}
