/*
 * Passes a menu's title, the selected position and the index listener straight to the row view.
 * The view itself decides whether this row is the selected one.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.ui.IndexListener;

public final class MenuSelectorPresenterImpl implements MenuSelectorPresenter {
   private final MenuSelectorContract.MenuSelectorView view;

    public MenuSelectorPresenterImpl(MenuSelectorContract.MenuSelectorView view) {
        this.view = view;
    }

   @Override
   public void reset() {
       // bindDefault has an empty body, so reset leaves the row as it was.
       MenuSelectorPresenter.MenuSelectorPresenterDefaults.bindDefault(this);
   }

   @Override
   public void showMenu(OrderingMenu orderingMenu, IndexListener menuSelectorFragment, int selectedPosition) {
       view.setTitle(orderingMenu.getTitle());
       view.updateSelection(selectedPosition);
       view.setItemClickListener(menuSelectorFragment);
   }
}
