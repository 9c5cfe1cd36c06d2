/*
 * Dagger members injector for MenuSelectorBottomSheetFragment that sets its activity interface and
 * then its IndexListener from two providers.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuSelectorBottomSheetFragment_MembersInjector implements MembersInjector<MenuSelectorBottomSheetFragment> {
  private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;

  /**
   * Supplies the IndexListener that the sheet later passes to MenuSelectorAdapter in
   * onViewCreated.
   */
  private final Provider<IndexListener> menuSelectorListenerProvider;

  public MenuSelectorBottomSheetFragment_MembersInjector(
      Provider<OrderingActivityInterface> orderingActivityInterfaceProvider,
      Provider<IndexListener> menuSelectorListenerProvider) {
    this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
    this.menuSelectorListenerProvider = menuSelectorListenerProvider;
  }

  @Override
  public void injectMembers(MenuSelectorBottomSheetFragment instance) {
    // One get() per provider per call, in the order shown; a get() that throws leaves the listener
    // field unset.
    injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
    injectMenuSelectorListener(instance, menuSelectorListenerProvider.get());
  }

  public static void injectOrderingActivityInterface(MenuSelectorBottomSheetFragment instance,
      OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;
  }

  /**
   * Direct assignment with no null check; a null listener reaches the adapter as null.
   */
  public static void injectMenuSelectorListener(MenuSelectorBottomSheetFragment instance,
      IndexListener menuSelectorListener) {
    instance.menuSelectorListener = menuSelectorListener;
  }
}
