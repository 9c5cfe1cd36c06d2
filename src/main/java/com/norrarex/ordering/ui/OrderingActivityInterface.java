/*
 * Declares what the ordering screens ask of their host activity: navigation, dialogs, toasts and
 * snackbars, toolbar and loading state, and access to the basket and order reference. A few
 * methods have shorter default overloads that call the OrderingDialogs helpers. Those helpers take
 * an int mask marking arguments to replace with defaults, then call the full interface method.
 * AddNotesFragment, for one, uses showSnackbar and onBackPressed.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.app.navigation.OrderEntryPoint;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.database.tables.BasketRecord;
import com.norrarex.norrarex.offersheet.ValidatedBasketCallback;

import java.util.ArrayList;
import java.util.List;

public interface OrderingActivityInterface {
    void showToast(String message);

    /**
     * Full form; the two-argument default overload passes null for selectedMenuItem.
     */
    void navigateToMenuItemFragment(MenuItem menuItem, double basketPrice, SelectedMenuItem selectedMenuItem);

    default void navigateToMenuItemFragment(MenuItem menuItem, double basketPrice) {
        // Mask 4 marks the third argument, so selectedItem becomes null. The trailing null is
        // required, since a non-null last argument throws.
        OrderingDialogs.navigateToMenuItemFragment(this, menuItem, basketPrice, null, 4, null);
    }

    void selectItemForService(SelectedMenuItem selectedMenuItem, OrderService orderService);

    void displayInformationDialog(String title, String message, String positiveButtonText);

    default void displayInformationDialog(String title, String message) {
        // Mask 4 again marks the third argument, positiveButtonText, which is replaced with null.
        OrderingDialogs.displayInformationDialog(this, title, message, null, 4, null);
    }

    void displayDialogWithBackButton(String title, String message, String statementButtonText);

    default void displayDialogWithBackButton(String title, String message) {
        // Mask 4 marks statementButtonText, which defaults to "OK" rather than null.
        OrderingDialogs.displayDialogWithBackButton(this, title, message, null, 4, null);
    }

    /**
     * This method has no shorter default overload; the OrderingDialogs helper for it can fill
     * positiveButtonText, supportService and orderUuid with null.
     */
    void displayDialogWithButton(String title, String message, String supportButtonText, String positiveButtonText, SupportService supportService, boolean showPositiveButton, String orderUuid);

    void selectTab(int position);

    void refreshBasket();

    void showDeliveryOptions();

    /**
     * AddNotesFragment passes its notes here, which are null when the note is empty or blank.
     */
    void showSnackbar(String noteText);

    void updateSelectedItem(SelectedMenuItem selectedItem, int selectedOrderService, String tableNumber);

    void navigateToItemOptions(SelectedMenuItem selectedItem);

    void showMenuList(List<OrderingMenu> menus, int menuId);

    void resetOrdering();

    void navigateToTransactionDetail(String transactionId, String paymentToken);

    default void navigateToTransactionDetail(String transactionId) {
        // Mask 2 marks the second argument, paymentToken, which becomes null.
        OrderingDialogs.navigateToTransactionDetail(this, transactionId, null, 2, null);
    }

    void navigateToPaymentMethod(String amount, String userBasketRecordId, SupportService supportService);

    void navigateToPayment(ValidatedBasketCallback validatedBasketCallback);

    void navigateToOrderPayment(BasketRecord basketRecord);

    void navigateToBasketCheckout(ValidatedBasket validatedBasket);

    void showOrderConfirmation();

    Basket getBasket();

    void updateVoucherList(List<VoucherOrdering> voucherOrderingList, List<VoucherOrdering> voucherOrderingAppliedList);

    void navigateToVoucherOrdering(VoucherOrdering voucher);

    void navigateToVouchers(ArrayList<VoucherOrdering> arrayList);

    void navigateToBasketWithVouchers(ValidatedBasket validatedBasket, OrderEntryPoint orderEntryPoint, ArrayList<Integer> arrayList);

    void setLoading(boolean isLoading);

    /**
     * AddNotesFragment leaves its screen through this after saving or confirming.
     */
    void onBackPressed();

    void showErrorDialog(String errorMessage);

    void setToolbarTitle(String title);

    void hideProgress();

    void showOrderingMenu();

    void closeOrdering();

    void navigateToUrl(String url);

    void clearBasket();

    String getOrderReference();

    void navigateToOrder(long j);

    void showMenu(OrderingMenu orderingMenu);

    /**
     * Each helper takes the interface, the explicit arguments, an int mask and a trailing Object.
     * Bit value 2^n stands for the (n+1)th argument after the interface, so in
     * displayDialogWithButton 8 is positiveButtonText, 16 supportService and 64 orderUuid. A set
     * bit replaces that argument with its default before the call. Bits for arguments with no
     * default are ignored, and a non-null trailing Object throws UnsupportedOperationException.
     */
    public static final class OrderingDialogs {

        public static void displayInformationDialog(OrderingActivityInterface orderingActivityInterface, String title, String message, String positiveButtonText, int i, Object contentFragment) {
            if (contentFragment != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayInformationDialog");
            }
            // Only bit 4 is checked here, which is exactly what the interface's default overload
            // passes.
            if ((i & 4) != 0) {
                positiveButtonText = (String) null;
            }
            orderingActivityInterface.displayInformationDialog(title, message, positiveButtonText);
        }

        public static void displayDialogWithButton(OrderingActivityInterface orderingActivityInterface, String title, String message, String supportButtonText, String positiveButtonText, SupportService supportService, boolean showPositiveButton, String orderUuid, int i, Object contentFragment) {
            if (contentFragment != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayDialogWithButton");
            }
            // For example, mask 72 (8 + 64) nulls positiveButtonText and orderUuid but keeps the
            // given supportService.
            if ((i & 8) != 0) {
                positiveButtonText = (String) null;
            }
            if ((i & 16) != 0) {
                supportService = (SupportService) null;
            }
            if ((i & 64) != 0) {
                orderUuid = (String) null;
            }
            orderingActivityInterface.displayDialogWithButton(title, message, supportButtonText, positiveButtonText, supportService, showPositiveButton, orderUuid);
        }

        public static void displayDialogWithBackButton(OrderingActivityInterface orderingActivityInterface, String title, String message, String statementButtonText, int i, Object contentFragment) {
            if (contentFragment != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayDialogWithBackButton");
            }
            if ((i & 4) != 0) {
                statementButtonText = "OK";
            }
            orderingActivityInterface.displayDialogWithBackButton(title, message, statementButtonText);
        }

        public static void navigateToMenuItemFragment(OrderingActivityInterface orderingActivityInterface, MenuItem menuItem, double basketPrice, SelectedMenuItem selectedItem, int i, Object contentFragment) {
            if (contentFragment != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToMenuItemFragment");
            }
            if ((i & 4) != 0) {
                selectedItem = (SelectedMenuItem) null;
            }
            orderingActivityInterface.navigateToMenuItemFragment(menuItem, basketPrice, selectedItem);
        }

        public static void navigateToTransactionDetail(OrderingActivityInterface orderingActivityInterface, String transactionId, String paymentToken, int i, Object contentFragment) {
            if (contentFragment != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToTransactionDetail");
            }
            if ((i & 2) != 0) {
                paymentToken = (String) null;
            }
            orderingActivityInterface.navigateToTransactionDetail(transactionId, paymentToken);
        }

        public static void navigateToPayment(OrderingActivityInterface orderingActivityInterface, ValidatedBasketCallback validatedBasketCallback, int i, Object contentFragment) {
            if (contentFragment != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToPayment");
            }
            // Mask 1 marks the only argument, so the callback becomes null.
            if ((i & 1) != 0) {
                validatedBasketCallback = (ValidatedBasketCallback) null;
            }
            orderingActivityInterface.navigateToPayment(validatedBasketCallback);
        }
    }
}
