/*
 * Defines the terms screen's contract. TermsPresenter implements Presenter, and View combines
 * lifecycle, error, connectivity and loading callbacks with showAccepted and showTerms.
 */
package com.norrarex.norrarex.terms;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface TermsContract {

    interface Presenter extends MvpPresenter<View> {

        void loadTerms();
        
        void showTerms();
    }

    interface View extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showAccepted();
        
        void showTerms();

        final class ViewDefaults {

            /**
             * Forwards to ErrorView's default, so an error without a localized message shows
             * nothing.
             */
            public static void handleError(View $this, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError($this, error);
            }

        }

    }

}
