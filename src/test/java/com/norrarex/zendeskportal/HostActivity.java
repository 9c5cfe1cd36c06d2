package com.norrarex.zendeskportal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/** Test helper: a plain screen that hosts one fragment and injects it with the injector the test gives. */
public class HostActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    public static AndroidInjector<Fragment> injector = fragment -> { };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }

    /** Shows the fragment in a new host, injected by the given injector. */
    public static <F extends Fragment> F show(F fragment, AndroidInjector<Fragment> inject) {
        injector = inject;
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
