/*
 * Works out one price for a list of item price modifiers under a given order service. It takes the
 * first modifier whose service matches and keeps only its overrides that name no option ids and
 * carry a price. It returns the price of the last such override, or 0.0 when no modifier matches
 * or no override qualifies.
 */
package com.norrarex.ordering.pricing;

import com.norrarex.lib.io.model.yoyo.MenuItemPriceModifier;
import com.norrarex.lib.io.model.yoyo.MenuOverridePriceModifier;
import com.norrarex.lib.io.model.yoyo.OrderService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FinalPriceKt {
    public static final double getFinalPrice(List<MenuItemPriceModifier> list, OrderService orderService) {
        Object obj;
        Intrinsics.checkParameterIsNotNull(list, "$this$getFinalPrice");
        Intrinsics.checkParameterIsNotNull(orderService, "optionService");
        // A linear search that stops at the first modifier whose service matches, compared by
        // reference; later modifiers for the same service are ignored.
        Iterator it = list.iterator();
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
        double d = 0.0d;
        if (menuItemPriceModifier != null) {
            List<MenuOverridePriceModifier> overridePriceModifiers = menuItemPriceModifier.getOverridePriceModifiers();
            Collection arrayList = new ArrayList();
            for (Object next : overridePriceModifiers) {
                MenuOverridePriceModifier menuOverridePriceModifier = (MenuOverridePriceModifier) next;
                // Example: overrides (no options, 2.5), (option x, 3.0) and (no options, 4.0) keep
                // the first and third, so the result is 4.0.
                if (menuOverridePriceModifier.getOptionIds().isEmpty() && menuOverridePriceModifier.getPrice() != null) {
                    arrayList.add(next);
                }
            }
            // The last priced override that is not tied to any option wins.
            Iterable<MenuOverridePriceModifier> iterable = (List) arrayList;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (MenuOverridePriceModifier price : iterable) {
                Double price2 = price.getPrice();
                // The price was non-null when filtered; it is checked again before unboxing and
                // throws a NullPointerException if getPrice now returns null.
                if (price2 == null) {
                    Intrinsics.throwNpe();
                }
                d = price2.doubleValue();
                arrayList2.add(Unit.INSTANCE);
            }
            List list2 = (List) arrayList2;
        }
        return d;
    }
}
