/*
 * Loads the URL from the "web_view_url" intent extra in a WebView with JavaScript and DOM storage
 * enabled, and finishes at once if the extra is absent. When "linking_3ds" is true, a
 * redirect-watching client replaces the plain one before loading. Every navigation URL is then
 * checked for a cko-session-id query parameter. A URL that carries it is returned to the caller as
 * the activity result, and the activity finishes.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrarex.norrarex.R;

import java.util.HashMap;

public final class WebViewActivity extends BaseActivity {
   /**
    * Holds view lookups by id, filled lazily by findViewCached in the same way as the terms
    * screen's cache.
    */
   private HashMap urlViewCache;

   public static final void deliverRedirect(WebViewActivity activity, Uri redirectUri) {
      activity.returnSessionResult(redirectUri);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_web_view);
      Intent intent = this.getIntent();
      // With a null intent the activity stays open on its empty layout rather than finishing.
      if (intent != null) {
         if (intent.getStringExtra("web_view_url") != null) {
            String url = intent.getStringExtra("web_view_url");
            this.configureWebView(url);
            // This must run after configureWebView because setting a new client replaces the plain
            // WebViewClient installed there.
            if (intent.getBooleanExtra("linking_3ds", false)) {
               this.interceptRedirects();
            }

            WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
            // Loading starts only after the client is in place, so the first navigations already
            // pass through it.
            webView.loadUrl(url);
         } else {
            this.finish();
         }

      }
   }

   private final void configureWebView(String url) {
      WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings = webView.getSettings();
      settings.setDomStorageEnabled(true);
      webView.setWebViewClient(new WebViewClient());
   }

   private final void interceptRedirects() {
      WebView webView = (WebView)this.findViewCached(R.id.activity_webview);
      webView.setWebViewClient(new WebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri requestUri;
            if (request != null) {
               requestUri = request.getUrl();
               if (requestUri != null) {
                  WebViewActivity.deliverRedirect(WebViewActivity.this, requestUri);
               }
            }

            return super.shouldOverrideUrlLoading(view, request);
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri requestUri = Uri.parse(url);
            WebViewActivity.deliverRedirect(WebViewActivity.this, requestUri);
            return super.shouldOverrideUrlLoading(view, url);
         }
      });
   }

   /**
    * Only a URI carrying cko-session-id ends the activity. For example, "?cko-session-id=abc"
    * returns "abc" under extra_session_id_3ds with RESULT_OK.
    */
   private final void returnSessionResult(Uri redirectUri) {
      String sessionId = redirectUri.getQueryParameter("cko-session-id");
      // URLs without the parameter are ignored, and the page keeps loading.
      if (sessionId != null) {
         Intent intent = (new Intent()).putExtra("extra_session_id_3ds", sessionId);
         this.setResult(RESULT_OK, intent);
         this.finish();
      }

   }

   @Override
   public View findViewCached(int viewId) {
      if (this.urlViewCache == null) {
         this.urlViewCache = new HashMap();
      }

      View view = (View)this.urlViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.urlViewCache.put(viewId, view);
      }

      return view;
   }
}
