/*
 * Gives CreateTicketFragment a Dagger subcomponent that installs ZendeskRequestFragmentModuleOld.
 * Its builder is bound as the AndroidInjector.Factory for fragments, so injection seeds the
 * fragment instance into that graph.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.CreateTicketFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = SettingsFragmentInjectorModule.SettingsFragmentSubcomponent.class)
public abstract class SettingsFragmentInjectorModule
{
    private SettingsFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder builder);

    /**
     * ProvideHelpCentreNavigatorFactory and ProvideSettingsServiceFactory call into this module
     * with the activity and a SupportRequestService.
     */
    @dagger.Subcomponent(modules = ZendeskRequestFragmentModuleOld.class)
    public interface SettingsFragmentSubcomponent extends AndroidInjector<CreateTicketFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class SettingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<CreateTicketFragment> {}
    }
}
