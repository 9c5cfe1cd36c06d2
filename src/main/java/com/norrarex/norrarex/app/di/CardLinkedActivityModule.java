/*
 * Lets dagger-android inject a CardLinkedActivity. Installing this module adds a child
 * subcomponent, and the binding below exposes that subcomponent's builder as the activity injector
 * factory.
 */
package com.norrarex.norrarex.app.di;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.di.PlaceholderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        CardLinkedActivityModule.InjectorSubcomponent.class,
})
public abstract class CardLinkedActivityModule {
	private CardLinkedActivityModule() {
	}

	@Binds
	abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(InjectorSubcomponent.Builder builder);

	@Subcomponent(modules = {
			PlaceholderModule.class,
	})
	public interface InjectorSubcomponent extends AndroidInjector<CardLinkedActivity> {
		// Left empty because AndroidInjector.Builder already supplies create, which seeds the
		// activity into the graph and then builds the subcomponent.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CardLinkedActivity> {
		}
	}
}
