/*
 * Opens a retailer's space the way a user reaches it and checks its news and discount banners. The
 * first test signs up, picks the space from the repository, navigates to it from the main activity
 * and waits for its content list. It then scrolls the list to the discount section to check the
 * banner texts, the hidden "view all" link and the detail screen a banner tap starts. The second
 * test edits the seeded announcements, restarts the back end, loads the announcements, and opens
 * the detail screen directly to check that a call to action whose link has no id starts nothing.
 */
package com.norrarex.norrarex.ui.retailerordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.OffersRepositoryImpl;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderType;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A retailer's news and discounts in its space: one banner card each, and a banner opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class RetailerBannerScreenTest extends BackendTestBase {
    /** The list laid out as on a tall screen, so that every section has its rows. */
    /** The list scrolled to its first row of the given type, as the user scrolls to that section, and laid out as on a tall screen. */
    private static RecyclerView scrolledTo(RecyclerView list, DataHolderType type) {
        // The match compares each row's view type with the enum's ordinal, so it works only while
        // the adapter uses DataHolderType ordinals as its view types; when no row matches, the
        // list is not scrolled and is only laid out.
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            if (list.getAdapter().getItemViewType(row) == type.ordinal()) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
                break;
            }
        }
        // No window lays the list out in a Robolectric test, so measuring and laying it out by
        // hand is what makes the RecyclerView bind child views; 1080 by 4000 pixels leaves room
        // for the rows below the scrolled one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aRetailersNewsAndDiscountShowAsBannersAndABannerOpensItsDetail() {
        signUp("banners@example.com", "secret-12");
        // blockingFirst takes the first list the repository emits, and get() throws if no space in
        // it has that name, so a missing seed fails the test here.
        RetailerSpace bakery = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().stream()
                .filter(space -> "Quay Bakery".equals(space.getName())).findFirst().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.getNavigator().navigateToRetailerSpaceOnStack(bakery, null);
        // await polls the lambda until it returns non-null, so the cast runs only once the
        // navigator's fragment is in the manager under that tag.
        RetailerContentFragment space = (RetailerContentFragment) await(() -> main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
        // getView stays null until the fragment has created its view, so requireView is called
        // only after that and await keeps polling until then.
        RecyclerView content = await(() -> space.getView() == null ? null : space.requireView().findViewById(R.id.retailer_elements));

        // the retailer's news and its discount, each on its own banner card
        View news = await(() -> withText(scrolledTo(content, DataHolderType.Discount), "Sourdough is back"));
        assertNotNull(withText(content, "Baked every morning"));
        assertNotNull(withText(content, "Early bird"));
        // two banners fit the card: no "view all discounts" link
        View discountCard = news;
        while (discountCard.findViewById(R.id.view_all_discounts_button) == null) discountCard = (View) discountCard.getParent();
        assertEquals(View.GONE, discountCard.findViewById(R.id.view_all_discounts_button).getVisibility());

        // tapping the news banner opens its detail
        View banner = news;
        while (banner.getId() != R.id.retailer_banner_layout) banner = (View) banner.getParent();
        banner.performClick();
        // Robolectric records startActivity calls on the activity's shadow instead of starting
        // them, so the detail intent is read back from there.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailBannerScreenAlligatorActivity.class.getName(), detail.getComponent().getClassName());
        // Both extras default to 0 here, so a missing extra fails the comparison rather than
        // passing unnoticed.
        assertEquals(2, detail.getIntExtra("extra_retailer_id", 0));
        assertEquals(53L, detail.getLongExtra("banner_items_extra", 0));
    }

    @Test
    public void aNewsCallToActionWithALinkMissingItsIdDoesNothing() throws Exception {
        // restartBackend applies the lambda to the seed JSON before the back end starts again, so
        // the first announcement now carries a call to action.
        restartBackend(data -> {
            JsonObject news = data.getAsJsonArray("announcements").get(0).getAsJsonObject();
            news.addProperty("callToActionTitle", "Tell a friend");
            news.addProperty("callToActionLink", "refer/");
        });
        signUp("refer@example.com", "secret-12");
        // The detail screen reads the banner from what this call loads, so it must run before the
        // activity is built.
        new OffersRepositoryImpl().getAnnouncements(false).blockingFirst(); // loaded by the retailer's space
        DetailBannerScreenAlligatorActivity banner = Robolectric.buildActivity(DetailBannerScreenAlligatorActivity.class,
                new Intent(context, DetailBannerScreenAlligatorActivity.class).putExtra("extra_retailer_id", 1).putExtra("banner_items_extra", 51L)).setup().get();

        View callToAction = banner.findViewById(R.id.detail_screen_call_to_action_button);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        callToAction.performClick();
        // Idling the main looper runs any navigation the click posted, so a null here means
        // nothing was started at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(banner).getNextStartedActivity());
    }
}
