/*
 * Builds the ProfilePresenter for SignUpActivityV2, backed by a SignUpPresenter2. The provider
 * method null-checks its eleven dependencies, then builds the presenter with the activity used
 * three times: as its view, as the source of its event stream, and to create a new
 * ConnectivityMonitor. Nothing is cached, so each call yields a new presenter and monitor.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.ProfileContract;
import com.norrarex.signuplogin.signup.presenter.SignUpPresenter2;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class SignUpV2Module {

    @Provides
    public final ProfileContract.ProfilePresenter providePresenter(SignUpActivityV2 signUpActivity, ExperimentService experimentService, SessionRepository signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue, KeyValueStore sharedPreferenceService, ScreenAwareTracker mixPanelService, SupportService zendeskService
        , AppConfigService2 appConfigService, EmailDomainCheckSource domainVerificationInteractor, SessionStore securedPreferenceService) {
        // Checks follow parameter order and the first null throws, naming that parameter, with the
        // activity reported as "activity". For example, a null zendeskService passes seven checks,
        // fails the eighth, and builds nothing.
        Intrinsics.checkParameterIsNotNull(signUpActivity, "activity");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(signUpInteractor, "signUpInteractor");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(analyticsStringValue, "analyticsStringValue");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        Intrinsics.checkParameterIsNotNull(mixPanelService, "mixPanelService");
        Intrinsics.checkParameterIsNotNull(zendeskService, "zendeskService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(domainVerificationInteractor, "domainVerificationInteractor");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        // Arguments are positional and follow SignUpPresenter2's constructor, not this method.
        // zendeskService and mixPanelService come before signUpInteractor there, so adding or
        // moving a dependency means checking both orders.
        return new SignUpPresenter2(signUpActivity, signUpActivity.observeEvents(), new ConnectivityMonitor(signUpActivity), experimentService, zendeskService, mixPanelService, signUpInteractor, analyticsService,
            analyticsStringValue, sharedPreferenceService, appConfigService, domainVerificationInteractor, securedPreferenceService);
    }
}
