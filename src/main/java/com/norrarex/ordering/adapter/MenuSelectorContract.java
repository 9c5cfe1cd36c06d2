/*
 * Defines the row operations a menu selector presenter drives: the title, the selection mark and
 * the click listener.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.ordering.ui.IndexListener;

public interface MenuSelectorContract {
    public interface MenuSelectorView {
        void setItemClickListener(IndexListener menuSelectorBottomSheetFragment);

        void setTitle(String title);

        void updateSelection(int position);
    }
}
