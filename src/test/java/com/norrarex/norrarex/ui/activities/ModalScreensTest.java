/*
 * Builds ModalActivity from its companion's intent factories and checks the settings screens and
 * dialogs against the test back end. Each test signs up first, then opens a screen through open,
 * which runs setup and idles the main looper twenty times. Back-end answers arrive off the main
 * thread, so the checks poll with real sleeps followed by looper idles. texts flattens every
 * TextView under a view into one "|"-separated string for contains checks. The dialog tests show
 * the share, card-expiry and loading dialogs the way their callers do, then inspect the fragment
 * manager and the screen router's stored flag.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.cardexpiry.CardExpiryDialogFragment;
import com.norrarex.norrarex.loading.LoadingDialogFragment;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.google.gson.Gson;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The privacy and friends settings open in ModalActivity through the component, with the user's data from
 * the back end; the modal, card-expiry and loading dialogs over a screen as their callers show them.
 */
@RunWith(RobolectricTestRunner.class)
public class ModalScreensTest extends BackendTestBase {

    /**
     * setup drives the activity through create, start and resume; the twenty idle passes then run
     * what those steps posted to the main looper.
     */
    private ModalActivity open(Intent intent) {
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** The screen's texts once they hold the expected one (the back end answers on another thread). */
    private static String shownOnceLoaded(ModalActivity screen, String expected) throws InterruptedException {
        // Starts empty so the loop runs at least once. After 50 rounds of 100 ms, about five
        // seconds, it returns whatever is shown even without the expected text, so the caller's
        // assertion message prints it.
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains(expected); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = texts(screen.getWindow().getDecorView());
        }
        return shown;
    }

    /** The texts of a view tree's TextViews, the items of its lists laid out first. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof RecyclerView) {
            // A RecyclerView creates item views only when laid out. It is therefore measured at
            // exactly 1080 px wide and at most 4000 px tall, then laid out, before its children
            // are read. Items beyond 4000 px stay unread.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, 4000);
        }
        if (view instanceof TextView) {
            // Each text is followed by '|' so adjacent texts can't run together into a false
            // match.
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void privacySettingsListTheRetailersPrivacyTerms() throws InterruptedException {
        signUp("pv@example.com", "secret-12");
        ModalActivity screen = open(ModalActivity.Companion.createPrivacyIntent(context));
        // The privacy list comes from the back end, so the test waits for one term's text and then
        // checks that both of its lines are shown.
        String shown = shownOnceLoaded(screen, "How Harbour Coffee uses your data.");
        assertTrue(shown, shown.contains("How Harbour Coffee uses your data.") && shown.contains("Harbour Coffee privacy"));
    }

    @Test
    public void userPreferencesListTheMarketingGroupsFromTheBackEnd() throws InterruptedException {
        signUp("up@example.com", "secret-12");
        String shown = shownOnceLoaded(open(ModalActivity.Companion.createUserPreferencesIntent(context)), "Offers by email");
        assertTrue(shown, shown.contains("Offers by email"));
    }

    @Test
    public void friendsSettingsSaveTheDiscoverableChoiceAndCloseAndAReopenedScreenShowsIt() throws InterruptedException {
        signUp("fr@example.com", "secret-12");
        ModalActivity screen = open(ModalActivity.Companion.createFriendsSettingsIntent(context));
        CheckBox discoverable = screen.findViewById(R.id.settings_friends_check);
        // Waits half a second of real time and idles so the stored choice is applied before the
        // box is read and flipped. Otherwise a late-arriving value could overwrite the flip.
        Thread.sleep(500); // the user's stored choice arrives first
        shadowOf(Looper.getMainLooper()).idle();
        boolean before = discoverable.isChecked();
        discoverable.setChecked(!before);
        screen.findViewById(R.id.settings_friends_save).performClick();
        // Saving finishes the screen once the back end confirms. The test polls up to five seconds
        // for that.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        // A fresh screen must load the flipped value from the back end; the test polls until the
        // box differs from before.
        ModalActivity again = open(ModalActivity.Companion.createFriendsSettingsIntent(context));
        CheckBox shown = again.findViewById(R.id.settings_friends_check);
        for (int i = 0; i < 50 && shown.isChecked() == before; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(!before, shown.isChecked());
    }

    @Test
    public void friendsSettingsExplainTheChoiceLabelTheCheckboxAndNameTheTransparencyStatement() {
        signUp("fr-texts@example.com", "secret-12");
        ModalActivity screen = open(ModalActivity.Companion.createFriendsSettingsIntent(context));
        // These texts are fixed resources, so no back-end wait is needed here.
        String subtitle = ((TextView) screen.findViewById(R.id.friends_settings_subtitle)).getText().toString();
        assertTrue(subtitle, subtitle.contains("find you"));
        assertEquals("Let my friends find me", ((CheckBox) screen.findViewById(R.id.settings_friends_check)).getText().toString());
        assertEquals(context.getString(R.string.register_transparency_statement), ((TextView) screen.findViewById(R.id.settings_friends_privacy)).getText().toString());
    }

    @Test
    public void theShareDialogShowsItsTextsAndClosingItStoresTheShareClick() {
        signUp("md@example.com", "secret-12");
        ModalActivity screen = open(ModalActivity.Companion.createRetailerVouchersIntent(context, 1));
        // A shareable voucher of retailer 1 is built from JSON and handed straight to
        // onVoucherShare, as the share action would.
        Voucher voucher = new Gson().fromJson("{\"id\":21,\"name\":\"Free coffee\",\"retailerId\":1,\"isValid\":true,\"canShare\":true}", Voucher.class);
        screen.onVoucherShare(voucher, "Cafe");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SHARE_VOUCHER_ONBOARDING");
        String shown = texts(dialog.requireView());
        assertTrue(shown, shown.contains(screen.getString(R.string.voucher_share_first_dialog)) && shown.contains(screen.getString(R.string.voucher_share_first_button)));
        // The share-click flag is unset while the dialog is open; cancelling the dialog must store
        // it through the screen's router.
        assertTrue(!screen.router.getBoolean("yoyo_share_voucher_click"));
        dialog.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.router.getBoolean("yoyo_share_voucher_click"));
    }

    @Test
    public void theCardExpiryDialogLeadsToTheCardsAndClosesAndTheLoadingDialogShows() {
        signUp("ce@example.com", "secret-12");
        ModalActivity screen = open(ModalActivity.Companion.createPaymentDetailsIntent(context));
        CardExpiryDialogFragment expiry = new CardExpiryDialogFragment();
        // Shown under the tag its callers use. The dialog is not cancelable, so only its buttons
        // close it.
        expiry.show(screen.getSupportFragmentManager(), "CARD_EXPIRY_MODAL_FRAGMENT");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!expiry.isCancelable());
        expiry.requireView().findViewById(R.id.card_expiry_modal_primary_button).performClick();
        // The primary button starts the cards container from this activity.
        assertEquals(CardsContainerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The close icon dismisses the dialog; after idling, the tag finds no fragment.
        expiry.requireView().findViewById(R.id.card_expiry_modal_close_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("CARD_EXPIRY_MODAL_FRAGMENT"));

        LoadingDialogFragment loading = new LoadingDialogFragment();
        // Added without a container, so the DialogFragment shows its own dialog once the commit
        // runs on idle.
        screen.getSupportFragmentManager().beginTransaction().add(loading, "LoadingDialog").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.getDialog().isShowing());
        assertTrue(loading.requireView().findViewById(R.id.fragment_loading_dialog_progress) != null);
    }
}
