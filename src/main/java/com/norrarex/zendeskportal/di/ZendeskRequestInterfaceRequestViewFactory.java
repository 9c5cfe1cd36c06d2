/*
 * Supplies AttachmentCallback from ZendeskRequestInterfaceModule, which returns the
 * TicketThreadFragment itself. get() resolves the fragment from the provider each time and rejects
 * a null result, so callers receive whatever fragment the provider currently yields.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskRequestInterfaceRequestViewFactory implements Factory {
	private ZendeskRequestInterfaceModule module;
	/**
	 * Consulted on every call rather than at construction.
	 */
	private Provider<TicketThreadFragment> fragmentProvider;

	public ZendeskRequestInterfaceRequestViewFactory(ZendeskRequestInterfaceModule module,
			Provider<TicketThreadFragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public Object get() {
		return provideView();
	}

	public AttachmentCallback provideView() {
		return provideView(module, fragmentProvider);
	}

	public static AttachmentCallback provideView(ZendeskRequestInterfaceModule module,
			Provider<TicketThreadFragment> fragmentProvider) {
		TicketThreadFragment fragment = fragmentProvider.get();
		return provideView(module, fragment);
	}

	public static AttachmentCallback provideView(ZendeskRequestInterfaceModule module,
			TicketThreadFragment fragment) {
		AttachmentCallback provideZendeskRequestView = module.provideZendeskRequestView(fragment);
		// Null only when the provider returned a null fragment, since the module passes its
		// argument straight through.
		return Preconditions.checkNotNull(provideZendeskRequestView,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
