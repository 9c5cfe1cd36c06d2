/*
 * Shows an outlet's ordering menu and hands the user on to item, basket and payment screens.
 * onCreate reads the outlet, service type, order service and the optional basket or menu-list
 * extras from the arguments. onViewCreated then asks the injected presenter to load data, and the
 * presenter answers through the MenuContract.MenuView methods below to fill the header, toolbar
 * switcher, category tabs, pager, item list and basket button. Navigation and dialogs are
 * delegated to OrderingActivityInterface. Tabs, pager and list are kept in step: a tab tap moves
 * all three, and scrolling the list reselects a tab.
 */
package com.norrarex.ordering.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuCategory
import com.norrarex.lib.io.model.yoyo.MenuItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.ordering.R
import com.norrarex.ordering.adapter.MenuAdapter
import com.norrarex.ordering.adapter.MenuCategoryPagerAdapter
import com.norrarex.ordering.menu.MenuContract
import com.norrarex.norrarex.components.BarInfoHeader
import com.norrarex.norrarex.components.button.ButtonBasket
import com.norrarex.norrarex.database.tables.BasketRecord
import com.norrarex.norrarex.database.tables.toBasket
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.math.max

/**
 * Serves as the presenter's view and as the item callback handed to MenuAdapter.
 */
class MenuFragment : PublishLifecycleFragment(), MenuContract.MenuView, MenuItemCallback {

    @Inject
    lateinit var presenter: MenuContract.MenuPresenter

    @Inject
    lateinit var orderingActivityInterface: OrderingActivityInterface

    @Inject
    lateinit var appConfigService: AppConfigService2

    /**
     * Filled only when both the position and menus extras are present; a non-null position makes
     * onViewCreated skip the outlet load and display these menus directly.
     */
    private var selectedMenuPosition: Int? = null
    private var menus: ArrayList<OrderingMenu>? = null

