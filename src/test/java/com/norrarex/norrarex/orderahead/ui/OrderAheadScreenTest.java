/*
 * Starts OrderAheadActivity with the three extras its start method sets and checks the outcome
 * against the test back end. For retailer 1, the web view ends up loading an ordering URL on the
 * local back end. For retailer 99, which the back end does not know, the screen shows the back
 * end's error text and the web view never loads anything.
 */
package com.norrarex.norrarex.orderahead.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.orderahead.OrderAheadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order-ahead screen, started as its callers start it, loads the ordering page the back end gives for the retailer. */
@RunWith(RobolectricTestRunner.class)
public class OrderAheadScreenTest extends BackendTestBase {

    @Test
    public void theRetailersOrderingPageIsLoaded() throws InterruptedException {
        signUp("oa@example.com", "secret-12");
        // The extras OrderAheadActivity.start puts (its callers pass their own screen as the context).
        Intent started = new Intent(context, OrderAheadActivity.class).putExtra("retailer_id_extra", 1)
                .putExtra("card_id_extra", (String) null).putExtra("order_ahead_type_extra", OrderAheadType.PRE_O_DAY);
        OrderAheadActivity screen = Robolectric.buildActivity(OrderAheadActivity.class, started).setup().get();
        WebView page = screen.findViewById(R.id.activity_order_ahead_webview);
        String url = null;
        // The URL arrives asynchronously, so the loop polls up to 50 times at 100 ms, about five
        // seconds in all. It idles the main looper each round so posted work runs, and stops as
        // soon as a URL is recorded.
        for (int i = 0; i < 50 && url == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(page).getLastLoadedUrl();
        }
        // Only the prefix up to "?" is checked, so the query is left free; the URL itself is the
        // failure message, so a mismatch shows what was loaded.
        assertTrue(String.valueOf(url), url != null && url.startsWith("http://localhost:8089/order/1?"));
    }

    @Test
    public void aRetailerTheBackEndDoesNotKnowGetsTheBackEndsMessage() {
        signUp("oa2@example.com", "secret-12");
        Intent started = new Intent(context, OrderAheadActivity.class).putExtra("retailer_id_extra", 99)
                .putExtra("card_id_extra", (String) null).putExtra("order_ahead_type_extra", OrderAheadType.PRE_O_DAY);
        OrderAheadActivity screen = Robolectric.buildActivity(OrderAheadActivity.class, started).setup().get();
        await(() -> shownWithText(screen.getWindow().getDecorView(), "No such retailer: 99"));
        // Null here means no page was loaded at all after the error.
        assertNull(shadowOf((WebView) screen.findViewById(R.id.activity_order_ahead_webview)).getLastLoadedUrl());
    }
}
