/*
 * Loads the ordering menus for an outlet and picks one to show: the only menu, the menu flagged
 * default, or a chosen index. It groups that menu's items under categories sorted by display order
 * and pushes the result to the view, then sends analytics. Control runs loadOutlet →
 * displayItemsPerCategory → show*Menu → updateMenu → groupItemsByCategory and trackMenuView, and
 * trackOutlet runs last. The fields hold the last fetched menus and the last grouping, and each
 * new load or selection replaces them. It also decides whether a stored basket is shown again,
 * reported as unavailable, or cleared.
 */
package com.norrarex.ordering.menu

import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuCategory
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.api.BasketApi
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.mvp.syncOnIo
import com.norrarex.norrarex.basket.BasketMenu
import com.norrarex.norrarex.vouchers.VoucherRepository
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.context.getDaysDifferenceBetweenDates
import com.norrarex.norrarex.utils.context.isZero
import com.norrarex.norrarex.utils.context.roundToCents
import com.norrarex.norrarex.utils.getPrepTimeWindow
import io.reactivex.Observable
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date

class OrderingMenuPresenter(val view: MenuContract.MenuView, val lifecycle: Observable<Lifecycle.Event>, private val ordersRequester: BasketApi, private val analyticsService: AnalyticsTracker, private val analyticsStringService: AnalyticsStringService, private val basketDatabaseService: BasketMenu, private val vouchersInteractor: VoucherRepository) : BasePresenter(), MenuContract.MenuPresenter {

    /**
     * Replaced on every grouping; being a LinkedHashMap, it keeps the categories in the sorted
     * order they were inserted.
     */
    private var menusByCategory: LinkedHashMap<MenuCategory, List<MenuItem>> = linkedMapOf()
    /**
     * Reassigned for each category, so every map value is its own list.
     */
    private var categoryItems: ArrayList<MenuItem> = arrayListOf()
    private var menus: List<OrderingMenu> = emptyList()

    /**
     * events
     */

    override fun loadOutlet(outlet: Outlet, menuType: MenuType) {
        // The subscription is kept in disposables. On success the menus are stored, shown with a
        // null index so the default-menu path is used, and then the outlet header is tracked.
        disposables.add(ordersRequester.getOrderingMenus(outlet.retailerId, outlet.id, menuType).safeAsyncIoLoading(lifecycle, view).subscribe({ menuList ->
            menus = menuList as ArrayList<OrderingMenu>
            displayItemsPerCategory(menuList, outlet, menuType, null)
            trackOutlet(outlet, menuType)
        }, { throwable ->
            if (throwable is UnknownHostException) {
                view.showConnectivityError()
            } else {
                throwable.message?.let { message ->
                    view.showMessage(message)
                }
            }
        }))
    }

    override fun displayItemsPerCategory(menus: ArrayList<OrderingMenu>, outlet: Outlet, serviceType: MenuType, integer: Int?) {
        // Precedence example: an empty list shows the generic error; a single menu is shown
        // whatever the index; three menus with a null index use the default; index 2 shows the
        // third menu. A non-null index must be below menus.size, or list[integer] throws.
        when {
            menus.isEmpty() -> view.showGenericError()
            menus.size == 1 -> showSingleMenu(menus.first(), outlet, serviceType)
            integer == null -> showDefaultMenu(menus, outlet, serviceType)
            else -> showSelectedMenu(menus, integer, outlet, serviceType)
        }
    }

    /**
     * menu
     */

    private fun showSingleMenu(menu: OrderingMenu, outlet: Outlet, type: MenuType) {
        view.showSubtitle(null)
        // Clears the subtitle and calls showEmptyMenu before grouping the lone menu.
        view.showEmptyMenu()
        updateMenu(menu, outlet, type)
    }

    private fun showDefaultMenu(list: ArrayList<OrderingMenu>, outlet: Outlet, type: MenuType) {
        // Falls back to the first menu. If several are flagged default, the last one wins, because
        // the loop keeps overwriting: defaults at 1 and 3 give index 3.
        var menu = list.first()
        var menuDefaultIndex = 0
        for (i in 0 until menus.size) {
            if (list[i].default) {
                menu = list[i]
                menuDefaultIndex = i
            }
        }
        view.showSubtitle(menu.title)
        // The default path also calls showMenuWithSelection; the selected-index path calls only
        // showMenuList.
        view.showMenuList(list, menuDefaultIndex)
        view.showMenuWithSelection(list, menuDefaultIndex)
        updateMenu(menu, outlet, type)
    }

    private fun showSelectedMenu(list: ArrayList<OrderingMenu>, selectedIndex: Int, outlet: Outlet, type: MenuType) {
        view.showSubtitle(list[selectedIndex].title)
        view.showMenuList(list, selectedIndex)
        val menu = list[selectedIndex]
        updateMenu(menu, outlet, type)
    }

