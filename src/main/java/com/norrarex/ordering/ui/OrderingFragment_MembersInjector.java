package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import com.norrarex.ordering.summary.SummaryContract;
import com.norrarex.norrarex.services.ExperimentService;

import javax.inject.Provider;

/**
 * Despite its name, this injects OrderReviewFragment. Its three fields are set in a fixed order:
 * presenter, activity interface, then sessionManager.
 */
public final class OrderingFragment_MembersInjector implements MembersInjector<OrderReviewFragment> {
  private final Provider<SummaryContract.SummaryPresenter> presenterProvider;

  private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;

  /**
   * This provider supplies an ExperimentService, which ends up in the fragment's sessionManager
   * field.
   */
  private final Provider<ExperimentService> sessionManagerProvider;

  public OrderingFragment_MembersInjector(
      Provider<SummaryContract.SummaryPresenter> presenterProvider,
      Provider<OrderingActivityInterface> orderingActivityInterfaceProvider,
      Provider<ExperimentService> sessionManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(OrderReviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
    // Each provider is asked for a value per injection, so every fragment instance receives
    // whatever its provider returns at that moment.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectPresenter(OrderReviewFragment instance, SummaryContract.SummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOrderingActivityInterface(OrderReviewFragment instance,
      OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;
  }

  public static void injectSessionManager(OrderReviewFragment instance,
      ExperimentService sessionManager) {
    instance.tracker = sessionManager;
  }
}
