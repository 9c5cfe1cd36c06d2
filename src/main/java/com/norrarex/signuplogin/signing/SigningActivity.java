/*
 * Entry screen for logging in or registering. onCreate injects the fields, adds the walkthrough
 * and start fragments on first creation, starts the presenter and may show an unauthorised
 * snackbar driven by an intent extra. StartFragment reports taps through onLoginClicked and
 * onRegisterClicked. Each logs an analytics message, then opens the login screen or one of three
 * sign-up screens, chosen by app config and an experiment. The activity also acts as the Dagger
 * fragment-injector host for the fragments it holds.
 */
package com.norrarex.signuplogin.signing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.signing.StartFragment.StartFragmentListener;
import com.norrarex.signuplogin.signing.SigningContract.SigningPresenter;
import com.norrarex.signuplogin.signing.SigningContract.SigningView;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class SigningActivity extends BaseActivity implements SigningView, StartFragmentListener, HasSupportFragmentInjector {

    /**
     * Handed out by supportFragmentInjector, so fragments hosted here can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public AppConfigService2 appConfigService;
    @Inject
    public ExperimentService experimentService;
    @Inject
    public SigningPresenter presenter;
    private HashMap<Integer, View> _$_findViewCache;

    // Returns the unauthorised flag and clears it in the given bundle
    private final boolean consumeUnauthorisedFlag(Bundle bundle) {
        if (bundle != null) {
            boolean z = bundle.getBoolean("SIGNING_UNAUTHORISED");
            // A missing key reads as false, and writing false back means a second call on the same
            // bundle returns false.
            bundle.putBoolean("SIGNING_UNAUTHORISED", false);
            return z;
        }
        // A null bundle, such as an intent with no extras, counts as not flagged.
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate, so fragmentInjector and the presenter are set
        // before fragments restored during super.onCreate ask for them.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_entry);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Only on first creation: after recreation the FragmentManager restores both fragments
        // itself, and adding them again would stack duplicates in the containers.
        if (bundle == null) {
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(R.id.fragment_walkthrough, new WalkthroughFragment());
            beginTransaction.add(R.id.fragment_container, new StartFragment());
            beginTransaction.commit();
        }
        SigningPresenter signingPresenter = this.presenter;
        // Called on every onCreate, including recreation after a configuration change.
        signingPresenter.startSigning();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (this.consumeUnauthorisedFlag(extras) && extras != null) {
            // Clearing the flag on the intent itself means later reads of the intent's extras, as
            // after recreation, also see false and do not show the snackbar again.
            intent.putExtra("SIGNING_UNAUTHORISED", false);
            // The dismiss action uses the shared SnackbarDismissListener, with the secondary
            // colour resolved through getColorCompat.
            Snackbar.make((ConstraintLayout) _$_findCachedViewById(R.id.entry_root_layout), R.string.yoyo_application_unauthorised_title, Snackbar.LENGTH_LONG).setAction(R.string.snackbar_dismiss, SnackbarDismissListener.INSTANCE).setActionTextColor(ContextExtensionsKt.getColorCompat(this, R.color.alligator_secondary)).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analyticsService;
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        // Tracked on every resume, so returning from login or sign-up counts as another
        // intro-screen view.
        analyticsTracker.trackScreenView(analyticsStrings2.getIntroScreen());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        return dispatchingAndroidInjector;
    }

    @Override
    public void onLoginClicked() {
        AnalyticsTracker analyticsTracker = this.analyticsService;
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        analyticsTracker.trackMessage(analyticsStrings2.getButtonPressedLogin());
        // A plain start, without the transition the register path uses.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onRegisterClicked() {
        AnalyticsTracker analyticsTracker = this.analyticsService;
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        analyticsTracker.trackMessage(analyticsStrings2.getButtonPressedRegistration());
        AppConfigService2 appConfigService2 = this.appConfigService;
        // App config wins: when the choose screen is enabled, the experiment is not consulted. For
        // example, config false with isSignUpV2Enabled true opens SignUpActivityV2, and both false
        // opens SignUpActivity.
        if (appConfigService2.isSignUpChooseEnabled()) {
            WindowUtils.startActivityWithTransition(this, () -> new Intent(this, SignUpChooseActivity.class));
        } else {
            ExperimentService experimentService2 = this.experimentService;
            Intent intent = experimentService2.isSignUpV2Enabled() ? new Intent(this, SignUpActivityV2.class) : new Intent(this, SignUpActivity.class);
            WindowUtils.startActivityWithTransition(this, () -> intent);
        }
    }

    /**
     * Lazy id-to-view cache: findViewById runs only on a miss, and its result is stored, null
     * included. A stored null reads back as a miss, so that lookup repeats on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
