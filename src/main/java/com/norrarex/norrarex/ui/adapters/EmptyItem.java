/*
 * Single shared empty entry of a card list: its type is EMPTY, and binding asks the voucher list
 * view to show its empty state, ignoring the position flags.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

import com.norrarex.norrarex.ui.retailerordering.VoucherListView;

public final class EmptyItem implements CardListItem {
    public static final EmptyItem INSTANCE = new EmptyItem();

    private EmptyItem() {
    }

    @Override
    @NonNull
    public ItemType getType() {
        return ItemType.EMPTY;
    }

    @Override
    public void bind(@NonNull final VoucherListView binder, boolean isFirst, boolean isLast) {
        binder.showEmpty(this);
    }

}
