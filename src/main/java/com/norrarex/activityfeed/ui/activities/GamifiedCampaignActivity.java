/*
 * Shows a web page whose address comes from the "gamified_campaign_link" intent extra, with
 * JavaScript and DOM storage turned on. When the injected connectivity service reports a
 * connection, a TimeoutWebViewClient drives the progress dialog through showLoading and
 * hideLoading. It calls onLoadTimeout if the page is still loading after ten seconds. With no
 * connection, onLoadTimeout is called at once. onLoadTimeout ends the screen with RESULT_OK, while
 * back and the close button end it with RESULT_CANCELED.
 */
package com.norrarex.activityfeed.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.norrarex.activityfeed.R;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.activities.BaseActivity;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class GamifiedCampaignActivity extends BaseActivity implements TimeoutListener, LoadingView {
    @Inject
    public LocationStatus connectivityService;
    /**
     * Cache for findViewCached, keyed by view id; it is created on the first lookup.
     */
    private HashMap viewCache2;

    @Override
    public View findViewCached(int i) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache2.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection must come before super.onCreate and before connectivityService is read below;
        // without it the field is null and the uninitialized-property check throws.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_gamified_campaign);
        if (getIntent().hasExtra("gamified_campaign_link")) {
            WebView webView = (WebView) findViewCached(R.id.activity_gamified_campaign_webview);
            Intrinsics.checkExpressionValueIsNotNull(webView, "activity_gamified_campaign_webview");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "activity_gamified_campaign_webview.settings");
            settings.setJavaScriptEnabled(true);
            // This second lookup is served from the cache filled by the first one.
            webView = (WebView) findViewCached(R.id.activity_gamified_campaign_webview);
            Intrinsics.checkExpressionValueIsNotNull(webView, "activity_gamified_campaign_webview");
            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "activity_gamified_campaign_webview.settings");
            settings.setDomStorageEnabled(true);
            LocationStatus locationStatus = this.connectivityService;
            if (locationStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectivityService");
            }
            if (locationStatus.isConnected()) {
                WebView webView2 = (WebView) findViewCached(R.id.activity_gamified_campaign_webview);
                Intrinsics.checkExpressionValueIsNotNull(webView2, "activity_gamified_campaign_webview");
                // 10000L is the timeout in milliseconds, so ten seconds; this activity serves as
                // both the TimeoutListener and the LoadingView.
                webView2.setWebViewClient(new TimeoutWebViewClient(10000L, this, this));
                webView2 = (WebView) findViewCached(R.id.activity_gamified_campaign_webview);
                Intent intent = getIntent();
                String string;
                // A missing extras bundle or a null link falls back to an empty string, so loadUrl
                // is never passed null.
                if (!(intent == null || intent.getExtras() == null)) {
                    string = intent.getExtras().getString("gamified_campaign_link");
                } else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                webView2.loadUrl(string);
            } else {
                // With no connection no page load is started, so the result is reported straight
                // away through the same method the timer would call.
                onLoadTimeout();
            }
        } else {
            // finish only schedules the close, so execution goes on and the close button listener
            // below is still attached.
            setResult(RESULT_CANCELED);
            finish();
        }
        ((ImageButton) findViewCached(R.id.activity_gamified_campaign_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the button gives the same RESULT_CANCELED as pressing back.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onLoadTimeout() {
        // Reached both from the client's timer and directly from onCreate when offline; in either
        // case the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void hideLoading() {
        getProgressBar().dismiss();
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }
}
