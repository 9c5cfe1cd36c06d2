/*
 * The helper opens the first in-app purchase on the offer detail screen and taps its action button
 * to show the purchase sheet. It then asks the sheet for the Pay by Bank popup and returns the
 * bank-app text the popup shows once its loader finishes. One test expects three bank names; the
 * other points the endpoint at localhost port 9 and expects empty text.
 */
package com.jalveza.library.merchant.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.jalveza.library.merchant.util.UserAgentProvider;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.offersheet.OfferPurchaseSheet;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The Pay by Bank about popup, as the offer's payment sheet asks the SDK for it: it lists the bank apps it loads. */
@RunWith(RobolectricTestRunner.class)
public class AboutPopupFragmentTest extends BackendTestBase {
    private String bankAppsShown() {
        // The first purchase the repository returns for these arguments is the offer whose detail
        // screen is opened.
        InAppPurchase offer = new PurchaseRepository(new VoucherRepository()).getInAppPurchases(null, 1L, Collections.emptyList(), false).blockingFirst().get(0);
        DetailedOfferAlligatorActivity detail = Robolectric.buildActivity(DetailedOfferAlligatorActivity.class,
                new Intent(context, DetailedOfferAlligatorActivity.class).putExtra("prebuy", offer)).setup().get();
        detail.findViewById(R.id.detail_screen_action_button).performClick();
        // await is given a check that returns null until the sheet is attached and has a view, so
        // the cast only runs on a laid-out sheet.
        OfferPurchaseSheet sheet = (OfferPurchaseSheet) await(() -> {
            Fragment shown = detail.getSupportFragmentManager().findFragmentByTag("OffersBottomSheet");
            return shown != null && shown.getView() != null ? shown : null;
        });

        sheet.notifyPbbaMerchant();
        // The popup counts as ready only once it is an AboutPopupFragment with a view and a dialog
        // that is showing.
        Fragment popup = await(() -> {
            Fragment shown = detail.getSupportFragmentManager().findFragmentByTag("PBBAPopup");
            return shown instanceof AboutPopupFragment && shown.getView() != null && ((DialogFragment) shown).getDialog().isShowing() ? shown : null;
        });
        assertNotNull(withText(popup.requireView(), context.getString(R.string.pbba_about_text)));
        // once its loader has handed the list over
        await(() -> LoaderManager.getInstance(popup).hasRunningLoaders() ? null : true);
        // The names come from one TextView, joined by newlines, as the expected strings show.
        return ((TextView) popup.requireView().findViewById(R.id.pbba_popup_about_bank_apps)).getText().toString();
    }

    @Test
    public void thePopupListsTheBankApps() {
        signUp("pbba@example.com", "secret-12");
        assertEquals("Harbour Bank\nQuay Savings\nAnchor Building Society", bankAppsShown());
    }

    @Test
    public void aListThatCannotBeLoadedShowsNoBankApps() {
        signUp("pbba-down@example.com", "secret-12");
        // Pointing the endpoint at localhost port 9 makes the list load fail. The finally block
        // clears the property even when the assertion fails.
        System.setProperty(UserAgentProvider.ENDPOINT_PROPERTY, "http://localhost:9");
        try {
            assertEquals("", bankAppsShown());
        } finally {
            System.clearProperty(UserAgentProvider.ENDPOINT_PROPERTY);
        }
    }
}
