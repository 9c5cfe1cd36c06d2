/*
 * Injects the single orderingActivityInterface field of CollectionInstructionsFragment.
 * injectMembers goes through injectFields, which calls the provider's get once per fragment and
 * hands the value to a static setter that writes the field directly.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionInstructionsFragmentInjector implements MembersInjector<CollectionInstructionsFragment> {
    @Override
    public void injectMembers(CollectionInstructionsFragment fragment) {
        injectFields(fragment);
    }
    public void injectFields(CollectionInstructionsFragment instance) {
        setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    }
    public static void setOrderingActivityInterface(CollectionInstructionsFragment instance, OrderingActivityInterface orderingActivityInterface) {
        instance.orderingActivityInterface = orderingActivityInterface;
    }
    private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
}
