/*
 * Hosts one terms fragment, chosen by an intent extra, and passes back presses to it. It also
 * serves as the navigator the fragments call and as the view of the help presenter. onCreate
 * injects first, so presenter and fragmentInjector are set before super.onCreate attaches or
 * restores fragments. The navigation methods end this screen, and each help view callback
 * dismisses the progress bar that showLoading shows.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.signup.presenter.HelpContract;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts the terms screens: mode 0 (reached from sign-up) shows TermsFragment2, mode 1 (the terms
 * have changed) shows TermsFragment. It is the SignUpNavigator both report to and the view of the
 * help presenter.
 */
public final class TermsActivityV2 extends BaseActivity implements SignUpNavigator, HelpContract.HelpView, HasSupportFragmentInjector {
    /**
     * Key of the int extra that Companion.start writes and onCreate reads.
     */
    static final String EXTRA_TERMS_MODE = "terms_mode";
    public static final Companion Companion = new Companion();
    /**
     * Set by AndroidInjection.inject in onCreate and returned to fragments by
     * supportFragmentInjector.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public HelpContract.HelpPresenter presenter;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because fragments restored there ask this activity for
        // their injector, and fragmentInjector has to be set by then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A restored activity keeps the fragment the framework restores.
        if (savedInstanceState == null) {
            // A missing extra reads as 0 and shows TermsFragment2; any value other than 1, such as
            // 2, does the same.
            Fragment fragment = getIntent().getIntExtra(EXTRA_TERMS_MODE, 0) == 1 ? new TermsFragment() : new TermsFragment2();
            // The fragment goes into android.R.id.content, the same container that onBackPressed
            // looks up.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Only a fragment that implements TermsBackHandler takes over the back press.
        if (fragment instanceof TermsBackHandler) {
            ((TermsBackHandler) fragment).handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openSignUpComplete() {
        startActivity(new Intent(this, SignUpCompleteActivity.class));
        // Finishing here removes the terms screen, so pressing back on the next screen does not
        // return to it.
        finish();
    }

    @Override
    public void openPhoneVerification() {
        startActivity(new Intent(this, VerificationPhoneActivity.class));
        finish();
    }

    @Override
    public void exitFlow() {
        // exitFlow and closeScreen both just finish this activity.
        finish();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void showHelpUrl(String url) {
        getProgressBar().dismiss();
        // Dismisses the progress bar first, then passes the url to sendEmail with null as the
        // preceding argument and the two string resources for its texts.
        ContextExtensionsKt.sendEmail(this, null, url, R.string.help_signing_up, R.string.send_email);
    }

    @Override
    public void showHelpError() {
        getProgressBar().dismiss();
        // The snackbar reuses the help_signing_up string and is anchored to the content view.
        Snackbar.make(findViewById(android.R.id.content), R.string.help_signing_up, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showHelpSuccess() {
        getProgressBar().dismiss();
    }

    /**
     * Holds the static start entry point; its private constructor leaves the single Companion
     * field as the only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Mode 0 opens the sign-up terms, mode 1 the changed terms. The context may be the
         * application, so the activity starts in a new task.
         */
        public final void start(Context context, int mode) {
            Intent intent = new Intent(context, TermsActivityV2.class);
            intent.putExtra(EXTRA_TERMS_MODE, mode);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
