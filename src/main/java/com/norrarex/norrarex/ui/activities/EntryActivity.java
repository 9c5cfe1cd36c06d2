/*
 * Receives an incoming intent, passes the link in its data to a deep-link presenter, and then
 * always finishes. From the data it derives the full string, the encoded path (or ""), the whole
 * string when it starts with the app-link scheme, and the path when it starts with the app-data
 * scheme. All four go to handleDeepLink. The presenter's callbacks showLoading and showContent
 * start onboarding or sign-in through Navigator.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.navigation.OnboardingDestination;
import com.norrarex.norrarex.app.navigation.Signin;
import com.norrarex.norrarex.deeplink.DeepLinkContract;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class EntryActivity extends BaseActivity implements DeepLinkContract.DeepLinkView {
    private HashMap viewCache;
    /**
     * Builds the intents for the onboarding and sign-in destinations.
     */
    @Inject
    public Navigator appNavigation;

    @Inject
    public DeepLinkContract.DeepLinkPresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        String appLink;
        String str2;
        String str3;
        AndroidInjection.inject(this);
        // The splash theme is set before super.onCreate so it applies to the window being created.
        setTheme(R.style.AppTheme_Entry_Splash);
        super.onCreate(bundle);
        CharSequence charSequence = null;
        String appDataPath = null;
        String encodedPath = null;
        Intent intent = getIntent();
        // getData is null for a plain launch without a link, which leaves the path null.
        Uri data = intent.getData();
        if (data != null) {
            charSequence = data.getEncodedPath();
        }
        // Handle the link when it carries a path, or when nothing else is running yet.
        if ((charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence)) || isTaskRoot()) {
            Intent intent2 = getIntent();
            if (intent2 != null) {
                str2 = intent2.getDataString();
            } else {
                str2 = null;
            }
            appLink = null;
            if (str2 != null) {
                String string = getResources().getString(R.string.app_link_default_scheme);
                // Case-sensitive prefix check. On a match, the whole data string becomes appLink;
                // otherwise appLink stays null.
                if (kotlin.text.StringsKt.startsWith(str2, string, false)) {
                    Intent intent3 = getIntent();
                    appLink = intent3.getDataString();
                }
            }
            Intent intent4 = getIntent();
            if (intent4 != null) {
                str3 = intent4.getDataString();
            } else {
                str3 = null;
            }
            if (str3 != null) {
                String string2 = getResources().getString(R.string.app_data_scheme);
                // For the app-data scheme only the encoded path is kept, not the full string.
                if (kotlin.text.StringsKt.startsWith(str3, string2, false)) {
                    Intent intent5 = getIntent();
                    Uri data2 = intent5.getData();
                    if (data2 != null) {
                        appDataPath = data2.getEncodedPath();
                    }
                }
            }
            DeepLinkContract.DeepLinkPresenter deepLinkPresenter = this.presenter;
            Intent intent6 = getIntent();
            String dataString2 = intent6 != null ? intent6.getDataString() : null;
            Intent intent7 = getIntent();
            Uri data3 = intent7.getData();
            if (data3 != null) {
                encodedPath = data3.getEncodedPath();
            }
            // The path defaults to "" so the presenter always receives a non-null path.
            String str4 = encodedPath != null ? encodedPath : "";
            deepLinkPresenter.handleDeepLink(dataString2, str4, appLink, appDataPath);
        }
        // Runs whether or not the link was handled. For example, a launch with no path while other
        // activities are already in the task just closes.
        finish();
    }

    @Override
    public void showLoading() {
        Navigator navigator = this.appNavigation;
        startActivity(navigator.intentFor(OnboardingDestination.INSTANCE));
    }

    @Override
    public void showContent() {
        Navigator navigator = this.appNavigation;
        // Starts the sign-in screen, while showLoading starts onboarding.
        startActivity(navigator.intentFor(new Signin(null, null, 3, null)));
    }

    @Override
    public View findViewCached(int i) {
        // Lookups are cached by id in the same way as in DetailedOfferAlligatorActivity.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
