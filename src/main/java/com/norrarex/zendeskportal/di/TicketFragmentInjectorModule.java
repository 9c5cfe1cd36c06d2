/*
 * Registers HelpCentreFragment for dagger-android injection through a subcomponent that installs
 * TicketServiceModule. The subcomponent's builder is bound as the AndroidInjector.Factory for
 * fragments and seeds the fragment instance.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.HelpCentreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = TicketFragmentInjectorModule.TicketFragmentSubcomponent.class)
public abstract class TicketFragmentInjectorModule
{
    private TicketFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(TicketFragmentSubcomponent.TicketFragmentSubcomponentBuilder builder);

    /**
     * TicketServiceModule also needs HelpCentreActivity, HelpCentreApi, KeyValueStore and
     * SupportService, so these must be bound in the parent graph.
     */
    @dagger.Subcomponent(modules = TicketServiceModule.class)
    public interface TicketFragmentSubcomponent extends AndroidInjector<HelpCentreFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class TicketFragmentSubcomponentBuilder extends AndroidInjector.Builder<HelpCentreFragment> {}
    }
}
