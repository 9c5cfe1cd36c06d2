package com.norrarex.ordering.ui;

import com.norrarex.ordering.menuitem.MenuItemContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Despite its name, this fills MenuItemFragment's fields. The setter names differ from the fields
 * they write.
 */
public final class OptionsFragmentInjector implements MembersInjector<MenuItemFragment> {


  @Override
  public void injectMembers(MenuItemFragment fragment) {
    injectFields(fragment);
  }

  /**
   * Every call asks each provider again and overwrites the fields.
   */
  public void injectFields(MenuItemFragment instance) {
    setOptionsPresenter(instance, this.optionsPresenterProvider.get());
    setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    setMenuOptionsView(instance, this.menuOptionsViewProvider.get());
  }

  public static void setOptionsPresenter(MenuItemFragment instance, MenuItemContract.MenuItemPresenter optionsPresenter) {
    // Writes the fragment's presenter field.
    instance.presenter = optionsPresenter;

  }

  public static void setOrderingActivityInterface(MenuItemFragment instance, OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;

  }

  public static void setMenuOptionsView(MenuItemFragment instance, MenuOptionsView menuOptionsView) {
    // Writes menuItemFragmentInterface with the options view.
    instance.menuItemFragmentInterface = menuOptionsView;

  }


  private Provider<MenuItemContract.MenuItemPresenter> optionsPresenterProvider;
  private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
  private Provider<MenuOptionsView> menuOptionsViewProvider;
}
