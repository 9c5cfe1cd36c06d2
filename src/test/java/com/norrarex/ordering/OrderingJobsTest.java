/*
 * Drives the ordering screens inside OrderingActivity against the test back end. Helpers find
 * fragments by tag once their views exist, tap rows by their text, and call settle after each
 * click so fragment transactions and posted work run. Menus open for the first outlet found near a
 * fixed point, and placeOrder pays for an order through the repositories. The back end is told to
 * move orders on or to change stock. The tests cover table-number entry, the status screen's rows,
 * directions, live orders, vouchers in the basket, refused items, the review's discount, labels
 * and removing a basket row. After each test the stored basket is cleared.
 */
package com.norrarex.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.OutletRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.navigation.IntentNavigator;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.basket.SqliteBasketStore;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.ordering.ui.OrderingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The ordering screens as a user reaches them: a retailer's menu, the basket, the placed order's status and the live orders, on the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobsTest extends BackendTestBase {
    /**
     * The navigator is built with the same services the app uses; the intents it starts are
     * recorded on the application's shadow and read back from there.
     */
    private final IntentNavigator navigator = new IntentNavigator(context, new AppConfigService(),
            new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context));

    @After
    public void forgetTheBasket() {
        // the app keeps the last basket for the next visit; it outlives a test in this JVM
        new SqliteBasketStore().clear();
    }

    private static Fragment tag(FragmentActivity screen, String tag) {
        // Polls until the fragment is both found and has a view, because a fragment can be added
        // before its view exists and requireView would then throw.
        return await(() -> {
            Fragment found = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return found != null && found.getView() != null ? found : null;
        });
    }

    /** Taps the nearest clickable view holding the text, as a finger on that row would. */
    private static void tap(View root, String text) {
        View view = shownWithText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Settling after the click lets the fragment transaction or navigation it started finish
        // before the next lookup.
        settle();
    }

    private static void shows(View root, String text) {
        assertNotNull(text, shownWithText(root, text));
    }

    /** The outlet the store finder hands the menu (the seed's Strand coffee shop). */
    private static Outlet strand() {
        // Latitude 51.5072 and longitude -0.1276; the directions test expects these same figures
        // in the map intent for the first outlet returned here.
        return new OutletRepository().getOutletsByLocation(51.5072, -0.1276, null, null, null, null, 1L).blockingFirst().get(0);
    }

    /** The menu screen as the store finder opens it for the outlet and service. */
    private OrderingActivity open(Intent intent) {
        // setClass keeps the intent's extras but points it at OrderingActivity, so the helper
        // takes both intents built here and intents recorded from the navigator.
        OrderingActivity screen = Robolectric.buildActivity(OrderingActivity.class, intent.setClass(context, OrderingActivity.class)).setup().get();
        settle();
        return screen;
    }

    private OrderingActivity menu(MenuType type) {
        // The menu type picks which of the outlet's menus the screen opens; ORDER_AT_TABLE first
        // shows the table-number entry, as the first test expects.
        return open(new Intent().putExtra("NAVIGATE_TO_MENU_OUTLET", strand()).putExtra("NAVIGATE_TO_MENU_SERVICE", type));
    }

    /** An item from the menu into the basket: its row, then the item screen's add button. */
    private static void add(OrderingActivity ordering, String item) {
        tap(tag(ordering, "MenuFragment").requireView(), item);
        // The item screen's add button has the same id as the menu's total button, so it is looked
        // up in the item fragment's own view.
        tag(ordering, "MenuItemFragment").requireView().findViewById(R.id.button_order_total_container).performClick();
        settle();
    }

    private static View basket(OrderingActivity ordering) {
        // On the menu screen, the order total button opens the basket.
        tag(ordering, "MenuFragment").requireView().findViewById(R.id.button_order_total_container).performClick();
        settle();
        return tag(ordering, "BasketFragment").requireView();
    }

    /** An order of an espresso and a flat white at the outlet, paid with a new card, as the payment sheet places it. */
    public static String placeOrder(int outletId) {
        // Creates a card with the payment source repository and uses the id of the first card in
        // the response.
        String card = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst().getCards().get(0).getId();
        // Item 1002 at 2.2 and item 1001 at 3.2, one of each; 2.2 + 3.2 = 5.4 is the total passed
        // to createBasket.
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Arrays.asList(new SelectedMenuItem(1002, Collections.emptyList(), 2.2, 1),
                new SelectedMenuItem(1001, Collections.emptyList(), 3.2, 1)));
        ValidatedBasket basket = new OrderingRepository().createBasket(items, "GBP", outletId, OrderService.PICK_UP, 5.4, null, MenuType.ORDER_AHEAD).blockingGet();
        // The order's uuid is returned so tests can move it in the back end and open its status
        // screen.
        return new OrderingRepository().payBasket(new BasketPrePayment(basket, items, "GBP", null), card, null, null).blockingFirst().getUuid();
    }

    /** The order status screen as a tap on a live order opens it. */
    private OrderingActivity status(String orderId) {
        // The navigator starts the status screen through the context, so its intent is read from
        // the application's shadow and opened here.
        navigator.navigateWithSource(orderId, OrderEntryPoint.ORDER_LIST);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTableNumberOpensTheTablesMenuAndHeadsTheBasket() throws Exception {
        restartBackend(data -> {
            // the coffee shop's menu for ordering at the table, served to the seat
            JsonObject table = JsonParser.parseString(data.getAsJsonArray("orderingMenus").get(0).toString().replace("PICK_UP", "SEAT")).getAsJsonObject();
            table.addProperty("id", 101);
            table.addProperty("menuType", "ORDER_AT_TABLE");
            table.addProperty("title", "At your table");
            data.getAsJsonArray("orderingMenus").add(table);
        });
        signUp("table@example.com", "secret-12");
        OrderingActivity ordering = menu(MenuType.ORDER_AT_TABLE);
        View entry = tag(ordering, "TableNumberFragment").requireView();
        TextView number = entry.findViewById(R.id.table_number_edit_text);

        // no number: the button stays off and the screen stays
        number.setText("");
        entry.findViewById(R.id.button_full_width_layout).performClick();
        settle();
        // With an empty number the button click leads nowhere, so no menu fragment has been added.
        assertNull(ordering.getSupportFragmentManager().findFragmentByTag("MenuFragment"));

        number.setText("12");
        entry.findViewById(R.id.button_full_width_layout).performClick();
        settle();
        add(ordering, "Espresso");
        add(ordering, "Flat white");
        View basket = basket(ordering);
        // The expected text is built from the app's own format string with "12", so the check
        // holds in any locale.
        shows(basket, context.getString(R.string.order_location_table_number, "12"));
        // One basket row for each of the two items added.
        assertEquals(2, ((RecyclerView) basket.findViewById(R.id.basket_menu_items_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void thePlacedOrdersCollectionInstructionsOpenFromItsStatus() {
        signUp("collect@example.com", "secret-12");
        // 11 and 12 are the outlet ids the orders are placed at; the second order goes to the
        // outlet without collection notes.
        String order = placeOrder(11);
        backend.moveOrder(order, "ACCEPTED"); // the outlet takes the order
        OrderingActivity ordering = status(order);
        View accepted = tag(ordering, "OrderStatusFragment").requireView();
        // The status loads asynchronously, so the test polls until the collection instructions row
        // is shown.
        View row = await(() -> accepted.findViewById(R.id.order_status_collection_instructions).isShown() ? accepted.findViewById(R.id.order_status_collection_instructions) : null);
        assertTrue(row.isShown());
        row.findViewById(R.id.list_standard_row_container).performClick();
        settle();
        shows(tag(ordering, "CollectionInstructionsFragment").requireView(), "Collect at the counter");

        // the Bank outlet gives no collection notes: no row
        String other = placeOrder(12);
        backend.moveOrder(other, "ACCEPTED");
        View noNotes = tag(status(other), "OrderStatusFragment").requireView();
        // Waits for the in-prep title first, so the missing row is checked on a loaded screen and
        // not on one that is still empty.
        await(() -> shownWithText(noNotes, context.getString(R.string.order_status_in_prep_title)));
        assertFalse(noNotes.findViewById(R.id.order_status_collection_instructions).isShown());
    }

    @Test
    public void theAcceptedOrdersDirectionsOpenTheMapAtItsOutlet() {
        signUp("directions@example.com", "secret-12");
        String order = placeOrder(11);
        backend.moveOrder(order, "ACCEPTED");
        View accepted = tag(status(order), "OrderStatusFragment").requireView();
        await(() -> shownWithText(accepted, "Get directions"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        tap(accepted, "Get directions");
        // the Strand outlet's latitude and longitude, as the map app reads them
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the part before '?' is compared, so any query the map intent adds does not matter.
        assertEquals("geo:51.5072,-0.1276", map.getData().toString().split("\\?")[0]);
    }

    @Test
    public void thePlacedOrderIsListedInLiveOrders() {
        signUp("live@example.com", "secret-12");
        navigator.navigateToVouchers();
        // The intent the navigator starts here is opened below as an OrderingActivity, where it
        // shows the live orders fragment.
        Intent liveOrders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // none yet: the message says so
        shows(tag(open(new Intent(liveOrders)), "LiveOrdersFragment").requireView(), context.getString(R.string.live_orders_no_orders_title));

        String order = placeOrder(11);
        // The same intent opens a new screen after the order is placed, so the list is loaded
        // again with the new order.
        OrderingActivity list = open(liveOrders);
        View shown = tag(list, "LiveOrdersFragment").requireView();
        await(() -> shownWithText(shown, context.getString(R.string.order_status_pending_title)));
        assertNull(shownWithText(shown, context.getString(R.string.live_orders_no_orders_title)));
        // Tapping the order's row by its outlet name opens the order's status screen, whose intent
        // carries the order id.
        tap(shown, "Harbour Coffee");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(order, opened.getStringExtra("EXTRA_ORDER_ID"));
    }

    @Test
    public void theBasketsVouchersEntryTakesTheUserToTheirVouchers() {
        signUp("vouchers@example.com", "secret-12");
        OrderingActivity ordering = menu(MenuType.ORDER_AHEAD);
        add(ordering, "Espresso");
        add(ordering, "Flat white");
        View basket = basket(ordering);
        ListSectionHeader entry = basket.findViewById(R.id.basket_list_section_header_use_vouchers);
        // The header text and its right-hand image must both be visible before the image is
        // tapped.
        assertTrue(entry.getHeaderText().isShown());
        assertTrue(entry.getRightImage().isShown());
        entry.getRightImage().performClick();
        settle();
        shows(tag(ordering, "ApplyVouchersFragment").requireView(), "£1 off your next order");
    }

    @Test
    public void itemsTheBackEndRefusesAreListedOneALineAndTheUserGoesBackToTheBasket() {
        signUp("refused@example.com", "secret-12");
        OrderingActivity ordering = menu(MenuType.ORDER_AHEAD);
        add(ordering, "Espresso");
        add(ordering, "Flat white");
        // meanwhile both run out at the outlet
        backend.setInStock(1001, false);
        backend.setInStock(1002, false);
        basket(ordering);
        // Scans every dialog shown so far for a showing AlertDialog whose message mentions being
        // out of stock.
        AlertDialog refused = await(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing() && String.valueOf(shadowOf((AlertDialog) shown).getMessage()).contains("out of stock")) return (AlertDialog) shown;
            }
            return null;
        });
        // The message is the basket error string filled with one line per refused item, each
        // ending in a newline, Espresso first.
        assertEquals(context.getString(R.string.basket_error_message, "Espresso is out of stock\nFlat white is out of stock\n"),
                shadowOf(refused).getMessage().toString());
        // its button takes the user back to the basket to change it
        assertTrue(refused.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        assertEquals(context.getString(R.string.basket_edit), refused.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button closes the dialog and leaves the user on the basket.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(refused.isShowing());
        assertTrue(tag(ordering, "BasketFragment").isVisible());
    }

    @Test
    public void theOrderReviewShowsTheVoucherTakenOffTheBasket() {
        signUp("review@example.com", "secret-12");
        OrderingActivity ordering = menu(MenuType.ORDER_AHEAD);
        add(ordering, "Espresso");
        add(ordering, "Flat white");
        // the user's £1 voucher, applied from the basket's vouchers, then checkout
        ((ListSectionHeader) basket(ordering).findViewById(R.id.basket_list_section_header_use_vouchers)).getRightImage().performClick();
        settle();
        View vouchers = tag(ordering, "ApplyVouchersFragment").requireView();
        tap(vouchers, "£1 off your next order");
        // The click listener sits on the inner layout of the full-width button, so that child is
        // the view clicked; the basket's checkout button below works the same way.
        vouchers.findViewById(R.id.apply_voucher_full_width_button).findViewById(R.id.button_full_width_layout).performClick();
        settle();
        tag(ordering, "BasketFragment").requireView().findViewById(R.id.basket_full_width_button).findViewById(R.id.button_full_width_layout).performClick();
        settle();
        // the review shows the discount the back end took off, between the subtotal and the VAT
        View review = tag(ordering, "OrderReviewFragment").requireView();
        assertTrue(review.findViewById(R.id.order_review_discounts).isShown());
        // The review's discount row must show the £1.00 taken off by the applied voucher.
        shows(review.findViewById(R.id.order_review_discounts), "£1.00");
    }

    @Test
    public void theOrderingRowsAndButtonsSayWhatTheyAreFor() throws Exception {
        // Giving the first menu an allergens URL before the restart is what makes the menu show
        // its allergen information row.
        restartBackend(data -> data.getAsJsonArray("orderingMenus").get(0).getAsJsonObject().addProperty("allergensUrl", "http://localhost:8089/allergens"));
        signUp("labels@example.com", "secret-12");
        OrderingActivity ordering = menu(MenuType.ORDER_AHEAD);
        tap(tag(ordering, "MenuFragment").requireView(), "Allergen information");
        shows(tag(ordering, "AllergenInfoFragment").requireView(), "View allergen information");
        // Back from the allergen screen returns to the menu, so items can be added next.
        ordering.onBackPressed();
        settle();
        add(ordering, "Espresso");
        add(ordering, "Flat white");
        View basket = basket(ordering);
        shows(basket, "Add notes");
        shows(basket, context.getString(R.string.basket_use_of_vouchers_title));
        // The order is placed through the repositories, separately from the basket built above, to
        // reach a status screen.
        String order = placeOrder(11);
        backend.moveOrder(order, "ACCEPTED");
        View accepted = tag(status(order), "OrderStatusFragment").requireView();
        await(() -> shownWithText(accepted, "Collection instructions"));
    }

    @Test
    public void theBasketRowsQuantitySheetRemovesItsItem() {
        signUp("remove@example.com", "secret-12");
        OrderingActivity ordering = menu(MenuType.ORDER_AHEAD);
        add(ordering, "Espresso");
        add(ordering, "Flat white");
        // the espresso row's quantity drop-down opens the sheet for that item, which offers to remove it
        RecyclerView rows = basket(ordering).findViewById(R.id.basket_menu_items_recyclerView);
        // Child 0 is the first laid-out row, the espresso added first.
        rows.getChildAt(0).findViewById(R.id.basket_item_quantity_selector).performClick();
        settle();
        // The sheet is a DialogFragment, so its views live in the dialog window's decor view,
        // which tap then searches.
        View sheet = ((DialogFragment) tag(ordering, "EditQuantityFragment")).requireDialog().getWindow().getDecorView();
        tap(sheet, context.getString(R.string.stepper_remove));
        View basket = tag(ordering, "BasketFragment").requireView();
        RecyclerView left = basket.findViewById(R.id.basket_menu_items_recyclerView);
        // One row left, and the checks that follow show it is the flat white.
        assertEquals(1, left.getAdapter().getItemCount());
        shows(basket, "Flat white");
        assertNull(shownWithText(basket, "Espresso"));
    }
}
