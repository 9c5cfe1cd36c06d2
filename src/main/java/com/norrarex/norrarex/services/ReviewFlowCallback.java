package com.norrarex.norrarex.services;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.functions.Function0;

/**
 * Second stage of the review request: it launches the flow once review info is available, then
 * runs the action.
 */
final class ReviewFlowCallback implements OnCompleteListener<ReviewInfo> {
    final Activity activity;

    final ReviewManager manager;
    final Function0 action;

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        // If the first task is not successful, no flow is launched and the action is dropped.
        if (request.isSuccessful()) {
            Task<Void> flow = this.manager.launchReviewFlow(this.activity, request.getResult());
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(Task<Void> result) {
                    // The action runs only when the launched flow's task is also successful.
                    if (result.isSuccessful()) {
                        action.invoke();
                    }
                }
            });
        }
    }

    ReviewFlowCallback(Activity activity, ReviewManager manager, Function0 action) {
        this.activity = activity;
        this.manager = manager;
        this.action = action;
    }
}
