/*
 * Exercises the country picker activity under Robolectric with a plain Application, starting it
 * with GB in the CountryCCPExtra extra. A @Before step plants a fresh YoyoApplication in that
 * class's static instance field, so the field is set before any activity starts. The first test
 * types into the search box and checks several things: the empty view for a query that matches
 * nothing, the single row left by a matching query, the country code returned when that row is
 * tapped, and the full list after the search is cleared. The second test inflates one row layout
 * and checks that its right-hand image and container are visible.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Choose a country: the search narrows the list, no match says so, and a tapped country is returned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectCountryActivityTest {

    @Before
    public void currentActivityHolder() throws Exception {
        // BaseActivity registers itself with the app as the current activity on resume.
        java.lang.reflect.Field instance = YoyoApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the target object. A new instance replaces
        // whatever an earlier test left there.
        instance.set(null, new YoyoApplication());
    }

    /**
     * Idles the looper so pending adapter updates apply, then measures and lays the list out at a
     * fixed 1080 by 1920 pixel size. This lets its rows be bound to child views that can be
     * clicked.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void searchingNarrowsTheListAndATappedCountryIsReturned() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectCountryActivity.class).putExtra("CountryCCPExtra", "GB");
        ActivityController<SelectCountryActivity> controller = Robolectric.buildActivity(SelectCountryActivity.class, start).setup();
        SelectCountryActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.select_country_recyclerview);
        // Row count before any search, kept so it can be compared with the count after the search
        // is cleared.
        int everyRow = list.getAdapter().getItemCount();
        EditText search = activity.findViewById(R.id.select_country_edit_text);

        // A query chosen to match no country: the empty view must show, the list must hide, and
        // the empty text must end with the query.
        search.setText("zzq");
        TextView empty = activity.findViewById(R.id.select_country_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(empty.getText().toString().endsWith("zzq"));

        // Franc must match exactly one row. While this search is active, the current-country label
        // must be gone.
        search.setText("Franc");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.select_country_current_country_tv).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list);
        list.getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The code is lower-cased before comparing, so the check holds whether the activity
        // returns "FR" or "fr".
        assertEquals("fr", shadowOf(activity).getResultIntent().getStringExtra("CountryCCPExtra").toLowerCase());

        search.setText("");
        // Clearing the query must restore the original count. The over-200 check makes sure that
        // count was the whole country list and not an already filtered one.
        assertTrue(list.getAdapter().getItemCount() == everyRow && everyRow > 200);
    }

    @Test
    public void theCountryRowLayoutShowsItsTick() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectCountryActivity.class).putExtra("CountryCCPExtra", "GB");
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class, start).setup().get();
        // The row as the country list inflates it; its ListItem sets app:image_right to the tick.
        View row = activity.getLayoutInflater().inflate(R.layout.view_item_country, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_right_image).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_right_image_container).getVisibility());
    }
}
