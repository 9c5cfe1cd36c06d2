/*
 * An activity that supplies an injector for the fragments it hosts.
 */
package com.norrarex.norrarex.utils;

import androidx.fragment.app.Fragment;

public final class FragmentTestActivity
        extends androidx.appcompat.app.AppCompatActivity
        implements dagger.android.support.HasSupportFragmentInjector {
    private dagger.android.AndroidInjector<Fragment> injector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        dagger.android.AndroidInjector<Fragment> injector = this.injector;
        // If the injector is still null, this throws the uninitialized-property exception instead
        // of returning null.
        if (injector == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("injector");
        }
        return injector;
    }
}
