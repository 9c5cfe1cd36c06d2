/*
 * Collects an optional free-text comment after a star rating and passes it to the feedback
 * presenter. Companion.newInstance packs the ids, rating, retailer and outlet names and source
 * into the argument Bundle, and onCreate unpacks them into nullable fields after Dagger injection.
 * onViewCreated logs the star count, fills in the description and wires the submit button, which
 * reads the text field and calls presenter.submitFeedback. The RetailerFeedbackView overrides show
 * progress, messages and errors, or finish the host activity with RESULT_OK. Views are looked up
 * through an id-keyed cache that is emptied when the view is destroyed.
 */
package com.norrarex.norrarex.feedback3;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.feedback2.RetailerFeedbackContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserFeedbackAdditionalFragment extends PublishLifecycleFragment implements RetailerFeedbackContract.RetailerFeedbackView {


    @Inject
    public RetailerFeedbackContract.RetailerFeedbackPresenter presenter;

    @Inject
    public AnalyticsTracker analytics;

    /**
     * Filled from the arguments in onCreate. With no Bundle every one of these is null; with a
     * Bundle the Integer fields are never null, because getInt returns 0 for a missing key, while
     * a String field is null when its key is missing.
     */
    private Integer rating;
    private Integer id;
    private String retailerName;
    private String outletName;
    private String source;
    private Integer feedbackId;

    /**
     * Maps a view id to the View found under the current root; findViewCached creates it on first
     * use and clearViews empties it.
     */
    private HashMap viewCache;

    /**
     * Returns the injected presenter, or throws UninitializedPropertyAccessException if injection
     * has not run; the submit listener reads the presenter through this getter.
     */
    public final RetailerFeedbackContract.RetailerFeedbackPresenter getPresenter() {
        RetailerFeedbackContract.RetailerFeedbackPresenter RetailerFeedbackPresenter = this.presenter;
        if (RetailerFeedbackPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return RetailerFeedbackPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that presenter and analytics are already set
        // when the rest of the lifecycle uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // These keys must match the ones written by Companion.newInstance; a mismatch gives 0 for
        // the ints and null for the strings.
        Bundle arguments = this.getArguments();
        this.rating = arguments != null ? Integer.valueOf(arguments.getInt("user_feedback_rating_extra")) : null;
        arguments = this.getArguments();
        this.id = arguments != null ? Integer.valueOf(arguments.getInt("user_feedback_id_extra")) : null;
        arguments = this.getArguments();
        this.retailerName = arguments != null ? arguments.getString("user_feedback_retailer_extra") : null;
        arguments = this.getArguments();
        this.outletName = arguments != null ? arguments.getString("user_feedback_outlet_extra") : null;
        arguments = this.getArguments();
        this.source = arguments != null ? arguments.getString("user_feedback_source") : null;
        arguments = this.getArguments();
        this.feedbackId = arguments != null ? Integer.valueOf(arguments.getInt("user_feedback_feedback_id_extra")) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment container adds the returned view itself.
        View view = inflater.inflate(com.norrarex.norrarex.R.layout.fragment_user_feedback_additional, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Star-count analytics are sent only when a rating arrived; analytics must be injected, or
        // the next check throws.
        Integer rating = this.rating;
        if (rating != null) {
            int starCount = rating.intValue();
            AnalyticsTracker analytics = this.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
            }

            // getQuantityString picks the plural form for starCount and also passes the count as
            // the format argument; for example, a rating of 1 selects the "one" form in English
            // and 4 selects the "other" form.
            String quantityString = this.getResources().getQuantityString(com.norrarex.norrarex.R.plurals.user_feedback_star_count, starCount, Integer.valueOf(starCount));
            Intrinsics.checkExpressionValueIsNotNull(quantityString, "resources.getQuantityStr\u2026   this\n                )");
            analytics.trackStarCount(quantityString);
        }

        TextView description = (TextView) this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_additional_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "user_feedback_additional_description");
        // Formats the retailer and outlet names into the description; the standard formatter
        // writes a null name as the text "null".
        description.setText(this.getResources().getString(com.norrarex.norrarex.R.string.user_feedback_additional_description, this.retailerName, this.outletName));
        ((AppCompatButton) this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_additional_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Submit goes ahead only when id, rating, source and retailerName are all set.
                // outletName is not needed here, and feedbackId is checked separately below.
                if (UserFeedbackAdditionalFragment.this.id != null
                        && UserFeedbackAdditionalFragment.this.rating != null
                        && UserFeedbackAdditionalFragment.this.source != null
                        && UserFeedbackAdditionalFragment.this.retailerName != null) {
                    RetailerFeedbackContract.RetailerFeedbackPresenter presenter = UserFeedbackAdditionalFragment.this.getPresenter();
                    Integer id = UserFeedbackAdditionalFragment.this.id;
                    if (id == null) {
                        Intrinsics.throwNpe();
                    }

                    int idValue = id;
                    Integer rating = UserFeedbackAdditionalFragment.this.rating;
                    if (rating == null) {
                        Intrinsics.throwNpe();
                    }

                    int ratingValue = rating;
                    // The comment is read at click time, so an empty field sends an empty string.
                    EditText textField = (EditText) UserFeedbackAdditionalFragment.this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_additional_text);
                    Intrinsics.checkExpressionValueIsNotNull(textField, "user_feedback_additional_text");
                    String text = textField.getText().toString();
                    String source = UserFeedbackAdditionalFragment.this.source;
                    if (source == null) {
                        Intrinsics.throwNpe();
                    }

                    String retailerName = UserFeedbackAdditionalFragment.this.retailerName;
                    if (retailerName == null) {
                        Intrinsics.throwNpe();
                    }

                    // feedbackId is not part of the guard above, so a null here raises a
                    // NullPointerException rather than quietly skipping the submit.
                    Integer feedbackId = UserFeedbackAdditionalFragment.this.feedbackId;
                    if (feedbackId == null) {
                        Intrinsics.throwNpe();
                    }

                    // id and rating go in unboxed, while feedbackId stays a boxed Integer.
                    presenter.submitFeedback(idValue, ratingValue, text, source, retailerName, feedbackId);
                }
            }
        });
    }

    /**
     * Disposes the presenter on every stop, not only on destroy; the presenter must be injected or
     * this throws.
     */
    @Override
    public void onStop() {
        super.onStop();
        RetailerFeedbackContract.RetailerFeedbackPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.dispose();
    }

    /**
     * Sets RESULT_OK on the host activity and then finishes it; each step is skipped if the
     * fragment is no longer attached.
     */
    @Override
    public void finishWithResultOk() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }

        activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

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
    public void showMessage(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        // Anchors a long Snackbar to the submit button, so this needs a live view; findViewCached
        // returns null while there is no root view.
        Snackbar.make((AppCompatButton)this.findViewCached(com.norrarex.norrarex.R.id.user_feedback_additional_submit), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Error handling is delegated to the contract's shared default implementation.
        RetailerFeedbackContract.RetailerFeedbackView.RetailerFeedbackViewDefaults.handleError(this, error);
    }

    @Override
    public void showConnectivityError() {
        // Connectivity failures are handed to the application's offline screen.
        YoyoApplication.Companion.showOfflineFragment((PublishLifecycleFragment)this);
    }

    /**
     * Looks up a view once per id and caches it. With no root view it returns null and stores
     * nothing; a null from findViewById is stored, but it is looked up again on the next call.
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
     * Clearing after super.onDestroyView drops references to the old view tree, so a recreated
     * view is looked up afresh instead of reusing detached views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }

    /**
     * Static holder so callers can write Companion.newInstance; it is built through the marker
     * constructor, which ignores its argument.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Builds a fragment whose arguments carry the six values under the keys that onCreate
         * reads; the three strings must be non-null or the checks throw before anything is built.
         */
        public final UserFeedbackAdditionalFragment newInstance(int userFeedbackId, int userFeedbackRating, String retailerName, String outletName, String source, int userFeedbackFeedbackId) {
            Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
            Intrinsics.checkParameterIsNotNull(outletName, "outletName");
            Intrinsics.checkParameterIsNotNull(source, "source");
            UserFeedbackAdditionalFragment uFrag = new UserFeedbackAdditionalFragment();
            Bundle args = new Bundle();
            args.putInt("user_feedback_id_extra", userFeedbackId);
            args.putInt("user_feedback_rating_extra", userFeedbackRating);
            args.putString("user_feedback_retailer_extra", retailerName);
            args.putString("user_feedback_outlet_extra", outletName);
            args.putString("user_feedback_source", source);
            args.putInt("user_feedback_feedback_id_extra", userFeedbackFeedbackId);
            uFrag.setArguments(args);
            return uFrag;
        }

        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
