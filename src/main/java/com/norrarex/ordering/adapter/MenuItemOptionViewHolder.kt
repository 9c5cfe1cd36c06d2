/*
 * Binds one menu option row of a RecyclerView to its ListControl in one of three modes: single
 * choice with a radio button, limited multi-choice with a check box, or counted add-ons. Each show
 * method sets the control mode, fills in the name and price through bindOption, and restores
 * earlier choices from SharedPreferenceHelper or the savedSelections id list. Click listeners are
 * attached only when the option is in stock. The selection lists and radio button list come from
 * the caller and are shared by every row of a group, so rows change the same ArrayLists. After a
 * change, the holder passes the group's current list to MenuOptionsView.showOptions. Choices
 * persist under preference keys built from the group name: a string for single choice, a string
 * set for limited choice, and an int keyed by group name plus option name for add-ons.
 */
package com.norrarex.ordering.adapter

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.MenuItemOption
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.ordering.R
import com.norrarex.ordering.pricing.MenuPricingKt.calculateMenuItemOptionPrice
import com.norrarex.ordering.ui.MenuOptionsView
import com.norrarex.norrarex.components.ListControl
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.utils.context.NumberUtils

class MenuItemOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    MenuItemOptionContract.OptionView {
    /**
     * The presenter is created with this holder as its view.
     */
    val presenter: OptionsViewContract = MenuItemOptionPresenter(this)

