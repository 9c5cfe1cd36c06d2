/*
 * Starts the Play in-app review flow from the injected activity. A ReviewManager is created on
 * each call, the review info is requested, and ReviewFlowCallback launches the flow and invokes
 * the action only if both steps succeed. With a null activity, nothing is requested and the action
 * never runs.
 */
package com.norrarex.norrarex.services;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewRequesterImpl implements ReviewRequester {
    private final Activity activity;

    @Inject
    public ReviewRequesterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void requestReview(Function0<Unit> action) {
        Activity activity = this.activity;
        if (activity != null) {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowCallback(activity, manager, action));
        }
    }
}
