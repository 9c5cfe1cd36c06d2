/*
 * Forwards an option group to its row view unchanged. reset delegates to OptionGroupContract2's
 * default unbind with this presenter.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

public final class OptionGroupPresenterImpl implements OptionGroupContract2 {
   private final OptionGroupContract.OptionGroupView view;

   public OptionGroupPresenterImpl(OptionGroupContract.OptionGroupView view) {
        super();
       this.view = view;
   }

   @Override
   public void reset() {
       OptionGroupContract2.DefaultImpls.unbind(this);
   }

   @Override
   public void bindOptionGroup(MenuItemOptionGroup menuItemOption) {
       view.showOptionGroup(menuItemOption);
   }
}
