/*
 * Contract for showing a transaction's line items: supplying them with their currency, and binding
 * to a RecyclerView.
 */
package com.norrarex.activityfeed.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.TransactionItem;

public interface TransactionItemsView {
   void setItems(TransactionItem[] transactionItems, String currency);

   void setupRecyclerView(RecyclerView recyclerView);
}
