/*
 * Declares the presenter for one menu selector row, bound with the menu, the index listener and
 * the currently selected position. bindDefault does nothing.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.OrderingMenu;
import com.norrarex.ordering.ui.IndexListener;
import com.norrarex.norrarex.viewholder.Bindable;

public interface MenuSelectorPresenter extends Bindable {
    void showMenu(OrderingMenu orderingMenu, IndexListener menuSelectorBottomSheetFragment, int selectedPosition);

    final class MenuSelectorPresenterDefaults {
        public static void bindDefault(MenuSelectorPresenter menuSelectorPresenter) {
        }
    }
}
