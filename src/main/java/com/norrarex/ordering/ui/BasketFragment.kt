/*
 * Shows the basket screen of the ordering flow. It reads the outlet, basket, menu, service and
 * voucher arguments in onCreate, then builds the toolbar, item list, vouchers list and notes row
 * once the view exists. It acts as the view for BasketContract.Presenter: refreshBasket,
 * loadBasket and the item callbacks drive the presenter, which calls back into the override
 * methods to fill rows, labels and the full-width button. Placing the order and changing vouchers
 * are handed to the injected OrderingActivityInterface. Presenter callbacks write shared fields
 * such as basket, vouchersApplied, validatedBasket and voucherIds, and later clicks read them.
 */
package com.norrarex.ordering.ui

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Basket
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.OrderingMenu
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering
import com.norrarex.ordering.R
import com.norrarex.ordering.SwipeCallbackFactory
import com.norrarex.ordering.adapter.BasketAdapter
import com.norrarex.ordering.adapter.BasketVouchersAdapter
import com.norrarex.ordering.basket.BasketContract
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.components.BarInfoTableRow
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.components.ListSectionHeader
import com.norrarex.norrarex.components.ListSpacer
import com.norrarex.norrarex.components.ListTable2ColumnRow
import com.norrarex.norrarex.components.StandardRow
import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.connectivity.support.SupportService
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStringService
import com.norrarex.norrarex.utils.AnalyticsStringValueService
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements both the presenter's view contract and MenuSelectionView; BasketAdapter and
 * BasketVouchersAdapter receive this fragment as their callback.
 */
class BasketFragment : PublishLifecycleFragment(), BasketContract.View, MenuSelectionView {
    /**
     * Stays null unless onCreate finds every required argument key; refreshBasket does nothing
     * while outlet, basket or orderingMenu is null.
     */
    private var outlet: Outlet? = null
    /**
     * Set in the same branch as outlet, basket and orderingMenu, so once those three are non-null,
     * serviceType is initialised too.
     */
    private lateinit var serviceType: MenuType
    private var basket: Basket? = null
    private var orderingMenu: OrderingMenu? = null
    /**
     * Written only by showValidatedBasket; placeOrder reads it, so tapping checkout before the
     * presenter delivers it throws UninitializedPropertyAccessException.
     */
    private lateinit var validatedBasket: ValidatedBasket
    private var basketItemsAdapter: BasketAdapter? = null
    private var basketItemTouchHelper: ItemTouchHelper? = null
    /**
     * Stays PICK_UP when the arguments lack the required keys.
     */
    private var orderService: OrderService = OrderService.PICK_UP
    /**
     * Replaced by setAppliedVouchers; sent with placeOrderWithVouchers and shown by the
     * applied-vouchers list.
     */
    private var vouchersApplied: ArrayList<VoucherOrdering> = ArrayList()
    /**
     * Filled by showSelectedIds and sent along by placeOrder.
     */
    private var voucherIds: ArrayList<Int> = ArrayList()
    private var allowBasketNotes = false
    private var basketNotes: String? = null
    @Inject
    lateinit var orderingActivityInterface: OrderingActivityInterface/*Activity  Methods*/
    @Inject
    lateinit var presenter: BasketContract.Presenter
    @Inject
    lateinit var zendeskService: SupportService
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var analyticsStringService: AnalyticsStringService
    @Inject
    lateinit var analyticsStringValueService: AnalyticsStringValueService
    @Inject
    lateinit var itemTouchInterface: SwipeCallbackFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the analytics call below, because the
        // lateinit fields are empty until then.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        analytics.trackScreen(analyticsStringValueService.getBasketScreen())

