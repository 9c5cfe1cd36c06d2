/*
 * The service is created as the system would create it and handed a data-only message of type
 * "message". The notification manager must then hold exactly one notification, whose title is the
 * message text.
 */
package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push: the app's messaging service takes a message and posts the notification the started app configured. */
@RunWith(RobolectricTestRunner.class)
public class FCMHandlerServiceTest extends BackendTestBase {
    @Test
    public void aPushedMessageIsShownAsANotification() {
        FCMHandlerService service = Robolectric.setupService(FCMHandlerService.class);

        // The payload carries only data fields and no notification block, so any notification
        // comes from the service's own handling.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "message").addData("what", "home").addData("message", "Your order is ready").build());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The "message" data value must end up as the notification title.
        assertEquals("Your order is ready", notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
