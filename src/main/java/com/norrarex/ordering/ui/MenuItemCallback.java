/*
 * Reports either an added menu item with its text and amount, or a cancellation.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuItem;

public interface MenuItemCallback {

  void onMenuItemAdded(MenuItem menuItem, String text, double amount);

  void onCancelled();
}
