/*
 * Dagger members injector that fills BasketErrorDialogFragment's two @Inject fields from
 * providers, the presenter first and then the activity interface.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import com.norrarex.ordering.basketerror.BasketErrorContract;

import javax.inject.Provider;

public final class BasketErrorDialogFragment_MembersInjector implements MembersInjector<BasketErrorDialogFragment> {
  private final Provider<BasketErrorContract.Presenter> presenterProvider;

  private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;

  public BasketErrorDialogFragment_MembersInjector(Provider<BasketErrorContract.Presenter> presenterProvider,
      Provider<OrderingActivityInterface> orderingActivityInterfaceProvider) {
    this.presenterProvider = presenterProvider;
    this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
  }

  /**
   * Each call takes one value from each provider through get() and hands it to the matching static
   * setter.
   */
  @Override
  public void injectMembers(BasketErrorDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from the provider leaves the field null.
   */
  public static void injectPresenter(BasketErrorDialogFragment instance, BasketErrorContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOrderingActivityInterface(BasketErrorDialogFragment instance,
      OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;
  }
}
