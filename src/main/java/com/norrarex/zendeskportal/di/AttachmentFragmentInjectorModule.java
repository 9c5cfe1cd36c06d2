/*
 * Sets up injection for TicketListFragment through a Dagger subcomponent that installs
 * ZendeskRequestFragmentModule. The subcomponent's builder is bound as the AndroidInjector.Factory
 * for fragments and receives the fragment instance before the graph is built.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.TicketListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent.class)
public abstract class AttachmentFragmentInjectorModule
{
    private AttachmentFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(AttachmentFragmentSubcomponent.AttachmentFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent(modules = ZendeskRequestFragmentModule.class)
    public interface AttachmentFragmentSubcomponent extends AndroidInjector<TicketListFragment>
    {
        /**
         * Inherits seedInstance and build from AndroidInjector.Builder; Dagger generates the
         * concrete builder.
         */
        @dagger.Subcomponent.Builder
        abstract class AttachmentFragmentSubcomponentBuilder extends AndroidInjector.Builder<TicketListFragment> {}
    }
}
