/*
 * Both tests use the context and backend that BackendTestBase sets up. The first test hands
 * MixpanelReceiver a push intent with message, title and link extras. It then inspects the
 * notification posted under id 0, the intents behind its tap, and the deep-link path saved in
 * shared preferences. The second test installs a labelled package through the shadow package
 * manager and tells AddressShareReceiver that package was chosen. It then polls Mixpanel's SQLite
 * file, because the event is written there by Mixpanel's own worker.
 */
package com.norrarex.norrarex.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.services.SharedPreferenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mixpanel's pushes as the app's receiver (injected by the component) turns them into notifications, and the store's
 * address shared to the app the user picked, tracked by its label.
 */
@RunWith(RobolectricTestRunner.class)
public class MixpanelAndShareReceiversTest extends BackendTestBase {

    @Test
    public void aMixpanelPushWithALinkIsPostedAndItsTapOpensHomeWithTheStoredPath() {
        new MixpanelReceiver().onReceive(context, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("mp_message", "Double stamps today").putExtra("mp_title", "Harbour Coffee")
                .putExtra("link", "norrarex://home/retailer/7"));
        // getNotification(0) returns the notification posted with id 0.
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Double stamps today", shadowOf(posted).getContentText().toString());
        assertEquals("Harbour Coffee", shadowOf(posted).getContentTitle().toString());
        // getSavedIntents returns the intents the PendingIntent was built from, and the last one
        // is the screen a tap opens.
        Intent[] stack = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        assertEquals("/retailer/7", new SharedPreferenceService(context).getString("yoyo_android_deeplink"));
    }

    /** The Mixpanel events the app has queued (Mixpanel's own worker writes them), as JSON text. */
    private String queuedEvents() throws InterruptedException {
        StringBuilder all = new StringBuilder();
        // The loop makes at most 50 tries 100 ms apart, about five seconds, and stops once the
        // text holds the event name. If the event never appears, the last snapshot, possibly
        // empty, becomes the caller's failure message.
        for (int i = 0; i < 50 && all.indexOf("User shared address") < 0; i++) {
            Thread.sleep(100);
            // The builder is cleared before each read so the result is one full snapshot of the
            // table, not rows repeated across tries.
            all.setLength(0);
            // The database file only exists after Mixpanel's first write, so earlier tries just
            // wait.
            if (!context.getDatabasePath("mixpanel").exists()) continue;
            // The database is opened read-only, so the test never writes to Mixpanel's store.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
                while (rows.moveToNext()) all.append(rows.getString(0)).append('\n');
            } finally {
                // The cursor closes through try-with-resources and the database in finally, so a
                // failed query leaves nothing open.
                db.close();
            }
        }
        return all.toString();
    }

    @Test
    public void anAddressSharedThroughTheChooserIsTrackedWithThePickedAppsLabel() throws InterruptedException {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.example.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = "com.example.maps";
        // nonLocalizedLabel gives the package manager a label without any resources, so "Street
        // Maps" is what the receiver reads.
        maps.applicationInfo.nonLocalizedLabel = "Street Maps";
        shadowOf(context.getPackageManager()).installPackage(maps);
        // EXTRA_CHOSEN_COMPONENT names the app picked in the system chooser, and its package
        // matches the one installed above.
        new AddressShareReceiver().onReceive(context, new Intent()
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.maps", "com.example.maps.Share")));
        String events = queuedEvents();
        // (?s) lets the dot cross the newlines joining the rows. The event name must come before
        // the sharing channel somewhere in the text.
        assertTrue(events, events.matches("(?s).*\"event\":\"User shared address\".*\"Sharing channel\":\"Street Maps\".*"));
    }
}
