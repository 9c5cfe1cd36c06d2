/*
 * Basket option row that acts as its own view. It creates a presenter bound to itself at
 * construction, and the presenter's callbacks write the title and the formatted price into the
 * row's ListBasketItemOption.
 */
package com.norrarex.ordering.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.R;
import com.norrarex.norrarex.components.ListBasketItemOption;
import com.norrarex.norrarex.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class BasketOptionViewHolder extends RecyclerView.ViewHolder implements BasketOptionContract.BasketOptionView {

    /**
     * Built during field initialisation with this as its view, so callers bind through
     * getPresenter rather than setting the row's content directly.
     */
    private final BasketItemOptionPresenter presenter = new BasketOptionPresenterImpl(this);

    public BasketOptionViewHolder(View itemView) {
        super(itemView);
    }

    public final BasketItemOptionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showOptionTitle(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((ListBasketItemOption) itemView.findViewById(R.id.basket_list_basket_item_option)).setItemOptionTitle(name);
    }

    @Override
    public void showOptionPrice(String currency, Double price) {
        // The price is null when no price matched the selected service, and it is passed to
        // CurrencyFormatter unchanged along with the currency.
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((ListBasketItemOption) itemView.findViewById(R.id.basket_list_basket_item_option)).setItemOptionPrice(CurrencyFormatter.formatCurrency$default(currency, price, null, false, 12, null));
    }
}
