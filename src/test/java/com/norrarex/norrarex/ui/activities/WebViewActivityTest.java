/*
 * Opens the web view activity under Robolectric through the open helper, which copies the given
 * extras onto a start intent. The first test sets linking_3ds and feeds URLs straight to the
 * page's WebViewClient. A URL without cko-session-id leaves the screen open, while one carrying it
 * finishes the screen with RESULT_OK and the id in extra_session_id_3ds. The second test shows
 * that a page opened without that flag ignores the same parameter, and that an intent with no
 * web_view_url finishes the screen with RESULT_CANCELED.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web page screen: loads the page it is given; in the card's 3-D Secure step the session id of the redirect is handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewActivityTest {

    @Before
    public void currentActivityHolder() throws Exception {
        // BaseActivity registers itself with the app as the current activity on resume.
        java.lang.reflect.Field instance = YoyoApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new YoyoApplication());
    }

    private WebViewActivity open(Intent extras) {
        // putExtras copies every extra of the given intent, so callers pass only the extras they
        // want set.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(extras);
        return Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
    }

    @Test
    public void aThreeDSecureRedirectHandsBackItsSessionId() {
        WebViewActivity activity = open(new Intent().putExtra("web_view_url", "http://localhost:8089/3ds").putExtra("linking_3ds", true));
        WebView web = activity.findViewById(R.id.activity_webview);
        assertEquals("http://localhost:8089/3ds", shadowOf(web).getLastLoadedUrl());
        // The 3-D Secure page is expected to run with JavaScript turned on.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A step inside the flow whose URL has no cko-session-id parameter must not close the
        // screen.
        client.shouldOverrideUrlLoading(web, "http://localhost:8089/3ds/step-2");
        assertFalse(activity.isFinishing());
        // The value after cko-session-id=, here sid_42, is the one expected back in the result
        // intent.
        client.shouldOverrideUrlLoading(web, "http://localhost:8089/done?cko-session-id=sid_42");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("sid_42", shadowOf(activity).getResultIntent().getStringExtra("extra_session_id_3ds"));
    }

    @Test
    public void aPlainPageIsNotClosedByItsLinksAndNoUrlClosesTheScreen() {
        WebViewActivity page = open(new Intent().putExtra("web_view_url", "http://localhost:8089/terms"));
        WebView web = page.findViewById(R.id.activity_webview);
        // The URL carries the same parameter as in the 3-D Secure test, but without linking_3ds it
        // must not finish the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8089/x?cko-session-id=sid_1");
        assertFalse(page.isFinishing());

        // An intent with no extras at all, so neither a URL nor the flag is given.
        WebViewActivity none = open(new Intent());
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
    }
}
