/*
 * Lists menu items in a RecyclerView. Each view holder is built with the app config service. Each
 * bind passes the item at that position, plus the shared currency, add callback and order service,
 * to the holder's presenter, which handles pricing and display.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.norrarex.services.AppConfigService2;

import java.util.List;

public final class MenuItemsAdapter extends RecyclerView.Adapter<ListItemViewHolder> {
   private final String currency;
   private final OrderService optionService;
   private final MenuItemCallback menuFragment;
   private final List<MenuItem> menuItems;
   private final AppConfigService2 appConfigService;

   public MenuItemsAdapter(List<MenuItem> menuItems, String currency, MenuItemCallback menuFragment, OrderService optionService, AppConfigService2 appConfigService) {
        super();
       this.menuItems = menuItems;
       this.currency = currency;
       this.menuFragment = menuFragment;
       this.optionService = optionService;
       this.appConfigService = appConfigService;
   }

   @Override
   public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_items_item_view, parent, false);
       // Configuration is given once at holder creation, not on bind, because it is the same for
       // every row.
       return new ListItemViewHolder(view, appConfigService);
   }

   @Override
   public int getItemCount() {
       return this.menuItems.size();
   }

   @Override
   public void onBindViewHolder(ListItemViewHolder holder, int position) {
       // The order service is passed through so the presenter can work out each item's final
       // price.
       holder.getPresenter().showMenuItem(menuItems.get(position), currency, menuFragment, optionService);
   }
}
