/*
 * Wires SearchArticlesFragment into dagger-android through a subcomponent that installs
 * SharedPreferenceModule. The subcomponent's builder is bound as the AndroidInjector.Factory for
 * fragments.
 */
package com.norrarex.zendeskportal.di;

import androidx.fragment.app.Fragment;

import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChatFragmentInjectorModule.ChatFragmentSubcomponent.class)
public abstract class ChatFragmentInjectorModule
{
    private ChatFragmentInjectorModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(ChatFragmentSubcomponent.ChatFragmentSubcomponentBuilder builder);

    /**
     * SharedPreferenceModule is installed only in this subcomponent, where the
     * SearchArticlesFragment seeded by the builder is also injectable.
     */
    @dagger.Subcomponent(modules = SharedPreferenceModule.class)
    public interface ChatFragmentSubcomponent extends AndroidInjector<SearchArticlesFragment>
    {
        @dagger.Subcomponent.Builder
        abstract class ChatFragmentSubcomponentBuilder extends AndroidInjector.Builder<SearchArticlesFragment> {}
    }
}