    /**
     * The row is restored as checked when isOptionSelected agrees and the option is in stock.
     * Restoring goes through selectSingleOption, so it also replaces the group's earlier choice,
     * rewrites the saved string and notifies the fragment.
     */
    override fun showSingleSection(
        menuItemOption: MenuItemOption,
        currency: String,
        selectedItemId: Int,
        position: Int,
        userSingleItemSelected: ArrayList<MenuItemOption>,
        singleRadioButtonSelected: ArrayList<RadioButton>,
        menuItemFragmentInterface: MenuOptionsView,
        menuItemOptionGroup: MenuItemOptionGroup,
        optionService: OrderService,
        savedSelections: List<Int>?,
        isInStock: Boolean,
    ) {
        itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
            .setRadioButtonMode()

        bindOption(menuItemOption, currency, optionService, false, isInStock)

        if (isOptionSelected(
                menuItemOption,
                SharedPreferenceHelper.getString(menuItemOptionGroup.name, itemView.context),
                containsOptionId(savedSelections, menuItemOption)
            ) && isInStock) {
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control).radioButton.isChecked =
                true
            selectSingleOption(
                menuItemOption,
                userSingleItemSelected,
                singleRadioButtonSelected,
                selectedItemId,
                menuItemFragmentInterface,
                menuItemOptionGroup
            )
        } else {
            // The radio button is cleared explicitly because RecyclerView reuses holders, and a
            // checked state left over from another row would otherwise stay visible.
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control).radioButton.isChecked =
                false
        }
        if (isInStock) {
            itemView.setOnClickListener {
                selectSingleOption(
                    menuItemOption,
                    userSingleItemSelected,
                    singleRadioButtonSelected,
                    selectedItemId,
                    menuItemFragmentInterface,
                    menuItemOptionGroup
                )
            }
        }
    }

    /**
     * Returns true in three cases: the option is the default and nothing is saved for the group,
     * its name equals the saved string, or its id is in savedSelections. For example, a default
     * option "Small" with a blank saved string is selected even if savedSelections is null.
     */
    private fun isOptionSelected(
        item: MenuItemOption,
        optionSelected: String,
        containsOptionId: Boolean,
    ): Boolean {
        return (item.default && optionSelected.isBlank()) || optionSelected == item.name || containsOptionId
    }

    /**
     * Updates the shared single-choice lists and the preference first, then reports the group's
     * one-item list to the fragment.
     */
    private fun selectSingleOption(
        menuItemOption: MenuItemOption,
        userSingleItemSelected: ArrayList<MenuItemOption>,
        singleRadioButtonSelected: ArrayList<RadioButton>,
        selectedItemId: Int,
        menuItemFragmentInterface: MenuOptionsView,
        menuItemOptionGroup: MenuItemOptionGroup,
    ) {
        selectRadioButton(
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control).radioButton,
            menuItemOption,
            userSingleItemSelected,
            singleRadioButtonSelected,
            menuItemOptionGroup
        )

        menuItemFragmentInterface.showOptions(
            menuItemOptionGroup,
            userSingleItemSelected,
            selectedItemId
        )
    }

    /**
     * Check-box mode for a group that allows up to selectionLimit choices. This row receives the
     * group's shared text views so it can disable or restore them as the count reaches or leaves
     * the limit.
     */
    override fun showLimitedSection(
        menuItemOption: MenuItemOption,
        currency: String,
        selectedItemId: Int,
        selectionLimit: Int,
        userLimitedItemsSelected: ArrayList<MenuItemOption>,
        limitedSectionTextViews: ArrayList<AppCompatTextView>,
        menuItemFragmentInterface: MenuOptionsView,
        menuItemOptionGroup: MenuItemOptionGroup,
        optionService: OrderService,
        savedSelections: List<Int>?,
        isInStock: Boolean,
    ) {
        val listControl =
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
        listControl.setCheckBoxMode()
        listControl.setLimitedSectionsTextViews(limitedSectionTextViews)

        bindOption(menuItemOption, currency, optionService, true, isInStock)

        // The restore uses onResume = true so toggleOption does not add the name to the saved
        // string set again.
        if (isInSelectedSet(
                menuItemOption,
                SharedPreferenceHelper.getStringSet(menuItemOptionGroup.name, listControl.context),
                containsOptionId(savedSelections, menuItemOption)
            ) && isInStock) {
            toggleOption(
                listControl,
                menuItemOption,
                selectionLimit,
                userLimitedItemsSelected,
                menuItemOptionGroup,
                true
            )
            menuItemFragmentInterface.showOptions(
                menuItemOptionGroup,
                userLimitedItemsSelected,
                selectedItemId
            )
        }

        // This runs after the restore, so when earlier rows have already filled the shared list
        // the row is disabled at once. For example, with a limit of 2 and two rows already
        // restored, a third row binds disabled.
        if (userLimitedItemsSelected.size == selectionLimit) {
            listControl.disableLimitedSectionViews()
        }

        if (isInStock) {
            listControl.setOnClickListener { view ->
                toggleOption(
                    view,
                    menuItemOption,
                    selectionLimit,
                    userLimitedItemsSelected,
                    menuItemOptionGroup,
                    false
                )
                menuItemFragmentInterface.showOptions(
                    menuItemOptionGroup,
                    userLimitedItemsSelected,
                    selectedItemId
                )
            }
        }
    }

    /**
     * Same rules as isOptionSelected but against a saved set. The default counts only when the set
     * is empty, so any saved name in the group turns defaults off.
     */
    private fun isInSelectedSet(
        item: MenuItemOption,
        optionSelected: Set<String>,
        containsOptionId: Boolean,
    ): Boolean {
        return (item.default && optionSelected.isEmpty()) || optionSelected.contains(item.name) || containsOptionId
    }

    /**
     * Add-ons hide the selection controls and count repeated taps instead. Each tap adds another
     * copy of the option to userAddOnsSelected, up to selectionLimit in total for the group.
     */
    override fun showAddOnSection(
        menuItemOption: MenuItemOption,
        currency: String,
        selectedItemId: Int,
        selectionLimit: Int,
        userAddOnsSelected: ArrayList<MenuItemOption>,
        addOnSectionTextViews: ArrayList<AppCompatTextView>,
        menuItemFragmentInterface: MenuOptionsView,
        menuItemOptionGroup: MenuItemOptionGroup,
        optionService: OrderService,
        savedSelections: List<Int>?,
        isInStock: Boolean,
    ) {
        itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
            .hideSelectionControls()
        itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
            .setAddsTextViews(addOnSectionTextViews)
        bindOption(menuItemOption, currency, optionService, true, isInStock)

        if (isInStock) {
            bindListeners(
                menuItemOption,
                menuItemOptionGroup,
                userAddOnsSelected,
                selectionLimit,
                selectedItemId,
                menuItemFragmentInterface
            )
        }

        // Each id in savedSelections that matches this option adds one unit with resume = true, so
        // the stored count is not incremented during restore.
        savedSelections?.let {
            savedSelections.forEach {
                if (it == menuItemOption.id) {
                    addLimitedOption(
                        menuItemOption,
                        menuItemOptionGroup,
                        userAddOnsSelected,
                        selectionLimit,
                        selectedItemId,
                        menuItemFragmentInterface,
                        true
                    )
                }
            }
        }

        //restore count
        val savedCount =
            SharedPreferenceHelper.getInt(menuItemOptionGroup.name + menuItemOption.name, itemView.context, 0)
        // savedCount defaults to 0 when nothing is stored. Every unit is re-added with resume =
        // true and is still capped by addLimitedOption. For example, a stored count of 3 with a
        // limit of 2 adds two units, but showOptions is called three times.
        for (i in 0 until savedCount) {
            addLimitedOption(
                menuItemOption,
                menuItemOptionGroup,
                userAddOnsSelected,
                selectionLimit,
                selectedItemId,
                menuItemFragmentInterface,
                true
            )
        }
    }

    /**
     * In stock maps to state 0, and out of stock maps to state 1.
     */
    override fun setInStock(inStock: Boolean) {
        val state = if (inStock) 0 else 1

        val listControl = itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
        listControl.setItemOptionState(state)
    }

    /**
     * The price is shown only when the computed price is nonzero and the option is in stock. A
     * zero price, or any out-of-stock option, leaves the price hidden. isMultiSelect is true for
     * limited and add-on rows and false for single choice.
     */
    private fun bindOption(
        menuItemOption: MenuItemOption,
        currency: String,
        optionService: OrderService,
        isMultiSelect: Boolean,
        isInStock: Boolean,
    ) {
        itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
            .setOptionName(menuItemOption.name)
        itemView.findViewById<ListControl>(R.id.item_detail_options_list_control).hidePrice()
        val price = calculateMenuItemOptionPrice(menuItemOption, optionService)
        if (!NumberUtils.isZero(price) && isInStock) {
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
                .setPrice(
                    price,
                    currency,
                    isMultiSelect
                )
        } else {
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control).hidePrice()
        }
    }

    /**
     * toggleChecked receives the current shared count and the limit and returns whether the row
     * ended up checked. When checked, the option is appended and its name is saved unless this is
     * a restore. When unchecked, the option is removed and its name is always deleted from the
     * saved set.
     */
    private fun toggleOption(
        view: View,
        menuItemOption: MenuItemOption,
        selectionLimit: Int,
        userItemAddOnsSelected: ArrayList<MenuItemOption>,
        menuItemOptionGroup: MenuItemOptionGroup,
        onResume: Boolean,
    ) {
        if (view.findViewById<ListControl>(R.id.item_detail_options_list_control)
                .toggleChecked(userItemAddOnsSelected.size, selectionLimit)
        ) {
            userItemAddOnsSelected.add(menuItemOption)
            view.findViewById<ListControl>(R.id.item_detail_options_list_control)
                .removeLimitedSectionViews()
            if (!onResume) {
                SharedPreferenceHelper.addToStringSet(
                    menuItemOptionGroup.name,
                    menuItemOption.name,
                    itemView.context
                )
            }
            // With a limit of 2, the first check takes the size from 0 to 1 and the second from 1
            // to 2, which disables the group's remaining rows.
            if (userItemAddOnsSelected.size == selectionLimit) {
                view.findViewById<ListControl>(R.id.item_detail_options_list_control)
                    .disableLimitedSectionViews()
            }
        } else {
            // ArrayList.remove deletes only the first element equal to the option.
            userItemAddOnsSelected.remove(menuItemOption)
            if (userItemAddOnsSelected.size < selectionLimit) {
                view.findViewById<ListControl>(R.id.item_detail_options_list_control)
                    .restoreLimitedSectionViews()
            }
            SharedPreferenceHelper.removeFromStringSet(menuItemOptionGroup.name, menuItemOption.name, itemView.context)
        }
    }

    /**
     * Keeps at most one radio button and one option in the shared lists. When both already hold
     * exactly one entry, the old button is unselected and the old option dropped before the new
     * pair is added. The group's saved string is then overwritten with this option's name.
     */
    private fun selectRadioButton(
        radioButton: RadioButton,
        menuItemOption: MenuItemOption,
        userSingleItemSelected: ArrayList<MenuItemOption>,
        singleRadioButtonSelected: ArrayList<RadioButton>,
        menuItemOptionGroup: MenuItemOptionGroup,
    ) {
        // On the first choice in a group both lists are empty, so nothing is unselected.
        if (singleRadioButtonSelected.size == 1 && userSingleItemSelected.size == 1) {
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
                .unselectFirstRadioButton(singleRadioButtonSelected)
            userSingleItemSelected.removeAt(0)
        }

        itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
            .addSelectedRadioButton(singleRadioButtonSelected, radioButton)
        userSingleItemSelected.add(menuItemOption)

        SharedPreferenceHelper.putString(
            menuItemOptionGroup.name,
            menuItemOption.name, itemView.context
        )
    }

    /**
     * A tap on the row adds one unit. The delete icon lowers the stored count by one but removes
     * every copy of this option from the list, then resets the row's add-on display and reports
     * the new list.
     */
    private fun bindListeners(
        menuItemOption: MenuItemOption,
        menuItemOptionGroup: MenuItemOptionGroup,
        userItemAddOnsSelected: ArrayList<MenuItemOption>,
        maxSelections: Int,
        selectedItemId: Int,
        menuItemFragmentInterface: MenuOptionsView,
    ) {
        itemView.setOnClickListener {
            addLimitedOption(
                menuItemOption,
                menuItemOptionGroup,
                userItemAddOnsSelected,
                maxSelections,
                selectedItemId,
                menuItemFragmentInterface,
                false
            )
        }

        val deleteIcon =
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control).deleteIcon
        deleteIcon.setOnClickListener {
            SharedPreferenceHelper.decrementInt(
                menuItemOptionGroup.name + menuItemOption.name, itemView.context
            )
            removeOption(userItemAddOnsSelected, menuItemOption)
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
                .resetAddOnSection()
            menuItemFragmentInterface.showOptions(
                menuItemOptionGroup,
                userItemAddOnsSelected,
                selectedItemId
            )
        }

        // When selectedItemId is 0 and nothing has been added yet, the fragment is sent the empty
        // list once at bind time.
        if (selectedItemId == 0 && userItemAddOnsSelected.size == 0) {
            menuItemFragmentInterface.showOptions(
                menuItemOptionGroup,
                userItemAddOnsSelected,
                selectedItemId
            )
        }
    }

    /**
     * Adds a unit only while the shared list is below maxSelections, and disables the group's
     * add-on views when the list reaches the limit. The count preference is incremented only for
     * user taps, not when resume is true. showOptions runs even when the limit blocked the add.
     */
    private fun addLimitedOption(
        menuItemOption: MenuItemOption,
        menuItemOptionGroup: MenuItemOptionGroup,
        userItemAddOnsSelected: ArrayList<MenuItemOption>,
        maxSelections: Int,
        selectedItemId: Int,
        menuItemFragmentInterface: MenuOptionsView,
        resume: Boolean,
    ) {
        if (userItemAddOnsSelected.size < maxSelections) {
            if (!resume) {
                SharedPreferenceHelper.incrementInt(
                    menuItemOptionGroup.name + menuItemOption.name, itemView.context
                )
            }
            userItemAddOnsSelected.add(menuItemOption)
            itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
                .incrementQuantity()
            if (userItemAddOnsSelected.size == maxSelections) {
                itemView.findViewById<ListControl>(R.id.item_detail_options_list_control)
                    .disableAddOnViews()
            }
        }
        menuItemFragmentInterface.showOptions(
            menuItemOptionGroup,
            userItemAddOnsSelected,
            selectedItemId
        )
    }

    /**
     * Copies every element not equal to option, empties the list and re-adds the copies. This
     * removes all equal entries, keeps the order of the rest, and keeps the same ArrayList
     * instance that other rows and the caller hold.
     */
    private fun removeOption(list: ArrayList<MenuItemOption>, option: MenuItemOption) {
        val tempList = ArrayList<MenuItemOption>()
        list.forEach {
            if (it != option) {
                tempList.add(it)
            }
        }
        // Passing the list to its own removeAll empties it.
        list.removeAll(list)
        if (tempList.isNotEmpty()) {
            tempList.forEach {
                list.add(it)
            }
        }
    }

    /**
     * Returns false when savedSelections is null or empty; otherwise returns true as soon as an id
     * equals the option's id.
     */
    private fun containsOptionId(
        savedSelections: List<Int>?,
        menuItemOption: MenuItemOption,
    ): Boolean {
        savedSelections?.let {
            savedSelections.forEach {
                if (it == menuItemOption.id) {
                    return true
                }
            }
        }
        return false
    }
}
