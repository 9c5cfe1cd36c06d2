/*
 * Declares the presenter for one option row of a basket item. It is bound with the item and option
 * ids, the basket view, the order service and the currency. bindDefault has an empty body.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.viewholder.Bindable;

public interface BasketItemOptionPresenter extends Bindable {
    void showBasketItemOption(int itemId, int optionId, MenuSelectionView basketFragment, OrderService orderService, String currency);

    final class BasketOptionPresenterDefaults {
        public static void bindDefault(BasketItemOptionPresenter basketItemOptionPresenter) {
        }
    }
}
