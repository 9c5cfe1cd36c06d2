/*
 * Dagger factory that produces the login presenter by resolving each dependency from its provider
 * and delegating to LoginModule.providePresenter. get() and providePresenterInstance use the
 * stored providers and module. The static provideInstance and proxyProvidePresenter accept them as
 * arguments, so a presenter can be built without a factory object.
 */
package com.norrarex.signuplogin.login;

import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get call builds a new presenter; nothing here caches the result between calls.
 */
public final class LoginPresenterFactory implements Factory {
    private Provider<LoginActivity> activityProvider;
    private Provider<LoginApi> sessionRequesterProvider;
    private Provider<SessionRepository> signUpInteractorProvider;
    private Provider<ExperimentService> experimentServiceProvider;
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<ScreenAwareTracker> mixPanelServiceProvider;
    private Provider<SessionStore> securedPreferenceProvider;
    private LoginModule module;

    @Override
    public Object get() {
        return this.providePresenterInstance();
    }

    public LoginContract.Presenter providePresenterInstance() {
        return provideInstance(this.module, this.activityProvider, this.sessionRequesterProvider, this.signUpInteractorProvider, this.experimentServiceProvider, this.analyticsServiceProvider, this.mixPanelServiceProvider, this.securedPreferenceProvider);
    }

    public static LoginContract.Presenter provideInstance(LoginModule module, Provider<LoginActivity> activityProvider, Provider<LoginApi> sessionRequesterProvider, Provider<SessionRepository> signUpInteractorProvider, Provider<ExperimentService> experimentServiceProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<ScreenAwareTracker> mixPanelServiceProvider, Provider<SessionStore> securedPreferenceProvider) {
        // Each provider's get is called once per presenter built, in the order the arguments are
        // listed.
        return proxyProvidePresenter(module, activityProvider.get(), sessionRequesterProvider.get(), signUpInteractorProvider.get(), experimentServiceProvider.get(), analyticsServiceProvider.get(), mixPanelServiceProvider.get(), securedPreferenceProvider.get());
    }

    public static LoginContract.Presenter proxyProvidePresenter(LoginModule module, LoginActivity activity, LoginApi sessionRequester, SessionRepository signUpInteractor, ExperimentService experimentService, AnalyticsTracker analyticsService, ScreenAwareTracker mixPanelService, SessionStore securedPreferenceService) {
        // providePresenter is not marked @Nullable, so a null result throws with the given message
        // instead of reaching the activity.
        return Preconditions.checkNotNull(module.providePresenter(activity, sessionRequester, signUpInteractor, experimentService, analyticsService, mixPanelService, securedPreferenceService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
