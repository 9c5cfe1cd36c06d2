/*
 * Defines the contract for the personal-details screen. The presenter loads and saves a user's
 * first name, last name and date of birth. The view shows those details and reports a successful
 * save, and it inherits lifecycle, error and loading behaviour from its parent interfaces.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public interface PersonalDetailsContract {

    public interface PersonalDetailsPresenter extends MvpPresenter<PersonalDetailsView> {

        public void loadUserDetails();

        public void saveUserDetails(String firstName, String lastName, Date dob);
    }

    public interface PersonalDetailsView extends Lifecycle, ErrorView, LoadingView {

        public void showDetails(String firstName, String lastName, Date dob);

        public void showSaveSuccess();

        final class ViewErrorHandler {
            /**
             * Gives the view the shared ErrorView handling. A null error is rejected first, then
             * the view and the error are passed to ErrorView.ErrorDefaults.handleError.
             */
            public static void handleError(PersonalDetailsView $this, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError((ErrorView) $this, error);
            }
        }
    }
}
