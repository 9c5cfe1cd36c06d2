/*
 * Opens a stamp card's detail screen on a real MainActivity by handing StampCardDetailState to the
 * activity's navigator, then checks what StampCardNcaDetailFragment shows. Before each case the
 * back end restarts with the first stamp card given a details string. The detail is found by its
 * tag on the activity. The card itself is a child fragment tagged with StampCardNcaFragment's
 * simple name. Clicking the toolbar's first child closes the detail, after which that tag no
 * longer resolves.
 */
package com.norrarex.norrarex.stampcard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonPrimitive;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.StampCardDetailState;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

/** A stamp card's detail screen, opened on the main screen as the card's tap navigates: its details and the card itself. */
@RunWith(RobolectricTestRunner.class)
public class StampCardDetailScreenTest extends BackendTestBase {
    @Before
    public void cardWithDetails() throws Exception {
        // Restarts the back end with a details string on the first card, so the detail subtitle
        // has text to show.
        restartBackend(data -> data.getAsJsonArray("stampCards").get(0).getAsJsonObject()
                .add("details", new JsonPrimitive("Valid at every outlet")));
    }

    @Test
    public void theDetailShowsTheCardsDetailsAndTheCardAndBackClosesIt() {
        // Signs up before the activity starts, so MainActivity opens for a logged-in user.
        signUp("stamps-detail@example.com", "secret-12");
        StampCard card = new StampCardRepository().getStampCards(null, 1L, false).blockingFirst().get(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.getNavigator().navigate(new StampCardDetailState(card));

        // Polls until the fragment is attached and has a view, because navigation commits the
        // fragment transaction asynchronously.
        StampCardNcaDetailFragment detail = await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("StampCardNcaDetailFragment");
            return shown != null && shown.getView() != null ? (StampCardNcaDetailFragment) shown : null;
        });
        // The card is a child fragment of the detail; the lookup stays null until that child has a
        // view.
        View cardView = await(() -> {
            Fragment inner = detail.getChildFragmentManager().findFragmentByTag(StampCardNcaFragment.class.getSimpleName());
            return inner != null ? inner.getView() : null;
        });

        assertEquals("Valid at every outlet", ((TextView) detail.getView().findViewById(R.id.stamp_detail_subtitle)).getText().toString());
        assertEquals("Collect a stamp for each item.", ((TextView) cardView.findViewById(R.id.stamp_card_nca_description)).getText().toString());

        ((androidx.appcompat.widget.Toolbar) detail.getView().findViewById(R.id.stamp_detail_toolbar)).getChildAt(0).performClick();
        // After the click on the toolbar's first child, polls until the detail fragment is gone
        // from the activity.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("StampCardNcaDetailFragment") == null ? Boolean.TRUE : null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("StampCardNcaDetailFragment"));
    }
}
