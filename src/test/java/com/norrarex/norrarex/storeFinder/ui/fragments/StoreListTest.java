/*
 * Reaches the store finder the way the home feed does, by pushing a NavigateToOrderingEvent for
 * order-ahead into the feed adapter's event stream. It then checks the StoreListFragment nested
 * inside FindStoreFragment. With no map to drive the search, the case calls the finder presenter's
 * outlet search directly. It waits for the list to show the back end's two outlets, nearest first.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.actions.NavigateToOrderingEvent;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store finder's list of stores (its StoreListFragment), reached from the order row of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest extends BackendTestBase {
    @Test
    public void theOrderRowOpensTheStoreFinderWhoseListShowsTheStandInsOutlets() {
        signUp("store-list@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        HomeFeedFragment feed = tabContent(nav, HomeFeedFragment.class);
        // Pushes the event the order row emits; the finder is then looked up on the activity's
        // fragment manager by the tag StoreFinder.
        feed.adapter.events().onNext(new NavigateToOrderingEvent(MenuType.ORDER_AHEAD, 1));
        FindStoreFragment finder = (FindStoreFragment) await(() -> main.getSupportFragmentManager().findFragmentByTag("StoreFinder"));
        // The list is a child of the finder in find_store_list and can only be found once the
        // finder has a view.
        StoreListFragment stores = (StoreListFragment) await(() -> finder.getView() == null ? null
                : finder.getChildFragmentManager().findFragmentById(R.id.find_store_list));
        // the outlets the map would search around the user (Google Maps needs a device: no map here)
        finder.findStorePresenter.searchOutletsRequested(51.5072, -0.1276, 5000, true, null, null, "location");

        // Polls until the recycler view has laid out two rows, one per outlet.
        RecyclerView list = await(() -> {
            RecyclerView shown = stores.requireView().findViewById(R.id.stores_recyclerView);
            return shown.getChildCount() == 2 ? shown : null;
        });
        // The same recycler view is found from the finder's own view, so the list sits inside the
        // finder's layout.
        assertEquals(list, finder.requireView().findViewById(R.id.stores_recyclerView));
        // Rows keep the search's nearest-first order, so Strand is first.
        assertEquals("Harbour Coffee Strand", ((TextView) list.getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_name_text)).getText().toString());
        assertEquals("Harbour Coffee Bank", ((TextView) list.getChildAt(1).findViewById(R.id.outlet_selector_ordering_item_view_name_text)).getText().toString());
    }
}
