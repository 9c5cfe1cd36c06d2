/*
 * Shows a feedback prompt banner and routes its taps and star ratings to the user feedback
 * presenter. After Dagger injection in onCreate and inflation, onViewCreated asks the presenter to
 * loadFeedback. The UserFeedbackView overrides are the display side of that flow:
 * showFeedbackPrompt makes the banner visible and installs its listeners, and showFeedbackResult
 * hides it and opens a UserFeedbackDialog. Each banner action is logged through AnalyticsTracker
 * before the presenter is called. The presenter is disposed on every stop, and cached views are
 * dropped when the view is destroyed.
 */
package com.norrarex.norrarex.feedback3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.feedback.PromptType;
import com.norrarex.norrarex.feedback2.UserFeedbackContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

public final class UserFeedbackBannerFragment extends PublishLifecycleFragment implements UserFeedbackContract.UserFeedbackView {

    /**
     * Id-to-View cache that findViewCached fills and clearViews empties in onDestroyView.
     */
    private HashMap viewCache;

    @Inject
    public UserFeedbackContract.UserFeedbackPresenter presenter;

    /**
     * This getter and the two below throw UninitializedPropertyAccessException if injection has
     * not happened; the banner listeners use them, so each tap reads the current field.
     */
    public final UserFeedbackContract.UserFeedbackPresenter getPresenter() {
        UserFeedbackContract.UserFeedbackPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @Inject
    public AnalyticsTracker analytics;

    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        return analytics;
    }

    @Inject
    public AnalyticsStrings2 analyticsStrings;

    public final AnalyticsStrings2 getAnalyticsStrings() {
        AnalyticsStrings2 analyticsStrings = this.analyticsStrings;
        if (analyticsStrings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }

        return analyticsStrings;
    }

    /**
     * Read only in showFeedbackPrompt, to decide whether the title names the retailer.
     */
    @Inject
    public AppConfigService2 appConfigService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that all four fields are set before the view is
        // created.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(com.norrarex.norrarex.R.layout.fragment_user_feedback_banner, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        UserFeedbackContract.UserFeedbackPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Loading starts only once the view exists, because the prompt and result handlers need
        // findViewCached to return live views.
        presenter.loadFeedback();
    }

    @Override
    public void onStop() {
        super.onStop();
        UserFeedbackContract.UserFeedbackPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Called on every stop; the presenter must already be injected.
        presenter.dispose();
    }

    @Override
    public void showProgress() {
        // Hides the prompt container with goneView, which takes it out of the layout.
        ConstraintLayout view = (ConstraintLayout)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_prompt);
        Intrinsics.checkExpressionValueIsNotNull(view, "user_feedback_prompt");
        ViewExtensionsKt.goneView(view);
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showConnectivityError() {
        YoyoApplication.Companion.showOfflineFragment((PublishLifecycleFragment)this);
    }

    @Override
    public void showFeedbackPrompt(final int feedbackId, final int retailerId, final PromptType screenSource, final String retailerName) {
        Intrinsics.checkParameterIsNotNull(screenSource, "screenSource");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        // The prompt is shown first. The listeners below capture this call's arguments, and
        // because each setter replaces the previous listener, a later call rebinds them to the new
        // ids and names.
        ConstraintLayout it = (ConstraintLayout)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_prompt);
        Intrinsics.checkExpressionValueIsNotNull(it, "user_feedback_prompt");
        ViewExtensionsKt.showView(it);
        AppConfigService2 appConfigService = this.appConfigService;
        if (appConfigService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
        }

        // When the flag is off, the title keeps whatever text it already has.
        if (appConfigService.isFeedbackRetailerTitleEnabled()) {
            TextView title = (TextView)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_prompt_title);
            Intrinsics.checkExpressionValueIsNotNull(title, "user_feedback_prompt_title");
            title.setText(this.getResources().getString(com.norrarex.norrarex.R.string.user_feedback_push_rate_retailer, retailerName));
        }

        ((AppCompatImageView)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_prompt_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Close icon: logs the source label with the retailer name and id, then submits
                // the choice for this feedback id and source.
                UserFeedbackBannerFragment.this.getAnalytics().trackRetailerSource(screenSource.getLabel(), retailerName, retailerId);
                UserFeedbackBannerFragment.this.getPresenter().submitFeedbackChoice(feedbackId, screenSource);
            }
        });
        ((ConstraintLayout)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_prompt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the banner body logs the banner component, then calls the presenter's
                // dismissal default with a null rating.
                UserFeedbackBannerFragment.this.getAnalytics().trackComponentRetailer(UserFeedbackBannerFragment.this.getAnalyticsStrings().getFeedbackBanner(), retailerName, retailerId);
                UserFeedbackContract.UserFeedbackPresenter.UserFeedbackPresenterDefaults.onFeedbackDismissedDefault(UserFeedbackBannerFragment.this.getPresenter(), (Integer)null, 1, (Object)null);
            }
        });
        ((RatingBar)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_home_rating)).setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public final void onRatingChanged(RatingBar rBar, float quantity, boolean byUser) {
                // Only changes made by the user count, so programmatic rating updates are ignored.
                // The float is truncated: 4.0f gives 4, and a half step such as 3.5f would give 3.
                if (byUser) {
                    UserFeedbackBannerFragment.this.getAnalytics().trackComponentRetailer(UserFeedbackBannerFragment.this.getAnalyticsStrings().getFeedbackStarRating(), retailerName, retailerId);
                    UserFeedbackBannerFragment.this.getPresenter().onFeedbackDismissed(Integer.valueOf((int) quantity));
                }

            }
        });
    }

    @Override
    public void showFeedbackResult(UserFeedback userFeedback, PromptType userFeedbackSource, Integer bannerRetailerCount) {
        Intrinsics.checkParameterIsNotNull(userFeedback, "userFeedback");
        Intrinsics.checkParameterIsNotNull(userFeedbackSource, "userFeedbackSource");
        // Hides the prompt before the dialog appears.
        this.showProgress();
        AnalyticsTracker analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        // Logs the source label, the retailer name taken from the transaction, and the feedback
        // id.
        analytics.trackSourceRetailerCount(userFeedbackSource.getLabel(), userFeedback.getTransaction().getRetailerName(), userFeedback.getFeedback().getId());
        UserFeedbackDialog dialog = UserFeedbackDialog.Companion.newInstance(userFeedback, userFeedbackSource, bannerRetailerCount);
        // If the fragment has no FragmentManager, the dialog is built but never shown.
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "modal_dialog");
        }

    }

    /**
     * Forwards a chosen rating to presenter.selectFeedback; throws if the presenter was not
     * injected.
     */
    public final void onRatingSelected(int rating) {
        UserFeedbackContract.UserFeedbackPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.selectFeedback(rating);
    }

    /**
     * Caches lookups per id. It returns null without storing anything while there is no root view,
     * and a stored null is looked up again on the next call.
     */
    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Clearing after the view is destroyed keeps stale Views from the old tree from being
     * returned.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }
}
