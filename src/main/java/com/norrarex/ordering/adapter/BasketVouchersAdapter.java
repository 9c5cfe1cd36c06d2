/*
 * Lists the vouchers applied to a basket and lets the user remove them. Each bound row shows the
 * voucher name through its presenter. Its chevron click then removes that voucher from the shared
 * list, hides the row, reports the removal to the RecyclerView and hides the basket's progress
 * indicator.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasketVouchersAdapter extends RecyclerView.Adapter<VoucherOrderingViewHolder> {
   private final MenuSelectionView basketFragment;
   /**
    * This is the caller's list, edited in place on removal, so the caller sees each removal too.
    */
   private final ArrayList<VoucherOrdering> vouchersApplied;

    public BasketVouchersAdapter(ArrayList<VoucherOrdering> vouchersApplied, MenuSelectionView basketFragmentInterface) {
        super();
       this.vouchersApplied = vouchersApplied;
       this.basketFragment = basketFragmentInterface;
    }

   @Override
   public VoucherOrderingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_basket_vouchers_applied_item_view, parent, false);
       return new VoucherOrderingViewHolder(view);
   }

   @Override
   public int getItemCount() {
       return this.vouchersApplied.size();
   }

   @Override
   public void onBindViewHolder(final VoucherOrderingViewHolder holder, final int position) {
       holder.getPresenter().showVoucher(vouchersApplied.get(position));

       // Removes the voucher at this position from the applied list.
       final class RemoveVoucherAction extends Lambda<Unit> implements Function0<Unit> {
            RemoveVoucherAction() {
                super(0);
            }

           @Override
           public Unit invoke() {
               boolean hasVouchers = !vouchersApplied.isEmpty();
               // The position is read at click time rather than taken from the bind, because
               // earlier removals shift later rows. For example, after index 0 is removed, the row
               // bound at 2 now sits at 1.
               int currentPosition = holder.getAdapterPosition();
               // The row is detached or awaiting layout, so nothing is removed, but progress is
               // still hidden.
               if (currentPosition == RecyclerView.NO_POSITION) {
                   basketFragment.hideProgress();
                   return Unit.INSTANCE;
               }

               vouchersApplied.remove(currentPosition);
               StandardRow row = (StandardRow) holder.itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row);
               ViewExtensionsKt.goneView(row);
               notifyItemRemoved(currentPosition);
               basketFragment.hideProgress();
               return Unit.INSTANCE;
           }
       }

       View itemView = holder.itemView;
       itemView = itemView.findViewById(R.id.basket_vouchers_applied_list_standard_row);
       // Made visible again on every bind, because removal sets the row gone and its view may be
       // recycled for another voucher.
       itemView.setVisibility(View.VISIBLE);
       ((StandardRow) itemView).setOnChevronClickListener(new RemoveVoucherAction());
   }
}
