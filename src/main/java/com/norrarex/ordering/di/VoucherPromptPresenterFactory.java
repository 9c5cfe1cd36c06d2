/*
 * Dagger factory for the voucher prompt presenter: get() fetches the AddNotesFragment from its
 * provider and passes it to OrderingFragmentModule.providePresenter, rejecting a null result.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.voucherprompt.VoucherPromptContract.Presenter;
import com.norrarex.ordering.ui.AddNotesFragment;

public final class VoucherPromptPresenterFactory implements dagger.internal.Factory<Presenter> {
	private OrderingFragmentModule module;
	private javax.inject.Provider<AddNotesFragment> fragment;

	@Override
	public Presenter get() {
		return providePresenter();
	}

	public Presenter providePresenter() {
		return providePresenterFromProvider(module, fragment);
	}

	public static Presenter providePresenterFromProvider(OrderingFragmentModule module, javax.inject.Provider<AddNotesFragment> fragment) {
		// The fragment is requested on every get(); this class stores neither the fragment nor the
		// presenter.
		return providePresenterFromFragment(module, fragment.get());
	}

	public static Presenter providePresenterFromFragment(OrderingFragmentModule module, AddNotesFragment fragment) {
		// checkNotNull throws NullPointerException with this message on null.
		return dagger.internal.Preconditions.checkNotNull(module.providePresenter(fragment), "Cannot return null from a non-@Nullable @Provides method");
	}
}
