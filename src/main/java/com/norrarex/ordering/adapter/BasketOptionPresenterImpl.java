/*
 * Fills one basket option row. It looks up the option by group and option id through the basket
 * screen and shows its name. It then picks the price that belongs to the chosen order service and
 * hands that price, which may be null, to the view together with the currency.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.ui.MenuSelectionView;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BasketOptionPresenterImpl implements BasketItemOptionPresenter {

    private final BasketOptionContract.BasketOptionView view;

    public BasketOptionPresenterImpl(BasketOptionContract.BasketOptionView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public void reset() {
        BasketItemOptionPresenter.BasketOptionPresenterDefaults.bindDefault(this);
    }

    @Override
    public void showBasketItemOption(int groupId, int optionId, MenuSelectionView basketFragmentInterface, OrderService selectedService, String currency) {
        Intrinsics.checkParameterIsNotNull(basketFragmentInterface, "basketFragmentInterface");
        Intrinsics.checkParameterIsNotNull(selectedService, "selectedService");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        // When the lookup returns null, the method returns without touching the view, so this call
        // sets neither a title nor a price.
        MenuItemOption menuItemOption = basketFragmentInterface.getMenuItemOption(groupId, optionId);
        if (menuItemOption != null) {
            view.showOptionTitle(menuItemOption.getName());

            // first price entry that belongs to the selected service, or null
            Object match;
            Iterator iterator = menuItemOption.getPrices().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Services are compared with ==, so a price matches only when its service is
                    // the same instance as selectedService. Example: with prices [p1 for s1, p2
                    // for s2, p3 for s2] and s2 selected, the loop stops at p2 and never reaches
                    // p3.
                    if (((MenuPrice) next).getService() == selectedService) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }

            MenuPrice menuPrice = (MenuPrice) match;
            view.showOptionPrice(currency, menuPrice != null ? menuPrice.getPrice() : null);
        }
    }
}
