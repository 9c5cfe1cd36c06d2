/*
 * Basket item row that acts as its own view. The presenter created with this holder calls back
 * here to fill a ListBasketItem with quantity, title and formatted price, and to attach two click
 * handlers. Both handlers report to the basket screen through updateSelectedItem, and a mode
 * string tells whole-row clicks apart from quantity-selector clicks.
 */
package com.norrarex.ordering.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.components.ListBasketItem;
import com.norrarex.norrarex.utils.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemViewHolder extends RecyclerView.ViewHolder implements SelectedItemViewContract.SelectedItemView {

    /**
     * Built during field initialisation with this as its view, and the adapter binds through
     * getPresenter.
     */
    private final SelectedItemContract presenter = new SelectedItemPresenterImpl(this);

    public SelectedItemViewHolder(View itemView) {
        super(itemView);
    }

    public final SelectedItemContract getPresenter() {
        return presenter;
    }

    @Override
    public void showItem(String name, String currency, SelectedMenuItem selectedMenuItem) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(selectedMenuItem, "selectedMenuItem");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ListBasketItem listBasketItem = (ListBasketItem) itemView.findViewById(R.id.basket_list_basket_item);
        // The price shown comes from the selected item itself and is formatted by
        // CurrencyFormatter with the currency that was passed in.
        listBasketItem.setQuantity(selectedMenuItem.getQuantity());
        listBasketItem.setItemTitle(name);
        listBasketItem.setItemPrice(CurrencyFormatter.formatCurrency$default(currency, selectedMenuItem.getPrice(), null, false, 12, null));
    }

    @Override
    public void setOnItemClick(MenuSelectionView basketFragmentInterface, SelectedMenuItem selectedMenuItem) {
        Intrinsics.checkParameterIsNotNull(basketFragmentInterface, "basketFragmentInterface");
        Intrinsics.checkParameterIsNotNull(selectedMenuItem, "selectedMenuItem");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((ListBasketItem) itemView.findViewById(R.id.basket_list_basket_item)).setOnItemClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // getAdapterPosition is read when the click happens, not at bind time, so it
                // reflects any moves since binding. RecyclerView returns NO_POSITION (-1) while
                // the holder's position is unknown, and that value is passed on as is.
                basketFragmentInterface.updateSelectedItem(selectedMenuItem, getAdapterPosition(), "MENU_ITEM_UPDATE");
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setOnQuantityClick(MenuSelectionView basketFragmentInterface, SelectedMenuItem selectedMenuItem) {
        Intrinsics.checkParameterIsNotNull(basketFragmentInterface, "basketFragmentInterface");
        Intrinsics.checkParameterIsNotNull(selectedMenuItem, "selectedMenuItem");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ListBasketItem listBasketItem = (ListBasketItem) itemView.findViewById(R.id.basket_list_basket_item);
        // The drop-down icon is shown on every quantity binding, before the quantity listener is
        // set.
        listBasketItem.showDropDownIcon();
        listBasketItem.setOnQuantitySelectorClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Same callback as the row click but with MODAL_UPDATE instead of
                // MENU_ITEM_UPDATE, so the basket screen can tell quantity taps from row taps by
                // the mode string.
                basketFragmentInterface.updateSelectedItem(selectedMenuItem, getAdapterPosition(), "MODAL_UPDATE");
                return Unit.INSTANCE;
            }
        });
    }
}
