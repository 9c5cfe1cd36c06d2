/*
 * Dagger module for the ticket creation screen: binds the activity as HelpCentreActivityInterface,
 * the CreateTicketFragment as TagView, and a RequestPresenter built from the fragment and
 * SupportRequestService.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.zendeskportal.request.RequestContract;
import com.norrarex.zendeskportal.request.RequestPresenter;
import com.norrarex.zendeskportal.ui.CreateTicketFragment;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.TagView;

import dagger.Module;
import dagger.Provides;

@Module
public final class ZendeskRequestFragmentModuleOld {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}

	@Provides
	public final TagView provideFragmentView(CreateTicketFragment fragment) {
		// The cast is checked at run time, so a fragment that is not a TagView fails with
		// ClassCastException when this binding is requested.
		TagView tagView = (TagView)fragment;
		return tagView;
	}

	@Provides
	public final RequestContract.Presenter provideFragmentPresenter(CreateTicketFragment fragment,
			SupportRequestService zendeskRequestServiceInterface) {
		// A new RequestPresenter is made on every request and given the fragment and the stream
		// from its observeEvents(); a null fragment throws at that call.
		RequestContract.Presenter requestPresenter = (RequestContract.Presenter)
				(new RequestPresenter(fragment, fragment.observeEvents(),
				zendeskRequestServiceInterface));
		return requestPresenter;
	}
}
