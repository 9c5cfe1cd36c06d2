/*
 * Runs the payment details modal against the test back end with one card linked through
 * PaymentSourceRepository. It taps that card and builds the card detail modal from the intent the
 * tap started. The first test reads the card's number, expiry and nickname fields and deletes the
 * card through the toolbar action and the confirmation dialog. It then checks that the back end
 * lists no payment sources and that the restarted list shows its empty layout. The second test
 * calls the repository with the card's id between opening the detail and deleting it, and expects
 * the text "No such card" while the detail screen stays open.
 */
package com.norrarex.norrarex.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A linked card's detail screen, opened from the payment details list: it shows the card and removes it. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailScreenTest extends BackendTestBase {
    /**
     * Returns the fragment in the modal's container once it exists and has a view. The lambda
     * yields null until both hold, so callers can use requireView on the result.
     */
    private static Fragment shown(ModalActivity modal) {
        return await(() -> {
            Fragment screen = modal.getSupportFragmentManager().findFragmentById(R.id.modal_fragment_container);
            return screen != null && screen.getView() != null ? screen : null;
        });
    }

    /** Links a card, taps it on the payment details screen and opens the card detail screen the tap starts. */
    private ModalActivity openCardDetail(ActivityController<ModalActivity> paymentDetails) {
        RecyclerView list = shown(paymentDetails.get()).requireView().findViewById(R.id.payment_details_rv);
        // Waits for the adapter to hold exactly two items before clicking, so the click lands on a
        // bound row and not on a list that is still empty.
        await(() -> list.getAdapter().getItemCount() == 2 ? list.getChildAt(0) : null).performClick(); // the card, then the add-card row
        // Pausing and stopping the list screen puts it in the stopped state, so the first test can
        // later restart and resume it.
        paymentDetails.pause().stop();
        // The detail modal is built from the intent the card tap recorded as started, so it
        // carries exactly the extras the list screen put in it.
        return Robolectric.buildActivity(ModalActivity.class, shadowOf(paymentDetails.get()).getNextStartedActivity()).setup().get();
    }

    /** The delete action of the toolbar, then the confirmation dialog's primary button. */
    private static void removeCard(ModalActivity detail) {
        Toolbar toolbar = detail.findViewById(R.id.modal_toolbar);
        // performIdentifierAction returns false when no menu item with that id is found, which
        // would fail the assertion.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_delete_card, 0));
        Fragment confirm = await(() -> {
            // The confirmation dialog is found by the tag card_detail_modal and used only once its
            // view exists.
            Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("card_detail_modal");
            return dialog != null && dialog.getView() != null ? dialog : null;
        });
        confirm.requireView().findViewById(R.id.button_dialog).performClick();
    }

    @Test
    public void theCardShowsItsDetailsAndRemovingItUnlinksItAtTheBackEnd() {
        signUp("card-detail@example.com", "secret-12");
        // Links a Visa number ending 4242 that expires 08/30. The detail screen is expected to
        // show 4242, 08/30 and the nickname "VISA 4242".
        new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "08/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        ActivityController<ModalActivity> paymentDetails =
                Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createPaymentDetailsIntent(context)).setup();

        ModalActivity detail = openCardDetail(paymentDetails);
        View screen = shown(detail).requireView();
        assertTrue(shown(detail) instanceof CardDetailFragment);
        assertEquals(context.getString(R.string.payment_detail_card_number_formatted, "4242"),
                ((TextView) screen.findViewById(R.id.card_number_edit_text)).getText().toString());
        assertEquals("08/30", ((TextView) screen.findViewById(R.id.card_expiry_edit_text)).getText().toString());
        assertEquals("VISA 4242", ((TextView) screen.findViewById(R.id.card_nickname_edit_text)).getText().toString());
        assertFalse(screen.findViewById(R.id.card_detailed_expired_button).isShown()); // the card has not expired

        removeCard(detail);
        // The detail screen must finish after the removal before the back end is queried.
        await(() -> detail.isFinishing() ? true : null);
        // blockingLast waits for the stream to end and takes its final list, which must be empty.
        assertTrue(new PaymentSourceRepository().getPaymentSources(null, "").blockingLast().isEmpty());
        // back on the payment details screen: no card left
        paymentDetails.restart().resume();
        // The list fragment is looked up again after the restart, and its empty layout must become
        // shown.
        View empty = shown(paymentDetails.get()).requireView().findViewById(R.id.payment_details_empty_layout);
        assertNotNull(await(() -> empty.isShown() ? empty : null));
    }

    @Test
    public void aCardTheBackEndNoLongerHoldsStaysOnScreenWithItsMessage() {
        signUp("card-gone@example.com", "secret-12");
        PaymentCard card = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "08/30", "123", "SW1A 1AA", "Ann", null)
                .blockingFirst().getCards().get(0);
        ActivityController<ModalActivity> paymentDetails =
                Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createPaymentDetailsIntent(context)).setup();
        ModalActivity detail = openCardDetail(paymentDetails);
        new PaymentSourceRepository().getPaymentCards(card.getId()).blockingFirst(); // removed on another device

        removeCard(detail);
        // Searches the whole decor view of the window for the message, not only the fragment's
        // view.
        assertNotNull(await(() -> shownWithText(detail.getWindow().getDecorView(), "No such card")));
        // A removal that failed must leave the detail screen open.
        assertFalse(detail.isFinishing());
    }
}
