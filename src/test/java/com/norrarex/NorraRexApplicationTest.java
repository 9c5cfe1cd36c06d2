/*
 * Each test starts the launcher activity and reads which activity it started next. A fresh session
 * goes to signing; once signUp has created a session, it goes to the main screen.
 */
package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.signuplogin.signing.SigningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's application builds the component and injects itself; the launcher screen routes by session. */
@RunWith(RobolectricTestRunner.class)
public class NorraRexApplicationTest extends BackendTestBase {
    private Intent launch() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // A non-null presenter shows the activity was injected during setup.
        assertNotNull(entry.presenter);
        // The shadow application records started intents; the next one is the route the entry
        // screen chose.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aNewUserIsSentToOnboarding() {
        // The running application being NorraRexApplication confirms that the manifest's class,
        // not a default one, was created.
        assertEquals(NorraRexApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals(SigningActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserIsSentToTheMainScreen() {
        signUp("start@example.com", "secret-12");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
