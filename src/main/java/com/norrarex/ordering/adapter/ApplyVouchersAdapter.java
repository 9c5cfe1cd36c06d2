/*
 * Lists vouchers in a RecyclerView, one row per voucher, each inflated from the apply-vouchers
 * item layout. Binding passes the voucher, the selection listener and the two limited-selection
 * lists to the row's presenter. Every row therefore works on the same list instances given at
 * construction. The last row also gets an extra-large divider.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.VoucherSelectionListener;
import com.norrarex.norrarex.components.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ApplyVouchersAdapter extends RecyclerView.Adapter<VoucherViewHolder> {
   private final VoucherSelectionListener applyVoucherInterface;
   private final List<Voucher> vouchers;
   /**
    * The adapter stores the caller's list itself and passes that one instance to every row
    * presenter, so the caller and all rows share the same list.
    */
   private final ArrayList<RadioButton> limitedButtonSelection;
   private final ArrayList<Voucher> limitedSelectionVouchers;

   public ApplyVouchersAdapter(List<Voucher> vouchers, VoucherSelectionListener applyVoucherInterface, ArrayList<RadioButton> limitedButtonSelection, ArrayList<Voucher> limitedSelectionVouchers) {
        super();
       this.vouchers = vouchers;
       this.applyVoucherInterface = applyVoucherInterface;
       this.limitedButtonSelection = limitedButtonSelection;
       this.limitedSelectionVouchers = limitedSelectionVouchers;
   }

   @Override
   public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_apply_vouchers_item, parent, false);
       return new VoucherViewHolder(view);
   }

   @Override
   public int getItemCount() {
       return this.vouchers.size();
   }

   @Override
   public void onBindViewHolder(VoucherViewHolder holder, int position) {
       List<Voucher> vouchers = this.vouchers;

       // The voucher is looked up by the position being bound, because rows are recycled and bound
       // again for other positions.
       holder.getPresenter().onVoucherSelected(vouchers.get(position), applyVoucherInterface, limitedButtonSelection, limitedSelectionVouchers);

       // Runs on each bind, not once. For example, with three vouchers only the row bound at
       // position 2 gets the divider.
       decorateLastItem(vouchers, position, holder);
   }

    private void decorateLastItem(List<Voucher> vouchers, int position, VoucherViewHolder voucherViewHolder) {
        if (position == vouchers.size() - 1) {
            View itemView = voucherViewHolder.itemView;
            ((ListItem) itemView.findViewById(R.id.apply_vouchers_list_item)).applyDividerExtraLarge();
        }
    }
}
