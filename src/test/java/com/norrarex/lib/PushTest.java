/*
 * Feeds push messages straight to PushMessagingService and checks what comes out: posted
 * notifications, calls on the app's screens, and the stored FCM token. BackendTestBase's @Before
 * runs first and clears the session, and then configurePush hands PushTokenManager two recording
 * proxies and a notification builder. Each test then reads its results from Robolectric's shadow
 * NotificationManager and from the ScreenView method names collected in shown.
 */
package com.norrarex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.app.messages.IntentFactory;
import com.norrarex.lib.app.messages.ScreenView;
import com.norrarex.lib.app.push.PushMessagingService;
import com.norrarex.lib.app.session.AppState;
import com.norrarex.lib.app.session.PushTokenManager;
import com.norrarex.lib.app.storage.SessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushTest extends BackendTestBase {
    /**
     * Names of the ScreenView methods called, in call order and with repeats kept; the tests only
     * check whether a name is present.
     */
    private final List<String> shown = new ArrayList<>();

    /** The app's screens and intents as SessionManager.initializeFcm hands them on. */
    @Before
    public void configurePush() {
        // Every ScreenView call is recorded by method name and returns null, so only methods
        // returning void or an object type can be called through this proxy, since Java throws
        // when a null is returned for a primitive.
        ScreenView screens = (ScreenView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ScreenView.class},
                (proxy, method, args) -> { shown.add(method.getName()); return null; });
        // A method returning Class gets Activity.class and any other gets a new empty Intent, so
        // intents built through this factory point at the plain Activity class.
        IntentFactory intents = (IntentFactory) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IntentFactory.class},
                (proxy, method, args) -> method.getReturnType() == Class.class ? Activity.class : new Intent());
        // Registers that plain Activity with the package manager so the component the intent proxy
        // names is known to it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(new ComponentName(context, Activity.class));
        // The builder has a small icon because Android will not post a notification without one.
        PushTokenManager.INSTANCE.configure(screens, intents,
                new NotificationCompat.Builder(context, "push").setSmallIcon(android.R.drawable.ic_dialog_info));
    }

    /**
     * A data-only message carrying the three keys the service reads: type, what and message.
     */
    private static RemoteMessage push(String type, String what, String message) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", type).addData("what", what).addData("message", message).build();
    }

    @Test
    public void aMessagePushIsPostedAsANotification() {
        new PushMessagingService().onMessageReceived(push("message", "home", "Your order is ready"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted in a test is read back by id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Your order is ready", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown.contains("showAlert"));
    }

    @Test
    public void aMessagePushWithoutANotificationBuilderPostsNothing() {
        // With no builder the alert still reaches the screen, but nothing is posted.
        AppState.setNotificationBuilder(null);

        new PushMessagingService().onMessageReceived(push("message", "home", "Your order is ready"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(shown.contains("showAlert"));
    }

    @Test
    public void aBalancesEventRefreshesTheBalancesOnScreen() throws Exception {
        // A signed-up session is needed, because the balances event makes the library fetch
        // balances from the back end.
        signUp("ann@example.com", "secret-1");

        new PushMessagingService().onMessageReceived(push("event", "balances", null));

        // The refresh answers on another thread and reaches the screen through the main looper, so
        // this waits up to 100 rounds of 50 ms (about 5 s), idling the looper each time, and stops
        // as soon as showBalances is seen.
        for (int i = 0; i < 100 && !shown.contains("showBalances"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown.contains("showBalances"));
    }

    @Test
    public void aNewFcmTokenIsKeptInTheSecureStore() {
        InstanceIdResult result = new InstanceIdResult() {
            @Override public String getId() { return "install-1"; }
            @Override public String getToken() { return "fcm-token-1"; }
        };

        // Tasks.forResult gives an already-completed task, so the listener stores the token before
        // the assertion runs.
        FcmTokenListener.INSTANCE.onComplete(Tasks.forResult(result));

        assertEquals("fcm-token-1", SessionStore.factory.get(context).getPushToken());
    }
}
