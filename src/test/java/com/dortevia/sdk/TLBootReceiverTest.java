/*
 * Clears the experiments store, then sends an unrelated locale-change broadcast and expects
 * nothing stored, so only the later boot broadcast can account for a value. After the boot
 * broadcast, the store must hold the string "{}".
 */
package com.dortevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dortevia.ExperimentsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system's boot broadcast reaches the A/B-testing SDK's boot receiver, which fetches and stores the experiments. */
@RunWith(RobolectricTestRunner.class)
public class TLBootReceiverTest {
    @Test
    public void theBootBroadcastRefreshesTheExperiments() {
        Context app = RuntimeEnvironment.getApplication();
        ExperimentsStore.getInstance().update(null);
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Broadcasts are delivered on the main looper, so it is idled before each check; otherwise
        // the receiver would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ExperimentsStore.getInstance().experiments());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{}", ExperimentsStore.getInstance().experiments());
    }
}
