/*
 * Shows a searchable radio list of retailer groups and passes the user's pick to the presenter.
 * newInstance stores a type number in the arguments, and onCreate turns it into placeType. onStart
 * asks the presenter to load groups for that type. The presenter answers through
 * showRetailerGroups, which builds one button per group, using the group's id as the view id. The
 * search box, checkRetailerGroup and the continue button all find buttons by that shared id, so
 * placeType must be set before onStart runs.
 */
package com.norrarex.norrarex.places

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.RetailerGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.mvp.ErrorView
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.ui.views.ToggleRadioButton
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.goneView as gone
import com.norrarex.norrarex.utils.showView as show
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_choose_my_place.*
import javax.inject.Inject

class ChooseMyPlaceFragment : PublishLifecycleFragment(), PlacesView {

    @Inject
    lateinit var presenter: PlacesPresenterInterface

    @Inject
    lateinit var placeRepository: AnalyticsTracker

    /**
     * Last list passed to showRetailerGroups; it stays empty until then, so typing earlier hides
     * or shows nothing.
     */
    private var retailerGroups: List<RetailerGroup> = emptyList()

    /**
     * Set in onCreate, which runs before onViewCreated and onStart read it.
     */
    lateinit var placeType: SectionHeader

    companion object Factory {
        /**
         * The type number is stored in the arguments so onCreate can read it back, including after
         * the fragment is recreated.
         */
        fun newInstance(dataCapture: Int): ChooseMyPlaceFragment {
            return ChooseMyPlaceFragment().also {
                it.arguments = Bundle().apply { putInt("set_my_place_type", dataCapture) }
            }
        }
    }

    override fun showError(error: Throwable) {
        ErrorView.ErrorDefaults.handleError(this, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter is already set by the later
        // lifecycle calls that use it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Type 0 selects the university places, anything else the corporate ones
        placeType = when (arguments?.getInt("set_my_place_type")) {
            // If the arguments exist but lack the key, getInt gives 0 and picks university; only
            // missing arguments give null and fall to corporate.
            0 -> UniversityHeader.INSTANCE
            else -> CorporateRetailerType.INSTANCE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_choose_my_place, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        choose_place_list.setOnCheckedChangeListener { _, checkedId ->
            choose_place_continue.show()
            // RadioGroup reports -1 when nothing is checked, so the button appears but stays
            // disabled.
            choose_place_continue.isEnabled = checkedId != -1
        }

        choose_place_continue.setOnClickListener {
            // The checked id is resolved to a child index, and that child's id and label are sent;
            // the id equals the group id set in createRadioButton.
            choose_place_list.indexOfChild(activity?.findViewById<View>(choose_place_list.checkedRadioButtonId))
                    .let {
                        val id = (choose_place_list.getChildAt(it) as AppCompatRadioButton).id

                        val name = (choose_place_list.getChildAt(it) as AppCompatRadioButton).text.toString()

                        presenter.selectRetailerGroup(id, name, placeType)
                    }
        }

        if(placeType is UniversityHeader) {
            choose_place_select.text = resources.getString(R.string.choose_my_place_university_title)
        } else {
            choose_place_select.text = resources.getString(R.string.choose_my_place_corporate_title)
        }

        choose_place_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterGroups(s)
            }
        })
    }

    override fun checkRetailerGroup(retailerGroupId: Int, retailerType: String) {
        choose_place_list.findViewById<RadioButton>(retailerGroupId).isChecked = true
        // Setting isChecked fires the group listener, which shows the continue button, so hiding
        // it must come after.
        choose_place_continue.gone()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; showRetailerGroups clears old buttons first, so a reload does not
        // duplicate them.
        presenter.loadRetailerGroups(placeType)
    }

    override fun showLoading() {
        choose_place_progress.show()
    }

    override fun hideLoading() {
        choose_place_progress.gone()
    }

    // Queries of one or two characters leave the list as it is; an empty query shows every group
    private fun filterGroups(s: CharSequence) {
        when {
            // With the query "caf", every group button is hidden, then only those whose title
            // contains "caf" in any case, such as "Cafe Nord", are shown again.
            s.length > 2 -> {
                choose_place_list.show()

                val filteredGroups = retailerGroups.filter { retailerGroup ->
                    retailerGroup.title!!.contains(s, ignoreCase = true)
                }

                retailerGroups.forEach {
                    activity?.findViewById<ToggleRadioButton?>(it.id)?.gone()
                }

                filteredGroups.forEach {
                    activity?.findViewById<ToggleRadioButton?>(it.id)?.show()
                }
            }
            s.isEmpty() -> {
                // Continue is disabled even if a button is still checked, until the selection
                // changes again.
                choose_place_continue.isEnabled = false

                retailerGroups.forEach {
                    activity?.findViewById<ToggleRadioButton?>(it.id)?.show()
                }
            }
        }
    }

    override fun showRetailerGroups(groups: List<RetailerGroup>) {
        choose_place_list.orientation = RadioGroup.VERTICAL
        // Clears buttons from an earlier load before adding the new ones.
        choose_place_list.removeAllViews()

        groups.map {
            // Create a new button for every retailer group to add to view
            createRadioButton(it)
        }.forEach {
            // Add new button to view
            choose_place_list.addView(it)
        }

        // Saved after the buttons exist, so filterGroups finds a view for each group id.
        retailerGroups = groups

        choose_place_list.show()
    }

    private fun createRadioButton(group: RetailerGroup): View = ToggleRadioButton(context).apply {
        text = group.title
        // The group id becomes the view id, which is how filterGroups and checkRetailerGroup find
        // this button.
        id = group.id

        setTextColor(context.getColorCompat(R.color.primary))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only when the fragment itself is destroyed, not when its view
        // is.
        presenter.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showMessage(errorMessage: String) {
        // The message is shown on the screen's root layout for the long duration.
        Snackbar.make(
                choose_place_root, errorMessage,
                Snackbar.LENGTH_LONG
        ).show()
    }
}
