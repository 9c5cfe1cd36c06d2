/*
 * Declares the view and presenter interfaces for a retailer feedback screen. The presenter submits
 * a rating together with the chosen option and the comments, and the view can finish with an OK
 * result. The view also takes lifecycle, error, connectivity and loading roles.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface RetailerFeedbackContract {

    interface RetailerFeedbackView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void finishWithResultOk();

        final class RetailerFeedbackViewDefaults {
            /**
             * Forwards to ErrorView's shared default handling with the same view.
             */
            public static void handleError(RetailerFeedbackView view, Throwable error) {
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }

    }

    interface RetailerFeedbackPresenter extends MvpPresenter<RetailerFeedbackView> {

        void submitFeedback(int feedbackId,
                            int feedbackOptionId,
                            String feedbackOptionText,
                            String emailComment,
                            String appStoreComment,
                            int rating);

    }
}
