package com.norrarex.norrarex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The background behind a signed-up user's home feed: the logo and the user's stamp cards from the back end,
 * in a pager, or the single empty card when the back end holds none. */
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

    @Test
    public void theHomeFeedOfHarbourCoffeeShowsTheLogoAndTheUsersStampCard() {
        HomeBackgroundFragment background = background("home-background@example.com");
        View view = background.requireView();
        // no region in this app: the default logo
        assertEquals(R.drawable.home_logo, shadowOf(((ImageView) view.findViewById(R.id.home_background_logo)).getDrawable()).getCreatedFromResId());

        // the user's stamp card from the back end, in the pager in place of the single card
        ViewPager pager = view.findViewById(R.id.home_background_view_pager);
        await(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter().getCount() == 1 ? pager : null);
        assertEquals(View.GONE, view.findViewById(R.id.home_background_stamp_card).getVisibility());
        View card = await(() -> {
            for (Fragment f : background.getChildFragmentManager().getFragments()) {
                if (f instanceof StampCardNcaFragment && f.getView() != null && f.getView().getParent() == pager) return f.getView();
            }
            return null;
        });
        assertEquals("Collect a stamp for each item.", ((TextView) card.findViewById(R.id.stamp_card_nca_description)).getText().toString());
    }

    @Test
    public void aUserTheBackEndHoldsNoStampCardForSeesTheSingleCardInPlaceOfThePager() throws Exception {
        restartBackend(data -> data.add("stampCards", new JsonArray()));
        View empty = background("no-cards@example.com").requireView();
        await(() -> empty.findViewById(R.id.home_background_view_pager).getVisibility() == View.GONE ? empty : null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.home_background_stamp_card).getVisibility());
    }
}
