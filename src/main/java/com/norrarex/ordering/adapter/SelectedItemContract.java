/*
 * Presenter contract for a basket item row. bindItem takes the selected item, the basket screen
 * callback and the currency, and unbind defaults to an empty body.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.norrarex.viewholder.Bindable;

public interface SelectedItemContract extends Bindable {
    void bindItem(SelectedMenuItem selectedMenuItem, MenuSelectionView basketFragmentInterface, String currency);

    final class DefaultImpls {
        public static void unbind(SelectedItemContract contract) {}
    }
}
