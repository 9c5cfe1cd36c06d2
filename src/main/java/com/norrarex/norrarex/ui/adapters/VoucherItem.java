/*
 * Card list entry for one voucher and whether it is selected. Its type is VOUCHER, and binding
 * hands the item, with its first and last flags, to the voucher list view.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.ui.retailerordering.VoucherListView;

public final class VoucherItem implements CardListItem {
    private final Voucher voucher;
    /**
     * Fixed at construction, so a change of selection needs a new item.
     */
    private final boolean selected;

    public VoucherItem(@NonNull final Voucher voucher, final boolean selected) {
        super();
        this.voucher = voucher;
        this.selected = selected;
    }

    @NonNull
    public final Voucher getVoucher() {
        return this.voucher;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public ItemType getType() {
        return ItemType.VOUCHER;
    }

    @Override
    public void bind(@NonNull final VoucherListView binder, boolean isFirst, boolean isLast) {
        binder.showDataHolder(this, isFirst, isLast);
    }
}
