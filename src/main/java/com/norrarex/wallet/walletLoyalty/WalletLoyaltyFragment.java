/*
 * Fragment for the wallet loyalty screen. Dagger injects its fields in onCreate. onViewCreated
 * then sets up the powered-by image and the about and card-switcher click targets, and calls the
 * presenter's start, stop and onSaveClicked in that order. As the AboutLoyaltyView, start and stop
 * swap between the link-card prompt and the scan text, saveToWallet hands a code to the QR view,
 * and onSaveClicked opens the wallet bottom sheet. All view lookups go through findViewCached,
 * whose cache onDestroyView empties.
 */
package com.norrarex.wallet.walletLoyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrarex.wallet.R;
import com.norrarex.wallet.container.WalletBottomSheetFragment;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

public final class WalletLoyaltyFragment extends PublishLifecycleFragment implements AboutLoyaltyView {
    /**
     * Injected fields stay null until AndroidSupportInjection runs in onCreate. The getters below
     * and each inline check throw UninitializedPropertyAccessException if a field is read before
     * then.
     */
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings2 analyticsString;
    @Inject
    public Navigator mainNavigator;
    @Inject
    public AboutLoyaltyPresenter presenter;
    @Inject
    public AppConfigService2 appConfigService;
    @Inject
    public ExperimentService userService;
    /**
     * Maps view ids to views found in the current root view. It is created lazily and emptied when
     * the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * The click listeners use these getters; each throws instead of returning null when injection
     * has not happened.
     */
    public final AnalyticsTracker getAnalytics() {
        final AnalyticsTracker analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        return analytics;
    }

    public final AnalyticsStrings2 getAnalyticsString() {
        final AnalyticsStrings2 analyticsString = this.analyticsString;
        if (analyticsString == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsString");
        }
        return analyticsString;
    }

