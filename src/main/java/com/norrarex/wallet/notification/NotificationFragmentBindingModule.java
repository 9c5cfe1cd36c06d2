/*
 * Declares the Dagger subcomponent that injects NotificationFragment using
 * NotificationFragmentModule. It binds the subcomponent's builder as an AndroidInjector.Factory
 * for fragments, and that builder receives the fragment instance being injected.
 */
package com.norrarex.wallet.notification;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = NotificationFragmentBindingModule.NotificationFragmentSubcomponent.class)
public abstract class NotificationFragmentBindingModule {

    @Subcomponent(modules = NotificationFragmentModule.class)
    public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

        @Subcomponent.Builder
        abstract class NotificationFragmentSubcomponentBuilder extends AndroidInjector.Builder<NotificationFragment> {

        }

    }

    private NotificationFragmentBindingModule() {

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(NotificationFragmentSubcomponent.NotificationFragmentSubcomponentBuilder builder);

}
