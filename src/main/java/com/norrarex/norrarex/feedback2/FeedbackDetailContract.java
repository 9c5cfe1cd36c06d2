/*
 * Declares the view and presenter interfaces for a feedback detail screen. The presenter loads
 * user feedback, clears choices, and dismisses or submits a result. The view shows the feedback,
 * an error, an empty state or a dismissal notice, and also takes lifecycle, error, connectivity
 * and loading roles. A nested holder supplies static error helpers that take the view as an
 * argument.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.feedback.PromptType;

public interface FeedbackDetailContract {

    interface FeedbackDetailView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showFeedback(UserFeedback feedback);

        void showErrorView(String error);

        void hideLoading();

        void notifyFeedbackDismissed();

        void showEmptyState();

        final class FeedbackDetailViewDefaults {

            public static void handleError(FeedbackDetailView view, Throwable error) {
                // Forwards to ErrorView's shared default handling with the same view.
                ErrorView.ErrorDefaults.handleError(view, error);
            }

            // Applies the default (null) error when bit 0 of the mask is set.
            public static void showErrorViewDefault(FeedbackDetailView view, String error, int mask, Object handler) {
                // A non-null handler throws UnsupportedOperationException and the view is never
                // called.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorView");
                } else {
                    // Only bit 0 counts: with mask 3 the error becomes null, and with mask 2 the
                    // given error passes through unchanged.
                    if ((mask & 1) != 0) {
                        error = null;
                    }
                    view.showErrorView(error);
                }
            }
        }

    }

    interface FeedbackDetailPresenter extends MvpPresenter<FeedbackDetailView> {

        void clearFeedbackChoices();

        void loadUserFeedback();

        void dismissFeedback(int feedbackId, PromptType displayType, String reason);

        void submitFeedbackResult(int feedbackId, int optionId, String optionText, String appstoreReview, int rating);
    }

}
