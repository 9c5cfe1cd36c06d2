package com.norrarex.signuplogin.signup;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects TermsActivityV2. Its modules give the help presenter and
 * the injectors of the two terms fragments it hosts.
 */
@Module(subcomponents = {TermsActivityBindingModule.TermsActivitySubcomponent.class})
public abstract class TermsActivityBindingModule {

    @Subcomponent(modules = {TermsActivityModule.class, TermsFragmentBindingModule.class, SignUpTermsFragmentBindingModule.class})
    public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivityV2> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<TermsActivityV2> {
        }
    }

    private TermsActivityBindingModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjectorBuilder(TermsActivitySubcomponent.Builder builder);
}
