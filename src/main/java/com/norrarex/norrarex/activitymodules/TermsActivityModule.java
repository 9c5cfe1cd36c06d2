/*
 * Dagger wiring for TermsActivity: a subcomponent built from TermsModule supplies its
 * dependencies, and its builder is bound as the activity injector factory.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.di.TermsModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {TermsActivityModule.TermsActivitySubcomponent.class}
)
public abstract class TermsActivityModule {

    private TermsActivityModule() {}

    // Abstract binding that Dagger implements with the generated builder.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(TermsActivitySubcomponent.TermsActivitySubcomponentBuilder paramTermsActivitySubcomponentBuilder);

    @Subcomponent(
        modules = {TermsModule.class}
)
    public interface TermsActivitySubcomponent extends dagger.android.AndroidInjector<TermsActivity> {

        // Dagger generates this builder from the empty declaration.
        @Subcomponent.Builder
        abstract class TermsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<TermsActivity> {}
    }
}
