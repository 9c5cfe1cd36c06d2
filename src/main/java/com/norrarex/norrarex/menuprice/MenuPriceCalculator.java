/*
 * Contract for turning a group of chosen menu options into one price total for a given order
 * service.
 */
package com.norrarex.norrarex.menuprice;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.List;

public interface MenuPriceCalculator {

    double calculatePrice(MenuItemOptionGroup userOptionKey, OrderService optionService, List<MenuItemOption> userOptions);
}
