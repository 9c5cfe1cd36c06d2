/*
 * Declares the subcomponent that injects ShareVoucherActivity and binds its builder as an
 * AndroidInjector factory for activities. The subcomponent draws on ShareVoucherModule for its
 * bindings and on the binding-free EmptyActivityModule.
 */
package com.norrarex.friendsyoyo.di;

import android.app.Activity;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.class)
public abstract class ShareVoucherActivityModule {

    /**
     * A private constructor blocks subclassing; Dagger uses only the abstract binding and
     * annotations.
     */
    private ShareVoucherActivityModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(ShareVoucherActivitySubcomponent.ShareVoucherActivitySubcomponentBuilder builder);

    /**
     * EmptyActivityModule adds no bindings, so every activity-level binding here comes from
     * ShareVoucherModule, and the activity is seeded through the builder.
     */
    @Subcomponent(modules = {ShareVoucherModule.class, EmptyActivityModule.class})
    public interface ShareVoucherActivitySubcomponent extends AndroidInjector<ShareVoucherActivity> {

        @Subcomponent.Builder
        abstract class ShareVoucherActivitySubcomponentBuilder extends AndroidInjector.Builder<ShareVoucherActivity> {
        }
    }
}
