/*
 * Declares the view and presenter interfaces for the user feedback prompt flow. The presenter
 * loads or selects a feedback, submits a choice and reacts to dismissal. The view shows progress,
 * a prompt for one feedback, and a result screen. It takes lifecycle, connectivity and loading
 * roles but not error handling. A nested holder offers a static dismissal call in which the
 * iteration can be replaced with null.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.feedback.PromptType;

public interface UserFeedbackContract {

    interface UserFeedbackView extends Lifecycle, ConnectivityView, LoadingView {

        void showProgress();

        void showFeedbackPrompt(int transactionId, int feedbackId, PromptType feedbackState, String retailerName);

        void showFeedbackResult(UserFeedback feedback, PromptType feedbackState, Integer currentIteration);
    }

    interface UserFeedbackPresenter extends MvpPresenter<UserFeedbackView> {

        void loadFeedback();

        void selectFeedback(int id);

        void submitFeedbackChoice(int feedbackId, PromptType feedbackState);

        void onFeedbackDismissed(Integer currentIteration);

        public static final class UserFeedbackPresenterDefaults {
            // Applies the default (null) currentIteration when bit 0 of the mask is set.
            public static void onFeedbackDismissedDefault(UserFeedbackPresenter presenter, Integer currentIteration, int mask, Object handler) {
                // A non-null handler throws UnsupportedOperationException and the presenter is
                // never called; otherwise only bit 0 of the mask is read.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserFeedbackType");
                } else {
                    if ((mask & 1) != 0) {
                        currentIteration = null;
                    }

                    presenter.onFeedbackDismissed(currentIteration);
                }
            }
        }
    }

}
