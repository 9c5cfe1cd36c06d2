/*
 * Binding contract for voucher list rows: the implementer is handed either a voucher data holder
 * with animation and refresh flags or an empty item.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.EmptyItem;
import com.norrarex.norrarex.ui.adapters.VoucherItem;
import com.norrarex.norrarex.viewholder.Bindable;

public interface VoucherListView extends Bindable {
    void showDataHolder(VoucherItem dataHolder, boolean animate, boolean forceRefresh);

    void showEmpty(EmptyItem empty);

    @Override
    void reset();

    /**
     * Static fallbacks with empty bodies. EmptyPresenter sends reset and showDataHolder here, so
     * those calls have no effect on the empty row.
     */
    final class VoucherListViewDefaults {
        public static void reset(VoucherListView self) {
        }

        public static void showDataHolder(VoucherListView self, VoucherItem dataHolder, boolean animate, boolean forceRefresh) {
        }

        public static void showEmpty(VoucherListView self, EmptyItem empty) {
        }
    }
}
