/*
 * Seeds the back end with two university groups and one corporate group. It then opens the
 * choose-university or choose-workplace screen through MainNavigator and reads its radio list.
 * Tests check which titles the list shows and that typing in the search box hides rows that do not
 * match. They also check that checking a row and pressing continue marks that group selected on
 * the back end, and the other one not. Each radio button's id is its group id, which is why check
 * and findViewById take 501, 502 and 601.
 */
package com.norrarex.norrarex.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.main.MainNavigator;
import com.norrarex.norrarex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

/** Choosing my university or workplace from the main screen: the groups of that type, chosen one saved on the back end. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMyPlaceScreensTest extends BackendTestBase {
    /**
     * Builds a retailer group in the seed JSON shape: id, type and title, with visible set to
     * true.
     */
    private static JsonObject group(int id, String type, String title) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("type", type);
        g.addProperty("title", title);
        g.addProperty("visible", true);
        return g;
    }

    /** The seed's groups plus two universities and a workplace. */
    @Before
    public void seedPlaces() throws Exception {
        // The callback edits the seed JSON before the back end restarts, appending to its existing
        // retailerGroups array.
        restartBackend(seed -> {
            JsonArray groups = seed.getAsJsonArray("retailerGroups");
            groups.add(group(501, "university", "University of Leeds"));
            groups.add(group(502, "university", "Leeds Beckett University"));
            groups.add(group(601, "corporate", "Acme Corp"));
        });
    }

    private RadioGroup openList(boolean university) {
        // A different email for each list, so each test signs up its own user.
        signUp(university ? "uni@example.com" : "work@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        MainNavigator navigator = (MainNavigator) main.getNavigator();
        if (university) navigator.showChooseUniversity(); else navigator.showChooseWorkplace();
        // The navigator adds a host fragment by tag, and the chooser is its child in
        // university_content for both types, so both waits are needed before any view exists.
        Fragment host = await(() -> main.getSupportFragmentManager().findFragmentByTag(university ? "ChooseUniversity" : "ChooseWorkplace"));
        Fragment choose = await(() -> host.getChildFragmentManager().findFragmentById(R.id.university_content));
        assertTrue(choose instanceof ChooseMyPlaceFragment);
        // Waits until the chooser has a view and its list has been filled from the back end.
        return await(() -> {
            RadioGroup list = choose.getView() == null ? null : choose.requireView().findViewById(R.id.choose_place_list);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
    }

    /**
     * Joins the text of visible buttons, with ';' after each, so rows hidden by search drop out;
     * two visible rows "A" and "B" give "A;B;".
     */
    private static String titles(RadioGroup list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE) shown.append(((RadioButton) button).getText()).append(';');
        }
        return shown.toString();
    }

    /**
     * Returns the back end's selected flag for the group with this id and type, or null if there
     * is none; the Boolean lets callers tell an absent group from an unselected one.
     */
    private static Boolean selected(String type, int id) {
        for (RetailerGroup g : new RetailerRepository().getRetailerGroups(type).blockingFirst()) {
            if (g.getId() == id) return g.isSelected();
        }
        return null;
    }

    @Test
    public void aUniversityIsFoundBySearchAndChosen() {
        RadioGroup list = openList(true);
        assertEquals("University of Leeds;Leeds Beckett University;", titles(list));
        View screen = (View) list.getRootView();
        ((android.widget.EditText) screen.findViewById(R.id.choose_place_search)).setText("beckett");
        // The lowercase query matches a title with a capital B, so the search ignores case, and
        // the other university's row is hidden.
        assertEquals("Leeds Beckett University;", titles(list));

        list.check(502);
        View next = screen.findViewById(R.id.choose_place_continue);
        // With a row checked, continue is enabled.
        assertTrue(next.isEnabled());
        next.performClick();
        // The choice is saved asynchronously, so the test polls the back end until group 502 reads
        // selected; 501 must then read FALSE, not null.
        await(() -> Boolean.TRUE.equals(selected("university", 502)) ? true : null);
        assertEquals(Boolean.FALSE, selected("university", 501));
    }

    @Test
    public void theWorkplaceListHoldsOnlyWorkplaces() {
        RadioGroup list = openList(false);
        assertEquals("Acme Corp;", titles(list));
        // University ids are absent from the workplace list, so the list holds only groups of the
        // corporate type.
        assertNull(list.findViewById(501));
        assertNotNull(list.findViewById(601));
    }
}
