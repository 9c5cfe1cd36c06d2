/*
 * Fills the fragment's public presenter field with an instance taken from a presenter provider.
 * injectMembers casts any object it is given to the fragment, so any other type fails with
 * ClassCastException.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawConsentFragmentMembersInjector implements MembersInjector {

    private Provider<WithdrawConsentContract.ContractPresenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        inject((WithdrawConsentFragment) instance);
    }

    public void inject(WithdrawConsentFragment instance) {
        setPresenter(instance, presenterProvider.get());
    }

    public static void setPresenter(WithdrawConsentFragment instance,
                                    WithdrawConsentContract.ContractPresenter presenter) {
        instance.presenter = presenter;
    }
}