    public final Navigator getMainNavigator() {
        final Navigator mainNavigator = this.mainNavigator;
        if (mainNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainNavigator");
        }
        return mainNavigator;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Injecting before super.onCreate sets the fields before any later callback of this
        // fragment reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_wallet_loyalty, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        final AppConfigService2 appConfigService = this.appConfigService;
        if (appConfigService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
        }
        // In loyalty-only mode the powered-by image is always hidden. Otherwise it is hidden when
        // shouldShowPoweredBy returns false.
        if (!appConfigService.isLoyaltyOnly()) {
            final AppConfigService2 appConfigService2 = this.appConfigService;
            if (appConfigService2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
            }
            if (!appConfigService2.shouldShowPoweredBy()) {
                final ImageView wallet_loyalty_powered_iv = (ImageView) findViewCached(R.id.wallet_loyalty_powered_iv);
                Intrinsics.checkExpressionValueIsNotNull(wallet_loyalty_powered_iv, "wallet_loyalty_powered_iv");
                ViewExtensionsKt.goneView(wallet_loyalty_powered_iv);
            }
        } else {
            final ImageView wallet_loyalty_powered_iv = (ImageView) findViewCached(R.id.wallet_loyalty_powered_iv);
            Intrinsics.checkExpressionValueIsNotNull(wallet_loyalty_powered_iv, "wallet_loyalty_powered_iv");
            ViewExtensionsKt.goneView(wallet_loyalty_powered_iv);
        }
        ((ImageView) findViewCached(R.id.loyalty_yoyo_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Tapping the about image opens the about-loyalty screen through the main
                // navigator.
                WalletLoyaltyFragment.this.getMainNavigator().openAboutLoyalty();
            }
        });
        ((ImageView) findViewCached(R.id.layout_card_switcher_iv)).setImageResource(R.drawable.cash_card);
        // The card switcher shows the cash-card image set just above and the collect-loyalty
        // label.
        final TextView textView = (TextView) findViewCached(R.id.layout_card_switcher_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "layout_card_switcher_tv");
        textView.setText(this.getResources().getString(R.string.wallet_bottom_sheet_collect_loyalty));
        findViewCached(R.id.loyalty_yoyo_card_switcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // getFragmentManager returns null when the fragment is not attached; in that case
                // the tap shows nothing.
                final FragmentManager fragmentManager = WalletLoyaltyFragment.this.getFragmentManager();
                if (fragmentManager != null) {
                    // Uses the same tag as onSaveClicked, so both paths show the bottom sheet
                    // under YOYO_MODAL_DIALOG.
                    new WalletBottomSheetFragment().show(fragmentManager, "YOYO_MODAL_DIALOG");
                }
            }
        });
        // The three presenter calls run in this order, after all views and listeners above are set
        // up.
        final AboutLoyaltyPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.start();
        final AboutLoyaltyPresenter presenter2 = this.presenter;
        if (presenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter2.stop();
        final AboutLoyaltyPresenter presenter3 = this.presenter;
        if (presenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter3.onSaveClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        final AnalyticsTracker analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        final AnalyticsStrings2 analyticsString = this.analyticsString;
        if (analyticsString == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsString");
        }
        // Runs on every onStart, so each return to the screen logs another screen view under the
        // loyalty screen name.
        analytics.trackScreenView(analyticsString.getLoyaltyScreenName());
    }

    /**
     * Must be called while the view exists, because findViewCached returns null when there is no
     * root view.
     */
    @Override
    public void saveToWallet(final String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        ((StaticQRCode) findViewCached(R.id.loyalty_yoyo_qr_code)).setCode(code);
    }

    /**
     * Hides the title, description and link-card button and shows the scan text; start does the
     * reverse.
     */
    @Override
    public void stop() {
        final TextView textView = (TextView) findViewCached(R.id.loyalty_title_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "loyalty_title_text");
        ViewExtensionsKt.goneView(textView);
        final TextView textView2 = (TextView) findViewCached(R.id.loyalty_description_text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "loyalty_description_text");
        ViewExtensionsKt.goneView(textView2);
        final AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.loyalty_link_card_button);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "loyalty_link_card_button");
        ViewExtensionsKt.goneView(appCompatButton);
        final TextView textView3 = (TextView) findViewCached(R.id.loyalty_scan_text);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "loyalty_scan_text");
        ViewExtensionsKt.showView(textView3);
    }

    /**
     * Shows the link-card prompt and hides the scan text. Each call sets a new click listener on
     * the link-card button, replacing any earlier one.
     */
    @Override
    public void start() {
        final TextView textView = (TextView) findViewCached(R.id.loyalty_scan_text);
        Intrinsics.checkExpressionValueIsNotNull(textView, "loyalty_scan_text");
        ViewExtensionsKt.goneView(textView);
        final TextView textView2 = (TextView) findViewCached(R.id.loyalty_title_text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "loyalty_title_text");
        ViewExtensionsKt.showView(textView2);
        final TextView descriptionTextView = (TextView) findViewCached(R.id.loyalty_description_text);
        Intrinsics.checkExpressionValueIsNotNull(descriptionTextView, "loyalty_description_text");
        ViewExtensionsKt.showView(descriptionTextView);
        final AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.loyalty_link_card_button);
        Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "loyalty_link_card_button");
        ViewExtensionsKt.showView(appCompatButton);
        ((AppCompatButton) findViewCached(R.id.loyalty_link_card_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // A link-card tap first logs a button event against the loyalty screen name, then
                // opens the regular card-link flow with the wallet payment-card source and false.
                WalletLoyaltyFragment.this.getAnalytics().trackButtonScreen(WalletLoyaltyFragment.this.getAnalyticsString().getLinkCard(), WalletLoyaltyFragment.this.getAnalyticsString().getLoyaltyScreenName());
                Navigator.NavigatorDefaultImpls.navigateToRegularCardLinkFlow(WalletLoyaltyFragment.this.getMainNavigator(), WalletLoyaltyFragment.this.getAnalyticsString().getPaymentCardSourceWallet(), false, 2, null);
            }
        });
    }

    /**
     * Shows the wallet bottom sheet only when attached, just as the card-switcher tap does.
     */
    @Override
    public void onSaveClicked() {
        final FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            new WalletBottomSheetFragment().show(fragmentManager, "YOYO_MODAL_DIALOG");
        }
    }

    /**
     * Looks up a view by id once and serves later calls from the cache. For example, the first
     * call for loyalty_scan_text searches the root view and stores the result, and later start and
     * stop calls reuse it. With no root view it returns null and caches nothing.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            final View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null from findViewById is stored as well, but get returns null for it, so the next
            // call searches again.
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Dropping the cached views matters because they belong to the destroyed hierarchy; without
     * this, a recreated view would be reached through stale references.
     */
    @Override
    public void clearViews() {
        final HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the next onViewCreated fills the cache from the new
        // root.
        this.clearViews();
    }
}
