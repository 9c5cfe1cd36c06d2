/*
 * Resolves a TicketThreadFragment, a SupportRequestService and a LocationStatus, in that order,
 * and passes them to ZendeskRequestInterfaceModule, which reads the fragment's observeEvents() and
 * constructs the presenter. The static overloads split the work: the provider form gathers
 * dependencies, the object form calls the module and checks for null, and the instance methods
 * only feed them the stored fields.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.zendeskportal.support.SupportContract;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SupportContract.SupportPresenter through ZendeskRequestInterfaceModule from three providers.
 * Nothing is cached, so each get() yields a new presenter.
 */
public final class ZendeskRequestInterfacePresenterFactory implements Factory {
	private ZendeskRequestInterfaceModule module;
	private Provider<TicketThreadFragment> fragmentProvider;
	private Provider<SupportRequestService> zendeskRequestServiceProvider;
	/**
	 * Supplies the LocationStatus given to the presenter as its last constructor argument.
	 */
	private Provider<LocationStatus> connectivityProvider;

	public ZendeskRequestInterfacePresenterFactory(ZendeskRequestInterfaceModule module,
			Provider<TicketThreadFragment> fragmentProvider,
			Provider<SupportRequestService> zendeskRequestServiceProvider,
			Provider<LocationStatus> connectivityProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.zendeskRequestServiceProvider = zendeskRequestServiceProvider;
		this.connectivityProvider = connectivityProvider;
	}

	@Override
	public Object get() {
		return providePresenter();
	}

	public SupportContract.SupportPresenter providePresenter() {
		return providePresenter(module, fragmentProvider, zendeskRequestServiceProvider,
				connectivityProvider);
	}

	public static SupportContract.SupportPresenter providePresenter(ZendeskRequestInterfaceModule module,
			Provider<TicketThreadFragment> fragmentProvider,
			Provider<SupportRequestService> zendeskRequestServiceProvider,
			Provider<LocationStatus> connectivityProvider) {
		// The providers are queried on each call, fragment first; if one throws, the later ones
		// are not called and no presenter is built.
		TicketThreadFragment fragment = fragmentProvider.get();
		SupportRequestService zendeskRequestService = zendeskRequestServiceProvider.get();
		LocationStatus connectivity = connectivityProvider.get();
		return providePresenter(module, fragment, zendeskRequestService, connectivity);
	}

	public static SupportContract.SupportPresenter providePresenter(ZendeskRequestInterfaceModule module,
			TicketThreadFragment fragment, SupportRequestService zendeskRequestService,
			LocationStatus connectivity) {
		SupportContract.SupportPresenter provideZendeskPresenter =
				module.provideZendeskPresenter(fragment, zendeskRequestService, connectivity);
		// The module returns a new TicketPresenter, so this does not fail on the shown path; a
		// null fragment throws earlier at observeEvents().
		return Preconditions.checkNotNull(provideZendeskPresenter,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
