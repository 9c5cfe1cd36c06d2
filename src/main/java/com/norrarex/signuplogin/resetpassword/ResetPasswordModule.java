/*
 * Supplies the reset-password presenter by building a ResetPasswordPresenterImpl from the activity
 * (as its view), the result of the activity's observeEvents(), the tracker, the connectivity
 * status and the login API. Each call builds a new instance.
 */
package com.norrarex.signuplogin.resetpassword;

import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract.ResetPasswordPresenter;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordPresenterImpl;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class ResetPasswordModule {
    @Provides
    public final ResetPasswordPresenter provideResetPasswordPresenter(ResetPasswordActivity resetPasswordActivity, ScreenAwareTracker screenAwareTracker, LocationStatus locationStatus, LoginApi loginApi) {
        // The cast throws ClassCastException if the supplied ScreenAwareTracker is not also an
        // AnalyticsTracker.
        return new ResetPasswordPresenterImpl(resetPasswordActivity, resetPasswordActivity.observeEvents(), (AnalyticsTracker) screenAwareTracker, locationStatus, loginApi);
    }
}
