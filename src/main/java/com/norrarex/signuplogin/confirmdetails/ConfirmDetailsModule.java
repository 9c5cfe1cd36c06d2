/*
 * Builds the sign-up presenter for ConfirmDetailsActivity, so the confirm-details screen reuses
 * SignUpPresenter with the activity as its view and passes along the activity's observeEvents()
 * result.
 */
package com.norrarex.signuplogin.confirmdetails;

import com.norrarex.signuplogin.signup2.SignUpContract;
import com.norrarex.signuplogin.signup2.SignUpPresenter;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConfirmDetailsModule {
	
	/**
	 * Each call builds a new SignUpPresenter, and the method carries no scope annotation of its
	 * own. The generated factory calls it with arguments in this same parameter order and rejects
	 * a null return.
	 */
	@Provides
	public final SignUpContract.Presenter providePresenter(ConfirmDetailsActivity activity,
	                                        SessionRepository signUpInteractor,
	                                        ScreenAwareTracker mixpanelService, LocationStatus connectivityServiceInterface, SupportService zendeskService,
	                                        ExperimentService experimentService, AnalyticsTracker analyticsService, EmailDomainCheckSource domainVerificationInteractor,
	                                        KeyValueStore preferenceServiceInterface) {
		// The activity must implement SignUpContract.View, or this cast throws
		// ClassCastException. The constructor takes experimentService before zendeskService, the
		// reverse of this method's parameter order.
		return new SignUpPresenter(activity, activity.observeEvents(), signUpInteractor, mixpanelService, connectivityServiceInterface, experimentService,
				zendeskService, analyticsService, domainVerificationInteractor, preferenceServiceInterface);
	}
}
