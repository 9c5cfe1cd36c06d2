/*
 * Runs the whole ordering flow in one fragment container, moving between the menu, item, basket,
 * voucher, notes, allergen, review, order status, collection instructions and live orders screens
 * by string tag. onCreate reads the intent extras to choose the first tag. Each interface callback
 * from the child screens updates shared fields (outlet, basket, vouchers, notes, validated basket,
 * selected positions), sets currentFragmentTag and calls showFragment, which builds a fresh
 * fragment from those fields. onBackPressed maps the current tag to the next one.
 * checkOpeningHours compares the device clock with today's opening period and shows the matching
 * dialog.
 */
package com.norrarex.ordering.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering
import com.norrarex.lib.io.model.yoyo.response.Period
import com.norrarex.ordering.R
import com.norrarex.ordering.editquantity.EditQuantityFragment
import com.norrarex.ordering.list.LiveOrdersFragment
import com.norrarex.ordering.pricing.FinalPriceKt.getFinalPrice
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.basket.BasketMenu
import com.norrarex.norrarex.connectivity.support.SupportService
import com.norrarex.norrarex.database.tables.BasketRecord
import com.norrarex.norrarex.database.tables.toBasket
import com.norrarex.norrarex.offersheet.OfferPurchaseSheet
import com.norrarex.norrarex.offersheet.ValidatedBasketCallback
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.utils.OutletOpeningWindow
import com.norrarex.norrarex.utils.OrderingWindowUtils
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.getCurrentIsoDayOfWeek
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Calendar
import javax.inject.Inject

/**
 * Child fragments call the OrderingActivityInterface members. Most of them change shared fields
 * and then show a new tag, and a few only store a value for later bundles.
 */
class OrderingActivity : BaseActivity(), HasSupportFragmentInjector, OrderingActivityInterface {

    // region Injected Dependencies
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    /**
     * Used only to open the browser for a transaction and to open order details.
     */
    @Inject lateinit var appNavigation: Navigator
    /**
     * Holds the saved basket, and deleteSavedBasket clears it through this service.
     */
    @Inject lateinit var basketDatabaseService: BasketMenu
    // endregion

    // region Navigation Properties
    private var outlet: Outlet? = null
    /**
     * Item opened by navigateToMenuItemFragment and passed to MenuItemFragment with menuItemPrice.
     */
    private var menuItem: MenuItem? = null
    /**
     * Price from navigateToMenuItemFragment or from getFinalPrice in updateSelectedItem.
     */
    private var menuItemPrice: Double = 0.0
    /**
     * Non-null while an existing basket line is being edited. Back from the item screen then
     * returns to the basket instead of the menu, and clears this field.
     */
    private var updateMenuItem: SelectedMenuItem? = null
    /**
     * Assigned only when the intent carries the outlet and service extras. The menu, item and
     * basket bundles, clearBasket, checkOpeningHours and hideProgress read it, so they need that
     * path to have run first.
     */
    private lateinit var serviceType: MenuType
    /**
     * In-memory basket. Its items and total lists are index-aligned: add and remove touch both at
     * the same position, and each total entry is price times quantity for its item.
     */
    private var basket: Basket? = null
    /**
     * Set by showMenu. It supplies the currency, title, allergen URL and item list used by
     * bundles, pricing and payment.
     */
    private var orderingMenu: OrderingMenu? = null
    private var orderId: String? = null
    /**
     * Set through setToolbarTitle and returned by getOrderReference. It is passed to the review
     * screen and the payment sheet.
     */
    private var tableNumber: String? = null
    /**
     * Set by handleOrderStatusIntent or navigateToBasketWithVouchers. OrderStatusFragment needs it
     * before it can be built.
     */
    private lateinit var orderStatusNavigationSource: OrderEntryPoint
    private var validatedBasket: ValidatedBasket? = null
    private var allowBasketNotes: Boolean = false
    private var basketNotes: String? = null
    /**
     * Kept so that back from the item screen can call reset on it before the reference is dropped.
     */
    private var menuItemFragment: Refreshable? = null
    /**
     * Menu tab index. The menu bundle includes it only when it is non-null.
     */
    private var selectedMenuItemIndex: Int? = null
    /**
     * Basket line index set by updateSelectedItem. showDeliveryOptions removes at this index and
     * navigateToItemOptions replaces at it, so it must be within the basket lists.
     */
    private var selectedMenuPosition: Int = 0
    /**
     * Assigned in the onCreate outlet branch and overwritten by selectItemForService. It is read
     * by bundles and by getFinalPrice.
     */
    private lateinit var optionServiceSelected: OrderService
    /**
     * Drives both showFragment calls and onBackPressed. It stays "MenuFragment" when no intent
     * branch changes it.
     */
    private var currentFragmentTag = "MenuFragment"
    private var vouchersToApply: ArrayList<VoucherOrdering> = arrayListOf()
    private var vouchersApplied: ArrayList<VoucherOrdering> = arrayListOf()
    /**
     * Passed unchanged to the payment sheet in navigateToPayment.
     */
    private var voucherIdsApproved: ArrayList<Int> = arrayListOf()
    private var collectionInstructions: String = ""
    /**
     * Tag that back from the allergen screen swaps to. navigateToUrl sets it.
     */
    private var allergenBackFragmentTag: String = "MenuFragment"
    /**
     * Last tag shown. It decides whether showFragment adds over a hidden screen or replaces.
     */
    private var previousFragmentTag = "MenuFragment"
    /**
     * List from the last showMenuList call, sent to MenuFragment. It is empty until then.
     */
    private var menus: ArrayList<OrderingMenu> = arrayListOf()
    // endregion

