/*
 * Declares a Dagger subcomponent, built on CardsContainerModule, that injects
 * CardContainerFragment. It binds the subcomponent's builder as the AndroidInjector factory that
 * DispatchingAndroidInjector uses.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the fragment subcomponent so DispatchingAndroidInjector can inject
 * CardContainerFragment.
 */
@Module(subcomponents={CardsContainerFragmentModule.CardsContainerSubcomponent.class})
public abstract class CardsContainerFragmentModule {
    private CardsContainerFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindSubcomponentBuilder(CardsContainerSubcomponent.CardsContainerSubcomponentBuilder builder);

    @Subcomponent(modules={CardsContainerModule.class})
    public static interface CardsContainerSubcomponent
    extends AndroidInjector<CardContainerFragment> {

        // Dagger generates this builder. Its seedInstance step binds the fragment being injected,
        // which is why CardsContainerModule's providers can take CardContainerFragment as a
        // parameter.
        @Subcomponent.Builder
        public static abstract class CardsContainerSubcomponentBuilder
        extends AndroidInjector.Builder<CardContainerFragment> {
        }

    }

}
