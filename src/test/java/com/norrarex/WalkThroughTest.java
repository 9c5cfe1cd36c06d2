/*
 * Drives one new user through the app by clicking, typing into fields and answering dialogs on its
 * activities and fragments, then checks the order the back end holds. The helpers wait for each
 * fragment or tab to appear before touching it, and each step follows the activity the previous
 * step started. The order of steps therefore matters: a screen is read only after the click that
 * opens it and a settle. The SMS code is captured from standard output, and the card linked
 * mid-payment is the one later used to pay.
 */
package com.norrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.actions.NavigateToOrderingEvent;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.views.VerificationCodeView;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.wallet.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A new user from the launcher through the real screens, each injected by the component, on the back-end stand-in:
 * sign-up, a passcode, home, the wallet, a retailer's menu, the basket and the order, a card linked in the payment sheet,
 * the payment and the placed order's status.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughTest extends BackendTestBase {
    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the nearest clickable view holding the text, as a finger on that row would. */
    private static void tap(View root, String text) {
        // shownWithText finds the view showing the text, and the assertion carries the text as its
        // message so a missing label names itself.
        View view = shownWithText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        // The click is followed by settle so the next step sees the result of the tap.
        view.performClick();
        settle();
    }

    /**
     * Writes the text straight into the field found by id, with no key events; any TextWatcher on
     * the field still sees the change.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Fragment tag(FragmentActivity screen, String tag) {
        // Waits until the fragment manager holds a fragment with this tag, then returns it.
        return await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static Fragment tab(BottomNavigationFragment nav, Class<?> type) {
        // Waits until the child container holds an instance of the wanted class, so a tab still
        // showing the previous fragment is not returned.
        return await(() -> type.isInstance(nav.getChildFragmentManager().findFragmentById(R.id.retailer_content))
                ? nav.getChildFragmentManager().findFragmentById(R.id.retailer_content) : null);
    }

    @Test
    public void aNewUserSignsUpSetsAPasscodeAndOrdersFromARetailersMenu() {
        // Started with the launcher intent, the entry screen routes the fresh user to signing.
        open(EntryActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        follow(SigningActivity.class).findViewById(R.id.entry_register_button).performClick();

        // sign-up
        Activity choose = follow(SignUpChooseActivity.class);
        // The regular sign-up option is picked before the choose button, which then opens the
        // sign-up form.
        choose.findViewById(R.id.signup_choose_regular_layout).performClick();
        choose.findViewById(R.id.signup_choose_button).performClick();
        Activity form = follow(SignUpActivityV2.class);
        type(form, R.id.sign_up_first_name, "Ann");
        type(form, R.id.sign_up_surname, "Lee");
        type(form, R.id.signup_email_text, "walk@example.com");
        type(form, R.id.sign_up_password, "secret-12");
        // A touch-down on the date-of-birth field opens the date picker, which is then read as the
        // latest dialog.
        form.findViewById(R.id.sign_up_dob_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog dateOfBirth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 2 is March, giving 7 March 1990.
        dateOfBirth.updateDate(1990, 2, 7);
        dateOfBirth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        form.findViewById(R.id.btn_register).performClick();
        settle();
        // Whether a confirm-email dialog appears depends on the address check, so it is answered
        // only when it is an AlertDialog that is showing.
        Dialog confirmEmail = ShadowDialog.getLatestDialog();
        if (confirmEmail instanceof AlertDialog && confirmEmail.isShowing()) {
            // no mail server found for the domain (no DNS here): the user keeps the address
            ((AlertDialog) confirmEmail).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
        TermsActivityV2 terms = follow(TermsActivityV2.class);
        // The terms screen hosts its fragment in android.R.id.content, and the checkbox is the
        // inner view with id checkbox.
        View termsView = terms.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        ((CheckBox) termsView.findViewById(R.id.terms_yoyo_terms_checkbox).findViewById(R.id.checkbox)).setChecked(true);
        settle();
        termsView.findViewById(R.id.terms_button_accept).performClick();
        settle();

        Activity phone = follow(VerificationPhoneActivity.class);
        type(phone, R.id.verification_phone_number_text, "7700900123");
        // The sent code is read from standard output, so output is captured in a buffer while the
        // send button runs. The finally block restores System.out even if the click throws.
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            phone.findViewById(R.id.verification_send_code_button).performClick();
            settle();
        } finally {
            System.setOut(out);
        }
        // The regex takes the four digits that follow "SMS code for <number>: ".
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d{4})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());
        Activity codeScreen = follow(VerificationCodeActivity.class);
        VerificationCodeView digits = codeScreen.findViewById(R.id.verification_passCodeView);
        // Each digit goes into its own box; for example, a code of "4821" fills the four boxes
        // with 4, 8, 2 and 1.
        for (int i = 0; i < 4; i++) digits.getPassCodeItemList().get(i).setText(code.group(1).substring(i, i + 1));
        codeScreen.findViewById(R.id.verification_code_button).performClick();
        settle();
        follow(SignUpCompleteActivity.class).findViewById(R.id.sign_up_complete_btn).performClick();
        settle();
        follow(HomeActivity.class);
        // HomeActivity starts MainActivity, and that intent is kept to open the main screen below.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // a passcode, as the sign-up complete screen opens its screen
        Activity passcode = open(SetPassCodeActivity.class, new Intent(context, SetPassCodeActivity.class).putExtra("action", "set").putExtra("fragment", 11));
        int[] boxes = {R.id.etPassCode1, R.id.etPassCode2, R.id.etPassCode3, R.id.etPassCode4};
        for (int round = 0; round < 2; round++) {
            // entered, then confirmed: only the second entry saves it
            assertFalse(new PassCodeManager(context).hasPassCode());
            // Each round puts one digit of "1357" in each box, so the same code is entered and
            // then confirmed.
            for (int i = 0; i < 4; i++) type(passcode, boxes[i], "1357".substring(i, i + 1));
            settle();
        }
        assertTrue(new PassCodeManager(context).hasPassCode());

        // home, then the wallet tab
        MainActivity home = open(MainActivity.class, main);
        BottomNavigationFragment nav = (BottomNavigationFragment) tag(home, "BottomNavigationFragment");
        // Waiting for the home feed makes sure the first tab is shown before the tutorial is
        // skipped.
        HomeFeedFragment feed = (HomeFeedFragment) tab(nav, HomeFeedFragment.class);
        // the app tutorial shown over home after sign-up: skipped
        home.findViewById(R.id.app_tutorial_skip_button).performClick();
        settle();
        // Selecting index 2 must put a WalletFragment in the container; index 0 later returns to
        // the feed.
        nav.onTabSelected(2, false);
        assertNotNull(tab(nav, WalletFragment.class));

        // a retailer's menu: the order row of the retailer on the home feed, then the retailer's outlet
        nav.onTabSelected(0, false);
        // The feed is fetched again after switching back, so the event goes to the adapter of the
        // fragment now shown.
        feed = (HomeFeedFragment) tab(nav, HomeFeedFragment.class);
        // The event goes into the adapter's event stream, after which the store finder appears
        // under the tag StoreFinder.
        feed.adapter.events().onNext(new NavigateToOrderingEvent(MenuType.ORDER_AHEAD, 1));
        settle();
        FindStoreFragment finder = (FindStoreFragment) tag(home, "StoreFinder");
        // the outlets the map would search around the user (Google Maps needs a device: no map here)
        finder.findStorePresenter.searchOutletsRequested(51.5072, -0.1276, 5000, true, null, null, "location");
        settle();
        View stores = finder.requireView();
        androidx.recyclerview.widget.RecyclerView list = stores.findViewById(R.id.stores_recyclerView);
        // Waits until the outlet list has at least one row, then picks the first outlet's ordering
        // item.
        await(() -> list.getChildCount() > 0 ? list : null).getChildAt(0).findViewById(R.id.outlet_selector_ordering_item_view_layout).performClick();
        settle();
        // The full-width button under the list continues with the picked outlet into ordering.
        stores.findViewById(R.id.store_list_full_width_button).findViewById(R.id.button_full_width_layout).performClick();
        settle();
        OrderingActivity ordering = follow(OrderingActivity.class);

        // the basket and the order
        tap(tag(ordering, "MenuFragment").requireView(), "Espresso");
        // The item screen's total button adds the Espresso, after which the menu's own total
        // button opens the basket.
        tag(ordering, "MenuItemFragment").requireView().findViewById(R.id.button_order_total_container).performClick();
        settle();
        tag(ordering, "MenuFragment").requireView().findViewById(R.id.button_order_total_container).performClick();
        settle();
        View basket = tag(ordering, "BasketFragment").requireView();
        assertNotNull(shownWithText(basket, "£2.20")); // the total the back end priced
        basket.findViewById(R.id.button_full_width_layout).performClick();
        settle();
        // A vouchers dialog may stand between the basket and the review; it is declined only when
        // the review has not appeared.
        Dialog vouchers = ShadowDialog.getLatestDialog();
        if (ordering.getSupportFragmentManager().findFragmentByTag("OrderReviewFragment") == null && vouchers instanceof AlertDialog) {
            ((AlertDialog) vouchers).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // check out without vouchers
            settle();
        }
        // The review lists the single Espresso as "1 item".
        assertNotNull(shownWithText(tag(ordering, "OrderReviewFragment").requireView(), "1 item"));
        tag(ordering, "OrderReviewFragment").requireView().findViewById(R.id.order_review_pay_button).findViewById(R.id.button_full_width_layout).performClick();
        settle();
        View sheet = tag(ordering, "PaymentFragment").requireView(); // the order goes to payment

        // a new user has no card: the sheet offers to link one, on the link-card screen
        assertNotNull(shownWithText(sheet, context.getString(R.string.offer_bottom_sheet_link_card_title)));
        // With no card on file, the buy button opens the link-card screen in ModalActivity.
        sheet.findViewById(R.id.bottom_sheet_offer_buy).performClick();
        settle();
        Activity linkCard = follow(ModalActivity.class);
        type(linkCard, R.id.link_card_card_number, "4242424242424242");
        type(linkCard, R.id.link_card_expire_date, "12/30");
        type(linkCard, R.id.link_card_cvv, "123");
        type(linkCard, R.id.link_card_post_code, "SW1A 1AA");
        linkCard.findViewById(R.id.link_card_add_button).performClick();
        settle();
        assertTrue("the link-card screen closes once the card is linked", linkCard.isFinishing());

        // back on the order, its pay button opens the sheet again, now with the linked card: pay with it
        await(() -> ordering.getSupportFragmentManager().findFragmentByTag("PaymentFragment") == null ? ordering : null);
        // The review's pay button opens a new PaymentFragment, which now shows the linked card.
        tag(ordering, "OrderReviewFragment").requireView().findViewById(R.id.order_review_pay_button).findViewById(R.id.button_full_width_layout).performClick();
        settle();
        sheet = tag(ordering, "PaymentFragment").requireView();
        assertNotNull(shownWithText(sheet, "4242")); // the linked card, chosen to pay
        // The buy button now pays with the linked card instead of opening the link-card screen.
        sheet.findViewById(R.id.bottom_sheet_offer_buy).performClick();
        settle();

        // the order is placed: the app shows its status, and the back end holds it
        OrderingActivity status = follow(OrderingActivity.class);
        View placed = tag(status, "OrderStatusFragment").requireView();
        assertNotNull(shownWithText(placed, context.getString(R.string.order_status_pending_title)));
        // The orders are read straight from the repository, blocking for its first emission;
        // exactly one must exist, and its reference must appear on the status screen.
        DataOrdersList orders = new OrderingRepository().getOrders(true).blockingFirst();
        assertEquals(1, orders.getOrders().size());
        assertNotNull(shownWithText(placed, orders.getOrders().get(0).getOrderReference()));
    }
}
