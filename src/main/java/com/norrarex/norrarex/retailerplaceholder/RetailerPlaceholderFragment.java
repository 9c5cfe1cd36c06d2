/*
 * Shows a placeholder screen that switches between an unlinked and a linked payment-card state.
 * onCreate injects the fields. onViewCreated then asks the presenter to load payment cards, and
 * results reach the screen through the view callbacks showEmptyState and showPaymentCards. These
 * toggle the link-card row and the subtitle and set the title. Tapping the places row switches the
 * bottom tab, and tapping the link-card row hands off to the presenter. onStart records a screen
 * view and onDestroy disposes the presenter; every view lookup goes through findViewCached, whose
 * cache is emptied in onDestroyView.
 */
package com.norrarex.norrarex.retailerplaceholder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.nav.BottomNav;
import com.norrarex.norrarex.nav.PlacesBottomNav;
import com.norrarex.norrarex.paymentcards.PaymentCardContract;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerPlaceholderFragment extends PublishLifecycleFragment implements PaymentCardContract.PaymentCardView {

    /**
     * Set by RetailerPlaceholderFragmentMembersInjector during onCreate and null before that; each
     * read checks for null and throws UninitializedPropertyAccessException naming the field.
     */
    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public Navigator bottomNavigator;


    @Inject
    public PaymentCardContract.PaymentCardPresenterContract presenter;

    @Inject
    public AnalyticsStrings2 analyticsStringValue;

    public RetailerPlaceholderFragment() {
    }

    /**
     * Click listeners read the field through this getter, so a missing injection fails with the
     * field name rather than a plain NullPointerException.
     */
    public final Navigator getBottomNavigator() {
        Navigator navigator = this.bottomNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigator");
        }

        return navigator;
    }

    public final PaymentCardContract.PaymentCardPresenterContract getPresenter() {
        PaymentCardContract.PaymentCardPresenterContract presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so all four fields are set before onViewCreated,
        // onStart or any listener reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_retailer_placeholder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        PaymentCardContract.PaymentCardPresenterContract presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Loading starts only once the view exists, because the show callbacks find views through
        // findViewCached, which returns null while getView is null.
        presenter.loadPaymentCards();
        ((ListItem) this.findViewCached(R.id.fragment_retailer_placeholder_places_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getBottomNavigator().navigateToTab((BottomNav) (new PlacesBottomNav(null, 1, null)));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment is started again, so each return to this screen
        // records a fresh screen view.
        AnalyticsTracker tracker = this.analytics;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        AnalyticsStrings2 strings = this.analyticsStringValue;
        if (strings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStringValue");
        }

        tracker.trackScreenView(strings.getRetailerPlaceholder());
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed only when the fragment itself is destroyed, so it outlives a
        // view being torn down and rebuilt within the same fragment instance.
        super.onDestroy();
        PaymentCardContract.PaymentCardPresenterContract presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.dispose();
    }

    @Override
    public void showPaymentCards() {
        ListItem linkCardLayout = (ListItem) this.findViewCached(R.id.fragment_retailer_placeholder_link_card_layout);
        Intrinsics.checkExpressionValueIsNotNull(linkCardLayout, "fragment_retailer_placeholder_link_card_layout");
        ViewExtensionsKt.goneView(linkCardLayout);
        AppCompatTextView textView = (AppCompatTextView) this.findViewCached(R.id.fragment_retailer_placeholder_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fragment_retailer_placeholder_title");
        textView.setText(this.getResources().getString(R.string.onboarding_home_screen_card_linked_title));
        textView = (AppCompatTextView) this.findViewCached(R.id.fragment_retailer_placeholder_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fragment_retailer_placeholder_subtitle");
        ViewExtensionsKt.showView(textView);
        textView = (AppCompatTextView) this.findViewCached(R.id.fragment_retailer_placeholder_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fragment_retailer_placeholder_subtitle");
        TextViewKt.setHtmlText((TextView) textView, R.string.onboarding_home_screen_card_linked_subtitle);
        textView = (AppCompatTextView) this.findViewCached(R.id.fragment_retailer_placeholder_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fragment_retailer_placeholder_title");
        textView.setText(this.getResources().getString(R.string.onboarding_home_screen_card_linked_title));
    }

    @Override
    public void showEmptyState() {
        ListItem linkCardLayout = (ListItem) this.findViewCached(R.id.fragment_retailer_placeholder_link_card_layout);
        Intrinsics.checkExpressionValueIsNotNull(linkCardLayout, "fragment_retailer_placeholder_link_card_layout");
        ViewExtensionsKt.showView(linkCardLayout);
        AppCompatTextView titleView = (AppCompatTextView) this.findViewCached(R.id.fragment_retailer_placeholder_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "fragment_retailer_placeholder_title");
        titleView.setText(this.getResources().getString(R.string.onboarding_home_screen_title));
        ((ListItem) this.findViewCached(R.id.fragment_retailer_placeholder_link_card_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PaymentCardContract.PaymentCardPresenterContract presenter = getPresenter();
                Context context = getContext();
                // Tells the presenter whether Google Pay is installed
                boolean walletInstalled = false;
                // getContext is null once the fragment is detached, and the flag then stays false,
                // so the presenter is told the app is not installed.
                if (context != null) {
                    walletInstalled = ContextExtensionsKt.isAppInstalled(context, "com.google.android.apps.walletnfcrel");
                }

                presenter.navigateToNextScreen(walletInstalled);
            }
        });
        ListItem listItem = (ListItem) this.findViewCached(R.id.fragment_retailer_placeholder_link_card_layout);
        listItem.setBodyText(this.getResources().getString(R.string.onboarding_home_screen_link_card_description));
        listItem = (ListItem) this.findViewCached(R.id.fragment_retailer_placeholder_places_layout);
        listItem.setBodyText(this.getResources().getString(R.string.onboarding_home_screen_explore_retailers_description));
        AppCompatTextView subtitleView = (AppCompatTextView) this.findViewCached(R.id.fragment_retailer_placeholder_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(subtitleView, "fragment_retailer_placeholder_subtitle");
        ViewExtensionsKt.goneView(subtitleView);
    }

    // Views looked up by id, kept until the view is destroyed
    private HashMap viewCache;

    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View v = getView();
            if (v == null) {
                return null;
            } else {
                view = v.findViewById(id);
                viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void clearViews() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing here keeps references to the destroyed layout from being returned after a later
        // onViewCreated.
        clearViews();
    }
}
