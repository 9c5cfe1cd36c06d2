/*
 * Adapts voucher list binding for the empty-state row. Only showEmpty does work: it asks the
 * owning Refreshable to redraw itself. reset and showDataHolder go to the VoucherListView
 * defaults, whose bodies are empty.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.EmptyItem;
import com.norrarex.norrarex.ui.adapters.VoucherItem;

public final class EmptyPresenter implements VoucherListView {
    private final Refreshable view;

    @Override
    public void reset() {
        VoucherListViewDefaults.reset(this);
    }

    @Override
    public void showDataHolder(VoucherItem dataHolder, boolean animate, boolean forceRefresh) {
        VoucherListViewDefaults.showDataHolder(this, dataHolder, animate, forceRefresh);
    }

    @Override
    public void showEmpty(EmptyItem empty) {
        view.refresh();
    }

    public EmptyPresenter(Refreshable view) {
        this.view = view;
    }
}
