package com.norrarex.lib.io.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderType;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** A retailer's offers, read from the local cache and then the back end, and one bought with a linked card. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest extends BackendTestBase {
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The offer shown in the retailer's offers section, found as the user scrolls to the section and along its row. */
    private static View offerNamed(RecyclerView list, String name) {
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            if (list.getAdapter().getItemViewType(row) != DataHolderType.Offer.ordinal()) continue;
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
            layOut(list);
            View section = list.getLayoutManager().findViewByPosition(row);
            RecyclerView offers = section == null ? null : section.findViewById(R.id.retailer_offers_rv);
            for (int i = 0; offers != null && i < offers.getAdapter().getItemCount(); i++) {
                ((LinearLayoutManager) offers.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                layOut(list);
                View shown = withText(offers, name);
                if (shown != null) return shown;
            }
        }
        return null;
    }

    /** The purchase sheet the offer's buy button opens, once it has its view (another than the one given). */
    private static Fragment sheet(DetailedOfferAlligatorActivity detail, Fragment before) {
        return await(() -> {
            Fragment shown = detail.getSupportFragmentManager().findFragmentByTag("OffersBottomSheet");
            return shown != null && shown != before && shown.getView() != null ? shown : null;
        });
    }

    /** Quay Bakery's space opened on the main screen once every offer is cached, and its list of elements. */
    private static RecyclerView bakerysSpace(MainActivity main) {
        await(() -> LocalDataCache.INSTANCE.getIapSubject().hasValue() ? true : null);
        RetailerSpace bakery = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().stream()
                .filter(space -> "Quay Bakery".equals(space.getName())).findFirst().get();
        main.getNavigator().navigateToRetailerSpaceOnStack(bakery, null);
        RetailerContentFragment space = (RetailerContentFragment) await(() -> main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
        return await(() -> space.getView() == null ? null : space.requireView().findViewById(R.id.retailer_elements));
    }

    @Test
    public void aRetailersOffersLoadAndOneIsBoughtWithALinkedCard() {
        signUp("offers@example.com", "secret-12");
        verifyPhone("07700900123"); // buying asks for a verified phone
        // the main screen loads every offer at start, into the local cache that the retailer's space reads first
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        RecyclerView content = bakerysSpace(main);

        // the offers section lists all the bakery's offers (the dashboard's Pay by Bank flag is off): the box Pay by Bank alone sells
        View offer = await(() -> offerNamed(content, "Bakery box"));
        while (!offer.hasOnClickListeners()) offer = (View) offer.getParent();
        offer.performClick();
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        DetailedOfferAlligatorActivity box = Robolectric.buildActivity(DetailedOfferAlligatorActivity.class, opened).setup().get();
        assertEquals("Bakery box", ((TextView) box.findViewById(R.id.detail_screen_title)).getText().toString());
        assertEquals(View.VISIBLE, box.findViewById(R.id.detail_screen_pbba_label).getVisibility());

        // and beside it the sourdough subscription, opened from its row, with the points it earns
        View sourdough = await(() -> offerNamed(content, "Sourdough subscription"));
        while (!sourdough.hasOnClickListeners()) sourdough = (View) sourdough.getParent();
        sourdough.performClick();
        DetailedOfferAlligatorActivity detail = Robolectric.buildActivity(DetailedOfferAlligatorActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.detail_screen_pbba_label).getVisibility());
        assertNotNull(shownWithText(detail.getWindow().getDecorView(), context.getString(R.string.offers_subtitle_earn, "20")));

        // a new user has no card: the sheet links one first, on the link-card screen
        detail.findViewById(R.id.detail_screen_action_button).performClick();
        Fragment first = sheet(detail, null);
        assertNotNull(await(() -> shownWithText(first.requireView(), context.getString(R.string.offer_bottom_sheet_link_card_title))));
        first.requireView().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        Intent linkCard = await(() -> shadowOf(detail).getNextStartedActivity());
        ModalActivity link = Robolectric.buildActivity(ModalActivity.class, linkCard).setup().get();
        ((TextView) link.findViewById(R.id.link_card_card_number)).setText("4242424242424242");
        ((TextView) link.findViewById(R.id.link_card_expire_date)).setText("12/30");
        ((TextView) link.findViewById(R.id.link_card_cvv)).setText("123");
        ((TextView) link.findViewById(R.id.link_card_post_code)).setText("SW1A 1AA");
        link.findViewById(R.id.link_card_add_button).performClick();
        await(() -> link.isFinishing() ? true : null);

        // bought on the sheet with the linked card: the sheet says so and the back end holds the offer's four vouchers
        detail.findViewById(R.id.detail_screen_action_button).performClick();
        Fragment sheet = sheet(detail, first);
        assertNotNull(await(() -> shownWithText(sheet.requireView(), "4242")));
        sheet.requireView().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        assertNotNull(await(() -> shownWithText(sheet.requireView(), context.getString(R.string.offer_bottom_sheet_purchased_title))));
        assertEquals(4, new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().stream()
                .filter(v -> "Sourdough subscription".equals(v.getName())).count());
    }

    @Test
    public void aTicketWhoseCategoryComesInCapitalsIsNotListedAmongTheRetailersOffers() throws Exception {
        // the bakery sells tickets too, and its sourdough subscription comes back as a "TICKET"
        restartBackend(data -> {
            data.getAsJsonArray("retailerSpaces").get(1).getAsJsonObject().getAsJsonArray("enabledOptionalFeatures").add("tickets");
            data.getAsJsonArray("inAppPurchases").get(2).getAsJsonObject().addProperty("category", "TICKET");
        });
        signUp("offers-ticket@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        RecyclerView content = bakerysSpace(main);

        assertNotNull(await(() -> offerNamed(content, "Bakery box")));
        assertNull(offerNamed(content, "Sourdough subscription"));
    }

    @Test
    public void aCachedOfferThatCannotBeReadBackFailsTheLoadInsteadOfHoldingItUp() throws Exception {
        // a tag the app does not know (IapTags) comes back from the cache as no tag at all
        restartBackend(data -> {
            JsonArray tags = new JsonArray();
            tags.add("bundle");
            data.getAsJsonArray("inAppPurchases").get(0).getAsJsonObject().add("tags", tags);
        });
        signUp("offers-cache@example.com", "secret-12");
        PurchaseRepository offers = new PurchaseRepository(new VoucherRepository());
        offers.getInAppPurchases(null, null, Collections.emptyList(), false).blockingFirst();

        // the read's error reaches the caller (the screens show their error state) rather than the load waiting for ever
        try {
            offers.getInAppPurchases(null, 1L, Collections.emptyList(), true).timeout(5, TimeUnit.SECONDS).blockingFirst();
            fail("the cached offers were read");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("IapTags"));
        }
    }
}
