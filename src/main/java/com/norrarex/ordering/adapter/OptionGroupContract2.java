/*
 * Presenter contract for binding a whole option group, with an empty default unbind.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.norrarex.viewholder.Bindable;

public interface OptionGroupContract2 extends Bindable {
    void bindOptionGroup(MenuItemOptionGroup menuItemOptionGroup);

    final class DefaultImpls {
        public static void unbind(OptionGroupContract2 contract) {}
    }
}
