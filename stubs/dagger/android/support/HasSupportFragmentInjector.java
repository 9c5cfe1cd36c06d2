// Stand-in for dagger-android-support's HasSupportFragmentInjector, on androidx Fragment (no served
// dagger-android-support is built on androidx).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Something (a fragment, an activity or the application) that can inject androidx fragments. */
public interface HasSupportFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
