package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.MenuSelectionView;

/**
 * View calls made by a selected-item presenter, in the order showItem, setOnItemClick,
 * setOnQuantityClick.
 */
public interface SelectedItemViewContract {

    interface SelectedItemView {
        void showItem(String name, String currency, SelectedMenuItem selectedMenuItem);

        void setOnItemClick(MenuSelectionView basketFragmentInterface, SelectedMenuItem selectedMenuItem);

        void setOnQuantityClick(MenuSelectionView basketFragmentInterface, SelectedMenuItem selectedMenuItem);
    }
}
