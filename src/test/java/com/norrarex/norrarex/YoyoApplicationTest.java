/*
 * Runs with TestYoyoApplication, whose proxies record analytics and navigator calls as
 * "name[args]" strings in app.tracked and app.navigated. Each test takes the AppUpdateListener
 * that the started application handed to SessionManager and calls it directly. Some reactions show
 * even with no screen. Others happen only once a BaseActivity has been resumed, and resumedScreen
 * supplies that activity.
 */
package com.norrarex.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** YoyoApplication's own start work and its reactions to what the library reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestYoyoApplication.class)
public class YoyoApplicationTest {
    /**
     * This is an empty BaseActivity subclass, so tests have a concrete app screen. It is public
     * and static so Robolectric can build it, and YoyoApplicationSessionTest reuses it.
     */
    public static class Host extends BaseActivity {
    }

    private TestYoyoApplication app;
    private AppUpdateListener listener;

    @Before
    public void start() {
        app = (TestYoyoApplication) RuntimeEnvironment.getApplication();
        // The listener is read after the application's onCreate, so it is the one the application
        // registered.
        listener = SessionManager.INSTANCE.getAppUpdateListener();
    }

    private Host resumedScreen() {
        // setup drives the activity through create, start and resume, which gives the application
        // a current screen.
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void aHardUpdateIsAlwaysShownASoftOneOnlyOverAScreen() {
        listener.onAppUpdateRequired(new AppUpdateError("Update", "Please update", false));
        // With true marking a soft update and no screen resumed yet, nothing is shown for it, so
        // navigated keeps one entry.
        listener.onAppUpdateRequired(new AppUpdateError("Update", "A new version", true));
        // Recorder entries start with the method name, so startsWith matches whatever the argument
        // text is.
        assertTrue(app.navigated.get(0).startsWith("showAppUpdateError"));
        assertEquals(1, app.navigated.size());
        // Both updates are tracked even though only the hard one was shown. The format comes from
        // Arrays.toString of the single argument, for example "trackEventType[HARD]".
        assertTrue(app.tracked.contains("trackEventType[HARD]") && app.tracked.contains("trackEventType[SOFT]"));

        resumedScreen();
        listener.onAppUpdateRequired(new AppUpdateError("Update", "A new version", true));
        // Index 1 is used because the hard update's entry stays at index 0.
        assertTrue(app.navigated.get(1).startsWith("showAppUpdateDialog"));
    }

    @Test
    public void newTermsOpenTheTermsScreenOverTheCurrentOne() {
        listener.onTermsUpdated();
        // With no resumed screen, the terms update starts nothing, not even from the application.
        assertNull(shadowOf(app).getNextStartedActivity());

        Host screen = resumedScreen();
        listener.onTermsUpdated();
        // The terms screen is read from the resumed screen's shadow, so it was started by that
        // activity and sits over it.
        assertEquals(TermsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
