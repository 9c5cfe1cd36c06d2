/*
 * Opens ChallengeDetailActivity with a title, a description and an expiry three days, five hours
 * and thirty minutes ahead, and checks the days-and-hours text it shows.
 */
package com.norrarex.challenges.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norrarex.challenges.R;
import com.norrarex.lib.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.TimeZone;

/** A challenge's detail screen shows the time left with its numbers, as the caller's format values fill the words. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailScreenTest extends BackendTestBase {
    @Test
    public void theTimeLeftShowsItsDaysAndHours() {
        TimeZone zone = TimeZone.getDefault();
        // UTC is set so the text does not shift with the machine's zone; the finally block
        // restores the old default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long expiry = System.currentTimeMillis() + Duration.ofDays(3).plusHours(5).plusMinutes(30).toMillis();
            ChallengeDetailActivity screen = Robolectric.buildActivity(ChallengeDetailActivity.class, new Intent(context, ChallengeDetailActivity.class)
                    .putExtra("challenge_title_extra", "Walk").putExtra("challenge_description_extra", "Walk 5 km")
                    .putExtra("challenge_expiry_exttra", expiry)).setup().get();
            // The 30 minutes do not appear, and they leave a margin against time passing between
            // computing expiry and drawing the screen.
            assertEquals("Ends in 3d 5h", ((TextView) screen.findViewById(R.id.detail_screen_challenge_item_days_time)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