    // region HasSupportFragmentInjector
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
    // endregion

    // region Activity Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's rule is to inject before super.onCreate, so fragments restored by the
        // superclass can already get dependencies from fragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ordering)

        val intent = intent
        intent?.let {
            // Checked in order, and the first match wins. If no branch matches, the tag stays
            // "MenuFragment" and serviceType stays unassigned.
            when {
                hasOutletAndServiceExtras(it) -> {
                    // Both casts need the extras to hold an Outlet and a MenuType. Any other type
                    // makes the cast throw.
                    outlet = (it.getParcelableExtra<Parcelable>("NAVIGATE_TO_MENU_OUTLET") as Outlet)
                    serviceType = (it.getSerializableExtra("NAVIGATE_TO_MENU_SERVICE") as MenuType)
                    // Table ordering starts on the table number screen and order ahead starts on
                    // the menu. Both set the service option, as does any other type.
                    when (serviceType) {
                        MenuType.ORDER_AT_TABLE -> {
                            currentFragmentTag = "TableNumberFragment"
                            optionServiceSelected = OrderService.SEAT
                        }
                        MenuType.ORDER_AHEAD -> {
                            currentFragmentTag = "MenuFragment"
                            optionServiceSelected = OrderService.PICK_UP
                        }
                        else -> {
                            optionServiceSelected = OrderService.PICK_UP
                            // This branch only sets the service option. The tag expression has no
                            // effect, so the default tag is kept.
                            currentFragmentTag
                        }
                    }
                }
                hasOrderStatusExtras(it) -> it.handleOrderStatusIntent()
                hasLiveOrdersExtras(it) -> showLiveOrders()
            }
            // Runs for every intent, including one that matched no branch.
            showFragment(currentFragmentTag)
        }
    }

    /**
     * When the activity is reused, only order-status extras are handled here. Other extras are
     * ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { if (hasOrderStatusExtras(it)) it.handleOrderStatusIntent() }
        // Re-shows the current tag only when an order id is known, from this intent or an earlier
        // one.
        orderId?.let { showFragment(currentFragmentTag) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 999 with RESULT_OK reopens payment without a callback. navigateToPayment
        // does nothing unless the validated basket, menu and basket items are all set.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) { navigateToPayment(null) }
        super.onActivityResult(requestCode, resultCode, data)
    }
    // endregion

    // region Navigation Intent Handlers
    private fun hasOutletAndServiceExtras(intent: Intent) =
        intent.hasExtra("NAVIGATE_TO_MENU_OUTLET") && intent.hasExtra("NAVIGATE_TO_MENU_SERVICE")

    /**
     * Needs both an order id and a destination equal to the OrderStatus instance. A status
     * destination without an id fails this check.
     */
    private fun hasOrderStatusExtras(intent: Intent) =
        intent.hasExtra("EXTRA_ORDER_ID") &&
                intent.getParcelableExtra<OrderingNavigationDestination>("EXTRA_NAVIGATION_DESTINATION") ==
                OrderingNavigationDestination.OrderStatus.instance

    /**
     * Only the destination is checked, since the live orders screen needs no further data.
     */
    private fun hasLiveOrdersExtras(intent: Intent) =
        intent.hasExtra("EXTRA_NAVIGATION_DESTINATION") &&
                intent.getParcelableExtra<OrderingNavigationDestination>("EXTRA_NAVIGATION_DESTINATION") ==
                OrderingNavigationDestination.LiveOrders.instance

    /**
     * The source extra must hold an OrderEntryPoint, because the non-null cast throws when it is
     * missing.
     */
    private fun Intent.handleOrderStatusIntent() {
        orderId = getStringExtra("EXTRA_ORDER_ID")
        orderStatusNavigationSource = getSerializableExtra("EXTRA_NAVIGATION_SOURCE") as OrderEntryPoint
        currentFragmentTag = "OrderStatusFragment"
    }

    /**
     * Only sets the tag. onCreate's showFragment call then displays it.
     */
    private fun showLiveOrders() {
        currentFragmentTag = "LiveOrdersFragment"
    }
    // endregion

    // region Fragment History Navigation
    // Shows the hidden fragment tagged tagToShow again and removes the one tagged tagToRemove
    private fun FragmentManager.swapFragment(
        tagToRemove: String?,
        tagToShow: String
    ) {
        // Show and remove run as two separate transactions, and both commits are asynchronous.
        findFragmentByTag(tagToShow)?.let { beginTransaction().show(it).commit() }
        val f = findFragmentByTag(tagToRemove)
        if (f != null) beginTransaction().remove(f).commit()
        // Recording the shown tag lets the next MenuItemFragment or AllergenInfoFragment take the
        // add-and-hide path over it.
        previousFragmentTag = tagToShow
    }
    // endregion

    // region Fragment Show Constructor
    private fun showFragment(tag: String) {
        // Each call builds a new instance from the current fields. When the result is null
        // (unknown tag, no menu for review, no order id for status), nothing is shown, but
        // previousFragmentTag still changes.
        val fragment: Fragment? = when (tag) {
            "MenuFragment" -> MenuFragment().apply {
                arguments = buildMenuFragmentBundle()
            }
            "BasketFragment" -> BasketFragment().apply {
                arguments = buildBasketFragmentBundle()
            }
            "MenuItemFragment" -> MenuItemFragment().apply {
                // Kept in menuItemFragment so back can reset it.
                arguments = buildMenuItemFragmentBundle()
            }.also { menuItemFragment = it }
            "TableNumberFragment" -> TableNumberFragment.factory.create()
            "ApplyVouchersFragment" -> run {
                val bundle = Bundle()
                bundle.putParcelableArrayList("EXTRA_VOUCHERS_TO_APPLY", vouchersToApply)
                bundle.putParcelableArrayList("EXTRA_VOUCHERS_APPLIED", vouchersApplied)
                ApplyVouchersFragment().apply { arguments = bundle }
            }
            "AddNotesFragment" -> AddNotesFragment.factory.newInstance(basketNotes)
            "AllergenInfoFragment" -> AllergenInfoFragment.factory.create(orderingMenu?.allergensUrl)
            "OrderReviewFragment" -> {
                // A local copy is used so the nullable field can be smart-cast for the review
                // arguments.
                val menu = orderingMenu
                if (menu != null) OrderReviewFragment.newInstance(
                    outlet, validatedBasket, menu.currency, serviceType, tableNumber, menu.minimumAgeWarning
                ) else null
            }
            "OrderStatusFragment" -> {
                val orderId = orderId
                if (orderId != null) OrderStatusFragment.newInstance(orderId, orderStatusNavigationSource) else null
            }
            "CollectionInstructionsFragment" ->
                CollectionInstructionsFragment.factory.newInstance(collectionInstructions)
            "LiveOrdersFragment" -> LiveOrdersFragment.newInstance()
            else -> null
        }
        if (fragment != null) {
            // An item opened from the menu is added on top and the menu is hidden, not replaced.
            // The menu keeps its state, and swapFragment shows it again on back.
            if (tag == "MenuItemFragment" &&
                previousFragmentTag == "MenuFragment") {
                supportFragmentManager.beginTransaction().add(R.id.ordering_fragment_container, fragment, tag).commit()
                supportFragmentManager.findFragmentByTag("MenuFragment")
                    ?.let { supportFragmentManager.beginTransaction().hide(it).commit() }
            } else if (tag == "AllergenInfoFragment" &&
                (previousFragmentTag == "MenuItemFragment" || previousFragmentTag == "MenuFragment")) {
                supportFragmentManager.beginTransaction().add(R.id.ordering_fragment_container, fragment, tag).commit()
                supportFragmentManager.findFragmentByTag(previousFragmentTag)
                    ?.let { supportFragmentManager.beginTransaction().hide(it).commit() }
            } else {
                // Every other case replaces the container and pushes the tag as the back stack
                // entry name. onBackPressed reads those names for the order status screen.
                supportFragmentManager.beginTransaction().replace(R.id.ordering_fragment_container, fragment, tag)
                    .addToBackStack(tag).commit()
            }
        }
        previousFragmentTag = tag
    }

    private fun buildMenuFragmentBundle() = Bundle().apply {
        putParcelable("NAVIGATE_TO_MENU_OUTLET", outlet)
        putSerializable("NAVIGATE_TO_MENU_SERVICE", serviceType)
        putSerializable("EXTRA_TO_MENU_OPTION_SERVICE", optionServiceSelected)
        // The basket and currency go in only once an item has been opened or a basket exists.
        if (menuItem != null || basket != null) {
            putParcelable("NAVIGATE_TO_MENU_ITEM_BASKET", basket)
            putString("NAVIGATE_TO_MENU_ITEM_SYMBOL", orderingMenu?.currency)
        }
        selectedMenuItemIndex?.let { putInt("EXTRA_TO_MENU_SELECTED_MENU_POSITION", it) }
        putParcelableArrayList("EXTRA_TO_MENU_MENUS", menus)
    }

    /**
     * The ordering menu object travels under the key "NAVIGATE_TO_MENU_SERVICE" in this bundle,
     * while the menu bundle uses that key for the service type.
     */
    private fun buildBasketFragmentBundle() = Bundle().apply {
        putParcelable("NAVIGATE_TO_BASKET_OUTLET", outlet)
        putSerializable("NAVIGATE_TO_BASKET_MENU_SERVICE", serviceType)
        putSerializable("EXTRA_TO_BASKET_OPTION_SERVICE", optionServiceSelected)
        putParcelable("NAVIGATE_TO_BASKET", basket)
        putParcelable("NAVIGATE_TO_MENU_SERVICE", orderingMenu)
        putParcelableArrayList("EXTRA_VOUCHERS_APPLIED", vouchersApplied)
        putBoolean("EXTRA_TO_ALLOW_BASKET_NOTES", allowBasketNotes)
        putString("EXTRA_TO_BASKET_NOTES", basketNotes)
    }

    /**
     * The outlet id and the line to update are added only when present. The other values are
     * always written, even when null.
     */
    private fun buildMenuItemFragmentBundle() = Bundle().apply {
        putParcelable("NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM", menuItem)
        putString("EXTRA_TO_MENU_ITEM_FRAGMENT_CURRENCY", orderingMenu?.currency)
        putDouble("NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM_PRICE", menuItemPrice)
        outlet?.let { putLong("EXTRA_TO_MENU_ITEM_FRAGMENT_OUTLET_ID", it.id) }
        updateMenuItem?.let { putParcelable("EXTRA_TO_MENU_ITEM_FRAGMENT_MENU_ITEM_TO_UPDATE", it) }
        putSerializable("EXTRA_TO_MENU_ITEM_OPTION_SERVICE", optionServiceSelected)
        putSerializable("EXTRA_TO_MENU_ITEM_MENU_SERVICE", serviceType)
        putString("EXTRA_TO_MENU_ITEM_MENU_TITLE", orderingMenu?.title)
        putString("EXTRA_TO_MENU_ITEM_RETAILER_NAME", outlet?.retailerName)
    }
    // endregion

    // region Back Press
    override fun onBackPressed() {
        // Every tag that showFragment knows has a case here. super.onBackPressed is never called,
        // so the system back stack is not popped and each move goes through this when.
        when (currentFragmentTag) {
            "MenuFragment" -> finish()
            "BasketFragment" -> {
                currentFragmentTag = "MenuFragment"
                showFragment(currentFragmentTag)
            }
            "MenuItemFragment" -> {
                // The item screen is reset and the reference dropped before leaving, so a later
                // item screen starts from a new reference.
                menuItemFragment?.reset()
                menuItemFragment = null
                // Editing an existing basket line returns to the basket. A new item swaps back to
                // the hidden menu instead of rebuilding it.
                if (updateMenuItem != null) {
                    currentFragmentTag = "BasketFragment"
                    updateMenuItem = null
                    showFragment(currentFragmentTag)
                } else {
                    supportFragmentManager.swapFragment(currentFragmentTag, "MenuFragment")
                    currentFragmentTag = "MenuFragment"
                }
            }
            "AllergenInfoFragment" -> {
                supportFragmentManager.swapFragment(currentFragmentTag, allergenBackFragmentTag)
                currentFragmentTag = allergenBackFragmentTag
            }
            "OrderReviewFragment", "ApplyVouchersFragment",
            "AddNotesFragment" -> {
                currentFragmentTag = "BasketFragment"
                showFragment(currentFragmentTag)
            }
            "OrderStatusFragment" -> {
                val fragmentManager = supportFragmentManager
                // Looks at the entry just below the top. For example, with a stack of
                // LiveOrdersFragment then OrderStatusFragment the count is 2, entry 0 is live
                // orders, and back shows live orders again. Otherwise the activity finishes.
                if (fragmentManager.backStackEntryCount > 1) {
                    val entry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 2)
                    when (entry.name) {
                        "LiveOrdersFragment", "CollectionInstructionsFragment" -> {
                            currentFragmentTag = "LiveOrdersFragment"
                            showFragment(currentFragmentTag)
                        }
                        else -> finish()
                    }
                } else finish()
            }
            "TableNumberFragment", "LiveOrdersFragment" -> { finish() }
            "CollectionInstructionsFragment" -> {
                // The collection instructions screen is only reached from order status, so back
                // rebuilds status from the stored orderId.
                currentFragmentTag = "OrderStatusFragment"
                showFragment(currentFragmentTag)
            }
        }
    }
    // endregion

    // region Dialog Constructor
    override fun displayDialogWithBackButton(title: String, message: String, buttonTitle: String?) {
        // A dialog that cannot be cancelled, whose only button finishes the activity. Used for
        // states where ordering cannot go on.
        val alert = AlertDialog.Builder(this)
        alert.setTitle(title)
        alert.setMessage(message)

        alert.setPositiveButton(buttonTitle) { _, _ -> finish() }
        alert.setCancelable(false)
        val dialog = alert.create()
        dialog.show()
        // getButton returns the button only after show, so the colour is set after the dialog is
        // displayed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            getColorCompat(R.color.alligator_accent_2))
    }

    override fun displayDialogWithButton(
        title: String,
        message: String,
        buttonTitle: String,
        negativeButtonTitle: String?,
        supportService: SupportService?,
        cancelable: Boolean,
        tag: String?
    ) {
        // With cancelable false, the user has to press a button to leave the dialog.
        val alert = AlertDialog.Builder(this)
        alert.apply {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)

            // REMOVE_TABLE_BASKET clears the saved basket and stays, or finishes on the negative
            // button. NO_VOUCHERS_APPLICABLE opens a help article on the negative button. Any
            // other tag gets one button that closes the dialog.
            when(tag){
                "REMOVE_TABLE_BASKET" -> {
                    alert.setPositiveButton(buttonTitle) { _, _ -> deleteSavedBasket() }
                    alert.setNegativeButton(negativeButtonTitle) { _, _ -> finish() }
                }
                "NO_VOUCHERS_APPLICABLE" -> {
                    // A null listener makes the positive button only dismiss the dialog.
                    alert.setPositiveButton(buttonTitle, null)
                    alert.setNegativeButton(negativeButtonTitle) { _, _ ->
                        supportService?.openArticleByLocale(
                            getString(R.string.apply_vouchers_article_id),
                            getString(R.string.apply_vouchers_article_id_polish))
                    }
                }
                else -> alert.setPositiveButton(buttonTitle, null)
            }
            // Created and shown inside apply, after the buttons for the tag have been set.
            val dialog = alert.create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                getColorCompat(R.color.alligator_accent_2))
        }
    }

    /**
     * A positive button is added only when a title is given. The dialog can always be cancelled by
     * touch or back.
     */
    override fun displayInformationDialog(title: String, message: String, positiveButtonTitle: String?) {
        val alert = AlertDialog.Builder(this)
        alert.apply {
            setTitle(title)
            setMessage(message)
            positiveButtonTitle?.let {
                setPositiveButton(it, null)
            }
            setCancelable(true)
        }.create().show()
    }

    /**
     * Uses the REMOVE_TABLE_BASKET tag, so the positive button clears the saved basket and the
     * negative one finishes the activity.
     */
    override fun showOrderConfirmation() {
        displayDialogWithButton(
            title = getString(R.string.creating_basket_title),
            message = getString(R.string.creating_basket_message),
            buttonTitle = getString(R.string.ok_got_it),
            negativeButtonTitle = getString(R.string.basket_back),
            supportService = null, cancelable = false, tag = "REMOVE_TABLE_BASKET")
    }

    // endregion

    // region Show, Navigate, Select
    override fun showMenu(menu: OrderingMenu) {
        // Only stores the menu. No screen is shown here.
        orderingMenu = menu
    }

    /**
     * An ArrayList argument is stored as is. Any other List stores an empty list, while the bottom
     * sheet still receives the given list.
     */
    override fun showMenuList(menus: List<OrderingMenu>, selectedIndex: Int) {
        selectedMenuItemIndex = selectedIndex
        this.menus = (menus as? ArrayList<OrderingMenu>) ?: arrayListOf()
        val bottomSheet = MenuSelectorBottomSheetFragment(menus, selectedIndex)
        bottomSheet.show(supportFragmentManager, "MenuSelectorBottomSheetFragment")
    }

    /**
     * The error dialog appears only for order ahead, and its button finishes the activity.
     */
    override fun showOrderingMenu() {
        if (serviceType == MenuType.ORDER_AHEAD) {
            displayDialogWithBackButton(
                title = getString(R.string.order_ahead_error),
                message = getString(R.string.order_ahead_error_message),
                buttonTitle = getString(R.string.got_it))
        }
    }

    /**
     * Changes the tab index, which the menu screen rebuilt here receives in its bundle.
     */
    override fun selectTab(index: Int) {
        selectedMenuItemIndex = index
        currentFragmentTag = "MenuFragment"
        showFragment(currentFragmentTag)
    }

    override fun resetOrdering() {
        currentFragmentTag = "MenuFragment"
        showFragment(currentFragmentTag)
    }

    /**
     * Adds to the existing basket in place, or creates one with single-element lists. Each total
     * entry is price times quantity, so a price of 2.5 with quantity 3 stores 7.5.
     */
    override fun selectItemForService(selectedMenuItem: SelectedMenuItem, optionService: OrderService) {
        currentFragmentTag = "MenuFragment"
        if (basket != null) {
            basket?.let {
                it.items?.add(selectedMenuItem)
                it.total?.add(selectedMenuItem.price.times(selectedMenuItem.quantity))
            }
        } else {
            val selectedItems = arrayListOf<SelectedMenuItem>()
            val itemPrices = arrayListOf<Double>()
            selectedItems.add(selectedMenuItem)
            itemPrices.add(selectedMenuItem.price.times(selectedMenuItem.quantity))
            basket = Basket(
                items = selectedItems,
                total = itemPrices,
                optionService = optionService)
        }
        // The service option chosen last applies to later bundles and pricing.
        optionServiceSelected = optionService
        showFragment(currentFragmentTag)
    }

    /**
     * Removes the line at selectedMenuPosition from both lists, so the position must be in range
     * for both of them.
     */
    override fun showDeliveryOptions() {
        basket?.let {
            it.items?.removeAt(selectedMenuPosition)
            it.total?.removeAt(selectedMenuPosition)
        }
        // Computed before clearBasketIfEmpty: the basket screen if any item remains, otherwise the
        // menu. The in-memory basket stays non-null even with empty lists.
        currentFragmentTag =
            if (basket?.let { it.items?.isEmpty() == false } == true) "BasketFragment" else "MenuFragment"
        clearBasketIfEmpty()
        showFragment(currentFragmentTag)
    }

    /**
     * Walks every menu item with the same id and prices it with the current service option.
     * "MENU_ITEM_UPDATE" opens the item screen in edit mode and "MODAL_UPDATE" opens the quantity
     * sheet. Any other value, or no match, does nothing.
     */
    override fun updateSelectedItem(menuItemToUpdate: SelectedMenuItem, selectedIndex: Int, updateNavigation: String) {
        selectedMenuPosition = selectedIndex
        orderingMenu?.let { menu ->
            for (item in menu.items) {
                if (item.id == menuItemToUpdate.id) {
                    menuItemPrice = getFinalPrice(item.priceModifiers, optionServiceSelected)
                    when (updateNavigation) {
                        "MENU_ITEM_UPDATE" -> navigateToMenuItemFragment(item, menuItemPrice, menuItemToUpdate)
                        "MODAL_UPDATE" -> EditQuantityFragment.factory.newInstance(menuItemToUpdate,
                            orderingMenu?.title, outlet?.retailerName)
                            .show(supportFragmentManager, "EditQuantityFragment")
                    }
                }
            }
        }
    }

    /**
     * Replaces the basket line at selectedMenuPosition. The total list is not changed here.
     */
    override fun navigateToItemOptions(selectedMenuItem: SelectedMenuItem) {
        currentFragmentTag = "BasketFragment"
        basket?.let {
            it.items?.set(selectedMenuPosition, selectedMenuItem)
            it.items?.get(selectedMenuPosition)?.price = selectedMenuItem.price
        }
        showFragment(currentFragmentTag)
    }

    override fun updateVoucherList(vouchers: List<VoucherOrdering>, voucherApplied: List<VoucherOrdering>) {
        currentFragmentTag = "ApplyVouchersFragment"
        // As with menus, only ArrayList arguments are kept. Any other List is stored as empty.
        vouchersToApply = (vouchers as? ArrayList<VoucherOrdering>) ?: arrayListOf()
        vouchersApplied = (voucherApplied as? ArrayList<VoucherOrdering>) ?: arrayListOf()
        showFragment(currentFragmentTag)
    }

    /**
     * Appends without checking for duplicates, then rebuilds the basket screen with the longer
     * list.
     */
    override fun navigateToVoucherOrdering(limitedSelectionVoucher: VoucherOrdering) {
        currentFragmentTag = "BasketFragment"
        vouchersApplied.add(limitedSelectionVoucher)
        showFragment(currentFragmentTag)
    }

    /**
     * Only replaces the applied list. The next basket bundle picks it up.
     */
    override fun navigateToVouchers(vouchersModified: ArrayList<VoucherOrdering>) { vouchersApplied = vouchersModified }

    /**
     * A null itemToUpdate opens a new item. A non-null one makes back return to the basket.
     */
    override fun navigateToMenuItemFragment(
        menuItem: MenuItem,
        price: Double,
        itemToUpdate: SelectedMenuItem?
    ) {
        currentFragmentTag = "MenuItemFragment"
        this.menuItem = menuItem
        menuItemPrice = price
        this.updateMenuItem = itemToUpdate
        showFragment(currentFragmentTag)
    }

    /**
     * The passed tag becomes the screen that back from the allergen info returns to.
     */
    override fun navigateToUrl(allergenNavigationBackFragmentFlag: String) {
        allergenBackFragmentTag = allergenNavigationBackFragmentFlag
        currentFragmentTag = "AllergenInfoFragment"
        showFragment(currentFragmentTag)
    }

    /**
     * Opens the notes screen, which receives the current basketNotes.
     */
    override fun refreshBasket() {
        currentFragmentTag = "AddNotesFragment"
        showFragment(currentFragmentTag)
    }

    /**
     * Stores the validated basket, entry point and approved voucher ids. The review screen and
     * navigateToPayment read them later.
     */
    override fun navigateToBasketWithVouchers(
        validatedBasket: ValidatedBasket,
        source: OrderEntryPoint,
        listVoucherIdsApproved: ArrayList<Int>
    ) {
        currentFragmentTag = "OrderReviewFragment"
        this.validatedBasket = validatedBasket
        orderStatusNavigationSource = source
        voucherIdsApproved = listVoucherIdsApproved
        showFragment(currentFragmentTag)
    }

    override fun navigateToTransactionDetail(transactionReference: String, paymentMethod: String?) {
        appNavigation.navigateToBrowser(transactionReference, paymentMethod)
    }

    override fun navigateToOrder(orderId: Long) {
        appNavigation.navigateToOrderDetails(orderId, true, true, true)
    }

    /**
     * Replaces the in-memory basket with one rebuilt from the stored record, without navigating.
     */
    override fun navigateToOrderPayment(basketTable: BasketRecord) { this.basket = basketTable.toBasket() }

    /**
     * Uses the NO_VOUCHERS_APPLICABLE tag, so the negative button opens the help article through
     * the given support service.
     */
    override fun navigateToPaymentMethod(modalTitle: String, modalSubject: String, zendeskService: SupportService) {
        displayDialogWithButton(
            title = modalTitle,
            message = modalSubject,
            buttonTitle = getString(R.string.got_it),
            negativeButtonTitle = getString(R.string.basket_learn_more),
            supportService = zendeskService, cancelable = true, tag = "NO_VOUCHERS_APPLICABLE")
    }

    /**
     * Builds the payment sheet only when the validated basket, the menu and the basket items are
     * all non-null. Otherwise nothing is shown. The callback is attached only when one is passed.
     */
    override fun navigateToPayment(callback: ValidatedBasketCallback?) {
        validatedBasket?.let { vb ->
            orderingMenu?.let { om ->
                basket?.items?.let { items ->
                    BasketPrePayment(vb, items, om.currency, basketNotes)
                }?.let { record ->
                    OfferPurchaseSheet.createForBasket(record, voucherIdsApproved,
                        tableNumber = tableNumber)
                        .apply { callback?.let { setOrderPaymentListener(it) } }
                        .show(supportFragmentManager, "PaymentFragment")
                }
            }
        }
    }

    /**
     * Updates a payment sheet already open under the "PaymentFragment" tag, using the new basket's
     * own items. Without such a sheet nothing happens, and the validatedBasket field is not
     * changed.
     */
    override fun navigateToBasketCheckout(newValidatedBasket: ValidatedBasket) {
        orderingMenu?.let { menu ->
            val record = BasketPrePayment(newValidatedBasket, newValidatedBasket.basketItems, menu.currency, basketNotes)
            val offerSheet = supportFragmentManager.findFragmentByTag("PaymentFragment") as? OfferPurchaseSheet
            offerSheet?.setBasketPrePayment(record)
        }
    }

    /**
     * Stores the instructions text and opens the collection instructions screen with it.
     */
    override fun showErrorDialog(collectionInstructions: String) {
        this.collectionInstructions = collectionInstructions
        currentFragmentTag = "CollectionInstructionsFragment"
        showFragment(currentFragmentTag)
    }

    /**
     * Goes to the basket screen, rebuilt from the current fields.
     */
    override fun closeOrdering() {
        currentFragmentTag = "BasketFragment"
        showFragment(currentFragmentTag)
    }
    // endregion

    override fun clearBasket() {
        // Nothing happens without an outlet. An order-ahead outlet that is not accepting order
        // ahead shows the unavailable dialog, and any other case checks the opening hours.
        outlet?.let { outlet ->
            if (serviceType == MenuType.ORDER_AHEAD && !outlet.isAcceptingOrderAhead) hideProgress()
            else checkOpeningHours()
        }
    }

    /**
     * Uses the device's local time and ISO day number. One dialog check runs for each opening
     * period of today, so two periods on the same day can show two dialogs.
     */
    private fun checkOpeningHours() {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        outlet?.let {
            for (period: Period in it.openingHours.periods) {
                if (period.day == getCurrentIsoDayOfWeek()) {
                    val outletOpeningWindow = OutletOpeningWindow(it, period,serviceType)
                    val safetyOpening = outletOpeningWindow.getSafetyOpening()
                    val safetyClosing = outletOpeningWindow.getSafetyClosing()
                    val message = OrderingWindowUtils.getOrderingUnavailableReason(currentHour,
                        currentMinute,
                        outletOpeningWindow.openHour,
                        outletOpeningWindow.openMinute,
                        outletOpeningWindow.closeHour,
                        outletOpeningWindow.closeMinute,
                        safetyOpening, safetyClosing,
                        outletOpeningWindow.isOpenNow())
                    // The open minute is shifted by whole hours since opening. Opening at 9:30
                    // with the time 10:05 gives 30 - (10 - 9) * 60 = -30, so currentMinute -
                    // openMinute later gives 35 minutes since opening.
                    showOrderingUnavailableDialog(
                        message, outletOpeningWindow.getSafetyOpening(), outletOpeningWindow.getSafetyClosing(),
                        currentMinute,
                        outletOpeningWindow.openMinute - (currentHour - outletOpeningWindow.openHour) * 60,
                        outletOpeningWindow.closeMinute,
                        outletOpeningWindow.closeHour, currentHour
                    )
                }
            }
        }
    }

    /**
     * Any message string not listed below shows no dialog.
     */
    private fun showOrderingUnavailableDialog(
        message: String,
        safetyOpening: Int,
        safetyClosing: Int,
        currentMinute: Int,
        openMinute: Int,
        closeMinute: Int,
        closeHour: Int,
        currentHour: Int
    ) {
        // Continuing the 9:30 example, with safetyOpening 45 the opening message shows 45 - (5 -
        // (-30)) = 10.
        when (message) {
            "CLOSING_ORDERING_UNAVAILABLE" -> displayDialogWithBackButton(
                title = getString(R.string.ordering_unavailable),
                message = getString(R.string.closing_ordering_unavailable),
                buttonTitle = getString(R.string.got_it))
            "OPENING_ORDERING_UNAVAILABLE" -> displayDialogWithBackButton(
                title = getString(R.string.ordering_unavailable),
                message = getString(R.string.opening_ordering_unavailable,
                    safetyOpening - (currentMinute - openMinute)),
                buttonTitle = getString(R.string.got_it))
            "LAST_ORDERS_ORDERING" -> {
                // In the closing hour the count runs from the current minute: at minute 15,
                // closeMinute 45 and safetyClosing 10 give 45 - 15 - 10 = 20.
                if (closeHour == currentHour) {
                    displayDialogWithButton(
                        title = getString(R.string.ordering_last_orders),
                        message = getString(R.string.last_orders,
                            closeMinute - currentMinute - safetyClosing),
                        buttonTitle = getString(R.string.got_it),
                        negativeButtonTitle = null, supportService = null, cancelable = true, tag = null)
                } else {
                    // Counts as if closing falls in the next hour. Closing at 18:10, with the time
                    // 17:50 and safetyClosing 10, gives 60 - 10 - 50 + 10 = 10.
                    displayDialogWithButton(
                        title = getString(R.string.ordering_last_orders),
                        message = getString(R.string.last_orders,
                            60 - safetyClosing - currentMinute + closeMinute),
                        buttonTitle = getString(R.string.got_it),
                        negativeButtonTitle = null, supportService = null, cancelable = true, tag = null)
                }
            }
            "CLOSING_ORDERING" -> displayDialogWithBackButton(
                title = getString(R.string.ordering_store_closed),
                message = getString(R.string.store_closed), buttonTitle = getString(R.string.got_it))
        }
    }

    /**
     * Shows a dialog only for order ahead. Its button finishes the activity.
     */
    override fun hideProgress() {
        if (serviceType == MenuType.ORDER_AHEAD) {
            displayDialogWithBackButton(
                title = getString(R.string.order_ahead_unavailable_error),
                message = getString(R.string.order_ahead_unavailable_error_message),
                buttonTitle = getString(R.string.got_it))
        }
    }

    /**
     * Clears the stored basket only. The in-memory basket field is not touched.
     */
    private fun deleteSavedBasket() = basketDatabaseService.clear()

    /**
     * Clears the stored basket only when a basket exists and its item list is non-null and empty.
     */
    private fun clearBasketIfEmpty() = basket?.let { if (it.items?.isEmpty() == true) deleteSavedBasket() }

    // region Data bridge get / set
    override fun setToolbarTitle(tableNumber: String) { this.tableNumber = tableNumber }

    /**
     * Returns the field itself, so a caller that changes this basket changes the one used for
     * later bundles.
     */
    override fun getBasket() = basket

    /**
     * Stores the flag that the basket bundle passes as EXTRA_TO_ALLOW_BASKET_NOTES.
     */
    override fun setLoading(allowNotes: Boolean) { allowBasketNotes = allowNotes }

    /**
     * Stores the notes used by the basket bundle, the notes screen and both payment records.
     */
    override fun showSnackbar(notes: String?) { basketNotes = notes }

    /**
     * Returns the table number stored by setToolbarTitle.
     */
    override fun getOrderReference(): String? = tableNumber

    /**
     * Sets the id on the current basket. Nothing happens when there is no basket.
     */
    override fun showToast(basketId: String) { basket?.basketId = basketId }
    // endregion
}
