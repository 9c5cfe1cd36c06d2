package com.norrarex.norrarex.utils;

import androidx.fragment.app.Fragment;

/**
 * Activity that hands out the Fragment injector held in its injector field through d().
 */
public final class FragmentTestActivity
        extends androidx.appcompat.app.d
        implements dagger.android.support.b_2 {
    private dagger.android.c<Fragment> injector;

    @Override
    public dagger.android.c<Fragment> d() {
        dagger.android.c<Fragment> injector = this.injector;
        if (injector == null) {
            kotlin.e.b.k.b("injector");
        }
        return injector;
    }
}
