package com.norrarex.norrarex.places;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The places tab's list, shown as the bottom navigation shows it when there is no discover feed or store finder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PlacesListTest extends BackendTestBase {
    @Test
    public void aNewUsersListOffersUniversityAndWorkplace() {
        signUp("places@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        // the tab's own first content (the home feed, once the back end answers) would replace the list if it came later
        tabContent(nav, HomeFeedFragment.class);
        PlacesFragment places = new PlacesFragment();
        nav.getChildFragmentManager().beginTransaction().replace(R.id.retailer_content, places, "PlacesFragment").commit();

        RecyclerView list = await(() -> places.getView() == null ? null : places.requireView().findViewById(R.id.places_recycler));
        // a new user has saved no retailer: the list offers to choose a university and a workplace
        assertNotNull(await(() -> withText(list, context.getString(R.string.places_change_university))));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull(await(() -> withText(list, context.getString(R.string.places_change_workplace))));
    }
}
