/*
 * Declares the contracts between a basket screen's presenter and its views. Presenter takes view
 * events, basket data and order requests, while View and View2 are two separate sets of display
 * calls a basket screen can implement. Presenter is bound to View through MvpPresenter, and no
 * presenter here is typed to View2. Price figures enter the presenter as doubles and reach both
 * views as strings. DefaultImpls fills zero defaults into a price breakdown before handing it to
 * the presenter.
 */
package com.norrarex.ordering.basket;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.mvp.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BasketContract {

    /**
     * Typed to View, so it drives View and not View2.
     */
    public interface Presenter extends com.norrarex.norrarex.mvp.MvpPresenter<View> {

        /**
         * Amounts are doubles in the given currency. DefaultImpls can supply zeros for subtotal,
         * discount and service charge, but currency and total must always be passed.
         */
        void onPriceBreakdownAvailable(@NotNull String currency, double subtotal, double discount, double serviceCharge, double total);

        void onViewReady();

        void onMenuTypeSelected(@NotNull Outlet outlet, MenuType menuType);

        void onBasketReady(Basket basket, OrderingMenu menu, Outlet outlet);

        /**
         * The plain form of placeOrderWithVouchers, without a voucher list.
         */
        void placeOrder(@NotNull Basket basket, @NotNull String currency, long outletId, @NotNull MenuType menuType, OrderService orderService);

        /**
         * Takes the basket together with the vouchers to apply; placeOrder is the form without
         * them.
         */
        void placeOrderWithVouchers(@NotNull Basket basket, @NotNull String currency, long outletId, @NotNull MenuType menuType, ArrayList<VoucherOrdering> vouchers, OrderService orderService);

        @NotNull
        public String findMenuItemName(@NotNull OrderingMenu menu, int menuItemId);

        public MenuItemOption findMenuItemOption(@NotNull OrderingMenu menu, int menuItemId, int optionId);

        public void onItemSelected(@NotNull SelectedMenuItem selectedMenuItem, OrderingMenu menu, Basket basket, Outlet outlet);

        @NotNull
        public ArrayList<SelectedMenuItem> extractSelectedItems(@NotNull Basket basket);

        double calculateTotal(@NotNull List<Double> prices);

         /**
          * Supplies defaults for onPriceBreakdownAvailable. Each bit set in mask marks one
          * argument to replace with 0.0 before the call is forwarded to the presenter.
          */
         final class DefaultImpls {
            public static void onPriceBreakdownAvailable$default(Presenter presenter, String currency, double subtotal, double discount, double serviceCharge, double total, int mask, Object handler) {
                // A non-null handler is rejected with UnsupportedOperationException, so defaults
                // can only be applied through this static path.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPriceBreakdownAvailable");
                } else {
                    // Bit 2 is subtotal, bit 4 is discount and bit 8 is service charge. For
                    // example, mask 6 zeroes subtotal and discount, keeps the passed service
                    // charge and forwards total unchanged. No bit resets currency or total.
                    if ((mask & 2) != 0) {
                        subtotal = 0.0D;
                    }

                    if ((mask & 4) != 0) {
                        discount = 0.0D;
                    }

                    if ((mask & 8) != 0) {
                        serviceCharge = 0.0D;
                    }

                    presenter.onPriceBreakdownAvailable(currency, subtotal, discount, serviceCharge, total);
                }
            }
        }
    }

    /**
     * Display calls for the screen driven by Presenter. Amounts such as subtotal, total and
     * service charge arrive as strings, so formatting happens before these calls.
     */
    public interface View extends Lifecycle {

        void showVouchers(List<VoucherOrdering> eligibleVouchers, List<VoucherOrdering> vouchersApplied);

        /**
         * Passes the eligible voucher count together with the enabled flag, so one call updates
         * both.
         */
        void setActionEnabled(boolean enabled, int eligibleVouchersCount);

        void closeScreen();

        void showTip(String basketId);

        void showSelectedCount(int completionTime, int completionTimeWindow);

        void showAlert(String leadText, String header, String body);

        void showDialog(String leadText, String body);

        void showUnavailable();

        void navigateBack();

        void showOrderConfirmation();

        void showMessage(String text);

        void showSubtotal(String text);

        void showVatRow();

        void hideVatRow();

        void showDeliveryFee(String labelRight);

        void showServiceCharge(String labelRight);

        void hideOptions();

        void clearBasket();

        void showTotal(String labelRight);

        void showDiscount(String labelLeft);

        void showVoucherAmount(String labelRight);

        void showValidatedBasket(ValidatedBasket basket);

        void showSelectedIds(ArrayList<Integer> selectedIds);

        void showEmptyBasket();

        void showCheckout();

        void showMenuItems(List<SelectedMenuItem> basketItems, OrderService service);

        void showException(Throwable t);

        /**
         * Splits vouchers into three lists: eligible, applied and unable to apply. showVouchers
         * carries only the first two.
         */
        void showVoucherGroups(List<VoucherOrdering> eligibleVouchers, List<VoucherOrdering> appliedVouchers, List<VoucherOrdering> unableToApplyVouchers);
    }

    /**
     * A second view contract with its own calls, including loading and error states and table
     * number input.
     */
    public interface View2 extends Lifecycle {

        void showLoading();

        void showError(@NotNull String message);

        void hideLoading();

        void showBasketItems(@NotNull List<SelectedMenuItem> selectedMenuItems, OrderService orderService);

        void showTotal(@NotNull String total);

        void showErrorDialog(@NotNull String title, @NotNull String message);

        void handleError(@NotNull Throwable error);

        void showEmptyBasket();

        void showPriceSummary(@NotNull String subtotal, @NotNull String discount, @NotNull String total);

        void showVoucherSection();

        void hideVoucherSection();

        void showOutletName(@NotNull String outletName);

        void showTableNumberInput();

        void showTableNumber(@NotNull String tableNumber);

        void hideTableNumberInput();

        void showSubtotal(@NotNull String subtotal);

        void showDiscount(@NotNull String discount);

        void showServiceCharge(@NotNull String serviceCharge);

        void showCollectionTime(@NotNull String collectionTime);

        void openCheckout();

        void updateItemQuantity(int position, int quantity);

        void setCheckoutEnabled(boolean enabled, int itemCount);

        void showVouchers(@NotNull List<VoucherOrdering> appliedVouchers, @NotNull List<VoucherOrdering> availableVouchers);

        /**
         * The lists come in the order applied, eligible, ineligible, which differs from the order
         * in View.showVoucherGroups.
         */
        void showVoucherGroups(@NotNull List<VoucherOrdering> appliedVouchers, @NotNull List<VoucherOrdering> eligibleVouchers, @NotNull List<VoucherOrdering> ineligibleVouchers);

        void showValidatedBasket(@NotNull ValidatedBasket validatedBasket);

        void closeBasket();

        void refreshBasket();

        void showUnavailableItems(@NotNull ArrayList<Integer> itemIds);
    }
}
