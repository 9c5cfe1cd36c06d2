/*
 * Posts messages through the app's FCMHandlerService after sign-up, reads each notification back
 * by id in posting order, and then taps each by starting MainActivity with the intent saved in its
 * PendingIntent. The balance message, which carries a link, should open the activity feed tab, and
 * the points message should open the wallet tab. bottomNavigation and tabContent wait until the
 * fragment is in place.
 */
package com.norrarex.lib.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.FCMHandlerService;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.wallet.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages as the app's messaging service posts them: each notification shows its text and its tap opens its own screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest extends BackendTestBase {
    /**
     * Amount and link are added only together, and only when an amount is given.
     */
    private static RemoteMessage message(String what, String text, String amount, String link) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "message").addData("what", what).addData("message", text);
        if (amount != null) message.addData("amount", amount).addData("link", link);
        return message.build();
    }

    /** The tap: the notification's intent opens the main screen. */
    private static MainActivity tap(Notification notification) {
        // A PendingIntent can hold several intents; the last is the one on top, the screen the tap
        // shows.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        // Each tap builds a new MainActivity, so the two taps do not share a screen.
        return Robolectric.buildActivity(MainActivity.class, opened[opened.length - 1]).setup().get();
    }

    @Test
    public void aPointsAndABalanceMessageShowTheirTextAndOpenTheirOwnScreens() {
        signUp("push@example.com", "secret-12");
        // setupService creates the service and runs its onCreate before it gets messages.
        FCMHandlerService service = Robolectric.setupService(FCMHandlerService.class);
        service.onMessageReceived(message("points_earned", "You earned 10 points", null, null));
        service.onMessageReceived(message("balance", "Your balance was topped up", "£5.00", "norrarex://home/myactivity"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification points = shadowOf(manager).getNotification(1);
        Notification balance = shadowOf(manager).getNotification(2);
        assertEquals("You earned 10 points", points.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your balance was topped up", balance.extras.getString(Notification.EXTRA_TITLE));
        // The amount appears as the big-text style's text.
        assertEquals("£5.00", String.valueOf(balance.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));

        // The balance message's link names myactivity, which leads to MyActivityFragment; the
        // points message has no link and opens the wallet.
        assertNotNull(tabContent(bottomNavigation(tap(balance)), MyActivityFragment.class));
        assertNotNull(tabContent(bottomNavigation(tap(points)), WalletFragment.class));
    }
}