        val args = arguments
        if (args != null) {
            // All six keys must be present or no field is read. EXTRA_VOUCHERS_APPLIED and
            // EXTRA_TO_BASKET_NOTES are optional: missing vouchers give an empty list and missing
            // notes give null.
            if (args.containsKey("NAVIGATE_TO_BASKET") && args.containsKey("NAVIGATE_TO_BASKET_OUTLET") && args.containsKey("NAVIGATE_TO_BASKET_MENU_SERVICE") && args.containsKey("NAVIGATE_TO_MENU_SERVICE") && args.containsKey("EXTRA_TO_ALLOW_BASKET_NOTES") && args.containsKey("EXTRA_TO_BASKET_OPTION_SERVICE")){
                serviceType = args.getSerializable("NAVIGATE_TO_BASKET_MENU_SERVICE") as MenuType
                orderService = args.getSerializable("EXTRA_TO_BASKET_OPTION_SERVICE") as OrderService
                outlet = args.getParcelable("NAVIGATE_TO_BASKET_OUTLET") as Outlet
                basket = args.getParcelable("NAVIGATE_TO_BASKET") as Basket
                orderingMenu = args.getParcelable("NAVIGATE_TO_MENU_SERVICE") as OrderingMenu
                vouchersApplied = args.getParcelableArrayList("EXTRA_VOUCHERS_APPLIED") ?: ArrayList()
                allowBasketNotes = args.getBoolean("EXTRA_TO_ALLOW_BASKET_NOTES")
                basketNotes = args.getString("EXTRA_TO_BASKET_NOTES")
            }
            // The arguments are kept, so a later onCreate reads the same keys again.
        } else {
            // With no arguments at all, the fragment removes itself; if fragmentManager is null,
            // nothing happens.
            fragmentManager?.beginTransaction()?.remove(this)?.commit()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super empties whatever super stored, so on re-creation onCreate relies on
        // the arguments alone.
        outState.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_basket, container, false)

    /**
     * The RecyclerView's layout manager is set before refreshBasket, because refreshBasket may
     * call showMenuItems. loadBasket then hands the possibly null basket, menu and outlet to the
     * presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        refreshBasket()
        orderingActivityInterface.clearBasket()
        loadBasket()
        setupVouchersList()
        setupNotesRow()
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.basket_toolbar).let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Rebinds the full-width button; whichever of showVouchers and closeScreen ran last decides
     * what a tap does.
     */
    override fun showVouchers(eligibleVouchers: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>) {
        requireView().findViewById<ButtonFullWidth>(R.id.basket_full_width_button).apply {
            setOnButtonClickListener {
                showVoucherConfirmation(eligibleVouchers, vouchersApplied)
            }
        }
    }

    /**
     * The analytics flag is sent only when an outlet is known; the subheader count comes from
     * eligibleVouchersCount.
     */
    override fun setActionEnabled(enabled: Boolean, eligibleVouchersCount: Int) {
        requireView().findViewById<ListSectionHeader>(R.id.basket_list_section_header_use_vouchers).apply{
            setHeader(getString(R.string.basket_use_of_vouchers_title))
            setSubHeader(getString(R.string.basket_use_of_vouchers_subtitle, eligibleVouchersCount))
            outlet?.let { analytics.trackScreenFlag(analyticsStringValueService.getBasketScreen(), enabled, it.retailerId) }
            setSubHeaderHighlighted(enabled)
        }
    }

    override fun closeScreen() {
        requireView().findViewById<ButtonFullWidth>(R.id.basket_full_width_button).apply {
            setOnButtonClickListener {
                analytics.trackMessage(analyticsStringService.getOrderingCheckout())
                placeOrder()
            }
        }
    }

