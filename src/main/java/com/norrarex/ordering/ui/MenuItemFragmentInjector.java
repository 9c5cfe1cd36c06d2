/*
 * Fills a MenuItemFragment's presenter, ordering activity interface and options view.
 * injectMembers forwards to injectFields, which takes one value from each provider and hands it to
 * the matching public static setter. The options view is stored under a field name that differs
 * from its setter's name.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.menuitem.MenuItemContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MenuItemFragment's fields.
 */
public final class MenuItemFragmentInjector implements MembersInjector<MenuItemFragment> {


  @Override
  public void injectMembers(MenuItemFragment fragment) {
    injectFields(fragment);
  }

  /**
   * Every call asks each provider again and overwrites the fields.
   */
  public void injectFields(MenuItemFragment instance) {
    // Each of these three lines does one get and one field write, so every injection replaces all
    // three fields.
    setPresenter(instance, this.presenterProvider.get());
    setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    // The third provider yields a MenuOptionsView, which setMenuOptionsView stores.
    setMenuOptionsView(instance, this.menuOptionsViewProvider.get());
  }

  public static void setPresenter(MenuItemFragment instance, MenuItemContract.MenuItemPresenter presenter) {
    // Writes the fragment's presenter field.
    instance.presenter = presenter;

  }

  public static void setOrderingActivityInterface(MenuItemFragment instance, OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;

  }

  public static void setMenuOptionsView(MenuItemFragment instance, MenuOptionsView menuOptionsView) {
    // Writes menuItemFragmentInterface with the options view.
    instance.menuItemFragmentInterface = menuOptionsView;

  }


  private Provider<MenuItemContract.MenuItemPresenter> presenterProvider;
  private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
  /**
   * Asked last of the three in injectFields.
   */
  private Provider<MenuOptionsView> menuOptionsViewProvider;
}
