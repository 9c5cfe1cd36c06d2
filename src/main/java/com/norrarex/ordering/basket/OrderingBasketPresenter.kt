/*
 * Turns a basket into remote create or update requests and drives the view from the server's
 * validated reply. placeOrder and placeOrderWithVouchers sum the per-line totals, send the basket,
 * pair the validated basket with the voucher redemption test variant, then call submitBasket,
 * which renders totals and items and stores the caller's basket through basketDatabaseService.
 * showVoucherState then shows voucher groups and picks the voucher UI by variant.
 * extractSelectedItems merges duplicate lines and rewrites basket.items and basket.total, which
 * the order methods read later. The analytics methods fall back to empty strings and zero when
 * menu, basket or outlet is null.
 */
package com.norrarex.ordering.basket

import com.norrarex.lib.io.api.BasketApi
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering
import com.norrarex.lib.io.model.yoyo.data.VouchersOrdering
import com.norrarex.ordering.BasketLabels
import com.norrarex.norrarex.AbTestVariant
import com.norrarex.norrarex.AbTestKt
import com.norrarex.norrarex.Variant1
import com.norrarex.norrarex.Variant2
import com.norrarex.norrarex.basket.BasketMenu
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIo
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.utils.context.isZero
import com.norrarex.norrarex.utils.formatCurrency
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable

/**
 * The lifecycle stream is handed to safeAsyncIo on each request chain, and the view receives every
 * UI update this presenter makes.
 */