    /**
     * The dialog cannot be dismissed without choosing. Accepting hands the vouchers to the
     * activity, and declining places the order with the current voucherIds.
     */
    private fun showVoucherConfirmation(vouchers: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>) {
        analytics.trackScreen(analyticsStringValueService.getOrderingVoucherPrompt())
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.basket_voucher_confirmation_dialog_title)
        // The count is passed twice: once to pick the plural form (1 voucher picks the singular
        // form) and once as the format argument.
        builder.setMessage(resources.getQuantityString(R.plurals.basket_voucher_confirmation_dialog_description, vouchers.size, vouchers.size))
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.basket_voucher_confirmation_dialog_positive_button) { _, _ ->
            analytics.trackPromptSelection(analyticsStringValueService.getOrderingVoucherPromptOptionSelected(), analyticsStringValueService.getConfirmationDialogPositiveButton())
            applyVouchersToActivity(vouchers, vouchersApplied)
        }
        builder.setNegativeButton(R.string.basket_voucher_confirmation_dialog_negative_button) { _, _ ->
            analytics.trackPromptSelection(analyticsStringValueService.getOrderingVoucherPromptOptionSelected(), analyticsStringValueService.getConfirmationDialogNegativeButton())
            placeOrder()
        }
        val dialog = builder.create()
        dialog.show()
        // getButton is read only after show(), since AlertDialog creates its buttons when shown.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val color = ContextCompat.getColor(requireContext(), R.color.alligator_accent_2)
        positiveButton.setTextColor(color)
    }

    /**
     * Depends on validatedBasket and voucherIds, both set earlier by presenter callbacks.
     */
    private fun placeOrder (){
        orderingActivityInterface.navigateToBasketWithVouchers(validatedBasket, OrderEntryPoint.COMPLETED_ORDER, voucherIds)
    }

    private fun setupRecyclerView() {
        with(requireView().findViewById<RecyclerView>(R.id.basket_menu_items_recyclerView)) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Called from onViewCreated, showProgress, hideProgress and showSelectedItems. The fields are
     * mutable vars, so each use repeats `?: return` instead of relying on the null check above.
     */
    private fun refreshBasket() {
        if (basket != null && orderingMenu != null && outlet != null) {
            presenter.onMenuTypeSelected(outlet ?: return, serviceType)
            showMenuItems(presenter.extractSelectedItems(basket ?: return), orderService)
            updateTotal(basket ?: return, orderingMenu ?: return)
            // A null or empty basketId picks placeOrder; any other id, such as "42", picks
            // placeOrderWithVouchers with the current vouchersApplied.
            if (basket?.basketId.isNullOrEmpty()) {
                presenter.placeOrder(basket ?: return, (orderingMenu ?: return).currency, outlet?.id ?: return, serviceType, orderService)
            }
            else {
                presenter.placeOrderWithVouchers(basket ?: return, (orderingMenu ?: return).currency, outlet?.id ?: return, serviceType, vouchersApplied, orderService)
            }
        }
    }

    override fun showTip(basketId: String) {
        orderingActivityInterface.showToast(basketId)
    }

    /**
     * Does nothing when the basket has no total list.
     */
    private fun updateTotal(basket: Basket, orderingMenu: OrderingMenu) {
        val total = basket.total
        if (total != null) {
            presenter.calculateTotal(total).run {
                // only the currency and the total are given, the other amounts keep their defaults
                BasketContract.Presenter.DefaultImpls.`onPriceBreakdownAvailable$default`(presenter, orderingMenu.currency, 0.0, 0.0, 0.0, this, 14, null)
            }
        }
    }

    /**
     * The prep-time label gets min and min + max; for example, min 10 and max 5 give 10 and 15.
     */
    override fun showSelectedCount(min: Int, max: Int) {
        requireView().findViewById<ListTable2ColumnRow>(R.id.basket_order_prep_time_row).run {
            setRightLabel(resources.getString(R.string.basket_prep_time, min, min + max))
        }
    }

    override fun showAlert(leadText: String?, header: String, body: String) {
        requireView().findViewById<ListItem>(R.id.basket_order_location_list_item).apply {
            setLeadText(leadText)
            setHeaderText(header)
            setBodyText(body)
        }
    }

    override fun showDialog(leadText: String?, body: String) {
        requireView().findViewById<ListItem>(R.id.basket_order_location_list_item).run {
            setLeadText(leadText)
            // The header shows the order reference taken from the activity rather than the
            // leadText or body.
            val reference = orderingActivityInterface.getOrderReference()
            setHeaderText(getString(R.string.order_location_table_number, reference))
            setBodyText(body)
        }
    }

    override fun showUnavailable() {
        requireView().findViewById<ListTable2ColumnRow>(R.id.basket_order_prep_time_row).goneView()
    }

    override fun navigateBack() {
        requireView().findViewById<ListItem>(R.id.basket_order_location_list_item).resetDividerSize()
    }

    override fun showOrderConfirmation() {
        requireView().findViewById<ListSpacer>(R.id.basket_spacer_bottom).goneView()
    }

    /**
     * Writes the left label of the subtotal row; showSubtotal writes its right label.
     */
    override fun showMessage(text: String) {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_subtotal)) {
            setLeftLabel(text)
        }
    }

    /* Total price breakdown */
    override fun showSubtotal(text: String) {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_subtotal)) {
            setRightLabel(text)
        }
    }

    override fun showVatRow() {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_vat)) {
            showView()
        }
    }

    override fun hideVatRow() {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_vat)) {
            goneView()
        }
    }

    /**
     * Writes into the VAT row, so the text is visible only while showVatRow has left that row
     * shown.
     */
    override fun showDeliveryFee(labelRight: String) {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_vat)) {
            setRightLabel(labelRight)
        }
    }

    /**
     * Sets the right label of the discounts row, whose visibility hideOptions and clearBasket
     * toggle.
     */
    override fun showServiceCharge(labelRight: String) {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_discounts)) {
            setRightLabel(labelRight)
        }
    }

    /**
     * Makes the discounts row visible; clearBasket hides it again.
     */
    override fun hideOptions() {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_discounts)) {
            showView()
        }
    }

    override fun clearBasket() {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_discounts)) {
            goneView()
        }
    }

    override fun showTotal(labelRight: String) {
        with(requireView().findViewById<ListTable2ColumnRow>(R.id.basket_list_table_2_column_row_total)) {
            setRightLabel(labelRight)
        }
    }

    override fun showDiscount(labelLeft: String) {
        with(requireView().findViewById<BarInfoTableRow>(R.id.basket_bar_info_layout)) {
            setLeftLabel(labelLeft)
        }
    }

    override fun showVoucherAmount(labelRight: String) {
        with(requireView().findViewById<BarInfoTableRow>(R.id.basket_bar_info_layout)) {
            setRightLabel(labelRight)
        }
    }

    override fun showValidatedBasket(basket: ValidatedBasket) {
        this.validatedBasket = basket
    }

    override fun showSelectedIds(selectedIds: ArrayList<Int>) {
        this.voucherIds = selectedIds
    }

    /**
     * Puts the checkout button into its loading state; showCheckout takes it out.
     */
    override fun showEmptyBasket() {
        requireView().findViewById<ButtonFullWidth>(R.id.basket_full_width_button).showLoading()
    }

    override fun showCheckout() {
        requireView().findViewById<ButtonFullWidth>(R.id.basket_full_width_button).hideLoading()
    }

    /**
     * Returns an empty string while no menu is loaded.
     */
    override fun getItemName(i: Int): String {
        return orderingMenu?.let {
            presenter.findMenuItemName(it, i)
        } ?: ""
    }

    /**
     * Returns null while no menu is loaded.
     */
    override fun getMenuItemOption(i: Int, j: Int): MenuItemOption? =
        orderingMenu?.let {
            presenter.findMenuItemOption(it, i, j)
        }

    /**
     * Builds a new adapter on each call; a missing menu currency becomes an empty string.
     */
    override fun showMenuItems(basketItems: List<SelectedMenuItem>, service: OrderService) {
        val currency = orderingMenu?.currency ?: ""
        BasketAdapter(basketItems, this, service, currency).also {
            basketItemsAdapter = it
        }.apply {
            requireView().findViewById<RecyclerView>(R.id.basket_menu_items_recyclerView).adapter = this
            val color = ContextCompat.getColor(requireContext(), R.color.alligator_utility_error)
            val icon = ColorDrawable(color)
            val deleteString = requireContext().getString(R.string.basket_delete_item)

            this.let {
                itemTouchInterface.createSwipeCallback(it, icon, deleteString)
            }.let {
                ItemTouchHelper(it).run {
                    // The previous swipe helper is detached before the new one attaches, so only
                    // one swipe-to-delete handler acts on the list.
                    basketItemTouchHelper?.attachToRecyclerView(null)
                    basketItemTouchHelper = this
                    attachToRecyclerView(requireView().findViewById(R.id.basket_menu_items_recyclerView))
                }
            }
        }
    }

    /**
     * Both progress callbacks simply rerun refreshBasket, which sends the basket to the presenter
     * again.
     */
    override fun showProgress() {
        refreshBasket()
    }

    override fun hideProgress() {
        refreshBasket()
    }

    /**
     * Shows the error dialog under a fixed tag; nothing is shown when fragmentManager is null.
     */
    override fun showException(t: Throwable) {
        fragmentManager?.let {
            BasketErrorDialogFragment(null, this, t).show(it, "MODAL_DIALOG_BASKET_ORDERING")
        }
    }

    /**
     * Only acts while a basket exists. The list must really be an ArrayList, or the cast throws
     * ClassCastException.
     */
    override fun showSelectedItems(newBasketItems: List<SelectedMenuItem>) {
        basket?.run {
            items = newBasketItems as ArrayList<SelectedMenuItem>

            // total is rebuilt from the item prices. Because it was just set, the elvis below adds
            // into this new list; items priced 2.5 and 4.0 give [2.5, 4.0].
            total = ArrayList()
            newBasketItems.takeUnless { it.isNullOrEmpty() }?.forEach {
                (total ?: ArrayList<Double>()).add(it.price)
            }

            // Removing the last item leaves the screen and restarts the presenter; otherwise the
            // refreshed basket is sent again.
            if (newBasketItems.isEmpty()) {
                orderingActivityInterface.onBackPressed()
                presenter.onViewReady()
            }
            else {
                refreshBasket()
            }
        }
    }

    /**
     * setAppliedVouchers always runs first. The branches are checked in order, and vouchersToApply
     * must be an ArrayList for the cast.
     */
    override fun showVoucherGroups(
        allVoucherList: List<VoucherOrdering>,
        vouchersToApply: List<VoucherOrdering>,
        voucherUnableToApply: List<VoucherOrdering>
    ) {
        setAppliedVouchers(vouchersToApply as ArrayList<VoucherOrdering>)
        when {
            // Only the first voucher that cannot be applied is named in the dialog; the toggle is
            // still set up.
            allVoucherList.isNotEmpty() && voucherUnableToApply.isNotEmpty() -> {
                getString(R.string.basket_fragment_error_title_text).let { title ->
                    val body = getString(R.string.basket_fragment_unable_vouchers_body_text, voucherUnableToApply.first().name)
                    getString(R.string.ok_got_it).run {
                        orderingActivityInterface.displayInformationDialog(title, body, this)
                    }
                }
                setupVoucherToggle(allVoucherList, vouchersToApply)
            }
            allVoucherList.isNotEmpty() && voucherUnableToApply.isEmpty() -> {
                setupVoucherToggle(allVoucherList, vouchersToApply)
            }
            // With no vouchers listed but some to apply, the "no eligible" message is shown. With
            // neither, the next branch shows the "no applicable" message.
            allVoucherList.isEmpty() && vouchersToApply.isNotEmpty() -> {
                getString(R.string.basket_fragment_vouchers_no_eligible_title_text).also { title ->
                    val body = getString(R.string.basket_fragment_vouchers_no_eligible_body_text)
                    showNoVouchersMessage(title, body)
                }
            }
            allVoucherList.isEmpty() -> {
                getString(R.string.basket_fragment_vouchers_no_applicable_title_text).also { title ->
                    val body = getString(R.string.basket_fragment_vouchers_no_applicable_body_text)
                    showNoVouchersMessage(title, body)
                }
            }
        }
    }

    /**
     * Rebuilds the applied list from the new value and passes the same list to the activity.
     */
    private fun setAppliedVouchers(vouchersApplied: ArrayList<VoucherOrdering>) {
        this.vouchersApplied = vouchersApplied
        setupVouchersList()
        orderingActivityInterface.navigateToVouchers(vouchersApplied)
    }

    /**
     * Enables the header's right image as the voucher toggle and disables the header itself, the
     * opposite of showNoVouchersMessage.
     */
    private fun setupVoucherToggle(allVoucherList: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>) {
        with(requireView().findViewById<ListSectionHeader>(R.id.basket_list_section_header_use_vouchers).rightImage) {
            val iconPadding = resources.getDimensionPixelOffset(R.dimen.space_medium)
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            isEnabled = true
            setOnClickListener {
                analytics.trackMessage(analyticsStringService.getApplyVoucherToBasket())
                applyVouchersToActivity(allVoucherList, vouchersApplied)
            }
        }
        requireView().findViewById<ListSectionHeader>(R.id.basket_list_section_header_use_vouchers).apply {
            isEnabled = false
        }
    }

    /**
     * Disables the right image and makes the header clickable, opening the payment-method screen
     * with the title, message and support service.
     */
    private fun showNoVouchersMessage(title: String, message: String) {
        with(requireView().findViewById<ListSectionHeader>(R.id.basket_list_section_header_use_vouchers).rightImage) {
            isEnabled = false
        }
        requireView().findViewById<ListSectionHeader>(R.id.basket_list_section_header_use_vouchers).apply {
            setOnClickListener {
                orderingActivityInterface.navigateToPaymentMethod(title, message, zendeskService)
            }
            isEnabled = true
        }
    }

    private fun applyVouchersToActivity(allVoucherList: List<VoucherOrdering>, vouchersApplied: List<VoucherOrdering>) {
        orderingActivityInterface.updateVoucherList(allVoucherList, vouchersApplied)
    }

    /**
     * Creates a fresh layout manager and adapter on each call, so the list shows the current
     * vouchersApplied.
     */
    private fun setupVouchersList() {
        requireView().findViewById<RecyclerView>(R.id.basket_vouchers_applied_list_rv).setHasFixedSize(true)
        LinearLayoutManager(context).apply {
            requireView().findViewById<RecyclerView>(R.id.basket_vouchers_applied_list_rv).layoutManager = this
            BasketVouchersAdapter(vouchersApplied, this@BasketFragment).apply {
                requireView().findViewById<RecyclerView>(R.id.basket_vouchers_applied_list_rv).adapter = this
            }
        }
    }

    /**
     * Passes the nullable fields as they stand; the presenter gets nulls when the arguments were
     * incomplete.
     */
    private fun loadBasket() {
        presenter.onBasketReady(basket, orderingMenu, outlet)
    }

    /**
     * Forwards with the current menu, basket and outlet, any of which may be null.
     */
    override fun addSelectedItem(item: SelectedMenuItem) {
        presenter.onItemSelected(item, orderingMenu, basket, outlet)
    }

    /**
     * An empty note is passed as null, so the row shows no body text; without notes allowed, the
     * row is hidden.
     */
    private fun setupNotesRow() {
        if (allowBasketNotes) {
            with(requireView().findViewById<StandardRow>(R.id.basket_list_section_header_notes)) {
                setBodyTwo(if (basketNotes.isNullOrEmpty()) null else basketNotes)
                setOnClickListener {
                    analytics.trackMessage(analyticsStringService.getBasketNotes())
                    orderingActivityInterface.refreshBasket()
                }
            }
        } else {
            with(requireView().findViewById<StandardRow>(R.id.basket_list_section_header_notes)) {
                goneView()
            }
        }
    }

    /**
     * Passed straight to the activity, which decides where navigateTo leads.
     */
    override fun updateSelectedItem(item: SelectedMenuItem, index: Int, navigateTo: String) {
        orderingActivityInterface.updateSelectedItem(item, index, navigateTo)
    }
}
