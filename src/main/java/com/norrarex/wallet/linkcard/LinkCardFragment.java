/*
 * Shows the wallet's link-card screen and plays a tinted Lottie animation. Each button tap is
 * logged to analytics and then forwarded to the injected presenter. A boolean argument set by
 * Companion.newInstance decides whether the loyalty-only button and switch appear, and it is
 * passed to every presenter call. Dagger fills the fields in onCreate. Views are read through
 * findViewCached, whose map is emptied in onDestroyView, and the presenter is disposed in onStop.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.snackbar.Snackbar;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class LinkCardFragment extends PublishLifecycleFragment implements LinkCardView {
    /**
     * Create the fragment through newInstance so the loyalty-only argument is always in its
     * bundle.
     */
    public static final LinkCardFragment.Companion Companion = new LinkCardFragment.Companion();
    @Inject
    public LinkCardPresenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    /**
     * Lazily created map from view id to view, filled by findViewCached and emptied by clearViews.
     */
    private HashMap cachedViews;

    public final LinkCardPresenter getPresenter() {
        return this.presenter;
    }

    public final AnalyticsTracker getAnalytics() {
        return this.analytics;
    }

    public final AnalyticsStrings2 getAnalyticsStrings() {
        return this.analyticsStrings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets presenter, analytics and analyticsStrings through the fragment's subcomponent
        // before super.onCreate, so they are ready for every later lifecycle call.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so the presenter's dispose happens each time the screen leaves the
        // foreground, not only when it is destroyed.
        this.presenter.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wallet_link_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are absent when the fragment was not created through newInstance, and then
        // loyalty-only mode is off; getBoolean also yields false when the key is missing.
        Bundle arguments = this.getArguments();
        boolean loyaltyOnly;
        if (arguments != null) {
            loyaltyOnly = arguments.getBoolean("LoyaltyOnlyContentFlag");
        } else {
            loyaltyOnly = false;
        }

        this.tintAnimation();
        ((LottieAnimationView) this.findViewCached(R.id.wallet_link_card_animation)).playAnimation();
        // The listeners below capture this value and pass it to every presenter call, so the
        // presenter acts in the same mode the screen shows.
        final boolean flag = loyaltyOnly;
        ((AppCompatButton) this.findViewCached(R.id.wallet_link_card_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logs the tap with the link-card label on the wallet onboarding screen before
                // handing control to the presenter.
                LinkCardFragment.this.getAnalytics().trackButtonScreen(LinkCardFragment.this.getAnalyticsStrings().getLinkCard(), LinkCardFragment.this.getAnalyticsStrings().getWalletOnboarding());
                LinkCardFragment.this.getPresenter().onLinkCardClicked(flag);
            }
        });
        // Only in loyalty-only mode are the extra button and the underlined switch shown and the
        // switch given a listener; otherwise these views are left untouched.
        if (loyaltyOnly) {
            TextView textView = (TextView) this.findViewCached(R.id.wallet_link_card_loyalty_only_button);
            ViewExtensionsKt.showView(textView);
            textView = (TextView) this.findViewCached(R.id.wallet_link_card_loyalty_switch);
            TextViewKt.underlineFullText(textView);
            textView = (TextView) this.findViewCached(R.id.wallet_link_card_loyalty_switch);
            ViewExtensionsKt.showView(textView);
            ((TextView) this.findViewCached(R.id.wallet_link_card_loyalty_switch)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LinkCardFragment.this.getAnalytics().trackButtonScreen(LinkCardFragment.this.getAnalyticsStrings().getCollectLoyaltyOnly(), LinkCardFragment.this.getAnalyticsStrings().getWalletOnboarding());
                    LinkCardFragment.this.getPresenter().onLoyaltySwitchClicked(flag);
                }
            });
        }

    }

    // Tints the pulse and burst layers of the animation with the app colour.
    private final void tintAnimation() {
        // SRC_ATOP keeps each shape's alpha and draws the tint colour over it, so shapes change
        // colour but keep their outline and transparency. One filter instance is shared by all
        // three callbacks.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(ContextCompat.getColor(requireSafeContext(), R.color.linkCardAnimationTintColor), PorterDuff.Mode.SRC_ATOP);
        ((LottieAnimationView) this.findViewCached(R.id.wallet_link_card_animation)).addValueCallback(new KeyPath(new String[]{"Pulse", "Green Fill 2", "Ellipse 1", "*"}), LottieProperty.COLOR_FILTER, new PulseFillTwoCallback<>(filter));
        ((LottieAnimationView) this.findViewCached(R.id.wallet_link_card_animation)).addValueCallback(new KeyPath(new String[]{"Pulse", "Green Fill 3", "Ellipse 1", "*"}), LottieProperty.COLOR_FILTER, new PulseFillThreeCallback<>(filter));
        ((LottieAnimationView) this.findViewCached(R.id.wallet_link_card_animation)).addValueCallback(new KeyPath(new String[]{"Pulse", "Burst", "Shape Layer 14", "Shape 1", "*"}), LottieProperty.COLOR_FILTER, new BurstCallback<>(filter));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view on each start, so returning to the screen logs it again.
        this.analytics.trackScreen(this.analyticsStrings.getWalletOnboarding());
    }

    @Override
    public void showMessage(String errorMessage) {
        // getView is null when the fragment has no view, for example after onDestroyView, and then
        // no message is shown.
        View rootView = this.getView();
        if (rootView != null) {
            Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG).show();
        }

    }

    // Looks views up by id once and keeps them until the view is destroyed.
    @Override
    public View findViewCached(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View cachedView = (View) this.cachedViews.get(viewId);
        // A missing entry and a stored null look the same, so an id absent from the layout is
        // searched again on each call.
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Nothing is cached while there is no view, so a later call after the view exists
                // still finds it.
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this.cachedViews.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void clearViews() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map here keeps the cache from returning views of the destroyed hierarchy
        // once a new view is created.
        this.clearViews();
    }

    @Override
    public void showError(Throwable error) {
        // Routes to the shared ErrorView default handling through LinkCardView's helper.
        LinkCardView.ViewErrorHelper.showError(this, error);
    }


    public static final class Companion {
        private Companion() {
        }

        public final LinkCardFragment newInstance(Boolean loyaltyOnlyContentFlag) {
            LinkCardFragment fragment = new LinkCardFragment();
            Bundle arguments = new Bundle();
            // A null Boolean is stored as false, so onViewCreated reads a concrete value.
            arguments.putBoolean("LoyaltyOnlyContentFlag", loyaltyOnlyContentFlag != null ? loyaltyOnlyContentFlag : false);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
