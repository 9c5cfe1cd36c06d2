/*
 * Dagger wiring for WithdrawConsentFragment: the subcomponent it registers takes its bindings from
 * WithdrawConsentModule, and that subcomponent's builder is bound as the fragment injector
 * factory.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentModule;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.class
        }
)
public abstract class WithdrawConsentFragmentModule {

    private WithdrawConsentFragmentModule() {}

    // Dagger implements this abstract binding with the generated builder, so no code is needed
    // here.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        WithdrawConsentFragmentSubcomponent.WithdrawConsentFragmentSubcomponentBuilder paramWithdrawConsentFragmentSubcomponentBuilder);

    @Subcomponent(
        modules = {
                WithdrawConsentModule.class
        }
    )
    public interface WithdrawConsentFragmentSubcomponent extends dagger.android.AndroidInjector<WithdrawConsentFragment> {

        // The generated builder seeds the subcomponent with the WithdrawConsentFragment being
        // injected.
        @Subcomponent.Builder
        abstract class WithdrawConsentFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WithdrawConsentFragment> {
        }
    }
}
