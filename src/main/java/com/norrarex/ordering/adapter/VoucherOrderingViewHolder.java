/*
 * Implements an applied-voucher row. The holder creates its presenter bound to itself, and when
 * the presenter calls showVoucher, the voucher's name becomes the body of the row's StandardRow.
 */
package com.norrarex.ordering.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.ordering.R;
import com.norrarex.norrarex.components.StandardRow;

public final class VoucherOrderingViewHolder extends RecyclerView.ViewHolder implements VoucherOrderingContract.VoucherOrderingView {
   /**
    * Created together with the holder, so each row keeps one presenter for its whole lifetime.
    */
   private final VoucherOrderingPresenter presenter = new VoucherOrderingPresenterImpl(this);

   public final VoucherOrderingPresenter getPresenter() {
       return this.presenter;
   }

    public VoucherOrderingViewHolder(View itemView) {
        super(itemView);
    }

   @Override
   public void showVoucher(VoucherOrdering voucherOrdering) {
       ((StandardRow)itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row)).setBody(voucherOrdering.getName());
   }
}
