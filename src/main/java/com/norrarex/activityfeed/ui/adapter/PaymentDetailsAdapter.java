/*
 * RecyclerView adapter for a list of payment details. setTransactions wraps each
 * TransactionPaymentDetails in a PaymentDetailsItem and refreshes the list, and binding hands each
 * item the view holder's binder. Every row, whatever its view type, uses a PaymentMethodViewHolder
 * that receives this adapter as its ActivityFeedMarker. setupRecyclerView attaches the adapter to
 * a vertical list.
 */
package com.norrarex.activityfeed.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.binding.PaymentDetailsItem;
import com.norrarex.activityfeed.binding.PaymentMethodViewHolder;
import com.norrarex.activityfeed.presenter.PaymentDetailsPresenter;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsAdapter extends RecyclerView.Adapter implements ActivityFeedMarker {
    /**
     * Empty until setTransactions is first called, so the list shows no rows before then.
     */
    private List<PaymentDetailsItem> items = CollectionsKt.emptyList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ListenerViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPaymentViewHolder(viewGroup, i);
    }

    public ListenerViewHolder<PaymentDetailsPresenter, ActivityFeedMarker> createPaymentViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        return new PaymentMethodViewHolder(viewGroup, this);
    }

    public void bindItem(ListenerViewHolder<PaymentDetailsPresenter, ? extends ActivityFeedMarker> listenerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "viewHolder");
        // The position must be below getItemCount; the item binds itself through the holder's
        // binder.
        this.items.get(i).bind(listenerViewHolder.getBinder());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Replaces the whole item list and passes the same double value and currency to every item.
     * For example, three details with 12.5 and "EUR" give three PaymentDetailsItem rows, and an
     * empty list clears the adapter.
     */
    public final void setTransactions(List<TransactionPaymentDetails> list, double d, String str) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(str, "currency");
        Iterable<TransactionPaymentDetails> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TransactionPaymentDetails paymentDetailsItem : iterable) {
            arrayList.add(new PaymentDetailsItem(paymentDetailsItem, d, str));
        }
        this.items = (List) arrayList;
        notifyDataSetChanged();
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        recyclerView.setHasFixedSize(true);
        // 1 is the vertical orientation, and false keeps items in list order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter((RecyclerView.Adapter) this);
    }
}
