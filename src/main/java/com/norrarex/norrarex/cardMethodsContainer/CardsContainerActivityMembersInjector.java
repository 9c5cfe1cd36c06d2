/*
 * Dagger members injector that sets the activity's fragmentInjector field. injectMembers casts the
 * instance. The instance method takes a fresh value from the provider, and the static overload
 * does the plain field write.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardsContainerActivityMembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFragmentInjector((CardsContainerActivity)instance);
    }

    public void injectFragmentInjector(CardsContainerActivity cardsContainerActivity) {
        CardsContainerActivityMembersInjector.injectFragmentInjector(cardsContainerActivity, this.fragmentInjectorProvider.get());
    }

    public static void injectFragmentInjector(CardsContainerActivity cardsContainerActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        cardsContainerActivity.fragmentInjector = fragmentInjector;
    }
}
