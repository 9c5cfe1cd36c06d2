/*
 * View contract for menu item options: show a group's options at a position, remove or clear them,
 * show an empty state, report validity and handle the bottom button.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

import java.util.ArrayList;

public interface MenuOptionsView {

  void removeOptionAt(int position);

  void showOptions(MenuItemOptionGroup optionGroup, ArrayList<MenuItemOption> options, int position);

  boolean isValid();

  void showEmptyState();

  void clearOptions();

  void onBottomButtonClicked();
}
