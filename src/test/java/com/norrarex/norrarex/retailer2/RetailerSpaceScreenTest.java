/*
 * Robolectric tests of RetailerContentFragment, opened on the main screen's stack through its
 * navigator against the seeded back end. openSpace builds MainActivity, asks its navigator for the
 * space and waits for the tagged fragment; mine reads the user's spaces fresh from the back end;
 * shownInContent walks the content list row by row. The tests cover the rewards section, the name
 * and content, adding and removing the space, the ordering options with the phone check, the
 * season card's launch of ChallengesActivity, and options that appear only once the cached
 * retailer list is refreshed.
 */
package com.norrarex.norrarex.retailer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.actions.FavouriteRetailerEvent;
import com.norrarex.norrarex.actions.UnfavouriteRetailerEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** A retailer's space opened from the main screen as its callers do: its name and content, its ordering options, its season, and adding it to / removing it from the user's space. */
@RunWith(RobolectricTestRunner.class)
public class RetailerSpaceScreenTest extends BackendTestBase {
    /**
     * Scans the user's spaces as the back end returns them; false when the list is empty or the id
     * is absent.
     */
    private static boolean mine(int retailerId) {
        for (RetailerSpace space : new RetailerRepository().getRetailerSpaces().blockingFirst()) {
            if (space.getRetailerId() == retailerId) return true;
        }
        return false;
    }

