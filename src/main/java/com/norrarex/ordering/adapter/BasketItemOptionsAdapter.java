/*
 * Shows the options of one basket item as RecyclerView rows, one per option id. Every row gets the
 * same item id, basket view, selected service and currency, and only the option id changes with
 * position. The adapter keeps no per-row state of its own.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectionView;

import java.util.List;

public final class BasketItemOptionsAdapter extends RecyclerView.Adapter<BasketOptionViewHolder> {
   private final String currency;
   private final MenuSelectionView basketFragment;
   private final int itemId;
   private final List<Integer> itemOptions;
   private final OrderService selectedService;

    public BasketItemOptionsAdapter(int itemId, List<Integer> itemOptions, MenuSelectionView basketFragmentInterface, OrderService selectedService, String currency) {
        super();
       this.itemId = itemId;
       this.itemOptions = itemOptions;
       this.basketFragment = basketFragmentInterface;
       this.selectedService = selectedService;
       this.currency = currency;
    }

   @Override
   public BasketOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_basket_item_option_view, parent, false);
       return new BasketOptionViewHolder(view);
   }

   @Override
   public int getItemCount() {
       return this.itemOptions.size();
   }

   @Override
   public void onBindViewHolder(BasketOptionViewHolder holder, int position) {
       // Unboxes the option id for this position. For example, itemOptions [7, 9] gives option 9
       // at position 1. A null entry would throw here.
       holder.getPresenter().showBasketItemOption(itemId, itemOptions.get(position).intValue(), basketFragment, selectedService, currency);
   }
}
