/*
 * Produces the card list presenter for PaymentDetailsFragment through
 * FragmentInteractorModule.provideCardListPresenter. get() calls the instance method, which passes
 * the module, the fragment provider and interactorProvider (which supplies PaymentCardsDataSource)
 * to the provider overload. That overload resolves both values, and the value overload calls the
 * module and rejects null.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.cardmanagement.CardListContract;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentInteractorFactory implements Factory {
    private FragmentInteractorModule module;
    private Provider<PaymentDetailsFragment> fragmentProvider;
    /**
     * Despite its name, this provider supplies the PaymentCardsDataSource that the presenter
     * receives.
     */
    private Provider<PaymentCardsDataSource> interactorProvider;

    @Override
    public Object get() {
        return provideCardListPresenter();
    }

    public CardListContract.Presenter provideCardListPresenter() {
        return provideCardListPresenter(this.module, this.fragmentProvider, this.interactorProvider);
    }

    public static CardListContract.Presenter provideCardListPresenter(FragmentInteractorModule module, Provider<PaymentDetailsFragment> fragmentProvider, Provider<PaymentCardsDataSource> interactorProvider) {
        // The fragment is resolved before the data source, and both are resolved again on every
        // call.
        return provideCardListPresenter(module, fragmentProvider.get(), interactorProvider.get());
    }

    public static CardListContract.Presenter provideCardListPresenter(FragmentInteractorModule module, PaymentDetailsFragment fragment, PaymentCardsDataSource paymentCardsDataSource) {
        // Because the module always constructs a new presenter, this check fails only if the
        // module is changed to return null.
        return Preconditions.checkNotNull(module.provideCardListPresenter(fragment, paymentCardsDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
