/*
 * Builds the SignUpPresenter for SignUpActivity within the activity's subcomponent. The single
 * provider method null-checks all twelve dependencies. It then constructs the presenter together
 * with two objects derived from the activity: its event stream and a new ConnectivityMonitor.
 * Nothing is cached, so each call yields a separate presenter and monitor.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.signuplogin.signup.presenter.SignUpPresenter;
import com.norrarex.norrarex.emailcheck.EmailDomainCheckSource;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService;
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
public final class SignUpModule {

    /**
     * The activity is used three times: as the presenter's view, as the source of its event
     * stream, and to build the ConnectivityMonitor. Arguments to SignUpPresenter are
     * positional and follow its constructor order, not this method's order. SupportService and
     * ScreenAwareTracker come before SessionRepository there, so check the order when adding a
     * dependency.
     */
    @Provides
    public final SignUpContract.SignUpPresenter providePresenter(SignUpActivity signUpActivity, ExperimentService experimentService, SessionRepository signUpInteractor, AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue, KeyValueStore sharedPreferenceService, ScreenAwareTracker mixPanelService, SupportService zendeskService
        , AppConfigService appConfigService, EmailDomainCheckSource domainVerificationInteractor, SessionStore securedPreferenceService, ContentFlagApi contentFlagRequester) {
        // Checks run in parameter order and the first null throws, naming that parameter; the
        // activity is reported as "activity", not signUpActivity. For example, with a null
        // sharedPreferenceService the first five checks pass and the sixth throws, so no presenter
        // or monitor is built.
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
        Intrinsics.checkParameterIsNotNull(contentFlagRequester, "contentFlagRequester");
        // observeEvents() is called once per presenter and its result is passed in. The
        // ConnectivityMonitor is constructed from the activity here on every call, not taken from
        // the graph, so it is not shared between presenters.
        return new SignUpPresenter(signUpActivity, signUpActivity.observeEvents(), new ConnectivityMonitor(signUpActivity), experimentService, zendeskService, mixPanelService, signUpInteractor, analyticsService,
            analyticsStringValue, sharedPreferenceService, appConfigService, domainVerificationInteractor, securedPreferenceService, contentFlagRequester);
    }
}
