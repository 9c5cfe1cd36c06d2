/*
 * Lists the available menus as selectable rows. Every row gets the same index listener and the
 * same selected position fixed at construction. Each row compares that position with its own to
 * decide whether to mark itself, and the final field means this adapter cannot change the
 * selection later.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.IndexListener;

import java.util.List;

public final class MenuSelectorAdapter extends RecyclerView.Adapter<MenuSelectorViewHolder> {
    private final List<OrderingMenu> menus;

    public MenuSelectorAdapter(List<OrderingMenu> menus, IndexListener menuSelectorFragment, int selectedPosition) {
        this.menus = menus;
        this.menuSelectorFragment = menuSelectorFragment;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MenuSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_menu_selector_item_view, parent, false);
        return new MenuSelectorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(MenuSelectorViewHolder holder, int position) {
        holder.getPresenter().showMenu(menus.get(position), menuSelectorFragment, selectedPosition);
    }

    private final IndexListener menuSelectorFragment;

   /**
    * Fixed for the adapter's lifetime. For example, 1 marks only the second row.
    */
   private final int selectedPosition;
}
