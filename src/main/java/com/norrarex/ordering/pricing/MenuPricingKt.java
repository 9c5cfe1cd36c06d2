/*
 * Prices menu items and menu item options for one order service. calculateFinalPrice applies the
 * same rule as FinalPriceKt.getFinalPrice to the item's own price modifiers, while
 * calculateMenuItemOptionPrice scans the option's price list. Both fall back to 0.0 when nothing
 * matches.
 */
package com.norrarex.ordering.pricing;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemPriceModifier;
import com.norrarex.lib.io.model.yoyo.MenuOverridePriceModifier;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuPricingKt {
    public static final double calculateFinalPrice(MenuItem menuItem, OrderService orderService) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(menuItem, "$this$calculateFinalPrice");
        Intrinsics.checkParameterIsNotNull(orderService, "optionService");
        // Only the first modifier for the matching service is consulted, compared by reference.
        Iterator it = menuItem.getPriceModifiers().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((MenuItemPriceModifier) obj).getService() == orderService) {
                break;
            }
        }
        MenuItemPriceModifier menuItemPriceModifier = (MenuItemPriceModifier) obj;
        // 0.0 is returned when no modifier matches or the matched one has no option-free priced
        // override. For example, overrides (no options, 2.5) and (no options, 4.0) give 4.0.
        double d = 0.0d;
        if (menuItemPriceModifier != null) {
            List<MenuOverridePriceModifier> overridePriceModifiers = menuItemPriceModifier.getOverridePriceModifiers();
            Collection arrayList = new ArrayList();
            for (Object next : overridePriceModifiers) {
                MenuOverridePriceModifier menuOverridePriceModifier = (MenuOverridePriceModifier) next;
                if (menuOverridePriceModifier.getOptionIds().isEmpty() && menuOverridePriceModifier.getPrice() != null) {
                    arrayList.add(next);
                }
            }
            // The last priced override that is not tied to any option wins.
            Iterable<MenuOverridePriceModifier> iterable = (List) arrayList;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (MenuOverridePriceModifier price : iterable) {
                Double price2 = price.getPrice();
                if (price2 == null) {
                    Intrinsics.throwNpe();
                }
                d = price2.doubleValue();
                arrayList2.add(Unit.INSTANCE);
            }
            List list = (List) arrayList2;
        }
        return d;
    }

    /**
     * The last entry with the matching service and a non-null price wins, and prices for other
     * services are skipped. Example: prices (A, 1.0), (B, 2.0), (A, null) and (A, 1.5) give 1.5
     * for service A; if no A entry has a price, the result is 0.0.
     */
    public static final double calculateMenuItemOptionPrice(MenuItemOption menuItemOption, OrderService orderService) {
        Intrinsics.checkParameterIsNotNull(menuItemOption, "$this$calculateMenuItemOptionPrice");
        Intrinsics.checkParameterIsNotNull(orderService, "optionService");
        double d = 0.0d;
        for (MenuPrice menuPrice : menuItemOption.getPrices()) {
            Double price = menuPrice.getPrice();
            // A null price is skipped even when the service matches, so it never resets an earlier
            // value to 0.0.
            if (price != null) {
                double value = price.doubleValue();
                if (menuPrice.getService() == orderService) {
                    d = value;
                }
            }
        }
        return d;
    }
}
