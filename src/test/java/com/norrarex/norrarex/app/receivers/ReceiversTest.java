/*
 * Runs with TestYoyoApplication, so pushes go through its MessageRouter and analytics recorder.
 * push builds an FCM RemoteMessage with type "message", a "what" kind, the message text and one
 * extra key, and gives it to PushMessagingService.onMessageReceived. The tests read the
 * notification posted with id 1 and the intent its tap opens. They also check the saved deep link,
 * the stored competition rows, and how often a Braze alert was tracked.
 */
package com.norrarex.norrarex.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.app.push.PushMessagingService;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.TestYoyoApplication;
import com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper;
import com.norrarex.norrarex.database.tables.CompetitionTable;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pushes as the started app receives them: notifications built by MessageRouter, and the Braze receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestYoyoApplication.class)
public class ReceiversTest {
    private final TestYoyoApplication app = (TestYoyoApplication) RuntimeEnvironment.getApplication();

    private static void push(String what, String message, String key, String value) {
        // Each push carries the same three data entries plus the one key and value given, such as
        // retailer_id or entry.
        new PushMessagingService().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "message").addData("what", what).addData("message", message).addData(key, value).build());
    }

    /** The intent a tap on the posted notification opens. */
    private Intent tapped(Notification notification) {
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the one a tap opens, and any earlier ones form the back stack
        // beneath it.
        return stack[stack.length - 1];
    }

    private Notification posted() {
        // The competition test reads this after three pushes, so it sees the latest notification
        // posted under id 1.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static String competition(int id, String name) {
        // This builds one competition entry as JSON, with the entry id, a DRAW competition,
        // retailer 3 named Cafe and an ITEM prize. For example, competition(5, "Summer draw")
        // starts with {"id":5.
        return "{\"id\":" + id + ",\"competition\":{\"type\":\"DRAW\",\"name\":\"" + name + "\",\"description\":\"Win\","
                + "\"retailer\":{\"id\":3,\"logo\":null,\"name\":\"Cafe\",\"secondaryLogoImage\":null,\"primaryColor\":null}},"
                + "\"prize\":{\"name\":\"Free coffee\",\"description\":\"One drink\",\"type\":\"ITEM\",\"image\":\"prize.png\"}}";
    }

    @Test
    public void aRetailerPushIsPostedAndOpensHomeAtThatRetailer() {
        push("retailer", "Coffee is on us", "retailer_id", "7");

        Notification notification = posted();
        // The push's message text becomes the notification title, not its body.
        assertEquals("Coffee is on us", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), tapped(notification).getComponent().getClassName());
        // retailer_id 7 is saved as the deep-link path "/retailer/7".
        assertEquals("/retailer/7", new SharedPreferenceService(app).getString("yoyo_android_deeplink"));
    }

    @Test
    public void aCompetitionPushIsStoredOnceAndItsTapCarriesEveryStoredEntry() {
        push("competition_entries", "You won", "entry", competition(5, "Summer draw"));
        // This repeats entry 5 exactly, and the test expects it to be stored once.
        push("competition_entries", "You won", "entry", competition(5, "Summer draw"));
        push("competition_entries", "You won again", "entry", competition(6, "Winter draw"));

        Intent tap = tapped(posted());
        assertTrue(tap.getBooleanExtra("competition_transition", false));
        // Three pushes arrive but two entries are carried, namely 5 and 6, with the repeated 5
        // counted once.
        List<CompetitionEntry> carried = tap.getParcelableArrayListExtra("competition_entry_extra");
        assertEquals(2, carried.size());
        // Rows are read back by competitionId from the helper's readable database.
        List<CompetitionEntry> rows = CompetitionTable.instance.query(CompetitionDatabaseHelper.companion.getInstance().getReadableDatabase(),
                "competitionId = ?", new String[]{"5"}, null, null, new ArrayList<>());
        // The four stored fields are joined into one string, so a failure shows competition name,
        // retailer, prize name and prize type together.
        assertEquals(Collections.singletonList("Summer draw/Cafe/Free coffee/ITEM"), Collections.singletonList(
                rows.get(0).getCompetition().getName() + "/" + rows.get(0).getCompetition().getRetailer().getName()
                        + "/" + rows.get(0).getPrize().getName() + "/" + rows.get(0).getPrize().getType()));
    }

    @Test
    public void aBrazePushIsTrackedAsALoudAlertOnlyWhenItIsThisAppsOwn() {
        // The action starts with the app's own package name, which is what marks the push as this
        // app's.
        new BrazeMessagingReceiver().onReceive(app, new Intent(app.getPackageName() + ".intent.APPBOY_PUSH_RECEIVED"));
        // Another package's action must not be tracked.
        new BrazeMessagingReceiver().onReceive(app, new Intent("other.app.intent.APPBOY_PUSH_RECEIVED"));

        // frequency counts exact strings, so the own-package intent must produce one
        // "trackType[LOUD]" entry and the other intent none.
        assertEquals(1, Collections.frequency(app.tracked, "trackType[LOUD]"));
    }
}