    /** The text shown in the space's content, each row scrolled into view in turn and laid out as on a tall screen. */
    private static View shownInContent(RecyclerView list, String text) {
        // Scrolls to each adapter position, then measures at 1080 by an exact 4000 and lays out so
        // rows near it are bound; a null result means the text appeared at no position, which is
        // what the assertNull for the error text relies on.
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View found = shownWithText(list, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The retailer's space as the main screen opens it, on its stack. */
    private RetailerContentFragment openSpace(RetailerSpace retailer) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.getNavigator().navigateToRetailerSpaceOnStack(retailer, null);
        // The transaction behind the navigator commits later, so the fragment is polled by its tag
        // until it exists.
        return (RetailerContentFragment) await(() -> main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
    }

    @Test
    public void quayBakerysRewardsSectionListsItsPointsRewards() {
        signUp("quay-points@example.com", "secret-12");
        // Chosen by name, so the test does not depend on where the bakery sits in the seed.
        RetailerSpace bakery = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().stream()
                .filter(s -> "Quay Bakery".equals(s.getName())).findFirst().get();
        RetailerContentFragment space = openSpace(bakery);
        RecyclerView content = await(() -> space.getView() == null ? null : space.requireView().findViewById(R.id.retailer_elements));

        assertNotNull(await(() -> shownInContent(content, "Free cinnamon bun")));
        assertNull(shownInContent(content, context.getString(R.string.retailer_rewards_error_connection_description)));
    }

    @Test
    public void theSpaceShowsTheRetailerAndItsContentAndIsAddedAndRemoved() {
        signUp("space@example.com", "secret-12");
        // Index 0 is taken to be Harbour Coffee; the name assertion below fails if the seed order
        // changes.
        RetailerSpace harbour = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().get(0);
        RetailerContentFragment space = openSpace(harbour);

        assertEquals("Harbour Coffee", await(() -> space.getView() == null ? null
                : ((TextView) space.requireView().findViewById(R.id.retailer_name_logo)).getText().toString()));
        RecyclerView content = space.requireView().findViewById(R.id.retailer_elements);
        assertTrue(await(() -> content.getAdapter().getItemCount() > 0 ? true : null));
        // the content sheet rests on the screen below the header, one row after another
        assertTrue(await(() -> content.getChildCount() > 1 && content.getChildAt(1).getGlobalVisibleRect(new Rect()) ? true : null));

        // Emitting the favourite and unfavourite events into the adapter's event stream drives the
        // add and the remove directly; mine is polled because the back end's update finishes
        // later.
        space.getAdapter().events().onNext(new FavouriteRetailerEvent(harbour.getRetailerId()));
        await(() -> mine(harbour.getRetailerId()) ? true : null);
        space.getAdapter().events().onNext(new UnfavouriteRetailerEvent(harbour.getRetailerId()));
        // Inverted: the await yields true only once the retailer is no longer among the user's
        // spaces.
        await(() -> mine(harbour.getRetailerId()) ? null : true);
    }
    @Test
    public void harbourCoffeesPartnerOptionShowsBesideOrderAndCollectAndAsksForTheUsersPhone() {
        signUp("space-partner@example.com", "secret-12");
        RetailerSpace harbour = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().get(0);
        RetailerContentFragment space = openSpace(harbour);
        String partnersWord = context.getString(R.string.retailer_space_ordering_preoday);
        RecyclerView options = await(() -> {
            RecyclerView shown = space.getView() == null ? null : space.requireView().findViewById(R.id.retailer_ordering_options_recyclerView);
            // Waits until exactly two options are bound and one carries the partner's word, so
            // both children asserted below exist.
            return shown != null && shown.getChildCount() == 2 && shownWithText(shown, partnersWord) != null ? shown : null;
        });

        // the strip's options each as wide as their word: the partner's is on the screen beside order and collect
        // (the strip scrolled up to the top of the content, under the season's card on this small screen)
        RecyclerView content = space.requireView().findViewById(R.id.retailer_elements);
        View strip = options;
        while (strip.getParent() != content) strip = (View) strip.getParent();
        content.scrollBy(0, strip.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        // Order and collect is expected first and the partner second, by child position.
        assertNotNull(shownWithText(options.getChildAt(0), "Order and collect"));
        View partner = shownWithText(options.getChildAt(1), partnersWord);
        // getGlobalVisibleRect returns true only if some part of the view is on screen.
        assertTrue(partner.getGlobalVisibleRect(new Rect()));

        // the new user's phone is not verified yet: the option asks for it
        while (!partner.isClickable()) partner = (View) partner.getParent();
        // The clickable ancestor found above is the target; clicking the text view itself could
        // hit no listener.
        partner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recent dialog must be showing and carry the phone-not-verified title.
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertNotNull(shownWithText(asked.getWindow().getDecorView(), context.getString(R.string.dialog_phone_not_verified_title)));
    }

    @Test
    public void harbourCoffeesSeasonCardOpensTheSeasonsChallenges() {
        signUp("space-season@example.com", "secret-12");
        RetailerSpace harbour = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().get(0);
        RetailerContentFragment space = openSpace(harbour);
        View header = await(() -> space.getView() == null ? null : shownWithText(space.requireView(), context.getString(R.string.season_header_left_to_unlock)));

        // the season's header, above its progress and challenge groups, is tapped
        while (!header.isClickable()) header = (View) header.getParent();
        header.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is polled until the start is recorded after the click.
        Intent opened = await(() -> shadowOf(space.requireActivity().getApplication()).getNextStartedActivity());
        assertEquals(com.norrarex.challenges.ui.ChallengesActivity.class.getName(), opened.getComponent().getClassName());
        // A result of 0, the default, would mean the retailer id extra was missing.
        assertEquals(1, opened.getIntExtra("retailer_id_extra", 0));
    }

    @Test
    public void harbourCoffeesOrderingOptionsShowOnceTheRetailersSpacesAreLoaded() {
        signUp("space-later@example.com", "secret-12");
        List<RetailerSpace> all = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        settle();
        // the space opens before the retailers' spaces are loaded: the cached list holds only Quay Bakery's
        LocalDataCache.INSTANCE.getAllRetailerSpaceSubject().onNext(Collections.singletonList(all.get(1)));
        // Harbour Coffee is opened while the cache holds only Quay Bakery's space, so its options
        // cannot come from the cached list at this point.
        main.getNavigator().navigateToRetailerSpaceOnStack(all.get(0), null);
        RetailerContentFragment space = await(() -> (RetailerContentFragment) main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
        settle();

        // Fetching all spaces again is what the test expects to make the ordering options appear;
        // the await below fails if they never show.
        new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst();

        assertNotNull(await(() -> space.getView() == null ? null : shownWithText(space.requireView(), "Order and collect")));
    }
}
