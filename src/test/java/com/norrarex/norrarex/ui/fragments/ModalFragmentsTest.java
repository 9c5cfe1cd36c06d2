/*
 * Opens each kind of ModalActivity screen from the intent its companion factory builds, against
 * the test back end with a newly signed-up user, and checks the fragment type and what it shows.
 * The open helper builds and sets up a modal and waits for the fragment in
 * modal_fragment_container to have a view. The shows helper waits for a visible view with the
 * given text; if that fails, it raises a new error that dumps every text on the screen. Tests
 * cover promo codes, card entry checks, account details, password change, a retailer's lists,
 * payment details, card detail and student verification.
 */
package com.norrarex.norrarex.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.BackendTestBase;
import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.MembershipRepository;
import com.norrarex.lib.io.repository.OffersRepositoryImpl;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/** The modal screens (account, promo code, card entry, a retailer's lists) opened with the intents ModalActivity's callers build. */
@RunWith(RobolectricTestRunner.class)
public class ModalFragmentsTest extends BackendTestBase {
    /**
     * One shared Gson builds the model objects that the list and card intents carry.
     */
    private static final Gson GSON = new Gson();

    /**
     * Builds a debugging dump. A TextView becomes its text, marked (hidden) when not shown,
     * followed by a bar. Any other view becomes its class name with its children's dumps in square
     * brackets. For example, a LinearLayout holding a shown "Hi" and a hidden "Bye" gives
     * LinearLayout[Hi|Bye(hidden)|].
     */
    private static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + (root.isShown() ? "" : "(hidden)") + "|";
        StringBuilder all = new StringBuilder(root.getClass().getSimpleName() + "[");
        // Children are visited in order. A view that is neither a TextView nor a ViewGroup still
        // prints as an empty Name[].
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.append(texts(((ViewGroup) root).getChildAt(i)));
        return all.append("]").toString();
    }

    /** Opens the modal with the caller's intent; returns its screen once that has a view. */
    private static Fragment open(Intent intent) {
        // Each call builds its own activity, so every screen opened in a test runs in a separate
        // modal.
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
        return await(() -> {
            Fragment screen = modal.getSupportFragmentManager().findFragmentById(R.id.modal_fragment_container);
            return screen != null && screen.getView() != null ? screen : null;
        });
    }

    private static View shows(Fragment screen, String text) {
        // An AssertionError raised while waiting is replaced by one that names the missing text
        // and lists every text on the screen, so a failure shows what was actually displayed.
        try {
            return await(() -> shownWithText(screen.requireView(), text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(screen.requireView()));
        }
    }

    @Test
    public void promoCodeAppliedAndEmptyCodeRefused() {
        // This first user is signed up only to supply a referral code to enter as the promo code.
        // The second sign-up is the one that opens the screen.
        User friend = signUp("friend@example.com", "secret-12");
        signUp("promo@example.com", "secret-12");
        Fragment screen = open(ModalActivity.Companion.createPromoCodeIntent(context, "", null));
        assertTrue(screen instanceof PromoCodeFragment);
        View view = screen.requireView();

        // Pressing apply with the field empty must set promo_code_error on the input layout.
        view.findViewById(R.id.btn_apply).performClick();
        TextInputLayout field = view.findViewById(R.id.sign_up_rba_promo_layout);
        assertEquals(context.getString(R.string.promo_code_error), String.valueOf(field.getError()));

        ((TextView) view.findViewById(R.id.sign_up_rba_promo)).setText(" " + friend.getReferralCode() + " ");
        // The code is padded with a space on each side, so a success here shows the screen accepts
        // a code with surrounding spaces.
        view.findViewById(R.id.btn_apply).performClick();
        // Success is detected as an androidx AlertDialog among the dialogs Robolectric records as
        // shown.
        AlertDialog done = await(() -> (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).findFirst().orElse(null));
        assertTrue(done.isShowing());
    }

    @Test
    public void linkCardRefusesAnIncompleteCard() {
        signUp("card@example.com", "secret-12");
        Fragment screen = open(ModalActivity.Companion.createLinkCardIntent(context, "wallet", false));
        assertTrue(screen instanceof LinkCardFragment);
        View view = screen.requireView();
        ((TextView) view.findViewById(R.id.link_card_card_number)).setText("4242424242424241");
        ((TextView) view.findViewById(R.id.link_card_expire_date)).setText("12/30");
        ((TextView) view.findViewById(R.id.link_card_post_code)).setText("SW1A 1AA");
        // The number, expiry and post code are filled but the CVV is left empty, so pressing add
        // must set the CVV error and keep the screen open.
        view.findViewById(R.id.link_card_add_button).performClick();
        assertEquals(context.getString(R.string.link_card_cvv_error_text),
                String.valueOf(((TextView) view.findViewById(R.id.link_card_cvv)).getError()));
        assertTrue(!screen.requireActivity().isFinishing());
    }

    @Test
    public void accountScreensShowTheSignedInUser() {
        signUp("me@example.com", "secret-12");
        Fragment account = open(ModalActivity.Companion.createManageAccountIntent(context));
        assertTrue(account instanceof MyAccountFragment);
        // The account screen must show the email this test signed up with.
        assertNotNull(shows(account, "me@example.com"));

        Fragment info = open(ModalActivity.Companion.createAccountInfoIntent(context));
        assertNotNull(await(() -> "Ann".equals(((TextView) info.requireView().findViewById(R.id.txtFirstName)).getText().toString()) ? info : null));

        Fragment email = open(ModalActivity.Companion.createChangeEmailIntent(context));
        assertNotNull(await(() -> ((TextView) email.requireView().findViewById(R.id.change_email_text)).getText().toString()
                .equals("me@example.com") ? email : null));
    }

    @Test
    public void changePasswordChecksTheCurrentOneThenSavesTheNewOne() {
        signUp("pwd@example.com", "secret-12");
        Fragment screen = open(ModalActivity.Companion.createChangePasswordIntent(context));
        assertTrue(screen instanceof ChangePasswordFragment);
        View view = screen.requireView();
        // The first press, with the current-password field still empty, must show the
        // empty-password error on the layout.
        view.findViewById(R.id.change_password_button).performClick();
        assertEquals(context.getString(R.string.invalid_empty_password_text),
                String.valueOf(((TextInputLayout) view.findViewById(R.id.sign_up_rba_password_layout)).getError()));

        ((TextView) view.findViewById(R.id.change_password_edit)).setText("secret-12");
        // With the correct current password, the screen must move on to its new-password step,
        // whose title must appear.
        view.findViewById(R.id.change_password_button).performClick();
        assertNotNull(shows(screen, context.getString(R.string.change_password_new_title_text)));

        ((TextView) view.findViewById(R.id.change_password_edit)).setText("new-secret-34");
        ((TextView) view.findViewById(R.id.change_password_edit_confirm)).setText("new-secret-34");
        // The new password and its confirmation match, so the save goes through. Success here is a
        // framework android.app.AlertDialog, not the androidx one the promo screen shows.
        view.findViewById(R.id.change_password_button).performClick();
        android.app.AlertDialog done = await(() -> (android.app.AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof android.app.AlertDialog).findFirst().orElse(null));
        assertTrue(done.isShowing());
    }

    @Test
    public void aRetailersListsShowItsVouchersStampCardsAndBanners() {
        signUp("lists@example.com", "secret-12");
        // The home screen has loaded the user's vouchers, stamp cards, news and discounts (the lists read them from the app's cache).
        new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst();
        new StampCardRepository().getStampCards(null, null, false).blockingFirst();
        new OffersRepositoryImpl().getAnnouncements(false).blockingFirst();
        new OffersRepositoryImpl().getDiscounts(null, null, false).blockingFirst();
        // Each intent names retailer 1. The texts are expected from that retailer's voucher, stamp
        // card and banner data loaded above.
        assertNotNull(shows(open(ModalActivity.Companion.createRetailerVouchersIntent(context, 1)), "£1 off your next order"));
        assertNotNull(shows(open(ModalActivity.Companion.createRetailerStampCardsIntent(context, 1)), "Collect a stamp for each item."));
        assertNotNull(shows(open(ModalActivity.Companion.createRetailerBannerIntent(context, 1)), "New autumn blend"));

        ArrayList<PointReward> rewards = new ArrayList<>();
        // The reward is built locally rather than loaded. The rewards intent carries this list
        // along with a points balance of 1250 and the retailer id as the string "1".
        rewards.add(GSON.fromJson("{\"id\":211,\"name\":\"Free espresso\",\"pointsPrice\":25,\"isAvailableForAllOutlets\":true}", PointReward.class));
        Fragment points = open(ModalActivity.Companion.createRetailerRewardsIntent(context, rewards, 1250, "1"));
        assertNotNull(shows(points, "Free espresso"));
        // The balance is compared with the default locale's number format, so 1250 reads 1,250
        // under an English locale and the check still holds in other locales.
        assertEquals(NumberFormat.getNumberInstance(Locale.getDefault()).format(1250),
                ((TextView) points.requireView().findViewById(R.id.rewards_fragment_tv_points)).getText().toString());

        ArrayList<InAppPurchase> offers = new ArrayList<>();
        // A single offer, parsed from JSON, is passed inside the intent, with false as the
        // factory's last argument.
        offers.add(GSON.fromJson("{\"id\":61,\"name\":\"5 coffee bundle\",\"retailerId\":1,\"price\":13.0,\"currency\":\"GBP\",\"quantity\":5,"
                + "\"category\":\"BULK_BUY\",\"isAvailableForAllOutlets\":true}", InAppPurchase.class));
        assertNotNull(shows(open(ModalActivity.Companion.createRetailerOffersIntent(context, offers, false)), "5 coffee bundle"));
    }

    @Test
    public void paymentDetailsCardDetailAndStudentVerification() {
        signUp("pay@example.com", "secret-12");
        Fragment cards = open(ModalActivity.Companion.createPaymentDetailsIntent(context));
        // A new user has no linked cards, so the payment list must come to show its empty layout.
        assertNotNull(await(() -> cards.requireView().findViewById(R.id.payment_details_empty_layout).isShown() ? cards : null));

        PaymentCard card = GSON.fromJson("{\"id\":\"card_1\",\"last4\":\"4242\",\"type\":\"visa\",\"expMonth\":12,\"expYear\":2030}", PaymentCard.class);
        // The card detail screen is opened straight from a parsed card, without the list tap that
        // CardDetailScreenTest goes through.
        Fragment detail = open(ModalActivity.Companion.createCardDetailIntent(context, card));
        assertEquals(context.getString(R.string.payment_detail_card_number_formatted, "4242"),
                ((TextView) detail.requireView().findViewById(R.id.card_number_edit_text)).getText().toString());

        new MembershipRepository().getMemberships(false).blockingFirst(); // loaded by the home screen
        Fragment student = open(ModalActivity.Companion.createStudentVerificationIntent(context));
        assertNotNull(shows(student, context.getString(R.string.student_verification_send_email)));
    }
}
