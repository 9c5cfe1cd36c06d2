/*
 * Supplies RequestCallback from ZendeskRequestFragmentModule, which returns the TicketListFragment
 * itself. Each get() resolves the fragment from the provider anew and rejects null, so the
 * callback and the fragment are the same object.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.RequestCallback;
import com.norrarex.zendeskportal.ui.TicketListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskRequestViewFactory implements Factory {
	private ZendeskRequestFragmentModule module;
	private Provider<TicketListFragment> fragmentProvider;

	public ZendeskRequestViewFactory(ZendeskRequestFragmentModule module,
			Provider<TicketListFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public Object get() {
		return provideView();
	}

	public RequestCallback provideView() {
		return provideView(module, fragmentProvider);
	}

	public static RequestCallback provideView(ZendeskRequestFragmentModule module,
			Provider<TicketListFragment> fragmentProvider) {
		// Nothing is cached; the fragment is fetched at call time, not when the factory is built.
		TicketListFragment fragment = fragmentProvider.get();
		return provideView(module, fragment);
	}

	public static RequestCallback provideView(ZendeskRequestFragmentModule module,
			TicketListFragment fragment) {
		RequestCallback provideZendeskView = module.provideZendeskView(fragment);
		// Null only if the provider gave a null fragment, in which case NullPointerException is
		// thrown with this message.
		return Preconditions.checkNotNull(provideZendeskView, "Cannot return null from a non-@Nullable @Provides method");
	}
}
