/*
 * Binds the builder of a TermsFragment2 subcomponent, built from TermsFragmentModule, as an
 * AndroidInjector.Factory for fragments, so the fragment injector of TermsActivityV2 can inject
 * TermsFragment2.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects TermsFragment2, the terms step of sign-up.
 */
@Module(subcomponents = {TermsFragmentBindingModule.TermsFragmentSubcomponent.class})
public abstract class TermsFragmentBindingModule {

    // Uses the same module as the TermsFragment subcomponent.
    @Subcomponent(modules = {TermsFragmentModule.class})
    public interface TermsFragmentSubcomponent extends AndroidInjector<TermsFragment2> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<TermsFragment2> {
        }
    }

    // Private, so the abstract module is never instantiated.
    private TermsFragmentBindingModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorBuilder(TermsFragmentSubcomponent.Builder builder);
}
