/*
 * Wraps the add-to-basket step for one menu item as a no-argument Kotlin function, so a row view
 * can hold it as its click action; invoking it passes the item, currency and price fixed at
 * creation to the callback.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.ordering.ui.MenuItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AddItemAction extends Lambda<Unit> implements Function0<Unit> {
   final String currency;
   final MenuItemCallback menuFragment;
   final MenuItem menuItem;
   final double price;

    /**
     * super(0) declares the lambda's arity as zero, matching Function0.
     */
    AddItemAction(MenuItem menuItem, MenuItemCallback menuFragment, String currency, double price) {
        super(0);
        this.menuItem = menuItem;
        this.menuFragment = menuFragment;
        this.currency = currency;
        this.price = price;
    }

   // Adds the item only while it is in stock; otherwise returns null.
   @Override
   public Unit invoke() {
       // Stock is read when the action runs, not when it was built.
       if (menuItem.getInStock()) {
           menuFragment.onMenuItemAdded(menuItem, currency, price);
           return Unit.INSTANCE;
       } else {
           return null;
       }
   }
}
