/*
 * Dagger members injector for OrderReviewFragment that copies one value from each of three
 * providers into the fragment's fields. Each static setter is public and sets a single field, so a
 * caller can fill one field without the others.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import com.norrarex.ordering.summary.SummaryContract;
import com.norrarex.norrarex.services.ExperimentService;

import javax.inject.Provider;

/**
 * Injects OrderReviewFragment. Its three fields are set in a fixed order:
 * presenter, activity interface, then tracker.
 */
public final class OrderReviewFragmentMembersInjector implements MembersInjector<OrderReviewFragment> {
  private final Provider<SummaryContract.SummaryPresenter> presenterProvider;

  private final Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;

  /**
   * This provider supplies an ExperimentService, which ends up in the fragment's tracker
   * field.
   */
  private final Provider<ExperimentService> trackerProvider;

  /**
   * Providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public OrderReviewFragmentMembersInjector(
      Provider<SummaryContract.SummaryPresenter> presenterProvider,
      Provider<OrderingActivityInterface> orderingActivityInterfaceProvider,
      Provider<ExperimentService> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Fields are assigned one after another with no null checks. If a provider's get() throws, the
   * fields after it are left unset.
   */
  @Override
  public void injectMembers(OrderReviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(OrderReviewFragment instance, SummaryContract.SummaryPresenter presenter) {
    // Plain field assignment; calling it again replaces the earlier presenter.
    instance.presenter = presenter;
  }

  public static void injectOrderingActivityInterface(OrderReviewFragment instance,
      OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;
  }

  public static void injectTracker(OrderReviewFragment instance,
      ExperimentService tracker) {
    instance.tracker = tracker;
  }
}
