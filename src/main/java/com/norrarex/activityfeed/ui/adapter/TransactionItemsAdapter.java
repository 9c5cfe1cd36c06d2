/*
 * Lists the line items of one transaction. setItems stores the items and their currency.
 * createHolder inflates the same basket-row layout for every position, and bindHolder writes a
 * formatted total and a quantity-by-description label into it. setupRecyclerView attaches a
 * vertical layout with spacing and makes this the list's adapter.
 */
package com.norrarex.activityfeed.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.binding.ActivityViewHolder;
import com.norrarex.lib.io.model.yoyo.TransactionItem;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionItemsAdapter extends RecyclerView.Adapter implements TransactionItemsView {
   private TransactionItem[] items;
   /**
    * Currency used to format every row's total. It stays empty until setItems supplies one.
    */
   private String currency;

   public ActivityViewHolder createHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
      // Inflated with attachToRoot false because RecyclerView adds the row itself. The view type
      // is ignored since every row uses this one layout.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_basket, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(view\u2026      false\n            )");
      return new ActivityViewHolder(view);
   }

   public void bindHolder(ActivityViewHolder viewHolder, int position) {
      Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
      TransactionItem item = this.items[position];
      View itemView = viewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "viewHolder.itemView");
      TextView textView = (TextView)itemView.findViewById(com.norrarex.activityfeed.R.id.basket_item_amount);
      Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.itemView.basket_item_amount");
      // Formats the item's total with whatever currency the last setItems call supplied.
      textView.setText(CurrencyFormatter.formatCurrency$default(this.currency, Double.valueOf(item.getTotalToPay()), null, false, 12, null));
      // For example, quantity 2 with description Milk gives the label 2 x Milk.
      int quantity = (int)item.getQuantity();
      String description = item.getDescription();
      itemView = viewHolder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "viewHolder.itemView");
      textView = (TextView)itemView.findViewById(com.norrarex.activityfeed.R.id.basket_item_name);
      Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.itemView.basket_item_name");
      textView.setText(quantity + " x " + description);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder)this.createHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((ActivityViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.items.length;
   }

   public TransactionItemsAdapter() {
      super();
      // Empty defaults make getItemCount return 0, so the list shows no rows before setItems.
      this.items = new TransactionItem[0];
      this.currency = new String();
   }

   @Override
   public void setItems(TransactionItem[] transactionItems, String currency) {
      Intrinsics.checkParameterIsNotNull(transactionItems, "transactionItems");
      // No change notification is sent here, so rows already on screen update only when the
      // RecyclerView next rebinds them. The currency is stored without a null check.
      this.items = transactionItems;
      this.currency = currency;
   }

   @Override
   public void setupRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
      recyclerView.setHasFixedSize(true);
      // Vertical layout in normal order, like the feed list, but with the smaller micro spacing.
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
      Context context = recyclerView.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "recyclerView.context");
      int spacing = R.dimen.space_micro;
      int orientation = linearLayoutManager.getOrientation();
      recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new SpacingItemDecoration(context, orientation, spacing)));
      recyclerView.setAdapter((RecyclerView.Adapter)this);
   }
}
