/*
 * Drives an offer purchase against the test back end. The user signs up and the main screen loads
 * their cards. The detail screen then opens with the first listed in-app purchase as its "prebuy"
 * extra, and its action button is tapped. The test waits for the fragment tagged
 * "OffersBottomSheet" to have a view, then checks that it is an OfferPurchaseSheet showing the
 * link-card title. Tapping the sheet's buy button must then start ModalActivity for this new user.
 */
package com.norrarex.norrarex.offersheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Buying an offer from its detail screen, as the retailer space opens it: the purchase sheet, which offers a new user to link a card. */
@RunWith(RobolectricTestRunner.class)
public class OfferPurchaseSheetTest extends BackendTestBase {
    @Test
    public void theBuyButtonOpensTheSheetWhichLinksACardFirst() {
        signUp("offer@example.com", "secret-12");
        // the offer is opened from a retailer's space on the main screen, which has loaded the user's cards
        Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        // Waits until the shared cache's cards subject holds a value, that is, until the main
        // screen's load has landed; the supplier returns null to mean not yet.
        await(() -> LocalDataCache.INSTANCE.getCardsSubject().hasValue() ? true : null);
        // Fetches the offers synchronously through blockingFirst and takes the first, with the
        // arguments as given; an empty list would fail here with an index error.
        InAppPurchase offer = new PurchaseRepository(new VoucherRepository()).getInAppPurchases(null, 1L, java.util.Collections.emptyList(), false).blockingFirst().get(0);
        DetailedOfferAlligatorActivity detail = Robolectric.buildActivity(DetailedOfferAlligatorActivity.class,
                new Intent(context, DetailedOfferAlligatorActivity.class).putExtra("prebuy", offer)).setup().get();

        detail.findViewById(R.id.detail_screen_action_button).performClick();
        // The fragment can be found by its tag before its view exists, so the wait also requires
        // getView to be non-null before the sheet's view is used.
        Fragment sheet = await(() -> {
            Fragment shown = detail.getSupportFragmentManager().findFragmentByTag("OffersBottomSheet");
            return shown != null && shown.getView() != null ? shown : null;
        });
        assertEquals(OfferPurchaseSheet.class, sheet.getClass());
        assertNotNull(await(() -> withText(sheet.requireView(), context.getString(R.string.offer_bottom_sheet_link_card_title))));

        sheet.requireView().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        // getNextStartedActivity gives null until an activity start has been recorded, so await
        // polls for it.
        Intent linkCard = await(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(ModalActivity.class.getName(), linkCard.getComponent().getClassName());
    }
}
