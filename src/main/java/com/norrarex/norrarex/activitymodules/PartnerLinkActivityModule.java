/*
 * Declares a Dagger subcomponent that injects PartnerLinkActivity using PartnerLinkModule. It
 * binds the subcomponent's generated builder as an AndroidInjector.Factory for activities.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                PartnerLinkActivityModule.PartnerLinkActivitySubcomponent.class
        }
)
public abstract class PartnerLinkActivityModule {


    // The module only declares bindings, so it is never instantiated.
    private PartnerLinkActivityModule() {}


    /**
     * Binds the injector factory for {@link PartnerLinkActivity}.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PartnerLinkActivitySubcomponent.PartnerLinkActivitySubcomponentBuilder builder);

    /**
     * Subcomponent that injects {@link PartnerLinkActivity}.
     */
    @Subcomponent(modules = {com.norrarex.norrarex.partnerLink.di.PartnerLinkModule.class})
    public interface PartnerLinkActivitySubcomponent extends AndroidInjector<PartnerLinkActivity> {
        @Subcomponent.Builder
        abstract class PartnerLinkActivitySubcomponentBuilder extends AndroidInjector.Builder<PartnerLinkActivity> {
        }
    }
}
