/*
 * Binds the builder of a TermsFragment subcomponent, which is built from TermsFragmentModule, as
 * an AndroidInjector.Factory for fragments, so the fragment injector of TermsActivityV2 can inject
 * TermsFragment.
 */
package com.norrarex.signuplogin.signup;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects TermsFragment, the screen for terms that have changed.
 */
@Module(subcomponents = {SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.class})
public abstract class SignUpTermsFragmentBindingModule {

    @Subcomponent(modules = {TermsFragmentModule.class})
    public interface SignUpTermsFragmentSubcomponent extends AndroidInjector<TermsFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<TermsFragment> {
        }
    }

    // Private, so the abstract module is never instantiated.
    private SignUpTermsFragmentBindingModule() {
    }

    // Lets the Fragment-keyed injector map hand out this builder for TermsFragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorBuilder(SignUpTermsFragmentSubcomponent.Builder builder);
}
