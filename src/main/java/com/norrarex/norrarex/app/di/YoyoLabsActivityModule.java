/*
 * Lets YoyoLabsActivity receive injected members through a subcomponent that uses YoyoLabsModule
 * alongside its parent's bindings.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.di.YoyoLabsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        YoyoLabsActivityModule.InjectorSubcomponent.class,
})
public abstract class YoyoLabsActivityModule {
	private YoyoLabsActivityModule() {
	}

	// Publishes the subcomponent builder as the Activity injector factory; the activity handed to
	// create is bound into the new subcomponent.
	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			YoyoLabsModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<YoyoLabsActivity> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<YoyoLabsActivity> {
		}
	}
}
