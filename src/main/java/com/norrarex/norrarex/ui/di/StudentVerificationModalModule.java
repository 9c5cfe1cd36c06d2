/*
 * Supplies the student verification modal to Dagger in two roles, as the view and as the source of
 * lifecycle events, while the nested interface binds the presenter implementation to its contract.
 * The modal must be available in the graph for both provide methods to be satisfied.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationPresenterImpl;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = StudentVerificationModalModule.Bindings.class)
public final class StudentVerificationModalModule {

    @Provides
    public final StudentVerificationContract.StudentVerificationView provideView(StudentVerificationModal fragment) {
        // Throws ClassCastException if the modal does not implement the view contract.
        return (StudentVerificationContract.StudentVerificationView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideEvents(StudentVerificationModal fragment) {
        // Each request calls observeEvents again; no stream is cached here.
        return fragment.observeEvents();
    }


    @Module
    public interface Bindings {

        @Binds
        StudentVerificationContract.StudentVerificationPresenter bindPresenter(StudentVerificationPresenterImpl presenter);
    }
}
