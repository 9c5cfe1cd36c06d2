/*
 * Registers an injector subcomponent for NotificationsPromptFragment. Its builder is bound as an
 * AndroidInjector.Factory for fragments, and the subcomponent installs CardLinkedFragmentModule,
 * which provides that fragment's view, lifecycle stream and presenter binding.
 */
package com.norrarex.norrarex.ui.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.class)
public abstract class SecondFragmentSubcomponentModule {
    /**
     * The private constructor means the class is never instantiated; only its abstract binding is
     * read.
     */
    private SecondFragmentSubcomponentModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder builder);

    /**
     * CardLinkedFragmentModule's HomeView binding needs a CardLinkedActivity, so the enclosing
     * graph must supply one for this subcomponent to resolve.
     */
    @Subcomponent(modules = CardLinkedFragmentModule.class)
    public interface SecondFragmentSubcomponent extends AndroidInjector<NotificationsPromptFragment> {

        @Subcomponent.Builder
        abstract class SecondFragmentSubcomponentBuilder extends AndroidInjector.Builder<NotificationsPromptFragment> {
        }
    }
}
