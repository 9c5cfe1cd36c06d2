/*
 * Sums the prices of the selected menu options for one order service, scanning every price entry
 * of every option and adding those that carry a value and whose service is the requested one.
 */
package com.norrarex.norrarex.menuprice;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuOptionPriceCalculator implements MenuPriceCalculator {

    @Override
    public double calculatePrice(MenuItemOptionGroup userOptionKey, OrderService optionService, List<MenuItemOption> userOptions) {
        double totalPrice = 0.0;
        Iterator<MenuItemOption> it;
        Iterator<MenuPrice> it2;
        MenuItemOption option;

        // Each argument is checked first, so a null one throws before any summing.
        Intrinsics.checkParameterIsNotNull(userOptionKey, "userOptionKey");
        Intrinsics.checkParameterIsNotNull(optionService, "optionService");
        Intrinsics.checkParameterIsNotNull(userOptions, "userOptions");

        it = userOptions.iterator();
        while (it.hasNext()) {
            option = it.next();
            it2 = option.getPrices().iterator();
            while (it2.hasNext()) {
                MenuPrice price = it2.next();
                // Entries with a null price or another service add nothing. For service S, option
                // A priced 1.5 for another service and 2.0 for S, plus option B priced 0.5 for S,
                // gives 2.5; an empty option list gives 0.0.
                if (price.getPrice() != null && price.getService() == optionService) {
                    Double optionPrice = price.getPrice();
                    if (optionPrice == null) {
                        Intrinsics.throwNpe();
                    }
                    totalPrice += optionPrice;
                }
            }
        }
        return totalPrice;
    }
}