    private fun groupItemsByCategory(menu: OrderingMenu) {
        // The size check is always true, so only an empty item list leads to showGenericError.
        if (menu.categories.size >= 0 && menu.items.isNotEmpty()) {
            menusByCategory = linkedMapOf()
            if (menu.categories.isNotEmpty()) {
                // Example: categories with displayOrder 2 and 1 are inserted as 1 then 2. A
                // category with no matching items still gets an empty list, and items whose
                // categoryId matches no category are left out.
                menu.categories.sortedWith(MenuCategoryComparator()).forEach { category ->
                    categoryItems = arrayListOf()
                    menu.items.forEach { item ->
                        if (category.id == item.categoryId) {
                            categoryItems.add(item)
                        }
                    }
                    menusByCategory[category] = categoryItems
                }
            } else {
                // With no categories, every item goes under one placeholder category with id 0 and
                // an empty name.
                menusByCategory[MenuCategory(0, "", 0)] = menu.items
            }
            view.showCategories(menusByCategory)
            view.showMenuCategories(menu, menusByCategory)
            view.showMenu(menu)
            // The view's setLoading receives the menu's orderingNotesEnabled flag.
            view.setLoading(menu.orderingNotesEnabled)
        } else {
            view.showGenericError()
        }
    }

    internal class MenuCategoryComparator : Comparator<MenuCategory> {
        override fun compare(o1: MenuCategory, o2: MenuCategory): Int {
            // Sorts in ascending displayOrder.
            return compareValues(o1.displayOrder, o2.displayOrder)
        }
    }

    override fun trackOutlet(outlet: Outlet, serviceType: MenuType) {
        when (serviceType) {
            // Uses the first order type with the same menu type. A null orderTypes or no match
            // shows nothing; ORDER_AT_TABLE shows the address instead, and other types show
            // nothing.
            MenuType.ORDER_AHEAD -> outlet.orderTypes?.firstOrNull { item -> item.menuType == serviceType }?.let { type ->
                view.showCategoryCount(outlet.name, type.completionTime, type.completionTimeWindow)
            }
            MenuType.ORDER_AT_TABLE -> view.showTitle(outlet.address)
            else -> {
            }
        }
    }

    override fun updateBasket(basket: Basket) {
        // A null or empty total list counts as 0.0; [2.5, 1.25] sums to 3.75. When the total is
        // zero, nothing is pushed to the view.
        val total = basket.total?.takeIf { it.isNotEmpty() }?.sumByDouble { it } ?: 0.0
        val totalItems = if (isZero(total)) null else basket.items
        if (totalItems != null) {
            view.showBasketTotal(totalItems, total.roundToCents())
        }
    }

    /**
     * analytics
     */

    private fun updateMenu(menu: OrderingMenu, outlet: Outlet, type: MenuType) {
        groupItemsByCategory(menu)
        trackMenuView(menu, outlet, type)
    }

    private fun trackMenuView(menu: OrderingMenu, outlet: Outlet, type: MenuType) {
        // The prep-time window is worked out for the current menu type.
        analyticsService.trackMenuItemOutlet(menu.title, outlet.retailerId, outlet.name, outlet.id, outlet.getPrepTimeWindow(type))
    }

    override fun loadMenus() {
        // loadMenus and refreshMenu only record analytics events; they fetch nothing.
        analyticsService.trackMessage(analyticsStringService.loadMenusEvent)
    }

    override fun refreshMenu() {
        analyticsService.trackMessage(analyticsStringService.refreshMenuEvent)
    }

    override fun stop() {
        // Requests vouchers with true through syncOnIo when the presenter stops.
        vouchersInteractor.getVouchers(true).syncOnIo()
    }

    /**
     * basket
     */

    private fun hasBasket(): Boolean {
        // A basket exists when any stored record exists; later code reads only the first record.
        return basketDatabaseService.menuItems.isNotEmpty()
    }

    private fun isSameOutlet(outletId: Long?, id: Long): Boolean {
        // A null stored outlet id never matches.
        return outletId != null && outletId == id
    }

    // Returns false once the stored session is five or more days in the past
    private fun isSessionExpired(lastSeenSession: String): Boolean {
        // The string must match yyyy-MM-dd, or parse throws ParseException. A date in the future
        // fails the after check, so it gives true.
        val lastSessionDate = SimpleDateFormat("yyyy-MM-dd").parse(lastSeenSession)
        val currentDate = Date()

        if (currentDate.after(lastSessionDate) && lastSessionDate.getDaysDifferenceBetweenDates(currentDate) >= 5) {
            return false
        }
        return true
    }

    private fun isSameMenuType(basketMenuType: MenuType, currentMenuType: MenuType): Boolean {
        return basketMenuType == currentMenuType
    }

    override fun loadMenuForOutlet(outletId: Long, menuType: MenuType) {
        // Decision table: no basket does nothing; a different menu type clears it; the same type
        // at another outlet shows items unavailable and keeps the basket; the same outlet shows
        // the basket when isSessionExpired returns true, and otherwise clears it.
        if (hasBasket()) {
            val basketRecord = basketDatabaseService.menuItems.first()
            if (isSameMenuType(basketRecord.selectedMenuService, menuType)) {
                if (isSameOutlet(basketRecord.outletId, outletId)) {
                    if (isSessionExpired(basketRecord.lastSeenSession)) {
                        view.showBasket(basketRecord)
                    } else {
                        basketDatabaseService.clear()
                    }
                } else {
                    view.showItemsUnavailable()
                }
            } else {
                basketDatabaseService.clear()
            }
        }
    }
}
