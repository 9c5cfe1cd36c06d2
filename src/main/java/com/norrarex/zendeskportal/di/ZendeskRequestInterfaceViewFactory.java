/*
 * Supplies TagView from ZendeskRequestInterfaceModule by casting the TicketThreadFragment taken
 * from the provider. Each get() resolves the fragment anew, so two calls can return different
 * objects if the provider does.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.TagView;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskRequestInterfaceViewFactory implements Factory {
	private ZendeskRequestInterfaceModule module;
	private Provider<TicketThreadFragment> fragmentProvider;

	public ZendeskRequestInterfaceViewFactory(ZendeskRequestInterfaceModule module,
			Provider<TicketThreadFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public Object get() {
		return provideView();
	}

	public TagView provideView() {
		return provideView(module, fragmentProvider);
	}

	public static TagView provideView(ZendeskRequestInterfaceModule module,
			Provider<TicketThreadFragment> fragmentProvider) {
		TicketThreadFragment fragment = fragmentProvider.get();
		return provideView(module, fragment);
	}

	public static TagView provideView(ZendeskRequestInterfaceModule module,
			TicketThreadFragment fragment) {
		// Fails with ClassCastException inside the module if the fragment is not a TagView. A null
		// fragment passes the cast and is caught by the next line's check.
		TagView provideZendeskView = module.provideZendeskView(fragment);
		return Preconditions.checkNotNull(provideZendeskView, "Cannot return null from a non-@Nullable @Provides method");
	}
}
