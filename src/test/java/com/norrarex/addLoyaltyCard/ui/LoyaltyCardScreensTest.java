/*
 * Drives the loyalty-card screens of LoyaltySummaryActivity through their views, against the back
 * end the base class runs. The flows covered are a card number typed into the add-card form, the
 * summary fragment it leads to, and the sign-up or settings flows that follow. shown() returns a
 * fragment by tag once its view exists, and enter() uses it to fill and submit the form, so every
 * check waits for its fragment before touching views. The screen field holds whichever activity
 * the current step built, and transferFromSettings replaces it on each run, so shown() and enter()
 * act on the latest screen.
 */
package com.norrarex.addLoyaltyCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.repository.PointsVouchersRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings2.SettingsFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The back end's loyalty cards entered in the add-card form as its users do: the summary of what a card holds, its transfer and a card holding nothing. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardScreensTest extends BackendTestBase {
    /**
     * Set by each test or by transferFromSettings before shown() or enter() is called; both read
     * it, so it must be assigned first.
     */
    private LoyaltySummaryActivity screen;

    /** The fragment the screen shows under the tag, once it has its view. */
    private Fragment shown(String tag) {
        // The supplier yields null until the fragment is both added and has created its view, so
        // callers never read views of a fragment that is not laid out.
        return await(() -> {
            Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getView() != null ? fragment : null;
        });
    }

    /** Types the card's number and PIN into the add-card form and presses its button. */
    private void enter(String number, String pin) {
        // Looked up afresh on each call, so a second enter() on the same screen reuses the form
        // that stays up after a refused number.
        View form = shown("AddLoyaltyCardFragment").requireView();
        ((EditText) form.findViewById(R.id.add_loyalty_card_number)).setText(number);
        ((EditText) form.findViewById(R.id.add_loyalty_card_pin)).setText(pin);
        // The click only submits; callers check what follows, either an error on the number field
        // or the summary fragment.
        form.findViewById(R.id.add_loyalty_card_loyalty_button).performClick();
    }

    /**
     * Without the SETTINGS_MENU extra the activity opens straight on the add-card form; the third
     * test passes that extra and meets the transfer fragment first.
     */
    @Test
    public void aCardAddedAtSignUpShowsWhatItHoldsAndANumberTooShortIsRefused() {
        // as the sign-up choice opens the form (no settings extra)
        screen = Robolectric.buildActivity(LoyaltySummaryActivity.class, new Intent(context, LoyaltySummaryActivity.class)).setup().get();
        // A twelve-digit number comes first: it is refused with the form's error on the number
        // field, and no summary fragment is added.
        enter("600000000001", "432");
        TextInputLayout numberField = shown("AddLoyaltyCardFragment").requireView().findViewById(R.id.add_loyalty_card_wrapper);
        assertEquals(context.getString(R.string.add_loyalty_card_error), numberField.getError().toString());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("LoyaltySummaryFragment"));

        // The same PIN with a sixteen-digit number is accepted and leads to the summary fragment
        // under its own tag.
        enter("6000000000000001", "432");
        View summary = shown("LoyaltySummaryFragment").requireView();
        assertEquals(context.getString(R.string.loyalty_card_linked_title), ((TextView) summary.findViewById(R.id.loyalty_summary_title_text)).getText().toString());
        // The card's pages sit in the loyalty_vp pager; the page showing 15 is awaited because it
        // need not be on screen yet when the summary appears.
        View page = await(() -> shownWithText(summary.findViewById(R.id.loyalty_vp), "15"));
        // Two parents up from that text is the view holding the page's stamps count, which for
        // this card reads 3.
        assertEquals("3", ((TextView) ((View) page.getParent().getParent()).findViewById(R.id.loyalty_stamps_count)).getText().toString());
        // continuing signs up with the card
        summary.findViewById(R.id.loyalty_summary_continue_btn).performClick();
        // Continuing starts another activity rather than swapping fragments, so its intent is
        // taken from the application's shadow; it carries the typed number and PIN as extras.
        Intent signUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("6000000000000001", signUp.getStringExtra("extra_loyalty_card"));
        assertEquals("432", signUp.getStringExtra("extra_loyalty_pin"));
    }

    @Test
    public void twoCardsTransferredFromSettingsJoinTheUsersPointsAndACardHoldingNothingShowsTheEmptyState() {
        signUp("transfer@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        // Tab index 4 leads to SettingsFragment2, which sits two fragment managers deep, inside
        // the tab fragment in retailer_content, and is awaited until it has a view.
        nav.onTabSelected(4, false);
        SettingsFragment2 settings = await(() -> {
            Fragment tab = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            Fragment inner = tab == null || tab.getView() == null ? null : tab.getChildFragmentManager().findFragmentById(R.id.settings_content);
            return inner instanceof SettingsFragment2 && inner.getView() != null ? (SettingsFragment2) inner : null;
        });

        // Each row holds the number, the PIN, the value the summary's pager shows, and the user's
        // points after that transfer. The points go from 35 after the first card to 45 after the
        // second, a rise of 10, the value the second summary shows.
        String[][] cards = {{"6000000000000001", "432", "15", "35"}, {"6000000000000002", "765", "10", "45"}};
        for (String[] card : cards) {
            transferFromSettings(settings, card[0], card[1]);
            View summary = shown("LoyaltySummaryFragment").requireView();
            assertNotNull(await(() -> shownWithText(summary.findViewById(R.id.loyalty_vp), card[2])));
            // Points are read straight from the repository's first emission, so the check is on
            // what the back end now holds rather than on the screen.
            assertEquals(Integer.parseInt(card[3]), (int) new PointsVouchersRepository(new VoucherRepository()).getPoints(null, "1", false)
                    .blockingFirst().get(0).getCurrentPoints());
            // Each pass then goes through the settings preference again, which builds a new
            // screen, so no pass depends on the previous summary.
            summary.findViewById(R.id.loyalty_summary_continue_btn).performClick();
        }

        // A third card holding nothing leads to LoyaltyEmptyFragment instead of the summary.
        transferFromSettings(settings, "6000000000000003", "210");
        View empty = shown("LoyaltyEmptyFragment").requireView();
        assertEquals(context.getString(R.string.loyalty_summary_added_empty_title),
                ((TextView) empty.findViewById(R.id.loyalty_empty_state_placeholder_title_text)).getText().toString());
    }

    @Test
    public void aCardTransferredFromSettingsWithTheKeyboardsDoneJoinsTheUsersPoints() {
        signUp("keyboard@example.com", "secret-12");
        // With the SETTINGS_MENU extra the first fragment is the transfer one, whose button leads
        // to the add-card form.
        screen = Robolectric.buildActivity(LoyaltySummaryActivity.class,
                new Intent(context, LoyaltySummaryActivity.class).putExtra("SETTINGS_MENU", "SETTINGS_MENU")).setup().get();
        shown("TransferLoyaltyCardFragment").requireView().findViewById(R.id.transfer_loyalty_button).performClick();
        View form = shown("AddLoyaltyCardFragment").requireView();
        ((EditText) form.findViewById(R.id.add_loyalty_card_number)).setText("6000000000000001");
        EditText pin = form.findViewById(R.id.add_loyalty_card_pin);
        pin.setText("432");
        // Here the PIN field's editor action with IME_ACTION_DONE submits the form instead of the
        // button, and it reaches the same summary and the same 35 points as the first card in the
        // transfer test.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);

        View summary = shown("LoyaltySummaryFragment").requireView();
        assertNotNull(await(() -> shownWithText(summary.findViewById(R.id.loyalty_vp), "15")));
        assertEquals(35, (int) new PointsVouchersRepository(new VoucherRepository()).getPoints(null, "1", false)
                .blockingFirst().get(0).getCurrentPoints());
    }

    /** Settings → add loyalty card, then Transfer, then the card typed into the form. */
    private void transferFromSettings(SettingsFragment2 settings, String number, String pin) {
        // The add-loyalty preference starts LoyaltySummaryActivity rather than showing it, so its
        // intent is taken from the application's shadow and built here, replacing screen before
        // enter() runs.
        settings.findPreference(context.getString(R.string.settings_action_action_add_loyalty)).performClick();
        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(LoyaltySummaryActivity.class, transfer).setup().get();
        shown("TransferLoyaltyCardFragment").requireView().findViewById(R.id.transfer_loyalty_button).performClick();
        enter(number, pin);
    }
}
