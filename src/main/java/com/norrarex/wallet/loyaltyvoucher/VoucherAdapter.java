/*
 * Feeds a voucher list into a RecyclerView. setVouchers replaces the whole list and redraws it.
 * onCreateViewHolder builds a VoucherViewHolder wired to the screen's listener, and
 * onBindViewHolder hands the voucher at each position to that holder's binder. setupRecyclerView
 * must be called on the target list to attach this adapter and a vertical layout.
 */
package com.norrarex.wallet.loyaltyvoucher;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherAdapter extends RecyclerView.Adapter {

  private final VouchersView listener;

  /**
   * Starts as an empty list, so getItemCount returns 0 before the first setVouchers; it is
   * replaced by reference and never mutated here.
   */
  private List<Voucher> vouchers;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ListenerViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return (RecyclerView.ViewHolder) createItem(parent, viewType);
  }

  public VoucherAdapter(VouchersView listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
    this.vouchers = CollectionsKt.emptyList();
  }

  public final void setVouchers(List<Voucher> value) {
    Intrinsics.checkParameterIsNotNull(value, "value");
    this.vouchers = value;
    // The new list is not diffed against the old one, so every row is rebound.
    notifyDataSetChanged();
  }

  public void bindItem(ListenerViewHolder<? extends VoucherSelectionListener, ? extends VouchersView> holder, int
      position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    (holder.getBinder()).bind(vouchers.get(position));
  }

  public ListenerViewHolder<VoucherSelectionListener, VouchersView> createItem(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return (ListenerViewHolder) new VoucherViewHolder(parent, listener);
  }

  @Override
  public int getItemCount() {
    return vouchers.size();
  }

  public final void setupRecyclerView(RecyclerView rv) {
    Intrinsics.checkParameterIsNotNull(rv, "rv");
    rv.setOnFlingListener(null);
    // With nested scrolling off, an enclosing scroll container does the scrolling instead of this
    // list.
    rv.setNestedScrollingEnabled(false);
    rv.setAdapter((RecyclerView.Adapter) this);
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 1, false));
  }
}
