/*
 * WebViewClient that reports slow page loads. onPageStarted shows the loading view and schedules a
 * check after timeoutMillis, and onPageFinished clears the loading flag and hides the view. The
 * check calls the TimeoutListener only if pageLoading is still true when it runs.
 */
package com.norrarex.activityfeed.ui.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrarex.norrarex.mvp.LoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutWebViewClient extends WebViewClient {
    /**
     * Starts true and is only ever set to false, in onPageFinished.
     */
    private boolean pageLoading = true;
    private final long timeoutMillis;
    private final LoadingView loadingView;
    private final TimeoutListener timeoutListener;

    public TimeoutWebViewClient(long j, TimeoutListener timeoutListener, LoadingView loadingView) {
        Intrinsics.checkParameterIsNotNull(timeoutListener, "timeoutListener");
        Intrinsics.checkParameterIsNotNull(loadingView, "loadingView");
        this.timeoutMillis = j;
        this.timeoutListener = timeoutListener;
        this.loadingView = loadingView;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // new Handler() binds to the current thread's Looper and throws without one, so on a
        // thread with no Looper neither the timer nor the loading view is started.
        if (Looper.myLooper() != null) {
            // Reports a timeout if the page has not finished loading in time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pageLoading) {
                        timeoutListener.onLoadTimeout();
                    }
                }
            }, this.timeoutMillis);
            this.loadingView.showLoading();
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(str, "url");
        this.pageLoading = false;
        this.loadingView.hideLoading();
    }
}
