/*
 * Tests that drive the ordering presenters directly, each with a recording view, and check the
 * view calls and arguments they produce. The argument values come through the base class's args
 * and arg, and the call order comes through calls. Every test starts signed in and shares one
 * outlet parsed from JSON, one OrderingRepository and an empty analytics tracker. The covered
 * paths are loading a menu by category, pricing a basket and applying vouchers, refusing an
 * out-of-stock item, and summarising an order. They also include listing and following a placed
 * order, and validating a voucher code.
 */
package com.norrarex.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.analytics.CompositeAnalyticsTracker;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.ReviewRequester;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;
import com.norrarex.ordering.basket.BasketContract;
import com.norrarex.ordering.basket.OrderingBasketPresenter;
import com.norrarex.ordering.list.ListMessage;
import com.norrarex.ordering.list.LiveOrdersStrings;
import com.norrarex.ordering.list.OrderingContract;
import com.norrarex.ordering.list.OrderingPresenterImpl;
import com.norrarex.ordering.liveOrders.model.LiveOrderItem;
import com.norrarex.ordering.liveOrders.model.LiveOrderItemMapper;
import com.norrarex.ordering.mapping.LocationContract;
import com.norrarex.ordering.mapping.OrderStatusPresenter;
import com.norrarex.ordering.menu.MenuContract;
import com.norrarex.ordering.menu.OrderingMenuPresenter;
import com.norrarex.ordering.summary.SummaryContract;
import com.norrarex.ordering.summary.SummaryPresenterImpl;
import com.norrarex.ordering.vouchercode.VoucherCodeContract;
import com.norrarex.ordering.vouchercode.VoucherCodePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Ordering ahead from the seed's coffee shop through the presenters, with the app's repositories on the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderingTest extends FeedTestBase {
    /**
     * Outlet 11 with an order-ahead completion time of 10 and a window of 5; these become (10, 5)
     * in showCategoryCount and (10, 15) in showCompletionTime, where 15 = 10 + 5.
     */
    static final String STRAND = "{\"id\":11,\"retailerId\":1,\"name\":\"Harbour Coffee Strand\",\"address\":\"1 Strand, London\",\"isAcceptingOrderAhead\":true,"
            + "\"orderingTypes\":[{\"completionTime\":10,\"completionTimeWindow\":5,\"type\":\"ORDER_AHEAD\"}]}";
    /**
     * Parsed with Gson from the JSON above, so each test gets its own Outlet without a repository
     * call.
     */
    private final Outlet outlet = new Gson().fromJson(STRAND, Outlet.class);
    private final OrderingRepository ordering = new OrderingRepository();
    private final CompositeAnalyticsTracker analytics = new CompositeAnalyticsTracker(new HashSet<>());
    private ExperimentService flags;

    @Before
    public void signedUp() {
        // Signing up before every test gives the repositories a session for the basket, order and
        // voucher calls.
        signUp("ann@example.com", "secret-1");
        flags = new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context);
    }

    /**
     * The varargs become the line's option id list, so a call without options gives an empty list.
     */
    private static SelectedMenuItem line(int id, double price, int quantity, Integer... options) {
        return new SelectedMenuItem(id, Arrays.asList(options), price, quantity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOutletsMenuIsShownByCategory() {
        new OrderingMenuPresenter(view(MenuContract.MenuView.class), LIFECYCLE, ordering, analytics, new AnalyticsStrings(context),
                view(BasketMenu.class), new VoucherRepositoryImpl(new AppConfigService(), new VoucherRepository())).loadOutlet(outlet, MenuType.ORDER_AHEAD);

        // The expected string below relies on the map's own iteration order of categories and
        // items.
        Map<MenuCategory, List<MenuItem>> shown = (Map<MenuCategory, List<MenuItem>>) arg("showCategories");
        StringBuilder menu = new StringBuilder();
        shown.forEach((category, items) -> {
            menu.append(category.getName()).append(':');
            items.forEach(item -> menu.append(' ').append(item.getName()));
            menu.append(';');
        });
        assertEquals("Coffee: Flat white Espresso;Food: Almond croissant;", menu.toString());
        // args.get returns every argument of the call: the outlet name, then completion time 10
        // and window 5.
        assertEquals(Arrays.asList("Harbour Coffee Strand", 10, 5), Arrays.asList(args.get("showCategoryCount")));
        // Only checks that setLoading received true at some point; the final loading state is not
        // asserted.
        assertTrue((Boolean) arg("setLoading"));
        assertFalse(calls.contains("showGenericError"));
    }

    @Test
    public void aBasketIsPricedByTheBackEndAndAVoucherComesOffIt() {
        BasketContract.View view = view(BasketContract.View.class);
        BasketMenu store = view(BasketMenu.class);
        OrderingBasketPresenter presenter = new OrderingBasketPresenter(view, LIFECYCLE, ordering, analytics, flags, new BasketLabelsImpl(context, flags), store);
        // Three lines: item 1002 at 2.2 twice, and item 1001 at 3.4 with option 5011.
        Basket basket = new Basket(null, new ArrayList<>(Arrays.asList(line(1002, 2.2, 1), line(1001, 3.4, 1, 5011), line(1002, 2.2, 1))), null, OrderService.PICK_UP);

        // The two identical 1002 lines merge into one line of quantity 2, leaving two lines, and
        // the basket total is filled per line as 2 × 2.2 = 4.4 and 3.4.
        List<SelectedMenuItem> lines = presenter.extractSelectedItems(basket);
        assertEquals(2, lines.size());
        assertEquals(2, lines.get(0).getQuantity());
        assertEquals(Arrays.asList(4.4, 3.4), basket.getTotal());

        presenter.placeOrder(basket, "GBP", 11, MenuType.ORDER_AHEAD, OrderService.PICK_UP);
        // 4.4 + 3.4 = 7.80, the amount before any voucher.
        assertEquals("£7.80", arg("showVoucherAmount"));
        // Which subtotal label is expected depends on the feature flag, so the check holds with
        // the flag on or off.
        assertEquals(context.getString(flags.isSubtotalExclVatEnabled() ? R.string.subtotal_excl_vat : R.string.subtotal), arg("showMessage"));
        assertEquals(context.getString(R.string.menu_total), arg("showDiscount"));
        ValidatedBasket validated = (ValidatedBasket) arg("showValidatedBasket");
        List<VoucherOrdering> eligible = validated.getVouchers().getEligibleVouchers();
        assertEquals(1, eligible.size());
        // A priced basket is handed to the basket store through addBasket.
        assertEquals(basket, arg("addBasket"));

        // Copies the back end's basket id onto the local basket, so the voucher call prices the
        // same basket again.
        basket.setBasketId(validated.getBasketId());
        // Cleared so that arg reads the values of the voucher call, not those left over from
        // placeOrder.
        args.clear();
        presenter.placeOrderWithVouchers(basket, "GBP", 11, MenuType.ORDER_AHEAD, new ArrayList<>(eligible), OrderService.PICK_UP);
        assertEquals(Collections.singletonList(eligible.get(0).getId()), arg("showSelectedIds"));
        // Applying the eligible voucher takes £1.00 off, 7.80 − 1.00 = 6.80, and £1.00 is also
        // passed to showServiceCharge.
        assertEquals("£6.80", arg("showVoucherAmount"));
        assertEquals("£1.00", arg("showServiceCharge"));

        args.clear();
        // Voucher id 999 is not one the basket offers, so no ids are selected and the basket is
        // cleared.
        presenter.placeOrderWithVouchers(basket, "GBP", 11, MenuType.ORDER_AHEAD, new ArrayList<>(Collections.singletonList(new VoucherOrdering(999, null, null))), OrderService.PICK_UP);
        assertEquals(Collections.emptyList(), arg("showSelectedIds"));
        assertTrue(calls.contains("clearBasket"));
    }

    @Test
    public void anOutOfStockItemIsReportedAndTheBasketNotStored() {
        BasketMenu store = view(BasketMenu.class);
        // Item 1003 is refused by the back end as not available, so the presenter reports the
        // exception and skips both storing and showing the basket.
        new OrderingBasketPresenter(view(BasketContract.View.class), LIFECYCLE, ordering, analytics, flags, new BasketLabelsImpl(context, flags), store)
                .placeOrder(new Basket(null, new ArrayList<>(Collections.singletonList(line(1003, 2.8, 1))), new ArrayList<>(Collections.singletonList(2.8)), OrderService.PICK_UP),
                        "GBP", 11, MenuType.ORDER_AHEAD, OrderService.PICK_UP);

        assertTrue(String.valueOf(((Throwable) arg("showException")).getMessage()).contains("not available"));
        assertFalse(calls.contains("addBasket"));
        assertFalse(calls.contains("showValidatedBasket"));
    }

    @Test
    public void theOrderReviewShowsTheOutletTimesAndTotals() {
        // Item 1001 at 3.6, quantity 2, with option 5021, so the total passed below is 2 × 3.6 =
        // 7.2.
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Collections.singletonList(line(1001, 3.6, 2, 5021)));
        // The first pricing only finds the first eligible voucher's id; the second pricing applies
        // it, so the summary has a discount to show.
        String voucher = String.valueOf(ordering.createBasket(items, "GBP", 11, OrderService.PICK_UP, 7.2, null, MenuType.ORDER_AHEAD).blockingGet()
                .getVouchers().getEligibleVouchers().get(0).getId());
        ValidatedBasket basket = ordering.createBasket(items, "GBP", 11, OrderService.PICK_UP, 7.2,
                Collections.singletonList(Integer.valueOf(voucher)), MenuType.ORDER_AHEAD).blockingGet();
        SummaryPresenterImpl presenter = new SummaryPresenterImpl(view(SummaryContract.SummaryView.class), LIFECYCLE, analytics,
                new AnalyticsStrings(context), flags, new SubtotalLabelsImpl(context, flags));

        // The summary is shown for the outlet from the JSON, not for an outlet fetched from the
        // back end.
        presenter.showSummary(outlet, basket, "GBP", MenuType.ORDER_AHEAD, true);

        assertEquals(Arrays.asList(context.getString(R.string.order_location_label_order_for_collection), "Harbour Coffee Strand", "1 Strand, London"),
                Arrays.asList(args.get("showOutletDetails")));
        assertEquals(Arrays.asList(10, 15), Arrays.asList(args.get("showCompletionTime")));
        // The applied voucher's £1.00 is shown as the discount.
        assertEquals("£1.00", arg("showDiscount"));
        assertTrue(calls.contains("showMinimumAgeWarning"));
        // The order-at-table label is checked directly on the labels class, since this summary is
        // for order ahead.
        assertEquals(context.getString(R.string.order_location_label_order_at_table), new SubtotalLabelsImpl(context, flags).getMenuTypeLabel(MenuType.ORDER_AT_TABLE));
    }

    @Test
    public void aPlacedOrderIsFollowedAndListedAsLive() {
        LiveOrdersStrings strings = new LiveOrdersStrings(context);
        OrdersRepositoryImpl orders = new OrdersRepositoryImpl(ordering);
        OrderStatusLabelProvider statusStrings = new OrderStatusLabelProvider(context);
        OrderingPresenterImpl list = new OrderingPresenterImpl(view(OrderingContract.OrderingView.class), LIFECYCLE, orders,
                new LiveOrderItemMapper(new AppConfigService(), statusStrings), strings);
        list.loadOrders();
        // Before any order exists, the list shows the no-orders message instead of rows.
        assertEquals(strings.getNoOrdersTitle(), ((ListMessage) arg("showMessage")).getTitle());

        // Places an order through the base class and keeps its reference for the status check
        // below.
        String reference = placeOrder();
        list.loadOrders();
        // The first live order has the retailer name as its header and the pending title as its
        // body, since it has just been placed.
        LiveOrderItem live = (LiveOrderItem) ((List<?>) arg("showOrders")).get(0);
        assertEquals("Harbour Coffee", live.getHeader());
        assertEquals(statusStrings.getPendingTitle(), live.getBody());
        assertTrue(calls.contains("showContent"));

        // Follows that live order by its id, which loads its status, number and outlet address.
        new OrderStatusPresenter(view(LocationContract.LocationView.class), LIFECYCLE, ordering, statusStrings, analytics, new AnalyticsStrings2(context),
                new SharedPreferenceService(context), view(ReviewRequester.class), flags).showStatus(live.getId());
        assertEquals(statusStrings.getPendingTitle(), arg("showTitle"));
        // The order number shown is the placed order's reference passed through the label
        // provider's format.
        assertEquals(statusStrings.formatOrderNumber(reference), arg("showSearchResult"));
        assertEquals("1 Strand, London", arg("showOutletAddress"));

        // Ending the session makes the next load fail.
        SessionManager.clearSession(SessionManager.INSTANCE);
        // Removing the earlier message makes arg read the error message from the new load rather
        // than the no-orders one.
        args.remove("showMessage");
        list.loadOrders();
        assertEquals(strings.getErrorTitle(), ((ListMessage) arg("showMessage")).getTitle());
    }

    @Test
    public void aVoucherCodeIsRefusedWhenEmpty() {
        VoucherCodePresenter presenter = new VoucherCodePresenter(view(VoucherCodeContract.View2.class), LIFECYCLE);
        // Submitting before any code is typed gives the first empty error.
        presenter.onSubmit();
        // A code of only spaces counts as empty, so this submit gives the second empty error and
        // shows no code.
        presenter.onVoucherCodeChanged("  ");
        presenter.onSubmit();
        assertFalse(calls.contains("showVoucherCode"));
        presenter.onVoucherCodeChanged("WELCOME1");
        presenter.onSubmit();
        // Only a non-blank code clears the error, then shows the code and reports the submission,
        // in that order.
        assertEquals(Arrays.asList("showEmptyError", "showEmptyError", "clearError", "showVoucherCode", "showSubmitted"), calls);
        assertEquals("WELCOME1", arg("showVoucherCode"));
    }
}
