/*
 * Dagger module for the ticket list screen, with three bindings: the activity as
 * HelpCentreActivityInterface, the TicketListFragment as RequestCallback, and a
 * RequestsPresenterImpl built from the fragment, SupportRequestService, LocationStatus and
 * KeyValueStore.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.zendeskportal.requests.RequestsContract;
import com.norrarex.zendeskportal.requests.RequestsPresenterImpl;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.RequestCallback;
import com.norrarex.zendeskportal.ui.TicketListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class ZendeskRequestFragmentModule {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}

	@Provides
	public final RequestCallback provideZendeskView(TicketListFragment fragment) {
		// This is a plain assignment with no cast, so TicketListFragment is known at compile time
		// to be a RequestCallback; the binding hands out the fragment itself.
		RequestCallback requestCallback = fragment;
		return requestCallback;
	}

	@Provides
	public final RequestsContract.RequestsPresenter provideZendeskPresenter(TicketListFragment fragment,
			SupportRequestService zendeskRequestService,
			LocationStatus connectivity,
			KeyValueStore sharedPreferenceService) {
		// Each call builds a new presenter; a null fragment throws NullPointerException at
		// observeEvents() before construction.
		RequestsContract.RequestsPresenter requestsPresenterImpl = (RequestsContract.RequestsPresenter)
				(new RequestsPresenterImpl(
				fragment, fragment.observeEvents(), zendeskRequestService, connectivity,
						sharedPreferenceService));
		return requestsPresenterImpl;
	}
}
