/*
 * Binds a basket item row. It resolves the item's display name by id through the basket screen,
 * shows the name, quantity and price, then installs the row click handler and the quantity click
 * handler.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.MenuSelectionView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemPresenterImpl implements SelectedItemContract {

    private final SelectedItemViewContract.SelectedItemView view;

    public SelectedItemPresenterImpl(SelectedItemViewContract.SelectedItemView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void reset() {
        // The default unbind has an empty body, so reset leaves the view as it was.
        SelectedItemContract.DefaultImpls.unbind(this);
    }

    @Override
    public void bindItem(SelectedMenuItem selectedMenuItem, MenuSelectionView basketFragmentInterface, String currency) {
        Intrinsics.checkParameterIsNotNull(selectedMenuItem, "selectedMenuItem");
        Intrinsics.checkParameterIsNotNull(basketFragmentInterface, "basketFragmentInterface");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        // The name comes from basketFragmentInterface.getItemName for the item's id rather than
        // from the item object.
        view.showItem(basketFragmentInterface.getItemName(selectedMenuItem.getId()), currency, selectedMenuItem);
        view.setOnItemClick(basketFragmentInterface, selectedMenuItem);
        view.setOnQuantityClick(basketFragmentInterface, selectedMenuItem);
    }
}
