/*
 * View contract for selected menu items: showing progress, adding and updating selections, and
 * lookups of options by group and option index and of item names by position.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.List;

public interface MenuSelectionView {

  void showProgress();

  void hideProgress();

  void addSelectedItem(SelectedMenuItem selectedItem);

  void updateSelectedItem(SelectedMenuItem selectedItem, int position, String text);

  MenuItemOption getMenuItemOption(int groupIndex, int optionIndex);

  String getItemName(int position);

  void showSelectedItems(List<SelectedMenuItem> selectedItems);
}
