/*
 * View holder for one option-group row. It owns a presenter built with the holder itself as the
 * view, so binding goes through the presenter and comes back through showOptionGroup. That
 * callback sets the header name and picks a subheader string from the group's choice limits.
 */
package com.norrarex.ordering.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.ordering.R;
import com.norrarex.ordering.pricing.OptionGroupRulesKt;
import com.norrarex.norrarex.components.ListSectionHeader;

public final class MenuItemDetailViewHolder extends RecyclerView.ViewHolder implements OptionGroupContract.OptionGroupView {
    /**
     * Created once per holder with this holder as its view, and kept for the holder's whole
     * lifetime.
     */
    private final OptionGroupContract2 presenter = new OptionGroupPresenterImpl(this);

    public MenuItemDetailViewHolder(View view) {
        super(view);
    }

    @Override
    public void showOptionGroup(MenuItemOptionGroup menuItemOptionGroup) {
        View view = this.itemView;
        ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).setHeader(menuItemOptionGroup.getName());
        // The rule checks run in this order and the first match wins. The "up to" text uses the
        // maximum, "between" uses the minimum as a string and the maximum, "more" uses the
        // minimum, and exact picks use the minimum. If no rule matches, the subheader is hidden.
        if (OptionGroupRulesKt.allowsNoMinimum(menuItemOptionGroup)) {
            View view2 = this.itemView;
            String string = view2.getContext().getString(R.string.pick_up_to, Integer.valueOf(menuItemOptionGroup.getChoiceLimitMax()));
            setSubHeaderText(string);
        } else if (OptionGroupRulesKt.allowsSelectionInBetween(menuItemOptionGroup)) {
            View view3 = this.itemView;
            String string2 = view3.getContext().getString(R.string.pick_up_between, String.valueOf(menuItemOptionGroup.getChoiceLimitMin()), Integer.valueOf(menuItemOptionGroup.getChoiceLimitMax()));
            setSubHeaderText(string2);
        } else if (OptionGroupRulesKt.allowsAtLeastOneNoMax(menuItemOptionGroup)) {
            View view4 = this.itemView;
            String string3 = view4.getContext().getString(R.string.pick_more, Integer.valueOf(menuItemOptionGroup.getChoiceLimitMin()));
            setSubHeaderText(string3);
        } else if (OptionGroupRulesKt.allowsExactly(menuItemOptionGroup) || OptionGroupRulesKt.allowsExactlyOne(menuItemOptionGroup)) {
            View view5 = this.itemView;
            String string4 = view5.getContext().getString(R.string.pick, Integer.valueOf(menuItemOptionGroup.getChoiceLimitMin()));
            setSubHeaderText(string4);
        } else {
            View view6 = this.itemView;
            ((ListSectionHeader) view6.findViewById(R.id.menu_item_detail_view_list_section_header)).hideSubHeader();
        }
    }

    /**
     * Writes into the same section header that showOptionGroup uses for the title.
     */
    private final void setSubHeaderText(String text) {
        View view = this.itemView;
        ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).setSubHeader(text);
    }

    public final OptionGroupContract2 getPresenter() {
        return this.presenter;
    }
}
