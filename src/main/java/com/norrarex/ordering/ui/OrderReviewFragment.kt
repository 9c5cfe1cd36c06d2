/*
 * Shows the order review screen: it reads the outlet, basket, currency, menu type, table number
 * and age-warning flag from its arguments, fills the totals itself, and hands the rest to the
 * summary presenter. The presenter then drives the SummaryView overrides below, which show, hide
 * or fill rows. Pressing pay goes through the presenter, which calls back into navigateToPayment.
 * Every view method calls requireView, so it may only run between onViewCreated and the view's
 * destruction.
 */
package com.norrarex.ordering.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.ordering.R
import com.norrarex.ordering.summary.SummaryContract
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.components.ListSpacer
import com.norrarex.norrarex.components.ListTable2ColumnRow
import com.norrarex.norrarex.components.ListTableTotalRow
import com.norrarex.norrarex.components.button.ButtonFullWidth
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.formatCurrency
import com.norrarex.norrarex.utils.goneView as gone
import com.norrarex.norrarex.utils.hideView as hide
import com.norrarex.norrarex.utils.showView as show
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OrderReviewFragment : PublishLifecycleFragment(), SummaryContract.SummaryView {
	
	private var outlet: Outlet? = null
	private var currency: String? = null
	private var tableNumber: String? = null
	private var minimumAgeWarning: Boolean = false
	private var basket: ValidatedBasket? = null
	private lateinit var menuType: MenuType

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so that presenter and the other @Inject fields are
		// set before presenter.onStart uses them.
		AndroidSupportInjection.inject(this)
		super.onCreate(savedInstanceState)
		presenter.onStart()
		// Arguments are expected to come from newInstance; if there are none, menuType stays
		// uninitialized and onViewCreated throws when it passes it to the presenter.
		arguments?.let { args ->
			outlet = args.getParcelable<Parcelable>("OrderReviewFragment.EXTRA_OUTLET") as Outlet?
			basket = args.getParcelable<Parcelable>("OrderReviewFragment.EXTRA_BASKET") as ValidatedBasket?
			currency = args.getString("OrderReviewFragment.EXTRA_CURRENCY")
			// A missing menu type makes this cast fail, because a null cannot be cast to the
			// non-null MenuType.
			menuType = args.getSerializable("OrderReviewFragment.EXTRA_MENU_TYPE") as MenuType
            tableNumber = args.getString("OrderReviewFragment.EXTRA_TABLE_NUMBER")
			minimumAgeWarning = args.getBoolean("OrderReviewFragment.EXTRA_MINIMUM_AGE_WARNING")
		}
	}

	@Inject
	lateinit var presenter: SummaryContract.SummaryPresenter

	@Inject
	lateinit var orderingActivityInterface: OrderingActivityInterface

	@Inject
	lateinit var tracker: ExperimentService

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_order_review, container, false)
	}

	/**
	 * Static rows are set up first, then the presenter fills the rest from the fragment's own
	 * fields. Only after that is the activity's basket cleared, which does not change the fields
	 * this fragment keeps.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		setupToolbar()
		setupPayButton()
		updateTotals()
		setupDataTransmittanceDescription()
		presenter.showSummary(outlet, basket, currency, menuType, minimumAgeWarning)
		orderingActivityInterface.clearBasket()
	}

	private fun setupToolbar() {
		requireView().findViewById<Toolbar>(R.id.order_review_toolbar).run {
			setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
			// Safe call: if the fragment is detached, the click does nothing.
			setNavigationOnClickListener { activity?.onBackPressed() }
		}
	}

	override fun hideDiscount(){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_discounts).gone()
	}
	/**
	 * Shows the discount row that showDiscount filled.
	 */
	override fun showDiscountLabel(){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_discounts).show()
	}
	override fun showDiscount(discounts:String){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_discounts).setRightLabel(discounts)
	}
	override fun showTax(vat:String){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_vat).setRightLabel(vat)
	}
	override fun showTaxIncluded(){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_vat).show()
	}
	override fun hideTax(){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_vat).gone()
	}

	override fun showSubTotal(leftLabel:String,rightLabel:String){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_subtotal).apply {
			setLeftLabel(leftLabel)
			setRightLabel(rightLabel)
		}
	}

	/**
	 * Sums the quantity of every line: lines with quantities 2 and 3 show 5 items. The total row
	 * shows the basket's gross total in the given currency. With no basket, the row is left as
	 * inflated.
	 */
	private fun updateTotals() {
		basket?.let {
			val itemQuantity = it.basketItems.sumBy { basketItem -> basketItem.quantity }
			requireView().findViewById<ListTableTotalRow>(R.id.order_review_total_row).setItemsQuantity(itemQuantity)
			requireView().findViewById<ListTableTotalRow>(R.id.order_review_total_row)
					.setAmount(formatCurrency(it.total.gross, currency))
		}
	}

	/**
	 * Shows the minimum-age item; hideMinimumAgeWarning removes it with gone().
	 */
	override fun showMinimumAgeWarning() {
		requireView().findViewById<ListItem>(R.id.order_review_minimum_age_list_item).show()
	}

	override fun hideMinimumAgeWarning() {
		requireView().findViewById<ListItem>(R.id.order_review_minimum_age_list_item).gone()
	}

	private fun setupPayButton() {
		// The click only informs the presenter; it decides whether to call navigateToPayment.
		requireView().findViewById<ButtonFullWidth>(R.id.order_review_pay_button).setOnButtonClickListener {
			presenter.onContinue()
		}
	}

	override fun showOutletDetails(headerTitle: String?,headerLabel: String, address: String) {
		requireView().findViewById<ListItem>(R.id.order_review_collection_point).apply {
			setLeadText(headerTitle)
			setHeaderText(headerLabel)
			setBodyText(address)
		}
	}

	/**
	 * Unlike showOutletDetails, the header is built from the table number string. That number may
	 * be null if newInstance got none.
	 */
	override fun showOutletAddress(headerLabel: String?,address: String) {
		requireView().findViewById<ListItem>(R.id.order_review_collection_point).apply {
			setLeadText(headerLabel)
			setHeaderText(getString(R.string.order_location_table_number, tableNumber))
			setBodyText(address)
		}
	}
	override fun resetCollectionPointDivider() {
		requireView().findViewById<ListItem>(R.id.order_review_collection_point).apply {
			resetDividerSize()
		}
	}

	override fun showCompletionTime(low: Int, high: Int) {
		// Fills the preparation-time template with the range, for example low 10 and high 15.
		val prepTimeText = getString(R.string.order_review_prep_time_template, low, high)
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_prep_time).setRightLabel(prepTimeText)
	}

	override fun hidePrepTimeSpacer(){
		requireView().findViewById<ListSpacer>(R.id.order_review_prep_time_spacer_bottom).gone()
	}

	override fun hidePrepTime(){
		requireView().findViewById<ListTable2ColumnRow>(R.id.order_review_prep_time).gone()
	}

	override fun navigateToPayment() {
		// A new BasketListener wraps the same activity interface, so a basket validated during
		// payment leads to navigateToBasketCheckout.
		orderingActivityInterface.navigateToPayment(BasketListener(orderingActivityInterface))
	}

	private fun setupDataTransmittanceDescription() {
		// The outlet type string is inserted into the data transmission description template.
		val outlet = getString(R.string.outlet_type)
		requireView().findViewById<ListItem>(R.id.order_review_data_transmittance_list_item).setBodyText(getString(R.string.ordering_data_transmittance_description, outlet))
	}

	companion object{
		/**
		 * The keys must match those read in onCreate. Currency is non-null here even though
		 * onCreate reads it into a nullable field.
		 */
		fun newInstance(outlet: Outlet?, basket: ValidatedBasket?,currency:String,menuType: MenuType, tableNumber:String?, minimumAgeWarning: Boolean): OrderReviewFragment =
				OrderReviewFragment().apply {
					arguments = Bundle().apply {
						putParcelable("OrderReviewFragment.EXTRA_OUTLET", outlet)
						putParcelable("OrderReviewFragment.EXTRA_BASKET", basket)
						putString("OrderReviewFragment.EXTRA_CURRENCY", currency)
						putSerializable("OrderReviewFragment.EXTRA_MENU_TYPE", menuType)
						putString("OrderReviewFragment.EXTRA_TABLE_NUMBER", tableNumber)
						putBoolean("OrderReviewFragment.EXTRA_MINIMUM_AGE_WARNING", minimumAgeWarning)
					}
				}
	}
}
