/*
 * Fills the one fragment-injector field of a CardLinkedActivity for Dagger. injectMembers casts
 * the object, injectFields asks the stored provider for a value, and the static setter writes that
 * value into the package-visible field.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CardLinkedActivityInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public CardLinkedActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a CardLinkedActivity fails here with a ClassCastException before
        // any field is set.
        injectFields((CardLinkedActivity) instance);
    }

    public void injectFields(CardLinkedActivity cardLinkedActivity) {
        setFragmentInjector(cardLinkedActivity, fragmentInjectorProvider.get());
    }

    public static void setFragmentInjector(CardLinkedActivity cardLinkedActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        cardLinkedActivity.fragmentInjector = fragmentInjector;
    }
}