    private lateinit var outlet: Outlet
    private lateinit var serviceType: MenuType
    private lateinit var optionService: OrderService
    private var basket: Basket? = null
    /**
     * Passed to the basket button with the total; stays empty unless both the basket and symbol
     * extras were supplied.
     */
    private var itemSymbol = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit injected fields are set before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        arguments?.apply {
            // The casts throw if an extra is missing, and with no arguments at all the lateinit
            // fields stay unset, so onViewCreated would fail with
            // UninitializedPropertyAccessException.
            outlet = getParcelable<Outlet>("NAVIGATE_TO_MENU_OUTLET") as Outlet
            serviceType = getSerializable("NAVIGATE_TO_MENU_SERVICE") as MenuType
            optionService = getSerializable("EXTRA_TO_MENU_OPTION_SERVICE") as OrderService
            // A basket or symbol passed alone is ignored; both keys are needed.
            if (containsKey("NAVIGATE_TO_MENU_ITEM_BASKET") && containsKey("NAVIGATE_TO_MENU_ITEM_SYMBOL")) {
                basket = getParcelable("NAVIGATE_TO_MENU_ITEM_BASKET")
                itemSymbol = getString("NAVIGATE_TO_MENU_ITEM_SYMBOL") ?: ""
            }
            if (containsKey("EXTRA_TO_MENU_SELECTED_MENU_POSITION") && containsKey("EXTRA_TO_MENU_MENUS")) {
                selectedMenuPosition = getInt("EXTRA_TO_MENU_SELECTED_MENU_POSITION")
                menus = getParcelableArrayList("EXTRA_TO_MENU_MENUS")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()

        // A null position means no menu list was passed in, so the outlet is loaded from the
        // presenter instead.
        if (selectedMenuPosition == null) {
            presenter.loadOutlet(outlet, serviceType)
        } else {
            // If menus is null here, neither the category display nor the tracking call runs.
            menus?.run {
                presenter.displayItemsPerCategory(this, outlet, serviceType, selectedMenuPosition)
                presenter.trackOutlet(outlet, serviceType)
            }
        }

        // Runs in both branches, so the menu for the outlet is always requested.
        presenter.loadMenuForOutlet(outlet.id, serviceType)

        // Only a basket that came in through the arguments is handed to the presenter.
        basket?.run { presenter.updateBasket(this) }

        orderingActivityInterface.clearBasket()
        presenter.stop()
    }

    override fun onStop() {
        super.onStop()
        // Releases the presenter's work whenever the fragment stops.
        presenter.dispose()
    }

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.apply toolbarActivity@{
            setSupportActionBar(findViewById(R.id.menu_toolbar))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                findViewById<Toolbar>(R.id.menu_toolbar).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
                // The listener only forwards the tap to the host activity's onBackPressed.
                findViewById<Toolbar>(R.id.menu_toolbar).setNavigationOnClickListener(ToolbarBackListener(this@toolbarActivity, this@MenuFragment))
                setDisplayShowTitleEnabled(false)
            }

            // Attached to the toolbar, this layout provides the switcher title, arrow and subtitle
            // views that showSubtitle, showEmptyMenu and showMenuList later look up.
            LayoutInflater.from(requireSafeContext()).inflate(R.layout.layout_menu_switcher, findViewById<Toolbar>(R.id.menu_toolbar), true)
        }
    }

    // Keeps the selected category tab in step with the scrolled menu list
    private fun attachScrollSync(menuRecycler: RecyclerView, layoutManager: LinearLayoutManager) {
        menuRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The centre adapter position is used directly as a tab index; for example, with
                // visible rows 3 to 7, tab 5 is selected, and getTabAt returns null past the last
                // tab, so nothing changes then.
                val centerPos = computeCenterPosition(layoutManager)
                if (centerPos != null && centerPos >= 0) {
                    requireView().findViewById<TabLayout>(R.id.menu_categories_tabs)
                            .getTabAt(centerPos)?.select()
                } else {
                    requireView().findViewById<TabLayout>(R.id.menu_categories_tabs)
                            .getTabAt(0)?.select()
                }
            }
        })
    }

    override fun showBasketTotal(selectedMenuItemList: List<SelectedMenuItem>, basketTotal: Double) {
        showView(requireView().findViewById(R.id.order_total_button))
        // Sums item quantities for the badge; two entries with quantities 2 and 3 give 5.
        var quanlabel = 0
        selectedMenuItemList.forEach { quanlabel += it.quantity }
        requireView().findViewById<ButtonBasket>(R.id.order_total_button).setAmountPayable(basketTotal, itemSymbol, false)
        requireView().findViewById<ButtonBasket>(R.id.order_total_button).setQuantityLabel(quanlabel)
        // Each call replaces the listener, and a tap refreshes the menu before the ordering flow
        // is closed.
        requireView().findViewById<ButtonBasket>(R.id.order_total_button).setOnBasketClickListener {
            presenter.refreshMenu()
            leaveMenu()
        }
    }

    private fun leaveMenu() {
        orderingActivityInterface.closeOrdering()
    }

    override fun showCategories(itemsPerCategory: LinkedHashMap<MenuCategory, List<MenuItem>>) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.menu_categories_viewpager)
        // One page per category key, in the insertion order of the LinkedHashMap.
        viewPager.adapter = MenuCategoryPagerAdapter(requireContext(), itemsPerCategory.keys.toList())
        requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).setupWithViewPager(viewPager)

        // Clearing first keeps repeated calls from stacking listeners; the tab-layout listener is
        // then added again so page swipes update the selected tab.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.menu_categories_tabs)))
    }

    override fun showMenuCategories(menu: OrderingMenu, itemsPerCategory: HashMap<MenuCategory, List<MenuItem>>) {
        val menuRecycler = requireView().findViewById<RecyclerView>(R.id.menu_categories_recyclerView)
        menuRecycler.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(menuRecycler.context, RecyclerView.VERTICAL, false)

        menuRecycler.layoutManager = layoutManager
        // The fragment is passed as the adapter's MenuItemCallback, so item taps come back to
        // onMenuItemAdded.
        menuRecycler.adapter = MenuAdapter(itemsPerCategory, menu.currency, optionService, menu.minimumAgeWarning, this, appConfigService)

        attachScrollSync(menuRecycler, layoutManager)

        // Styles only tabs that already exist, so showCategories must have built them first.
        setupTabs()
    }

    // Pads each tab and makes a tap move the pager and the list to that category
    private fun setupTabs() {
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).tabCount) {

            // The TabLayout's first child is the strip holding one view per tab, in tab order.
            val vg = requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).getChildAt(0) as ViewGroup
            val tabView = vg.getChildAt(i)
            styleTab(i, tabView)

            // The same index serves as tab, pager page and list position.
            val tabLimit = i

            tabView.setOnClickListener {
                requireView().findViewById<TabLayout>(R.id.menu_categories_tabs)
                        .getTabAt(tabLimit)?.select()
                requireView().findViewById<ViewPager>(R.id.menu_categories_viewpager).currentItem = tabLimit
                // Treats the tab index as an adapter position, the same mapping the scroll sync
                // uses in reverse.
                requireView().findViewById<RecyclerView>(R.id.menu_categories_recyclerView).scrollToPosition(tabLimit)
            }
        }

    }

    // Position midway between the first and last visible items
    private fun computeCenterPosition(layoutManager: LinearLayoutManager?): Int? {
        val firstPos = layoutManager?.findFirstVisibleItemPosition()
        val lastPos = layoutManager?.findLastVisibleItemPosition()
        // Negative positions such as RecyclerView.NO_POSITION are clamped to 0 and the sum is
        // integer-divided; first 2 and last 5 give 3.
        return if (firstPos != null && lastPos != null) (max(firstPos, 0) + max(lastPos, 0)) / 2 else null
    }

    private fun styleTab(position: Int,
                         tab: View) {
        // A width of 12 is scaled by density; at density 2.0 the first tab gets 48px left and 24px
        // right, inner tabs 24px each side, and the last 24px left and 48px right.
        val dividerWidth = 12
        val density = context!!.resources.displayMetrics.density
        // The first-position branch is checked first, so a lone tab gets the first-tab padding.
        when (position) {
            0 -> {
                tab.setPadding((2 * dividerWidth * density).toInt(), 0, (dividerWidth * density).toInt(), 0)
            }
            requireView().findViewById<TabLayout>(R.id.menu_categories_tabs).tabCount - 1 -> {
                tab.setPadding((dividerWidth * density).toInt(), 0, (2 * dividerWidth * density).toInt(), 0)
            }
            else -> {
                tab.setPadding((dividerWidth * density).toInt(), 0, (dividerWidth * density).toInt(), 0)
            }
        }
    }

    override fun showGenericError() {
        orderingActivityInterface.displayDialogWithBackButton(getString(R.string.problem_title), getString(R.string.problem_message))
    }

    override fun showCategoryCount(outletName: String, preparationTime: Int, completionWindow: Int) {
        requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).setTitle(outletName)
        // The subtitle gets two numbers, the preparation time and that time plus the completion
        // window; 10 and 5 yield 10 and 15.
        requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).setSubtitle(requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).context.getString(R.string.order_location_prep_time, preparationTime, preparationTime + completionWindow))
        showView(requireView().findViewById(R.id.menu_order_location))
    }

    override fun showTitle(outletAddress: String) {
        // Writes the same header as showCategoryCount, so whichever runs last decides what is
        // shown.
        requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).setTitle(requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).context.getString(R.string.order_location_table_number, orderingActivityInterface.getOrderReference()))
        requireView().findViewById<BarInfoHeader>(R.id.menu_order_location).setSubtitle(outletAddress)
        showView(requireView().findViewById(R.id.menu_order_location))
    }

    override fun showMessage(errorMessage: String) {
        orderingActivityInterface.displayDialogWithBackButton(getString(R.string.problem_title), errorMessage)
    }

    override fun showConnectivityError() {
        // Reuses the generic dialog path with a fixed connectivity text.
        showMessage(getString(R.string.connectivity_error))
    }

    override fun showMenu(menu: OrderingMenu) {
        orderingActivityInterface.showMenu(menu)
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun setLoading(loading: Boolean) {
        orderingActivityInterface.setLoading(loading)
    }

    override fun onMenuItemAdded(menuItem: MenuItem, currency: String, basketTotal: Double) {
        orderingActivityInterface.navigateToMenuItemFragment(menuItem, basketTotal)
    }

    override fun onCancelled() {
        // Reloads the menus before the activity is asked to navigate.
        presenter.loadMenus()
        orderingActivityInterface.navigateToUrl("MenuFragment")
    }

    class ToolbarBackListener constructor(private val toolbarActivity: AppCompatActivity,
                                          private val menuFragment: MenuFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            menuFragment.activity?.onBackPressed()
        }
    }

    override fun showSubtitle(outletName: String?) {
        // Only a null name falls back to the default menu title string.
        outletName?.run {
            view?.findViewById<TextView>(R.id.menu_switcher_title)?.text = outletName
        } ?: run { requireView().findViewById<TextView>(R.id.menu_switcher_title).text = getString(R.string.menu_title) }
    }

    override fun showEmptyMenu() {
        requireView().findViewById<ImageView>(R.id.menu_switcher_arrow).goneView()
    }

    override fun showMenuList(menus: ArrayList<OrderingMenu>, selectedMenuPosition: Int) {
        showView(requireView().findViewById(R.id.menu_switcher_arrow))

        showView(requireView().findViewById(R.id.menu_switcher_subtitle))

        requireView().findViewById<View>(R.id.menu_switcher_title).setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.space_micro_small))

        // A toolbar tap reopens the menu list with the position given to this call.
        requireView().findViewById<Toolbar>(R.id.menu_toolbar).setOnClickListener { showMenuWithSelection(menus, selectedMenuPosition) }
    }

    override fun showMenuWithSelection(menus: ArrayList<OrderingMenu>, selectedMenuPosition: Int?) {
        // The menus are always stored; the list is shown only when a position is supplied.
        this.menus = menus
        selectedMenuPosition?.let {
            orderingActivityInterface.showMenuList(menus, it)
        }
    }

    override fun showBasket(basketTable: BasketRecord) {
        // The converted basket is kept on the fragment before the payment screen receives the
        // record.
        basket = basketTable.toBasket()
        orderingActivityInterface.navigateToOrderPayment(basketTable)
    }

    override fun showItemsUnavailable() {
        orderingActivityInterface.showOrderConfirmation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
