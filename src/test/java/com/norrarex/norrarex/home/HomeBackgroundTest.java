package com.norrarex.norrarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The background behind a signed-up user's home feed: the logo and the user's stamp cards from the back end,
 * a page each, or the single empty card when the back end holds none; a retailer's cards in "view all stamp cards". */
@RunWith(RobolectricTestRunner.class)
public class HomeBackgroundTest extends BackendTestBase {
    /** The background of the home feed a user who has just signed up sees on the home tab. */
    private HomeBackgroundFragment background(String email) {
        signUp(email, "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        HomeFeedFragment feed = tabContent(nav, HomeFeedFragment.class);
        RetailerSpace retailer = feed.requireArguments().getParcelable("retailer_extra");
        assertEquals("Harbour Coffee", retailer.getName());

        HomeBackgroundFragment background = (HomeBackgroundFragment) await(() -> {
            Fragment shown = feed.getChildFragmentManager().findFragmentByTag("HomeBackgroundFragment");
            return shown != null && shown.getView() != null ? shown : null;
        });
        assertEquals(retailer.getRetailerId(), background.requireArguments().getLong("retailer_id_extra"));
        return background;
    }

    /** The description of the stamp card a page of the pager shows, once its fragment has its view there. */
    private static String pageShowing(HomeBackgroundFragment background, ViewPager pager, String description) {
        for (Fragment f : background.getChildFragmentManager().getFragments()) {
            if (f instanceof StampCardNcaFragment && f.getView() != null && f.getView().getParent() == pager
                    && description.equals(((TextView) f.requireView().findViewById(R.id.stamp_card_nca_description)).getText().toString())) return description;
        }
        return null;
    }

    @Test
    public void theHomeFeedOfHarbourCoffeeShowsTheLogoAndEachOfTheUsersStampCards() {
        HomeBackgroundFragment background = background("home-background@example.com");
        View view = background.requireView();
        // no region in this app: the default logo
        assertEquals(R.drawable.home_logo, shadowOf(((ImageView) view.findViewById(R.id.home_background_logo)).getDrawable()).getCreatedFromResId());

        // the user's three stamp cards from the back end (two of Harbour Coffee, one of Quay Bakery), a page each, in place of the single card
        ViewPager pager = view.findViewById(R.id.home_background_view_pager);
        await(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() == 3 ? pager : null);
        assertEquals(View.GONE, view.findViewById(R.id.home_background_stamp_card).getVisibility());
        List<String> cards = Arrays.asList("Collect a stamp for each item.", "A stamp for each pastry.", "A stamp for each loaf.");
        for (int page = 0; page < cards.size(); page++) {
            pager.setCurrentItem(page);
            String description = cards.get(page);
            assertEquals(description, await(() -> pageShowing(background, pager, description)));
        }

        // "view all stamp cards" of Harbour Coffee, opened as the retailer's space opens it: its two cards
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createRetailerStampCardsIntent(context, 1)).setup().get();
        RecyclerView all = await(() -> modal.findViewById(R.id.view_all_rv));
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2 ? all : null);
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        all.layout(0, 0, 1080, 6000);
        assertNotNull(withText(all, "Collect a stamp for each item."));
        assertNotNull(withText(all, "A stamp for each pastry."));
    }

    @Test
    public void aUserTheBackEndHoldsNoStampCardForSeesTheSingleCardInPlaceOfThePager() throws Exception {
        restartBackend(data -> data.add("stampCards", new JsonArray()));
        View empty = background("no-cards@example.com").requireView();
        await(() -> empty.findViewById(R.id.home_background_view_pager).getVisibility() == View.GONE ? empty : null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.home_background_stamp_card).getVisibility());
    }
}
