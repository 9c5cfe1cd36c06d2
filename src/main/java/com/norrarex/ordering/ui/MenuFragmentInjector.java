/*
 * Copies a presenter, an ordering activity interface and an app config service into a
 * MenuFragment. injectMembers hands the fragment to injectFields, which takes one value from each
 * of the three providers and passes it to the matching static setter. The setters are public and
 * static, so a caller can also write any one field directly without a provider.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.menu.MenuContract;
import com.norrarex.norrarex.services.AppConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MenuFragment's fields.
 */
public final class MenuFragmentInjector implements MembersInjector<MenuFragment> {

  @Override
  public void injectMembers(MenuFragment fragment) {
    // Delegates everything to injectFields; nothing else happens on this path.
    injectFields(fragment);
  }

  /**
   * Every call asks each provider again and overwrites the fields.
   */
  public void injectFields(MenuFragment instance) {
    // The three calls run in a fixed order, but each is an independent field write, so reordering
    // them changes only when each provider's get runs.
    setPresenter(instance, this.presenterProvider.get());
    setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    setAppConfigService(instance, this.appConfigServiceProvider.get());
  }

  public static void setPresenter(MenuFragment instance, MenuContract.MenuPresenter presenter) {
    // Writes the fragment's presenter field.
    instance.presenter = presenter;

  }

  public static void setOrderingActivityInterface(MenuFragment instance, OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;

  }

  public static void setAppConfigService(MenuFragment instance, AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;

  }


  /**
   * Read by injectFields on each injection; this class never assigns these three providers itself.
   */
  private Provider<MenuContract.MenuPresenter> presenterProvider;
  private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
  private Provider<AppConfigService> appConfigServiceProvider;
}
