/*
 * Test screen whose two buttons each open the challenges screen through the injected Navigator
 * with fixed arguments. Dagger fills the fragment injector and the navigator in onCreate before
 * super runs, and fragments hosted here get their dependencies through supportFragmentInjector.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.navigation.Navigator;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class YoyoLabsActivity extends BaseActivity implements HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public Navigator appNavigation;
    private HashMap viewCache50;

    /**
     * Hands fragments the injected dispatcher; it is set only once onCreate has run injection.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        return (AndroidInjector) dispatchingAndroidInjector;
    }

    public final Navigator getAppNavigation() {
        Navigator navigator = this.appNavigation;
        return navigator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means fragments restored during super.onCreate can
        // already reach the injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoyo_labs);
        // Bit mask 6: the second and third arguments take their default values.
        ((AppCompatButton) findViewCached(R.id.labs_challenges_nero)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The two buttons differ only in the number and the label string they pass; the
                // null arguments are left to their defaults.
                Navigator.NavigatorDefaults.navigateToChallengesActivity(YoyoLabsActivity.this.getAppNavigation(), 99, null, null, "Example Coffee", 6, null);
            }
        });
        ((AppCompatButton) findViewCached(R.id.labs_challenges_harris)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Navigator.NavigatorDefaults.navigateToChallengesActivity(YoyoLabsActivity.this.getAppNavigation(), 101, null, null, "Example Bakery", 6, null);
            }
        });
    }

    /**
     * Same cached lookup as the base class but with its own map; the ids must be in
     * activity_yoyo_labs, which onCreate sets before the first lookup.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache50 == null) {
            this.viewCache50 = new HashMap();
        }
        View view = (View) this.viewCache50.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache50.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
