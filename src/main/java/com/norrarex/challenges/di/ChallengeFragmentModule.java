/*
 * Dagger module that registers a subcomponent for injecting SeasonFragment. The subcomponent
 * installs ChallengeFragmentProvidesModule, and its builder is bound as an AndroidInjector.Factory
 * for fragments.
 */
package com.norrarex.challenges.di;

import androidx.fragment.app.Fragment;

import com.norrarex.challenges.ui.SeasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChallengeFragmentModule.ChallengeFragmentSubcomponent.class)
public abstract class ChallengeFragmentModule {

  /**
   * Never instantiated; Dagger reads only the abstract binding and the annotations.
   */
  private ChallengeFragmentModule() {
    //NO OP
  }

  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(
      ChallengeFragmentSubcomponent.ChallengeFragmentSubcomponentBuilder builder);

  /**
   * Each subcomponent built from this builder injects exactly one SeasonFragment instance.
   */
  @Subcomponent(modules = { ChallengeFragmentProvidesModule.class })
  public interface ChallengeFragmentSubcomponent extends AndroidInjector<SeasonFragment> {

    @Subcomponent.Builder
    abstract class ChallengeFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<SeasonFragment> {
    }
  }
}
