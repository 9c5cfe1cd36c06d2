/*
 * Registers HelpCentreActivity for dagger-android injection by binding its subcomponent's builder
 * as the AndroidInjector.Factory for activities. Neither installed module carries bindings, so the
 * activity's dependencies must all come from the parent component.
 */
package com.norrarex.zendeskportal.di;

import android.app.Activity;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.class)
public abstract class HelpCentreActivityInjectorModule
{
    /**
     * Never constructed; Dagger uses only the abstract binding.
     */
    private HelpCentreActivityInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder builder);

    @Subcomponent(modules = {EmptyActivityModule.class, EmptySubcomponentModule.class})
    public interface HelpCentreActivitySubcomponent extends AndroidInjector<HelpCentreActivity>
    {
        @Subcomponent.Builder
        abstract class HelpCentreActivitySubcomponentBuilder extends AndroidInjector.Builder<HelpCentreActivity> {}
    }
}
