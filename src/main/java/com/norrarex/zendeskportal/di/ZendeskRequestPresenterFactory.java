/*
 * Draws four dependencies, TicketListFragment, SupportRequestService, LocationStatus and
 * KeyValueStore, from their providers in that order. It hands them to
 * ZendeskRequestFragmentModule, which calls fragment.observeEvents() and constructs a
 * RequestsPresenterImpl. The instance methods pass the stored fields to the provider-based static
 * overload, which resolves each provider once and delegates to the object-based overload for the
 * module call and the null check.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.zendeskportal.requests.RequestsContract;
import com.norrarex.zendeskportal.ui.TicketListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RequestsContract.RequestsPresenter through ZendeskRequestFragmentModule from four providers.
 * Nothing is cached, so each get() yields a new presenter.
 */
public final class ZendeskRequestPresenterFactory implements Factory {
	/**
	 * Set once in the constructor and only read afterwards; the same module and providers serve
	 * every get().
	 */
	private ZendeskRequestFragmentModule module;
	private Provider<TicketListFragment> fragmentProvider;
	private Provider<SupportRequestService> zendeskRequestServiceProvider;
	private Provider<LocationStatus> connectivityProvider;
	/**
	 * Feeds the KeyValueStore that becomes the presenter's fifth constructor argument, after the
	 * fragment, its event stream, the service and the connectivity status.
	 */
	private Provider<KeyValueStore> sharedPreferenceServiceProvider;

	public ZendeskRequestPresenterFactory(ZendeskRequestFragmentModule module,
			Provider<TicketListFragment> fragmentProvider,
			Provider<SupportRequestService> zendeskRequestServiceProvider,
			Provider<LocationStatus> connectivityProvider,
			Provider<KeyValueStore> sharedPreferenceServiceProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.zendeskRequestServiceProvider = zendeskRequestServiceProvider;
		this.connectivityProvider = connectivityProvider;
		this.sharedPreferenceServiceProvider = sharedPreferenceServiceProvider;
	}

	@Override
	public Object get() {
		return providePresenter();
	}

	public RequestsContract.RequestsPresenter providePresenter() {
		return providePresenter(module, fragmentProvider, zendeskRequestServiceProvider,
				connectivityProvider, sharedPreferenceServiceProvider);
	}

	public static RequestsContract.RequestsPresenter providePresenter(ZendeskRequestFragmentModule module,
			Provider<TicketListFragment> fragmentProvider,
			Provider<SupportRequestService> zendeskRequestServiceProvider,
			Provider<LocationStatus> connectivityProvider,
			Provider<KeyValueStore> sharedPreferenceServiceProvider) {
		// Each provider is asked exactly once per call, fragment first and store last; an
		// exception from one stops the rest and no presenter is made.
		TicketListFragment fragment = fragmentProvider.get();
		SupportRequestService zendeskRequestService = zendeskRequestServiceProvider.get();
		LocationStatus connectivity = connectivityProvider.get();
		KeyValueStore sharedPreferenceService = sharedPreferenceServiceProvider.get();
		return providePresenter(module, fragment, zendeskRequestService, connectivity,
				sharedPreferenceService);
	}

	public static RequestsContract.RequestsPresenter providePresenter(ZendeskRequestFragmentModule module,
			TicketListFragment fragment, SupportRequestService zendeskRequestService,
			LocationStatus connectivity,
			KeyValueStore sharedPreferenceService) {
		RequestsContract.RequestsPresenter provideZendeskPresenter =
				module.provideZendeskPresenter(fragment, zendeskRequestService, connectivity,
				sharedPreferenceService);
		// On the shown path this cannot fail, since the module returns a new object; a null
		// fragment fails earlier with NullPointerException at observeEvents().
		return Preconditions.checkNotNull(provideZendeskPresenter,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
