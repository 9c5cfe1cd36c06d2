/*
 * Shows the loyalty flow's empty-state screen in one of two variants, chosen by the SETTINGS_MENU
 * argument. onCreate injects the fields, and onCreateView reads the argument and inflates the
 * layout. onViewCreated reports a screen to the AnalyticsTracker and fills the title, body, button
 * and, in one variant, the image. The continue button goes through the injected LoyaltySummaryView
 * and either opens linked card details or closes the screen. Views are looked up through a
 * per-fragment cache that onDestroyView empties.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyEmptyFragment extends PublishLifecycleFragment {
    /**
     * Maps view ids to views found under getView(). It is created on first lookup and emptied in
     * clearViews, so a recreated view hierarchy is never served old views.
     */
    private HashMap _$_findViewCache;
    @Inject
    public LoyaltySummaryView loyaltySummaryInterface;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public AnalyticsTracker analyticsService;
    /**
     * Null or empty selects the linked-card variant and openLinkedCardDetails; any other text, for
     * example "x", selects the merged variant and closeScreen.
     */
    private String settingsMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are set before any lifecycle code
        // that follows can read them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Bundle bundle = getArguments();
        // Missing arguments give null, which both checks in this class treat the same as an empty
        // string.
        this.settingsMenu = bundle != null ? bundle.getString("SETTINGS_MENU") : null;
        return inflater.inflate(R.layout.fragment_loyalty_empty_state, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, because the cached lookups go through getView() and would
        // return null before that.
        setupPlaceholder();
        ((AppCompatButton) _$_findCachedViewById(
                R.id.loyalty_empty_state_continue_btn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Uses the same null-or-empty test as setupPlaceholder, so the button
                        // action matches the texts shown.
                        CharSequence menu = LoyaltyEmptyFragment.this.settingsMenu;
                        if (menu == null || menu.length() == 0) {
                            LoyaltyEmptyFragment.this.getLoyaltySummaryInterface().openLinkedCardDetails();
                        } else {
                            LoyaltyEmptyFragment.this.getLoyaltySummaryInterface().closeScreen();
                        }
                    }
                });
    }

    /**
     * Both branches report a screen name first, then set the title, body and button texts from
     * resources; only the linked-card branch also sets the image.
     */
    private final void setupPlaceholder() {
        CharSequence menu = this.settingsMenu;
        if (menu == null || menu.length() == 0) {
            AnalyticsTracker analyticsTracker = this.analyticsService;
            if (analyticsTracker == null) {
                // Throws UninitializedPropertyAccessException naming the field when injection did
                // not set it.
                Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            }
            AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
            if (analyticsStrings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
            }
            analyticsTracker.trackScreenY(analyticsStrings2.getLoyaltyCardLinkedNoLoyalty());
            TextView textView = (TextView) _$_findCachedViewById(
                    R.id.loyalty_empty_state_placeholder_title_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "loyalty_empty_state_placeholder_title_text");
            textView.setText(getResources().getString(R.string.loyalty_card_linked_title));
            textView = (TextView) _$_findCachedViewById(R.id.loyalty_empty_state_body_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "loyalty_empty_state_body_text");
            textView.setText(getResources().getString(R.string.loyalty_card_linked_description));
            AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(
                    R.id.loyalty_empty_state_continue_btn);
            Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "loyalty_empty_state_continue_btn");
            appCompatButton.setText(getResources().getString(R.string.loyalty_card_linked_button));
            ((ImageView) _$_findCachedViewById(R.id.loyalty_empty_state_placeholder_image)).setImageResource(
                    R.drawable.ic_loyalty_empty);
            // Returning here keeps the merged-variant texts from overwriting the ones just set.
            return;
        }
        // Merged variant: the image view is left unchanged.
        AnalyticsTracker analyticsTracker2 = this.analyticsService;
        if (analyticsTracker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }
        AnalyticsStrings2 analyticsStrings3 = this.analyticsStrings;
        if (analyticsStrings3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }
        analyticsTracker2.trackScreenY(analyticsStrings3.getLoyaltyCardMerged());
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.loyalty_empty_state_placeholder_title_text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "loyalty_empty_state_placeholder_title_text");
        textView2.setText(getResources().getString(R.string.loyalty_summary_added_empty_title));
        textView2 = (TextView) _$_findCachedViewById(R.id.loyalty_empty_state_body_text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "loyalty_empty_state_body_text");
        textView2.setText(getResources().getString(R.string.loyalty_summary_added_empty_body));
        AppCompatButton appCompatButton2 = (AppCompatButton) _$_findCachedViewById(
                R.id.loyalty_empty_state_continue_btn);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton2, "loyalty_empty_state_continue_btn");
        appCompatButton2.setText(getResources().getString(R.string.loyalty_summary_no_transactions_continue));
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the field was
     * never injected; the click listener reaches the view only through this getter.
     */
    public final LoyaltySummaryView getLoyaltySummaryInterface() {
        LoyaltySummaryView loyaltySummaryView = this.loyaltySummaryInterface;
        if (loyaltySummaryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loyaltySummaryInterface");
        }
        return loyaltySummaryView;
    }

    /**
     * Returns the cached view for an id, or else looks it up under getView() and caches it. When
     * there is no view yet it returns null without caching. A null findViewById result is stored
     * but read back as a miss, so the next call looks again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View parent = getView();
            if (parent == null) {
                return null;
            }
            view = parent.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears after super.onDestroyView so the cache holds no views from the destroyed
        // hierarchy.
        clearViews();
    }
}
