/*
 * Supplies the voucher code presenter by passing the fragment from a provider to
 * OrderingPresenterModule.providePresenter, which creates a new VoucherCodePresenter from the
 * fragment and its observeEvents() stream. get(), the static provideInstance and
 * proxyProvidePresenter form one chain that ends in a null check.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.vouchercode.VoucherCodeContract;
import com.norrarex.ordering.ui.AllergenInfoFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderingPresenterModuleFactory implements Factory<VoucherCodeContract.Presenter> {
    private final OrderingPresenterModule module;

    /**
     * Resolved once per presenter request; the same fragment becomes both the view and the event
     * source.
     */
    private final Provider<AllergenInfoFragment> fragmentProvider;

    public OrderingPresenterModuleFactory(OrderingPresenterModule module,
                                          Provider<AllergenInfoFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public VoucherCodeContract.Presenter get() {
        // A null fragment throws NullPointerException inside the module at observeEvents(), before
        // this check runs.
        return Preconditions.checkNotNull(
                module.providePresenter(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VoucherCodeContract.Presenter provideInstance(OrderingPresenterModule module,
                                                                Provider<AllergenInfoFragment> fragmentProvider) {
        return proxyProvidePresenter(module, fragmentProvider.get());
    }

    /**
     * Proxies {@link OrderingPresenterModule#providePresenter(AllergenInfoFragment)}.
     */
    public static VoucherCodeContract.Presenter proxyProvidePresenter(OrderingPresenterModule instance,
                                                                      AllergenInfoFragment fragment) {
        return Preconditions.checkNotNull(
                instance.providePresenter(fragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
