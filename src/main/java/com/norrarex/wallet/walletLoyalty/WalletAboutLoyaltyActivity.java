/*
 * A screen explaining the loyalty wallet option and offering to add or open the loyalty pass in
 * Google Pay. Dagger injects the presenter, analytics and fragment injector in onCreate. The code
 * is only requested when the Google Pay app package is installed. The presenter answers through
 * showCode, which reveals the title, subtitle and pay button and wires the button to
 * saveToGooglePay. onStop disposes the presenter, and views are looked up through findViewCached,
 * which memoises findViewById per id.
 */
package com.norrarex.wallet.walletLoyalty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.helpers.SharedPreferenceHelper;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class WalletAboutLoyaltyActivity extends BaseActivity implements WalletLoyaltyContract.LoyaltyView, HasSupportFragmentInjector {
    @Inject public WalletLoyaltyContract.LoyaltyPresenter presenter;
    @Inject public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject public AnalyticsTracker analytics;
    @Inject public AnalyticsStrings2 analyticsStrings;

    /**
     * The getters for injected fields throw an uninitialized-property error if called before
     * injection has run.
     */
    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker tracker = this.analytics;
        if (this.analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        return tracker;
    }

    public final AnalyticsStrings2 getAnalyticsStrings() {
        AnalyticsStrings2 strings = this.analyticsStrings;
        if (this.analyticsStrings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }

        return strings;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = fragmentInjector;
        if (fragmentInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }

        return injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, the order AndroidInjection expects, so fragments
        // restored by super can be injected through fragmentInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about_loyalty);
        ((Toolbar) (this.findViewCached(R.id.activity_loyalty_toolbar))).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WalletAboutLoyaltyActivity.this.finish();
            }
        });
        TextView subtitle = (TextView) (this.findViewCached(R.id.about_loyalty_google_subtitle));
        Intrinsics.checkExpressionValueIsNotNull(subtitle, "about_loyalty_google_subtitle");
        // The description string takes the retailer name as its only format argument.
        subtitle.setText(this.getString(R.string.about_loyalty_google_description, new Object[]{this.getString(R.string.retailer_name)}));
        // Without the wallet app installed, no code is requested here, so showCode is not
        // triggered from this screen's startup.
        if (ContextExtensionsKt.isAppInstalled(this, "com.google.android.apps.walletnfcrel")) {
            WalletLoyaltyContract.LoyaltyPresenter loyaltyPresenter = presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            loyaltyPresenter.loadLoyaltyCode();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        WalletLoyaltyContract.LoyaltyPresenter loyaltyPresenter = presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // The presenter is disposed on each stop, while loadLoyaltyCode is called only from
        // onCreate.
        loyaltyPresenter.dispose();
    }

    public void saveToGooglePay(String jwt) {
        Intrinsics.checkParameterIsNotNull(jwt, "jwt");
        // The wallet_saved flag and the saved event are recorded before launching, whether or not
        // the save is completed in the other app.
        SharedPreferenceHelper.INSTANCE.putBoolean("wallet_saved", true, this);
        AnalyticsTracker tracker = analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        tracker.trackWalletSaved(true);
        // The JWT is appended to the save link, and the campaign id ends with the
        // android_pay_class string resource. The link is opened with a plain VIEW intent.
        String url = "https://pay.app.goo.gl/?link=https://www.android.com/payapp/savetoandroidpay/" + jwt + "&apn=com.google.android.apps.walletnfcrel&amv=930006084&pcampaignid=s2ap_" + this.getString(R.string.android_pay_class);
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    public void showCode(final boolean addedToWallet, final String jwt) {
        Intrinsics.checkParameterIsNotNull(jwt, "jwt");
        TextView textView = (TextView) this.findViewCached(R.id.about_loyalty_google_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "about_loyalty_google_title");
        ViewExtensionsKt.showView(textView);
        textView = (TextView) this.findViewCached(R.id.about_loyalty_google_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "about_loyalty_google_subtitle");
        ViewExtensionsKt.showView(textView);
        // The same cached button is fetched three times; showView, setAddedToWallet and the click
        // listener all act on that one view.
        WalletGooglePayDetails details = (WalletGooglePayDetails) this.findViewCached(R.id.about_loyalty_google_button);
        Intrinsics.checkExpressionValueIsNotNull(details, "about_loyalty_google_button");
        ViewExtensionsKt.showView(details);
        ((WalletGooglePayDetails) (this.findViewCached(R.id.about_loyalty_google_button))).setAddedToWallet(addedToWallet);
        ((WalletGooglePayDetails) (this.findViewCached(R.id.about_loyalty_google_button))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both branches open the same save link; addedToWallet only picks which button
                // event name is tracked.
                if (addedToWallet) {
                    WalletAboutLoyaltyActivity.this.getAnalytics().trackButtonScreen(WalletAboutLoyaltyActivity.this.getAnalyticsStrings().getOpenGooglePay(), WalletAboutLoyaltyActivity.this.getAnalyticsStrings().getLoyaltyScreenName());
                } else {
                    WalletAboutLoyaltyActivity.this.getAnalytics().trackButtonScreen(WalletAboutLoyaltyActivity.this.getAnalyticsStrings().getAddGooglePay(), WalletAboutLoyaltyActivity.this.getAnalyticsStrings().getLoyaltyScreenName());
                }

                WalletAboutLoyaltyActivity.this.saveToGooglePay(jwt);
            }
        });
        AnalyticsTracker tracker = analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }

        // Each showCode call records the wallet-saved state reported by the presenter.
        tracker.trackWalletSaved(addedToWallet);
    }

    @Override
    public View findViewCached(int viewId){
        // The map is created on first use. A view id that is not found is stored as null, and
        // because a null hit counts as a miss, it is searched again on the next call.
        if (this.viewCache2 == null){
            this.viewCache2 =new HashMap();
        }
        View view = (View)this.viewCache2.get(viewId);
        if (view == null){
            view=this.findViewById(viewId);
            this.viewCache2.put(viewId,view);
        }
        return view;
    }

    private HashMap viewCache2;
}
