/*
 * Sets the presenter field of a PaymentMethodSheet from a Dagger provider: injectMembers hands off
 * to injectFields, which takes one presenter from the provider and passes it to the static setter.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.googlepay.GooglePayContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardFragmentMembersInjector implements MembersInjector<PaymentMethodSheet> {

	private Provider<GooglePayContract.GooglePayPresenter> presenterProvider;

	@Override
	public void injectMembers(PaymentMethodSheet paramAddCardFragment) {
		injectFields(paramAddCardFragment);
	}

	public void injectFields(PaymentMethodSheet fragment) {
		injectPresenter(fragment, presenterProvider.get());
	}

	public static void injectPresenter(PaymentMethodSheet fragment, GooglePayContract.GooglePayPresenter presenter) {
		fragment.presenter = presenter;
	}
}
