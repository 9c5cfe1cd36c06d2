/*
 * Declares the view side of an option row. A presenter picks one of three section renderers for
 * each option and then reports whether the option is in stock.
 */
package com.norrarex.ordering.adapter;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.ArrayList;
import java.util.List;

public interface MenuItemOptionContract {

    /**
     * Each show method receives the option, the currency, the group's minimum and maximum choices,
     * the group, the order service, selectedIds and the computed stock flag.
     */
    interface OptionView {

        /**
         * The add-on section receives the shared list of chosen add-ons and the text views for its
         * section.
         */
        void showAddOnSection(MenuItemOption menuItemOption, String currency, int choiceLimitMin, int choiceLimitMax, ArrayList<MenuItemOption> addOns, ArrayList<AppCompatTextView> addOnSectionTextViews, com.norrarex.ordering.ui.MenuOptionsView menuOptionsView, MenuItemOptionGroup menuItemOptionGroup, OrderService orderService, List<Integer> selectedIds, boolean inStock);

        /**
         * The limited section receives the shared list of chosen options and that section's text
         * views.
         */
        void showLimitedSection(MenuItemOption menuItemOption, String currency, int choiceLimitMin, int choiceLimitMax, ArrayList<MenuItemOption> limitedItemsSelected, ArrayList<AppCompatTextView> limitedSectionTextViews, com.norrarex.ordering.ui.MenuOptionsView menuOptionsView, MenuItemOptionGroup menuItemOptionGroup, OrderService orderService, List<Integer> selectedIds, boolean inStock);

        /**
         * The single section tracks radio buttons instead of text views, alongside the
         * single-choice list.
         */
        void showSingleSection(MenuItemOption menuItemOption, String currency, int choiceLimitMin, int choiceLimitMax, ArrayList<MenuItemOption> singleItemSelected, ArrayList<RadioButton> singleRadioButtonSelected, com.norrarex.ordering.ui.MenuOptionsView menuOptionsView, MenuItemOptionGroup menuItemOptionGroup, OrderService orderService, List<Integer> selectedIds, boolean inStock);

        /**
         * Receives the same stock flag that was passed to the show method, after it has run.
         */
        void setInStock(boolean inStock);
    }
}
