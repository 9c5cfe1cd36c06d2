/*
 * Dagger factory that produces the sign-up presenter for the confirm-details screen. get()
 * forwards to createPresenter, which passes the stored module and providers to
 * createPresenterFromProviders. That method resolves each provider once and calls
 * createPresenterFromInstances, which invokes ConfirmDetailsModule.providePresenter and rejects a
 * null result. The static methods let a caller enter at either stage, with providers or with ready
 * instances.
 */
package com.norrarex.signuplogin.confirmdetails;

import com.norrarex.signuplogin.signup2.SignUpContract;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmDetailsModule_ProvidePresenterFactory implements Factory<SignUpContract.Presenter> {
	/**
	 * Despite its name this holds the module instance itself, whose providePresenter method does
	 * the construction.
	 */
	private ConfirmDetailsModule moduleProvider;
	
	private Provider<LocationStatus> connectivityServiceProvider;
	
	private Provider<ExperimentService> experimentServiceProvider;
	
	private Provider<SessionRepository> signUpInteractorProvider;

	private Provider<KeyValueStore> preferenceServiceProvider;

	private Provider<ConfirmDetailsActivity> activityProvider;
	
	private Provider<ScreenAwareTracker> mixpanelServiceProvider;
	
	private Provider<SupportService> zendeskServiceProvider;
	
	private Provider<AnalyticsTracker> analyticsServiceProvider;
	
	private Provider<EmailDomainCheckSource> domainVerificationInteractorProvider;
	
	/**
	 * Nothing is cached here: each get() resolves all providers again and builds a fresh
	 * presenter.
	 */
	@Override
	public SignUpContract.Presenter get() {
		return createPresenter();
	}
	
	public SignUpContract.Presenter createPresenter() {
		// Arguments follow providePresenter's parameter order, with the support service before the
		// experiment service; the order in which the fields are declared does not matter.
		return createPresenterFromProviders(
                this.moduleProvider,
                this.activityProvider,
                this.signUpInteractorProvider,
                this.mixpanelServiceProvider,
                this.connectivityServiceProvider,
                this.zendeskServiceProvider,
                this.experimentServiceProvider,
                this.analyticsServiceProvider,
                this.domainVerificationInteractorProvider,
                this.preferenceServiceProvider
        );
	}
	
	public static SignUpContract.Presenter createPresenterFromProviders(ConfirmDetailsModule module,
	                                                     Provider<ConfirmDetailsActivity> activityProvider,
	                                                     Provider<SessionRepository> signUpInteractorProvider,
                                                         Provider<ScreenAwareTracker> mixpanelServiceProvider,
                                                         Provider<LocationStatus> connectivityServiceProvider,
                                                         Provider<SupportService> zendeskServiceProvider,
                                                         Provider<ExperimentService> experimentServiceProvider,
                                                         Provider<AnalyticsTracker> analyticsServiceProvider,
                                                         Provider<EmailDomainCheckSource> domainVerificationInteractorProvider,
                                                         Provider<KeyValueStore> preferenceServiceProvider
                                                         )
    {
	// Each provider's get() is called exactly once, in argument order, so the activity is obtained
	// first and the key-value store last; a provider that throws stops the chain before the module
	// is called.
	return createPresenterFromInstances(
			module,
			activityProvider.get(),
			signUpInteractorProvider.get(),
			mixpanelServiceProvider.get(),
			connectivityServiceProvider.get(),
			zendeskServiceProvider.get(),
			experimentServiceProvider.get(),
			analyticsServiceProvider.get(),
			domainVerificationInteractorProvider.get(),
			preferenceServiceProvider.get()
	);
	}
	
	/**
	 * Takes ready instances instead of providers and does no resolving of its own.
	 */
	public static SignUpContract.Presenter createPresenterFromInstances(ConfirmDetailsModule module, ConfirmDetailsActivity activity, SessionRepository signUpInteractor,
	                                                     ScreenAwareTracker mixpanelService, LocationStatus connectivityServiceInterface, SupportService zendeskService,
	                                                     ExperimentService experimentService, AnalyticsTracker analyticsService, EmailDomainCheckSource domainVerificationInteractor, KeyValueStore preferenceServiceInterface) {
		// checkNotNull throws a NullPointerException with this message if providePresenter returns
		// null, so this factory never hands out null; otherwise the module's result is returned
		// unchanged.
		return Preconditions
				.checkNotNull(module.providePresenter(activity, signUpInteractor, mixpanelService, connectivityServiceInterface, zendeskService,
						experimentService, analyticsService, domainVerificationInteractor, preferenceServiceInterface),
						"Cannot return null from a non-@Nullable @Provides method");
	}
}
