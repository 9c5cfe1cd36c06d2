/*
 * Dagger member injector for ResetPasswordActivity: injectMembers and inject both end in
 * injectPresenter, which writes a presenter taken from presenterProvider into the activity's
 * public presenter field.
 */
package com.norrarex.signuplogin.resetpassword;

import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    private Provider<ResetPasswordPresenter> presenterProvider;

    @Override
    public void injectMembers(ResetPasswordActivity resetPasswordActivity) {
        inject(resetPasswordActivity);
    }

    public void inject(ResetPasswordActivity resetPasswordActivity) {
        // The provider is asked once per call, so each injection gets whatever presenter it
        // supplies at that moment.
        injectPresenter(resetPasswordActivity, this.presenterProvider.get());
    }

    public static void injectPresenter(ResetPasswordActivity resetPasswordActivity, ResetPasswordPresenter resetPasswordPresenter) {
        resetPasswordActivity.presenter = resetPasswordPresenter;
    }
}
