/*
 * Declares a Dagger subcomponent that injects PaymentDetailsFragment, an androidx Fragment, using
 * FragmentInteractorModule. It binds that subcomponent's builder as an AndroidInjector.Factory for
 * fragments.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.FragmentInteractorModule;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.class
        }
)
public abstract class PaymentDetailsFragmentModule {

    private PaymentDetailsFragmentModule() {
    }

    // The builder already is an AndroidInjector.Factory through AndroidInjector.Builder, so this
    // binding only widens its type to a factory for any androidx Fragment, and no code is written
    // for it.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(PaymentDetailsFragmentSubcomponent.PaymentDetailsFragmentSubcomponentBuilder builder);

    /**
     * Subcomponent that injects {@link PaymentDetailsFragment}.
     */
    @Subcomponent(modules = {
            FragmentInteractorModule.class
    })
    public interface PaymentDetailsFragmentSubcomponent extends AndroidInjector<PaymentDetailsFragment> {
        // Dagger generates this builder, which seeds the fragment instance into the subcomponent.
        @Subcomponent.Builder
        abstract class PaymentDetailsFragmentSubcomponentBuilder extends AndroidInjector.Builder<PaymentDetailsFragment> {
        }
    }
}
