/*
 * Dagger member injector that fills the fragment's two @Inject fields from providers;
 * injectMembers delegates to injectFields, which asks each provider for a value and assigns it
 * through the static helpers, activity interface first, then presenter.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditQuantityFragmentMembersInjector implements MembersInjector<EditQuantityFragment> {
    private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
    private Provider<EditQuantityContract.EditQuantityPresenter> presenterProvider;

    public EditQuantityFragmentMembersInjector(Provider<OrderingActivityInterface> orderingActivityInterfaceProvider, Provider<EditQuantityContract.EditQuantityPresenter> presenterProvider) {
        this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * These static setters need no injector instance and write the public fields directly.
     */
    public static void injectOrderingActivityInterface(EditQuantityFragment instance, OrderingActivityInterface orderingActivityInterface) {
        instance.orderingActivityInterface = orderingActivityInterface;
    }

    public static void injectPresenter(EditQuantityFragment instance, EditQuantityContract.EditQuantityPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(EditQuantityFragment instance) {
        injectFields(instance);
    }

    public void injectFields(EditQuantityFragment instance) {
        // Each provider is asked anew per injection, so whether the same presenter is reused
        // depends on its binding's scope.
        injectOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}
