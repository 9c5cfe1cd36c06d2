/*
 * Dagger factory for the reset-password presenter. get delegates to createPresenter, which hands
 * the stored module and providers to provideInstance. provideInstance resolves each provider once
 * and passes the values to providePresenterInstance, which calls ResetPasswordModule and rejects a
 * null result.
 */
package com.norrarex.signuplogin.resetpassword;

import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract.ResetPasswordPresenter;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
    private Provider<ResetPasswordActivity> activityProvider;
    private Provider<LocationStatus> connectivityServiceProvider;
    private ResetPasswordModule moduleInstance;
    private Provider<ScreenAwareTracker> mixPanelServiceProvider;
    private Provider<LoginApi> sessionRequesterProvider;

    @Override
    public ResetPasswordPresenter get() {
        // Each get builds a new presenter, because the module constructs one per call.
        return createPresenter();
    }

    public ResetPasswordPresenter createPresenter() {
        return provideInstance(this.moduleInstance, this.activityProvider, this.mixPanelServiceProvider, this.connectivityServiceProvider, this.sessionRequesterProvider);
    }

    public static ResetPasswordPresenter provideInstance(ResetPasswordModule resetPasswordModule, Provider<ResetPasswordActivity> activityProvider, Provider<ScreenAwareTracker> mixPanelServiceProvider, Provider<LocationStatus> connectivityServiceProvider, Provider<LoginApi> sessionRequesterProvider) {
        // Arguments go tracker first, then connectivity, matching the parameter order of the
        // module method rather than the order of the fields above.
        return providePresenterInstance(resetPasswordModule, activityProvider.get(), mixPanelServiceProvider.get(), connectivityServiceProvider.get(), sessionRequesterProvider.get());
    }

    public static ResetPasswordPresenter providePresenterInstance(ResetPasswordModule resetPasswordModule, ResetPasswordActivity resetPasswordActivity, ScreenAwareTracker screenAwareTracker, LocationStatus locationStatus, LoginApi loginApi) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so callers of get never receive null.
        return Preconditions.checkNotNull(resetPasswordModule.provideResetPasswordPresenter(resetPasswordActivity, screenAwareTracker, locationStatus, loginApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