class OrderingBasketPresenter(
    val view: BasketContract.View,
    val lifecycle: Observable<Lifecycle.Event>,
    private val orderingRequester: BasketApi,
    private val analyticsService: AnalyticsTracker,
    private val experimentService: ExperimentService,
    private val stringsProvider: BasketLabels,
    private val basketDatabaseService: BasketMenu
) : BasePresenter(), BasketContract.Presenter {

    override fun findMenuItemName(orderingMenuList: OrderingMenu, id: Int): String =
        findItemName(orderingMenuList, id)

    override fun findMenuItemOption(orderingMenuList: OrderingMenu, id: Int, optionId: Int): MenuItemOption? =
        findItemOption(orderingMenuList, id, optionId)

    override fun placeOrder(
        basket: Basket,
        currency: String,
        outletId: Long,
        menuType: MenuType,
        optionServiceType: OrderService
    ) {
        // When items or total is null this returns without a request or any view change.
        val items = basket.items ?: return
        val total = basket.total ?: return
        // total holds one amount per line, so [4.5, 3.0] is sent as 7.5.
        val values = calculateTotal(total)
        // toInt narrows outletId, so a Long outside the Int range wraps; the voucher argument is
        // null when a basket is created.
        orderingRequester.createBasket(
                items, currency, outletId.toInt(), optionServiceType, values, null, menuType
            ).safeAsyncIo(lifecycle)
            // pair the voucher redemption test variant with the validated basket
            .flatMap(Function { validatedBasket ->
                experimentService.getVoucherRedemptionTest().map(Function { it to validatedBasket })
            })
            .doOnSubscribe(Consumer { view.showEmptyBasket() })
            .doOnSuccess(Consumer { view.showCheckout() })
            .subscribe(Consumer { (variant, validatedBasket) ->
                submitBasket(validatedBasket, currency, outletId, basket, optionServiceType, menuType)
                // submitBasket runs first, so totals and items are on screen before voucher groups
                // or closeScreen.
                showVoucherState(validatedBasket.vouchers, variant)
            }, Consumer { showError(it) })
    }

    override fun onMenuTypeSelected(outlet: Outlet, menuType: MenuType) {
        val label = stringsProvider.getMenuTypeLabel(menuType)
        when (menuType) {
            MenuType.ORDER_AHEAD -> {
                // Only the first order type with this menu type is used; if none matches or
                // orderTypes is null, nothing is shown.
                outlet.orderTypes?.firstOrNull { it.menuType == menuType }?.let {
                    view.showAlert(label, outlet.name, outlet.address)
                    view.showSelectedCount(it.completionTime, it.completionTimeWindow)
                }
            }

            // These four view calls always run in this order.
            MenuType.ORDER_AT_TABLE -> {
                view.showDialog(label, outlet.address)
                view.showUnavailable()
                view.navigateBack()
                view.showOrderConfirmation()
            }

            else -> {}
        }
    }

    override fun placeOrderWithVouchers(
        basket: Basket,
        currency: String,
        outletId: Long,
        menuType: MenuType,
        vouchers: ArrayList<VoucherOrdering>?,
        optionServiceType: OrderService
    ) {
        // All three values must be present; a basket with no basketId sends no update.
        val basketId = basket.basketId ?: return
        val items = basket.items ?: return
        val total = basket.total ?: return

        val values = calculateTotal(total)
        // Vouchers with a null id are dropped, and a null list yields an empty list.
        val voucherIds = extractVoucherIds(vouchers)

        orderingRequester.updateBasket(
                basketId, items, currency, outletId.toInt(), optionServiceType, values, voucherIds, menuType
            ).safeAsyncIo(lifecycle)
            .flatMap(Function { validatedBasket ->
                experimentService.getVoucherRedemptionTest().map(Function { it to validatedBasket })
            })
            .doOnSubscribe(Consumer { view.showEmptyBasket() })
            .doOnSuccess(Consumer { view.showCheckout() })
            .subscribe(Consumer { (variant, validatedBasket) ->
                submitBasket(validatedBasket, currency, outletId, basket, optionServiceType, menuType)
                showVoucherState(validatedBasket.vouchers, variant)
                // The view receives the ids the server actually applied, which can differ from the
                // ids that were requested.
                view.showSelectedIds(extractVoucherIds(validatedBasket.vouchers?.vouchersApplied))
            }, Consumer { showError(it) })
    }

    /**
     * Keeps list order and any duplicate ids.
     */
    private fun extractVoucherIds(vouchers: List<VoucherOrdering>?): ArrayList<Int> {
        val voucherIds = arrayListOf<Int>()
        vouchers?.forEach { voucher ->
            voucher.id?.let {
                voucherIds.add(it)
            }
        }
        return voucherIds
    }

    /**
     * The first item with a matching id wins, and the result is empty when none matches.
     */
    private fun findItemName(menu: OrderingMenu, id: Int) =
        menu.items.firstOrNull { item -> item.id == id }?.name ?: ""

    private fun findItemOption(
        menu: OrderingMenu,
        id: Int,
        optionId: Int
    ): MenuItemOption? {
        var itemOption: MenuItemOption? = null
        // Every option group of the first matching item is scanned, and each match overwrites the
        // last, so the final match across groups is returned, or null if there is none.
        menu.items.firstOrNull { item -> item.id == id }?.optionGroups?.forEach { group ->
            group.options.filter { option -> option.id == optionId }.forEach { itemOption = it }
        }
        return itemOption
    }

    /**
     * An empty list sums to 0.0.
     */
    override fun calculateTotal(total: List<Double>) = total.sum()

    private fun submitBasket(
        basket: ValidatedBasket,
        currencyCode: String,
        outletId: Long,
        original: Basket,
        serviceType: OrderService,
        menuType: MenuType
    ) {
        view.showTip(basket.basketId)
        showBasketTotals(basket, currencyCode)
        view.showValidatedBasket(basket)

        // The original Basket is stored, not the validated one returned by the server.
        basketDatabaseService.addBasket(original, currencyCode, outletId, menuType)

        view.showMenuItems(basket.basketItems, serviceType)
    }

    override fun onPriceBreakdownAvailable(
        currency: String,
        subtotal: Double,
        deliveryFee: Double,
        serviceCharge: Double,
        total: Double
    ) {
        showTitle()
        showSubtotal(currency, subtotal)

        // The experiment flag toggles the delivery fee and the VAT row together.
        if (experimentService.isDeliveryFeeEnabled()) {
            showDeliveryFee(currency, deliveryFee)
            view.showVatRow()
        } else view.hideVatRow()

        // When isZero reports the charge as zero the basket view is cleared; otherwise the charge
        // is shown and options are hidden.
        if (isZero(serviceCharge)) view.clearBasket()
        else {
            showDiscount(currency, serviceCharge)
            view.hideOptions()
        }

        // total is formatted twice, once through showTax and once through showTotal, each going to
        // a different view method.
        showTax(currency, total)
        showFooter()
        showTotal(currency, total)
    }

    private fun showBasketTotals(basket: ValidatedBasket, currencyCode: String) {
        // Subtotal net fills the subtotal slot and total tax fills the delivery fee slot. The
        // service charge slot gets the gross difference: a subtotal gross of 12.00 and a total
        // gross of 10.00 pass 2.00, while equal gross amounts pass 0 and take the clearBasket
        // path.
        onPriceBreakdownAvailable(
            currencyCode,
            basket.subTotal.net,
            basket.total.tax,
            basket.subTotal.gross - basket.total.gross,
            basket.total.gross
        )
    }

    private fun showTitle() = view.showMessage(stringsProvider.subtotalLabel)
    private fun showSubtotal(currencyCode: String, value: Double) =
        view.showSubtotal(formatCurrency(currencyCode, value))

    private fun showDeliveryFee(currencyCode: String, value: Double) =
        view.showDeliveryFee(formatCurrency(currencyCode, value))

    private fun showDiscount(currencyCode: String, value: Double) =
        view.showServiceCharge(formatCurrency(currencyCode, value))

    private fun showTax(currencyCode: String, value: Double) =
        view.showTotal(formatCurrency(currencyCode, value))

    private fun showFooter() = view.showDiscount(stringsProvider.getMenuTotalLabel())
    private fun showTotal(currencyCode: String, value: Double) =
        view.showVoucherAmount(formatCurrency(currencyCode, value))

    /**
     * All three voucher lists must be non-null; otherwise no groups are shown, no analytics fire
     * and closeScreen is not called.
     */
    private fun showVoucherState(vouchers: VouchersOrdering?, test: AbTestVariant) {
        if (vouchers != null) {
            val eligibleVouchers = vouchers.eligibleVouchers
            val appliedVouchers = vouchers.vouchersApplied
            val unableToApplyVouchers = vouchers.vouchersUnableToApply
            if (eligibleVouchers != null && appliedVouchers != null && unableToApplyVouchers != null) {
                view.showVoucherGroups(eligibleVouchers, appliedVouchers, unableToApplyVouchers)
                updateVoucherState(eligibleVouchers, appliedVouchers, test)
            }
        }
    }

    private fun showError(error: Throwable) = view.showException(error)

    override fun onBasketReady(
        basket: Basket?, menu: OrderingMenu?, outlet: Outlet?
    ) {
        // One analytics event is sent per line item; hasSingleItem is true only when the basket
        // has exactly one line.
        if (basket != null) {
            val items = basket.items
            if (items != null) {
                for (item in items) {
                    val category = menu?.title ?: ""
                    val itemName = menu?.let { findMenuItemName(it, item.id) } ?: ""
                    val hasSingleItem = items.size == 1
                    val basketReference = basket.basketId ?: ""
                    val quantity = item.quantity
                    val retailerId = outlet?.retailerId ?: 0
                    val outletName = outlet?.name ?: ""
                    val outletId = outlet?.id ?: 0

                    analyticsService.trackBasketItemSelected(
                        category,
                        itemName,
                        hasSingleItem,
                        basketReference,
                        quantity,
                        retailerId,
                        outletName,
                        outletId
                    )
                }
            }
        }
    }

    /**
     * A single event is sent for removedMenuItem, with null menu, basket or outlet values replaced
     * by "" or 0.
     */
    override fun onItemSelected(
        removedMenuItem: SelectedMenuItem, menu: OrderingMenu?, basket: Basket?, outlet: Outlet?
    ) {
        val category = menu?.title ?: ""
        val itemName = menu?.let { findMenuItemName(it, removedMenuItem.id) } ?: ""
        val basketReference = basket?.basketId ?: ""
        val quantity = removedMenuItem.quantity
        val retailerId = outlet?.retailerId ?: 0
        val outletName = outlet?.name ?: ""
        val outletId = outlet?.id ?: 0

        analyticsService.trackBasketItem(
            category, itemName, basketReference, quantity, retailerId, outletName, outletId
        )
    }

    override fun onViewReady() {
        // The local store is emptied whenever the view is ready; it is only refilled by a later
        // successful order through submitBasket.
        basketDatabaseService.clear()
    }

    private fun updateBasketTotal(basket: Basket, selectedMenuItems: List<SelectedMenuItem>) {
        val basketTotals = arrayListOf<Double>()
        // The cast needs an ArrayList at runtime, which extractSelectedItems supplies. Each line
        // total is price times quantity, so 2.50 × 3 gives 7.50.
        basket.items = selectedMenuItems as ArrayList<SelectedMenuItem>
        basket.items?.forEach { selectedMenuItem ->
            basketTotals.add(selectedMenuItem.price * selectedMenuItem.quantity)
        }

        basket.total = basketTotals
    }

    /**
     * Lines sharing both id and options collapse into one line whose quantity is their sum.
     */
    override fun extractSelectedItems(
        basket: Basket
    ): ArrayList<SelectedMenuItem> {
        val selectedMenuItems = arrayListOf<SelectedMenuItem>()

        basket.items?.groupBy { selectedMenuItem -> selectedMenuItem.id }
            ?.forEach { selectedMenuItemGroup ->
                val menuItems = selectedMenuItemGroup.value

                when {
                    // A lone line for an id is kept as is; several lines are regrouped by equality
                    // of their options.
                    menuItems.size > 1 -> {
                        menuItems.groupBy { selectedMenuItem -> selectedMenuItem.options }
                            .forEach { optionGroup ->
                                val group = optionGroup.value
                                // The first item is mutated in place and the others are discarded,
                                // so quantities 1 and 2 with equal options become one item with
                                // quantity 3.
                                val uniqueMenuItem = group.first()
                                uniqueMenuItem.quantity = group.sumBy { it.quantity }
                                selectedMenuItems.add(uniqueMenuItem)
                            }
                    }

                    else -> selectedMenuItems.add(menuItems.first())
                }
            }

        // The merged list is written back into the basket's items and totals, so the caller's
        // basket is changed as well as returned.
        updateBasketTotal(basket, selectedMenuItems)
        return selectedMenuItems
    }

    fun updateVoucherState(
        eligibleVouchers: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>, voucherRedemptionTest: AbTestVariant
    ) {
        // The variant is tracked on every call, before any branch is taken.
        analyticsService.trackVoucherTest(AbTestKt.variantName(voucherRedemptionTest))
        voucherRedemptionTest.apply {
            when (this) {
                is Variant1 -> {
                    // Variant1 shows vouchers only when some are eligible and none are applied; in
                    // every other case the screen closes.
                    @Suppress("UselessCallOnCollection") if (eligibleVouchers.isNotEmpty() && vouchersApplied.isEmpty()) {
                        view.showVouchers(eligibleVouchers, vouchersApplied)
                    } else view.closeScreen()
                }

                is Variant2 -> {
                    // Variant2 enables the action only when eligible vouchers exist, passes their
                    // count, and then always closes the screen.
                    view.setActionEnabled(eligibleVouchers.isNotEmpty(), eligibleVouchers.size)
                    view.closeScreen()
                }

                else -> view.closeScreen()
            }
        }
    }
}
