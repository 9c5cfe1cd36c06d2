/*
 * A row for CardListAdapter: getType picks its holder, bind fills it.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.norrarex.ui.retailerordering.VoucherListView;

public interface CardListItem {
    void bind(VoucherListView voucherListView, boolean first, boolean last);

    ItemType getType();
}
