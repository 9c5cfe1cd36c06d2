/*
 * Registers a Dagger subcomponent for AppTutorialFragment and binds its builder as a fragment
 * injector factory, which AndroidSupportInjection.inject in the fragment's onCreate relies on. The
 * subcomponent installs AppTutorialBindingModule, so the injected analytics tracker is a
 * TutorialAnalytics.
 */
package com.norrarex.norrarex.app_tutorial;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {AppTutorialModule.AppTutorialSubcomponent.class})
public abstract class AppTutorialModule {
  @Subcomponent(modules = {AppTutorialBindingModule.class})
  public interface AppTutorialSubcomponent extends AndroidInjector<AppTutorialFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppTutorialFragment> {
    }
  }

  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(AppTutorialSubcomponent.Builder builder);

  private AppTutorialModule() {
  }
}
