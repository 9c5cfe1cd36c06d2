/*
 * Signs a user up, opens the main activity, switches to tab 1 and takes the DiscoverFragment it
 * shows. The first test waits until the home tab has put Harbour Coffee into LocalDataCache before
 * opening the places tab, then types a name with no match and waits for the empty-search view. The
 * second test calls the presenter's loadPlacesNear with a fixed point, expects a DiscoverAdapter
 * list, taps the first row and waits for a RetailerContentFragment tagged RetailerSpaceOnStack
 * that names the retailer.
 */
package com.norrarex.norrarex.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.discover.nearby.NearbyDiscoverPresenter;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The places tab's discover screen: retailers near a point (the map's camera needs a device), one opened as its space. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: on Robolectric's smaller default one the list below the map gets no height
public class DiscoverNearbyTest extends BackendTestBase {
    @Test
    public void theRetailersAreListedWhenThePlacesTabOpensAndANameWithNoMatchShowsTheEmptySearch() {
        signUp("list@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        // the user taps the places tab once the home tab has loaded the retailers (discover reads them once)
        await(() -> LocalDataCache.INSTANCE.getAllRetailerSpaceSubject().getValue().stream()
                .anyMatch(space -> "Harbour Coffee".equals(space.getName())) ? true : null);
        BottomNavigationFragment nav = bottomNavigation(main);
        // Tab index 1 is the places tab; its content is fetched as a DiscoverFragment.
        nav.onTabSelected(1, false);
        DiscoverFragment discover = tabContent(nav, DiscoverFragment.class);

        RecyclerView list = discover.requireView().findViewById(R.id.discover_recycler);
        // Polls until a view showing the retailer's name appears in the list.
        await(() -> shownWithText(list, "Harbour Coffee"));

        ((TextView) discover.requireView().findViewById(R.id.discover_edit_text)).setText("Zebra Bakery");
        // isShown is true only if the view and all its ancestors are visible; false is mapped to
        // null so that await keeps polling.
        await(() -> discover.requireView().findViewById(R.id.fragment_discover_search_empty_state).isShown() ? true : null);
    }

    @Test
    public void retailersNearAPointAreListedAndOneOpensItsSpace() {
        signUp("discover@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        nav.onTabSelected(1, false);
        DiscoverFragment discover = tabContent(nav, DiscoverFragment.class);

        ((NearbyDiscoverPresenter) discover.presenter).loadPlacesNear(51.5072, -0.1276);
        RecyclerView list = discover.requireView().findViewById(R.id.discover_recycler);
        assertTrue(list.getAdapter() instanceof DiscoverAdapter);
        await(() -> withText(list, "Harbour Coffee"));

        // the user taps the retailer's row
        list.getChildAt(0).findViewById(R.id.places_store_item).performClick();
        RetailerContentFragment space = (RetailerContentFragment) await(
                () -> main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
        // The space's view may not be created yet, so null is returned until it is and the logo
        // text can be read.
        assertEquals("Harbour Coffee", await(() -> space.getView() == null ? null
                : ((TextView) space.requireView().findViewById(R.id.retailer_name_logo)).getText().toString()));
    }
}
