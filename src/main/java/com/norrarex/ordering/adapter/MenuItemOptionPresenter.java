/*
 * Presenter for one option row. It works out the option's stock state, picks one of the view's
 * three section renderers from the group's choice rules, and forwards only the selection lists
 * that renderer uses. The other lists it is handed are ignored.
 */
package com.norrarex.ordering.adapter;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.pricing.OptionGroupRulesKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemOptionPresenter implements OptionsViewContract {
    /**
     * The row view that every call is forwarded to.
     */
    private final MenuItemOptionContract.OptionView view;

    private final void updateStockState(boolean inStock) {
        this.view.setInStock(inStock);
    }

    @Override
    public void bindOption(MenuItemOptionGroup menuItemOptionGroup, MenuItemOption menuItemOption, String currency, ArrayList<MenuItemOption> userSingleItemSelected, ArrayList<RadioButton> singleRadioButtonSelected, ArrayList<MenuItemOption> userLimitedItemsSelected, ArrayList<AppCompatTextView> limitedSectionTextViews, ArrayList<MenuItemOption> userAddOnsSelected, ArrayList<AppCompatTextView> addOnSectionTextViews, com.norrarex.ordering.ui.OrderingActivityInterface orderingActivityInterface, com.norrarex.ordering.ui.MenuOptionsView menuItemFragmentInterface, OrderService optionService, List<Integer> selectedIds) {
        // An option without a stock flag counts as in stock
        boolean inStock;
        // The flag is false only when the option carries a non-null value that is not true. For
        // example, null gives true, TRUE gives true and FALSE gives false.
        if (!Intrinsics.areEqual(menuItemOption.getInStock(), Boolean.valueOf(true)) && menuItemOption.getInStock() != null) {
            inStock = false;
        } else {
            inStock = true;
        }
        // Rule order matters. Multiple-of-same is checked first and uses the add-on section;
        // exactly-one is next and uses the single section; anything else uses the limited section.
        if (OptionGroupRulesKt.allowsMultipleOfSame(menuItemOptionGroup)) {
            this.view.showAddOnSection(menuItemOption, currency, menuItemOptionGroup.getChoiceLimitMin(), menuItemOptionGroup.getChoiceLimitMax(), userAddOnsSelected, addOnSectionTextViews, menuItemFragmentInterface, menuItemOptionGroup, optionService, selectedIds, inStock);
        } else if (OptionGroupRulesKt.allowsExactlyOne(menuItemOptionGroup)) {
            this.view.showSingleSection(menuItemOption, currency, menuItemOptionGroup.getChoiceLimitMin(), menuItemOptionGroup.getChoiceLimitMax(), userSingleItemSelected, singleRadioButtonSelected, menuItemFragmentInterface, menuItemOptionGroup, optionService, selectedIds, inStock);
        } else {
            this.view.showLimitedSection(menuItemOption, currency, menuItemOptionGroup.getChoiceLimitMin(), menuItemOptionGroup.getChoiceLimitMax(), userLimitedItemsSelected, limitedSectionTextViews, menuItemFragmentInterface, menuItemOptionGroup, optionService, selectedIds, inStock);
        }
        // Stock state is pushed after the section is shown, with the same flag the section
        // received.
        updateStockState(inStock);
    }

    @Override
    public void reset() {
        // Delegates to the shared unbind implementation in OptionsViewContract.
        OptionsViewContract.DefaultImpls.unbind(this);
    }

    public MenuItemOptionPresenter(MenuItemOptionContract.OptionView optionView) {
        // The view is fixed for the presenter's lifetime.
        this.view = optionView;
    }
}
