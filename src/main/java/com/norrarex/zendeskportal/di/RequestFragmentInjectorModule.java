/*
 * Puts HelpfulOptionsDialogFragment under dagger-android through a subcomponent that installs
 * HelpCentreActivityModule. The subcomponent's builder is bound as the AndroidInjector.Factory for
 * fragments and receives the dialog fragment instance before building.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.HelpfulOptionsDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = RequestFragmentInjectorModule.RequestFragmentSubcomponent.class)
public abstract class RequestFragmentInjectorModule
{
    private RequestFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(RequestFragmentSubcomponent.RequestFragmentSubcomponentBuilder builder);

    /**
     * HelpCentreActivityModule is installed here at fragment level, not in the activity's
     * subcomponent.
     */
    @dagger.Subcomponent(modules = HelpCentreActivityModule.class)
    public interface RequestFragmentSubcomponent extends AndroidInjector<HelpfulOptionsDialogFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class RequestFragmentSubcomponentBuilder extends AndroidInjector.Builder<HelpfulOptionsDialogFragment> {}
    }
}
