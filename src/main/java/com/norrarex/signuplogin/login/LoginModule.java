/*
 * Builds the LoginContract presenter for a login screen. It takes the activity and injected
 * services, and creates a connectivity monitor, a shared-preference store and an app-config
 * service on the spot.
 */
package com.norrarex.signuplogin.login;

import android.content.Context;

import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.signuplogin.login2.LoginPresenter;
import com.norrarex.norrarex.refresh.session.SessionRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoginModule {
    @Provides
    public final LoginContract.Presenter providePresenter(LoginActivity activity, LoginApi sessionRequester, SessionRepository signUpInteractor, ExperimentService experimentService, AnalyticsTracker analyticsService, ScreenAwareTracker mixPanelService, SessionStore securedPreferenceServiceInterface) {
        Context context = activity;
        // Arguments are positional, so mixPanelService goes before sessionRequester and
        // analyticsService after the config service. A fresh monitor and preference service are
        // made from the activity context on every call.
        return new LoginPresenter(activity, activity.observeEvents(), (LocationStatus) (new ConnectivityMonitor(context)), mixPanelService, sessionRequester, signUpInteractor, experimentService, (KeyValueStore) (new SharedPreferenceService(context)), new AppConfigService(), analyticsService, securedPreferenceServiceInterface);
    }
}
