package com.norrarex.norrarex.ui.withdrawconsent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the modal's view by delegating to the module's provideView.
 */
public final class WithdrawConsentViewFactory implements Factory {

    private WithdrawConsentModule module;
    private Provider<WithdrawConsentFragment> fragmentProvider;

    public WithdrawConsentViewFactory(WithdrawConsentModule module, Provider<WithdrawConsentFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return this.createView();
    }

    public WithdrawConsentContract.ContractView createView() {
        return createViewFromProvider(module, fragmentProvider);
    }

    public static WithdrawConsentContract.ContractView createViewFromProvider(WithdrawConsentModule instance,
                                                                Provider<WithdrawConsentFragment> fragmentProvider) {
        // The fragment is read from the provider each time get() runs.
        return createViewFromFragment(instance, fragmentProvider.get());
    }

    public static WithdrawConsentContract.ContractView createViewFromFragment(WithdrawConsentModule instance,
                                                       WithdrawConsentFragment fragment) {
        // A null view throws NullPointerException with this message at injection time.
        return Preconditions.checkNotNull(instance.provideView(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
