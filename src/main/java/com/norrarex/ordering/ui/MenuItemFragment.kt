/*
 * Shows the detail screen for one menu item. It reads the item, price, currency, outlet and
 * service settings from the fragment arguments, lists the item's option groups in a RecyclerView
 * and drives a basket button at the bottom of the screen. A presenter behind MenuItemContract does
 * the selection and price work: this fragment forwards user choices to it and renders what it
 * calls back with, such as prices, option-group warning icons and information dialogs. When the
 * arguments carry a SelectedMenuItem the screen runs in update mode, otherwise in add mode, and
 * that choice decides the button label and its click handler. Fields set in onCreate must exist
 * before onViewCreated, because the view setup reads them.
 */
package com.norrarex.ordering.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.ordering.R
import com.norrarex.ordering.adapter.MenuItemDetailAdapter
import com.norrarex.ordering.menuitem.MenuItemContract
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.components.button.ButtonBasket
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The adapter gets the injected menuItemFragmentInterface, not this instance, so adapter callbacks
 * reach whatever the injector binds for MenuOptionsView.
 */
class MenuItemFragment : PublishLifecycleFragment(), MenuItemContract.MenuItemView, Refreshable,
    MenuOptionsView {

    private lateinit var menuItemDetailViewAdapter: MenuItemDetailAdapter
    private var menuItem: MenuItem? = null
    private lateinit var currency: String
    /**
     * Unit base price from the arguments; Bundle.getDouble yields 0.0 when the key is absent.
     */
    private var price: Double = 0.toDouble()
    private lateinit var optionService: OrderService
    private lateinit var menuType: MenuType
    private var total: Double = 0.toDouble()
    /**
     * Starts at 1 and is replaced by removeOptionAt, or in update mode by the edited selection's
     * own quantity.
     */
    private var quantity: Int = 1

    /**
     * Non-null only when the screen was opened to edit an existing selection; isValid checks it to
     * choose update or add mode.
     */
    private var selectedMenuItem: SelectedMenuItem? = null

    @Inject
    lateinit var presenter: MenuItemContract.MenuItemPresenter

    @Inject
    lateinit var orderingActivityInterface: OrderingActivityInterface

    @Inject
    lateinit var menuItemFragmentInterface: MenuOptionsView

    private var outletId: Long = 0

    override fun getBasket(): Basket = orderingActivityInterface.basket

    override fun isValid(): Boolean = selectedMenuItem != null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter is ready when setMenuTitles is
        // called further down.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // The item, option service and menu type keys are required: a missing value makes the
            // non-null cast throw.
            menuItem = arguments!!.getParcelable<Parcelable>("NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM") as MenuItem
            // Falls back to an empty string so the lateinit currency is always initialised.
            currency = arguments!!.getString("EXTRA_TO_MENU_ITEM_FRAGMENT_CURRENCY") ?: ""
            price = arguments!!.getDouble("NAVIGATE_TO_MENU_ITEM_FRAGMENT_ITEM_PRICE")
            outletId = arguments!!.getLong("EXTRA_TO_MENU_ITEM_FRAGMENT_OUTLET_ID")
            // Update mode only starts when this key is present.
            if (arguments!!.containsKey("EXTRA_TO_MENU_ITEM_FRAGMENT_MENU_ITEM_TO_UPDATE")) {
                selectedMenuItem = arguments!!.getParcelable<Parcelable>("EXTRA_TO_MENU_ITEM_FRAGMENT_MENU_ITEM_TO_UPDATE") as SelectedMenuItem
            }
            optionService = arguments!!.getSerializable("EXTRA_TO_MENU_ITEM_OPTION_SERVICE") as OrderService
            menuType = arguments!!.getSerializable("EXTRA_TO_MENU_ITEM_MENU_SERVICE") as MenuType
            val menuTitle = arguments!!.getString("EXTRA_TO_MENU_ITEM_MENU_TITLE")
            val retailerName = arguments!!.getString("EXTRA_TO_MENU_ITEM_RETAILER_NAME")
            // Titles are pushed only when a menu title exists; the retailer name may still be
            // null.
            if (menuTitle != null) {
                presenter.setMenuTitles(menuTitle, retailerName)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_menu_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Setup toolbar
        requireView().findViewById<Toolbar>(R.id.menu_item_toolbar).setNavigationIcon(R.drawable.ic_close_toolbar)
        // Closing tracks the item before leaving, so the event is recorded even if the user picked
        // nothing.
        requireView().findViewById<Toolbar>(R.id.menu_item_toolbar).setNavigationOnClickListener {
            menuItem?.let { presenter.trackMenuItem(it) }
            orderingActivityInterface.onBackPressed()
        }
        // setMenuItem runs before loadOptions, so the presenter has the item when it loads its
        // option groups.
        menuItem?.let {
            requireView().findViewById<TextView>(R.id.menu_item_toolbar_text).text = it.name
            presenter.setMenuItem(it)
        }

        // Passing 0 means no explicit quantity. Update mode then takes it from the selection, so
        // editing a selection of 3 shows 3. Add mode keeps the field's 1.
        showBasketButton(0)
        presenter.loadOptions()
        orderingActivityInterface.clearBasket()
    }


    /**
     * Called back by the presenter once loadOptions has an ordered list of groups.
     */
    override fun showOptionGroups(
        orderedListMenuItemOptionGroup: ArrayList<MenuItemOptionGroup>,
        analytics: AnalyticsTracker,
        analyticsStringService: AnalyticsStringService,
    ) {
        val linearLayoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.menu_item_rv).context,
            LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.menu_item_rv).layoutManager = linearLayoutManager
        if (menuItem != null) {
            // In update mode the adapter receives the edited selection's options; in add mode it
            // receives a one-element list.
            val list = if(isValid) {
                selectedMenuItem?.options
            } else {
                listOf(0)
            }

            // Built only when menuItem exists. showOptionGroup and hideOptionGroup read this
            // lateinit adapter, so they rely on this branch having run.
            menuItemDetailViewAdapter = MenuItemDetailAdapter(
                orderedListMenuItemOptionGroup,
                menuItem!!,
                price,
                currency,
                orderingActivityInterface,
                menuItemFragmentInterface,
                optionService,
                analytics,
                analyticsStringService,
                quantity,
                list
            )

            requireView().findViewById<RecyclerView>(R.id.menu_item_rv).adapter = menuItemDetailViewAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.menu_item_rv).setHasFixedSize(false)
    }

    /**
     * isValid picks the mode, so the button label and click target follow whether a selection is
     * being edited.
     */
    private fun showBasketButton(quantity: Int) {
        if (isValid) {
            updateBasketButton(quantity)
        } else {
            setAddToBasketState()
        }
    }

    private fun updateBasketButton(quantity: Int) {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).setLabel(getString(R.string.update_basket_button_text))
        // A positive argument wins. For example, 2 from removeOptionAt sets quantity to 2, while 0
        // from onViewCreated copies the selection's quantity.
        if (quantity >= 1) { this.quantity = quantity }
        else { selectedMenuItem?.let { this.quantity = it.quantity } }

        bindUpdateBasket()
        // The price is recomputed with the quantity just resolved, not with the raw argument.
        presenter.updateOptionPrice(optionService, price, this.quantity)
    }

    /**
     * Add mode reads the quantity field and ignores the argument; removeOptionAt sets the field
     * first, so the two agree there.
     */
    private fun setAddToBasketState() {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket)
            .setQuantityAndLabel(
                quantity,
                getString(R.string.add_basket_button_quantity_text),
                getString(R.string.add_basket_button_text)
            )
        bindAddToBasket()
        presenter.updateOptionPrice(optionService, price, quantity)
    }

    private fun bindAddToBasket() {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).setOnBasketClickListener {
            presenter.addToBasket(currency, outletId, menuType)
        }
    }

    /**
     * In update mode the click goes to addToBasketWithTracking instead of addToBasket.
     */
    private fun bindUpdateBasket() {
        val basketButton = requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket)
        basketButton.setQuantity(quantity)
        basketButton.setOnBasketClickListener {
            presenter.addToBasketWithTracking(currency, outletId, menuType)
        }
    }

    override fun showOptionsComplete() {
        menuItem?.let { presenter.trackMenuItem(it) }
    }

    override fun showSelectedItem(selectedMenuItem: SelectedMenuItem) {
        orderingActivityInterface.navigateToItemOptions(selectedMenuItem)
    }

    // The bottom button of the stepper, shown in update mode, removes the selection being edited.
    override fun onBottomButtonClicked() = orderingActivityInterface.showDeliveryOptions()

    override fun removeSelectedItem(selectedMenuItem: SelectedMenuItem) {
        orderingActivityInterface.selectItemForService(selectedMenuItem, optionService)
    }

    /**
     * Marks the group's section with the warning icon in the error colour; hideOptionGroup
     * reverses this with no icon and the primary colour. Both do nothing once the fragment is
     * detached and context is null.
     */
    override fun showOptionGroup(userOption: Map.Entry<MenuItemOptionGroup, List<MenuItemOption>>) {
        context?.let {
            val errorIcon = ContextCompat.getDrawable(it, R.drawable.ic_warning)
            val errorColor = ContextCompat.getColor(it, R.color.alligator_utility_error)
            menuItemDetailViewAdapter.setSectionIcon(userOption.key, errorIcon, errorColor)
        }
    }

    override fun hideOptionGroup(userOption: Map.Entry<MenuItemOptionGroup, List<MenuItemOption>>) {
        context?.let {
            val iconColor = ContextCompat.getColor(it, R.color.alligator_primary)
            menuItemDetailViewAdapter.setSectionIcon(userOption.key, null, iconColor)
        }
    }

    /**
     * Keeps the last amount shown in total as well as displaying it.
     */
    override fun showPrice(totalPrice: Double) {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).setAmountPayable(totalPrice, currency, false)
        this.total = totalPrice
    }

    /**
     * Hides the amount but keeps total as it was.
     */
    override fun dismiss() {
        requireView().findViewById<ButtonBasket>(R.id.menu_item_button_basket).hideAmountPayable()
    }

    /**
     * Both dialogs pass an empty title, so only the message string carries the information.
     */
    override fun clearSelections() {
        val message = getString(R.string.problem_message_base_price_calculated)

        orderingActivityInterface.displayInformationDialog("", message)
    }

    override fun showMessage(menuItemOptions: String) {
        val message = getString(R.string.problem_message_additional_price_calculated, menuItemOptions)

        orderingActivityInterface.displayInformationDialog("", message)
    }

    /**
     * The quantity argument goes only to setUserSelection. The price update uses the fragment's
     * own quantity, and confirmOptions runs after the selection and price are set.
     */
    override fun showOptions(menuItemOptionGroup: MenuItemOptionGroup, userItemsSelected: ArrayList<MenuItemOption>, quantity: Int
    ) {
        presenter.setUserSelection(menuItemOptionGroup, userItemsSelected, quantity)
        presenter.updateOptionPrice(optionService, price, this.quantity)
        presenter.confirmOptions()
    }

    override fun showQuantity(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.menu_item_rv).smoothScrollToPosition(position)
    }

    /**
     * Asks the presenter to recompute from the base price and the current quantity.
     */
    override fun showEmptyState() {
        presenter.updateQuantity(price, quantity)
    }

    override fun reset() {
        menuItem?.let { presenter.trackMenuItem(it) }
    }

    override fun clearOptions() {
        orderingActivityInterface.showDeliveryOptions()
    }

    /**
     * The position is taken as the new quantity. For example, 4 sets quantity to 4 and refreshes
     * the button in either mode before the presenter skips the options.
     */
    override fun removeOptionAt(position: Int) {
        quantity = position
        showBasketButton(position)
        presenter.skipOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
