/*
 * Dagger module for the ticket thread screen. One TicketThreadFragment is exposed as TagView and
 * as AttachmentCallback, and it is also the view of a TicketPresenter built with
 * SupportRequestService and LocationStatus; the activity is bound as HelpCentreActivityInterface.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.zendeskportal.support.SupportContract;
import com.norrarex.zendeskportal.support.TicketPresenter;
import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.TagView;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class ZendeskRequestInterfaceModule {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}

	@Provides
	public final TagView provideZendeskView(TicketThreadFragment fragment) {
		// A checked cast: a fragment not implementing TagView throws ClassCastException here, when
		// TagView is requested.
		TagView tagView = (TagView)fragment;
		return tagView;
	}

	@Provides
	public final AttachmentCallback provideZendeskRequestView(TicketThreadFragment fragment) {
		// No cast is needed, so TicketThreadFragment implements AttachmentCallback at compile
		// time.
		AttachmentCallback attachmentCallback = fragment;
		return attachmentCallback;
	}

	@Provides
	public final SupportContract.SupportPresenter provideZendeskPresenter(TicketThreadFragment fragment,
			SupportRequestService zendeskRequestServiceInterface,
			LocationStatus connectivity) {
		// A new presenter is made per request; the fragment must be non-null because
		// observeEvents() is called on it.
		SupportContract.SupportPresenter ticketPresenter =
				new TicketPresenter(fragment, fragment.observeEvents(),
				zendeskRequestServiceInterface, connectivity);
		return ticketPresenter;
	}
}
