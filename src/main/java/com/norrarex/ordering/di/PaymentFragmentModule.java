/*
 * Declares a Dagger subcomponent that injects a TableNumberFragment from TableNumberModule
 * bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.TableNumberFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {PaymentFragmentModule.PaymentFragmentSubcomponent.class}
)
public abstract class PaymentFragmentModule {

    private PaymentFragmentModule() {
    }

    // Requests for a fragment injector factory get this builder, which builds a new subcomponent
    // per fragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(PaymentFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {TableNumberModule.class}
    )
    public interface PaymentFragmentSubcomponent extends AndroidInjector<TableNumberFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TableNumberFragment> { }
    }
}
