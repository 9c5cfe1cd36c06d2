/*
 * Declares a Dagger subcomponent that injects PrivacySettingsFragment, taking its bindings from
 * TermsModule. It exposes the subcomponent's builder as an AndroidInjector.Factory for androidx
 * fragments.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.terms.di.TermsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.class
        }
)
public abstract class PrivacySettingsFragmentModule {

    // Private because the module holds only abstract declarations and needs no instance.
    private PrivacySettingsFragmentModule(){

    }

    // Dagger implements this binding itself by handing out the generated builder under the wider
    // factory type.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(PrivacySettingsFragmentSubcomponent.PrivacySettingsFragmentSubcomponentBuilder builder);


    /**
     * Subcomponent that injects {@link PrivacySettingsFragment}.
     */
    @Subcomponent(modules = {TermsModule.class})
    public interface PrivacySettingsFragmentSubcomponent extends AndroidInjector<PrivacySettingsFragment> {
        @Subcomponent.Builder
        abstract class PrivacySettingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<PrivacySettingsFragment> {
        }
    }
}
