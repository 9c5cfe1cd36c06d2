/*
 * Forwards straight to the onboarding screen without showing a layout of its own. onCreate asks
 * the navigator for the onboarding intent, copies three values from its own launch intent onto it
 * (the sign-up tutorial flag, the competition transition flag and the competition entry list),
 * starts that intent and finishes. The injected fragment injector is handed out through
 * supportFragmentInjector, and findViewCached memoises view lookups by id.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.navigation.OnboardingDestination;
import com.norrarex.norrarex.screen.ScreenContract;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.IntentExtensionsKt;
import com.norrarex.norrarex.utils.Verifiable;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class HomeActivity extends BaseActivity
        implements ScreenContract.ScreenView, Verifiable, HasSupportFragmentInjector {
    @Inject
    public Navigator appNavigator;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public ExperimentService experimentService;

    @Inject
    public ScreenAwareTracker screenTracker;

    /**
     * Only set here and never reassigned in this class, so isVerified reports true.
     */
    private boolean transitionEnabled = true;

    @Override
    public boolean isVerified() {
        return this.transitionEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so appNavigator is set before it is used below, and
        // so restored fragments find supportFragmentInjector ready.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        Intent intent = appNavigator.intentFor(OnboardingDestination.INSTANCE);
        Intent intent1 = getIntent();
        intent.putExtra("signup_tutorial", IntentExtensionsKt.getShowSignUpTutorial(intent1));
        Intent intent2 = getIntent();
        // With no launch intent or no extras the flag stays false, so the onboarding intent always
        // carries an explicit boolean.
        boolean flag = false;
        if ((intent2 != null ? intent2.getExtras() : null) != null) {
            flag = intent2.getExtras().getBoolean("competition_transition");
        }
        intent.putExtra("competition_transition", flag);
        ArrayList arraylist;
        if (getIntent() != null && getIntent().getExtras() != null) {
            arraylist = getIntent().getExtras().getParcelableArrayList("competition_entry_extra");
        } else {
            arraylist = null;
        }
        // An absent list becomes an empty one; e.g. a launch without extras forwards false and an
        // empty list.
        if (arraylist == null) {
            arraylist = new ArrayList();
        }
        intent.putExtra("competition_entry_extra", arraylist);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from onboarding does not land
        // here.
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    public final void logName(String name) {
    }

    private HashMap viewCache41;

    @Override
    public View findViewCached(int id) {
        // The map is created on first lookup. A null result from findViewById is stored but still
        // counts as a miss, so the next call for that id searches again.
        if (viewCache41 == null) {
            viewCache41 = new HashMap();
        }
        View view = (View) viewCache41.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache41.put(id, view);
        }
        return view;
    }
}
