/*
 * Dagger factory for the basket error presenter: each get() pulls the dialog fragment from its
 * provider and hands it to BasketErrorModule.providePresenter, which builds a fresh
 * BasketErrorPresenter around the fragment and its event stream.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.basketerror.BasketErrorContract.Presenter;
import com.norrarex.ordering.ui.BasketErrorDialogFragment;

public final class BasketErrorPresenterFactory implements dagger.internal.Factory<Presenter> {
    private BasketErrorModule module;
    private javax.inject.Provider<BasketErrorDialogFragment> fragment;

    @Override
    public Presenter get() {
        return providePresenter();
    }

    public Presenter providePresenter() {
        return providePresenterFromProvider(module, fragment);
    }

    public static Presenter providePresenterFromProvider(BasketErrorModule module, javax.inject.Provider<BasketErrorDialogFragment> fragment) {
        // The fragment is fetched on every call and nothing here keeps the presenter, so two get()
        // calls give two presenters.
        return providePresenterFromFragment(module, fragment.get());
    }

    public static Presenter providePresenterFromFragment(BasketErrorModule module, BasketErrorDialogFragment fragment) {
        return dagger.internal.Preconditions.checkNotNull(module.providePresenter(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
