/*
 * Implements a menu selector row on a StandardRow. The holder creates a presenter bound to itself
 * and shows the menu title as the row body. It shows a chevron only on the selected row and
 * reports its own adapter position to the listener on click.
 */
package com.norrarex.ordering.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.IndexListener;
import com.norrarex.norrarex.components.StandardRow;

public final class MenuSelectorViewHolder extends RecyclerView.ViewHolder implements MenuSelectorContract.MenuSelectorView {
    private final MenuSelectorPresenter presenter = new MenuSelectorPresenterImpl(this);

    public final MenuSelectorPresenter getPresenter() {
        return this.presenter;
    }

    public MenuSelectorViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setTitle(String title) {
        ((StandardRow) this.itemView.findViewById(R.id.fragment_menu_selector_item_view_standard_row)).setBody(title);
    }

    @Override
    public void updateSelection(int position) {
        StandardRow row = (StandardRow) this.itemView.findViewById(R.id.fragment_menu_selector_item_view_standard_row);

        // Compares against the holder's current adapter position. For example, a selection of 2
        // shows the chevron on the third row only, and a recycled row elsewhere hides it.
        if (position == getAdapterPosition()) {
            row.showChevron();
        } else {
            row.hideChevron();
        }
    }

    @Override
    public void setItemClickListener(final IndexListener menuSelectorFragment) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read at click time, so it reflects where the row is then, not
                // where it was bound.
                menuSelectorFragment.onIndexChanged(MenuSelectorViewHolder.this.getAdapterPosition());
            }
        });
    }
}
