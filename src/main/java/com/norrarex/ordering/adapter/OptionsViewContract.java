/*
 * Presenter contract for one option row. bindOption takes the group, the option, the currency, the
 * shared selection and text view lists, both callbacks, the order service and a list of ids, and
 * unbind defaults to doing nothing.
 */
package com.norrarex.ordering.adapter;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuOptionsView;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.viewholder.Bindable;

import java.util.ArrayList;
import java.util.List;

public interface OptionsViewContract extends Bindable {
    /**
     * OptionsAdapter passes the same list instances for every row of a group, and its
     * selectedOptionIds arrives here as itemGroupIds.
     */
    void bindOption(MenuItemOptionGroup optionGroup, MenuItemOption option, String currency, ArrayList<MenuItemOption> userSingleItemSelected, ArrayList<RadioButton> singleRadioButtonSelected, ArrayList<MenuItemOption> userLimitedItemsSelected, ArrayList<AppCompatTextView> limitedSectionTextViews, ArrayList<MenuItemOption> userAddOnsSelected, ArrayList<AppCompatTextView> addOnSectionTextViews, OrderingActivityInterface orderingActivityInterface, MenuOptionsView menuItemFragmentInterface, OrderService optionService, List<Integer> itemGroupIds);

    final class DefaultImpls {
        public static void unbind(OptionsViewContract contract) {}
    }
}
