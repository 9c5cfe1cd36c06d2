/*
 * Sets up Dagger injection for DetailedVoucherAlligatorActivity through a dedicated subcomponent
 * whose builder serves as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.class
        }
)
public abstract class DetailedVoucherActivityModule {

    private DetailedVoucherActivityModule() {}

    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder paramDetailedVoucherActivitySubcomponentBuilder);

    // Written as a fully qualified name because the unqualified DetailedVoucherActivityModule
    // would refer to this enclosing module class.
    @Subcomponent(
        modules = {
                com.norrarex.norrarex.ui.di.DetailedVoucherActivityModule.class
        }
    )
    public interface DetailedVoucherActivitySubcomponent
            extends dagger.android.AndroidInjector<DetailedVoucherAlligatorActivity> {

        // Dagger generates the concrete builder, which takes the activity instance as the
        // subcomponent's seed.
        @Subcomponent.Builder
        abstract class DetailedVoucherActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<DetailedVoucherAlligatorActivity> {
        }
    }
}
