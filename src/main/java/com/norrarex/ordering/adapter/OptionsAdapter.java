/*
 * Lists the options of one option group, one row per option, inflated from the options layout and
 * bound by index into optionGroup.getOptions(). The adapter keeps no selection state of its own.
 * It passes the same selection lists, text view lists, callbacks, service and selected ids to
 * every row's presenter, so all rows of the group and the caller that supplied them work on shared
 * instances.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuOptionsView;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.components.ListControl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsAdapter extends RecyclerView.Adapter<MenuItemOptionViewHolder> {

    /**
     * Read on every count and every bind, so the option list must not change size without the
     * adapter being notified, as RecyclerView requires.
     */
    private final MenuItemOptionGroup optionGroup;

    /**
     * May be null, since unlike the other arguments it is not checked, and it is handed to each
     * row as is.
     */
    private final String currency;

    private final OrderingActivityInterface orderingActivityInterface;

    private final MenuOptionsView menuItemFragmentInterface;

    /**
     * This list and the five lists below are kept by reference. Every row receives the same
     * instances, so a change made while handling one row is visible to the other rows and to the
     * caller.
     */
    private final ArrayList<MenuItemOption> userSingleItemSelected;

    private final ArrayList<RadioButton> singleRadioButtonSelected;

    private final ArrayList<MenuItemOption> userLimitedItemsSelected;

    private final ArrayList<AppCompatTextView> limitedSectionTextViews;

    private final ArrayList<MenuItemOption> userAddOnsSelected;

    private final ArrayList<AppCompatTextView> addOnSectionTextViews;

    private final OrderService optionService;

    /**
     * Nullable, and passed to each row's presenter as its itemGroupIds argument.
     */
    private List<Integer> selectedOptionIds;

    @Override
    public void onBindViewHolder(MenuItemOptionViewHolder holder, int position) {
        bindOptionViewHolder(holder, position);
    }

    @Override
    public MenuItemOptionViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createOptionViewHolder(group, viewType);
    }

    public OptionsAdapter(MenuItemOptionGroup optionGroup, String currency, OrderingActivityInterface orderingActivityInterface, MenuOptionsView menuItemFragmentInterface, ArrayList<MenuItemOption> userSingleItemSelected, ArrayList<RadioButton> singleRadioButtonSelected, ArrayList<MenuItemOption> userLimitedItemsSelected, ArrayList<AppCompatTextView> limitedSectionTextViews, ArrayList<MenuItemOption> userAddOnsSelected, ArrayList<AppCompatTextView> addOnSectionTextViews, OrderService optionService, List<Integer> selectedOptionIds) {
        Intrinsics.checkParameterIsNotNull(optionGroup, "optionGroup");
        Intrinsics.checkParameterIsNotNull(orderingActivityInterface, "orderingActivityInterface");
        Intrinsics.checkParameterIsNotNull(menuItemFragmentInterface, "menuItemFragmentInterface");
        Intrinsics.checkParameterIsNotNull(userSingleItemSelected, "userSingleItemSelected");
        Intrinsics.checkParameterIsNotNull(singleRadioButtonSelected, "singleRadioButtonSelected");
        Intrinsics.checkParameterIsNotNull(userLimitedItemsSelected, "userLimitedItemsSelected");
        Intrinsics.checkParameterIsNotNull(limitedSectionTextViews, "limitedSectionTextViews");
        Intrinsics.checkParameterIsNotNull(userAddOnsSelected, "userAddOnsSelected");
        Intrinsics.checkParameterIsNotNull(addOnSectionTextViews, "addOnSectionTextViews");
        Intrinsics.checkParameterIsNotNull(optionService, "optionService");
        this.optionGroup = optionGroup;
        this.currency = currency;
        this.orderingActivityInterface = orderingActivityInterface;
        this.menuItemFragmentInterface = menuItemFragmentInterface;
        this.userSingleItemSelected = userSingleItemSelected;
        this.singleRadioButtonSelected = singleRadioButtonSelected;
        this.userLimitedItemsSelected = userLimitedItemsSelected;
        this.limitedSectionTextViews = limitedSectionTextViews;
        this.userAddOnsSelected = userAddOnsSelected;
        this.addOnSectionTextViews = addOnSectionTextViews;
        this.optionService = optionService;
        this.selectedOptionIds = selectedOptionIds;
    }

    public MenuItemOptionViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. viewType
        // is ignored since every row uses the same layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_menu_item_detail_options_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater\n         \u2026ions_view, parent, false)");
        return new MenuItemOptionViewHolder(inflate);
    }

    public int getItemCount() {
        // One row per option, so an empty group produces no rows.
        return this.optionGroup.getOptions().size();
    }

    public void bindOptionViewHolder(MenuItemOptionViewHolder menuItemOptionViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(menuItemOptionViewHolder, "holder");
        // the last option in the group has no divider below it
        if (position == this.optionGroup.getOptions().size() - 1) {
            // Example: with 4 options, 4 - 1 = 3, so only the row at position 3 hides its divider;
            // a group with a single option hides it at position 0.
            View view = menuItemOptionViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            ((ListControl) view.findViewById(R.id.item_detail_options_list_control)).hideDivider();
        }
        // All row logic lives in the holder's presenter. The option is picked by position, and the
        // shared lists and the ids are forwarded unchanged in the order bindOption declares.
        menuItemOptionViewHolder.getPresenter().bindOption(this.optionGroup, this.optionGroup.getOptions().get(position), this.currency, this.userSingleItemSelected, this.singleRadioButtonSelected, this.userLimitedItemsSelected, this.limitedSectionTextViews, this.userAddOnsSelected, this.addOnSectionTextViews, this.orderingActivityInterface, this.menuItemFragmentInterface, this.optionService, this.selectedOptionIds);
    }
}
