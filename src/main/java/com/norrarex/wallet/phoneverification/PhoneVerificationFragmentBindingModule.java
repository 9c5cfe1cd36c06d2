/*
 * Declares the Dagger subcomponent that injects PhoneVerificationFragment using
 * PhoneVerificationPresenterModule, and binds its builder as an AndroidInjector.Factory for
 * fragments. The builder seeds the fragment instance, which the presenter module then uses as the
 * presenter's view and lifecycle source.
 */
package com.norrarex.wallet.phoneverification;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PhoneVerificationFragmentBindingModule.PhoneVerificationFragmentSubcomponent.class)
public abstract class PhoneVerificationFragmentBindingModule {

    @Subcomponent(modules = PhoneVerificationPresenterModule.class)
    public interface PhoneVerificationFragmentSubcomponent extends AndroidInjector<PhoneVerificationFragment> {

        @Subcomponent.Builder
        abstract class PhoneVerificationFragmentSubcomponentBuilder extends AndroidInjector.Builder<PhoneVerificationFragment> {

        }

    }

    private PhoneVerificationFragmentBindingModule() {

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(PhoneVerificationFragmentSubcomponent.PhoneVerificationFragmentSubcomponentBuilder builder);

}
