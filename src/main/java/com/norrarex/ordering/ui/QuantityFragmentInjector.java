package com.norrarex.ordering.ui;

import com.norrarex.ordering.menu.MenuContract;
import com.norrarex.norrarex.services.AppConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Despite its name, this fills MenuFragment's fields. The setter names differ from the fields they
 * write.
 */
public final class QuantityFragmentInjector implements MembersInjector<MenuFragment> {

  @Override
  public void injectMembers(MenuFragment fragment) {
    injectFields(fragment);
  }

  /**
   * Every call asks each provider again and overwrites the fields.
   */
  public void injectFields(MenuFragment instance) {
    setQuantityPresenter(instance, this.quantityPresenterProvider.get());
    setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    setSessionManager(instance, this.sessionManagerProvider.get());
  }

  public static void setQuantityPresenter(MenuFragment instance, MenuContract.MenuPresenter quantityPresenter) {
    // Writes the fragment's presenter field.
    instance.presenter = quantityPresenter;

  }

  public static void setOrderingActivityInterface(MenuFragment instance, OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;

  }

  public static void setSessionManager(MenuFragment instance, AppConfigService sessionManager) {
    // Writes appConfigService, not a field named after a session manager.
    instance.appConfigService = sessionManager;

  }


  private Provider<MenuContract.MenuPresenter> quantityPresenterProvider;
  private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
  private Provider<AppConfigService> sessionManagerProvider;
}
