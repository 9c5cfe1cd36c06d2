/*
 * Declares a basket menu that returns its items as BasketRecords, records a selected item, adds a
 * basket with date, price and menu type, and clears itself.
 */
package com.norrarex.norrarex.basket;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.database.tables.BasketRecord;

import java.util.ArrayList;

public interface BasketMenu {
    ArrayList<BasketRecord> getMenuItems();
    void selectMenuItem(SelectedMenuItem item);
    void addBasket(Basket basket, String basketDate, long basketPrice, MenuType menuType);
    void clear();
}
